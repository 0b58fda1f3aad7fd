/*
 * Gives typed access to the fragment_player layout, whose only bound view is its NestedScrollView
 * root, so bind needs no child lookups and only casts the root.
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

public final class FragmentPlayerBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Same object as rootView.
   */
  @NonNull
  public final NestedScrollView playerNestedScrollView;

  private FragmentPlayerBinding(@NonNull NestedScrollView rootView,
      @NonNull NestedScrollView playerNestedScrollView) {
    this.rootView = rootView;
    this.playerNestedScrollView = playerNestedScrollView;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind receives the layout's own root; attaching below needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.fragment_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPlayerBinding bind(@NonNull View rootView) {
    // With no child lookup to fail, this null check is the only error path of bind's own.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type throws ClassCastException here.
    NestedScrollView playerNestedScrollView = (NestedScrollView) rootView;

    return new FragmentPlayerBinding((NestedScrollView) rootView, playerNestedScrollView);
  }
}
