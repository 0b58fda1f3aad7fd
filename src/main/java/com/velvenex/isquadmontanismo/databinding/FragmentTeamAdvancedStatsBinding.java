/*
 * Wraps the root of R.layout.fragment_team_advanced_stats, which must be a NestedScrollView,
 * without any child lookups: teamMatchesNestedScrollView is simply the root itself. inflate
 * creates the layout and passes its root to bind.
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

public final class FragmentTeamAdvancedStatsBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final NestedScrollView teamMatchesNestedScrollView;

  private FragmentTeamAdvancedStatsBinding(@NonNull NestedScrollView rootView,
      @NonNull NestedScrollView teamMatchesNestedScrollView) {
    this.rootView = rootView;
    this.teamMatchesNestedScrollView = teamMatchesNestedScrollView;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTeamAdvancedStatsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTeamAdvancedStatsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching, when asked, goes through addView after inflating detached, which requires parent
    // to be non-null.
    View root = inflater.inflate(R.layout.fragment_team_advanced_stats, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTeamAdvancedStatsBinding bind(@NonNull View rootView) {
    // With no lookups nothing would dereference rootView, and casting null succeeds, so this check
    // alone stops a null root from being stored.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A cast, not a lookup: a root of another type throws ClassCastException, and both fields end
    // up holding the same object.
    NestedScrollView teamMatchesNestedScrollView = (NestedScrollView) rootView;

    return new FragmentTeamAdvancedStatsBinding((NestedScrollView) rootView,
        teamMatchesNestedScrollView);
  }
}
