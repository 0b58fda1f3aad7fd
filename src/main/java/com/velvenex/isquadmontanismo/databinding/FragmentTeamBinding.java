/*
 * Wraps the root of R.layout.fragment_team, which must be a NestedScrollView; teamNestedScrollView
 * is that root itself, so bind does no child lookups. inflate creates the layout and hands its
 * root to bind.
 */
package com.velvenex.isquadmontanismo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.velvenex.isquadmontanismo.R;

public final class FragmentTeamBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final NestedScrollView teamNestedScrollView;

  private FragmentTeamBinding(@NonNull NestedScrollView rootView,
      @NonNull NestedScrollView teamNestedScrollView) {
    this.rootView = rootView;
    this.teamNestedScrollView = teamNestedScrollView;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTeamBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTeamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; when attachToParent is true, addView attaches it and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.fragment_team, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTeamBinding bind(@NonNull View rootView) {
    // Casting null would succeed, so without this check a null root would reach the constructor
    // and be stored.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Cast rather than lookup; a root of another type throws ClassCastException.
    NestedScrollView teamNestedScrollView = (NestedScrollView) rootView;

    return new FragmentTeamBinding((NestedScrollView) rootView, teamNestedScrollView);
  }
}
