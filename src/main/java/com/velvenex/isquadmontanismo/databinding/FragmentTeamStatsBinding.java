/*
 * Binds the team stats layout, a NestedScrollView root holding one RecyclerView. inflate fills
 * R.layout.fragment_team_stats and calls bind. bind requires statsRecyclerView and otherwise
 * throws a NullPointerException naming it.
 */
package com.velvenex.isquadmontanismo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvenex.isquadmontanismo.R;

public final class FragmentTeamStatsBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final RecyclerView statsRecyclerView;

  @NonNull
  public final NestedScrollView teamStatsNestedScrollView;

  private FragmentTeamStatsBinding(@NonNull NestedScrollView rootView,
      @NonNull RecyclerView statsRecyclerView,
      @NonNull NestedScrollView teamStatsNestedScrollView) {
    this.rootView = rootView;
    this.statsRecyclerView = statsRecyclerView;
    this.teamStatsNestedScrollView = teamStatsNestedScrollView;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTeamStatsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTeamStatsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that bind gets the layout root, not parent. Attaching happens
    // next and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_team_stats, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTeamStatsBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      // The only required child, so a missing-view exception from bind always names
      // statsRecyclerView.
      id = R.id.statsRecyclerView;
      RecyclerView statsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (statsRecyclerView == null) {
        break missingId;
      }

      // Cast after the lookup, unlike the matches binding, so a missing RecyclerView is reported
      // even when the root has the wrong type. teamStatsNestedScrollView is rootView itself.
      NestedScrollView teamStatsNestedScrollView = (NestedScrollView) rootView;

      return new FragmentTeamStatsBinding((NestedScrollView) rootView, statsRecyclerView,
          teamStatsNestedScrollView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
