/*
 * Binds the team matches layout, a NestedScrollView root around one RecyclerView. inflate fills
 * R.layout.fragment_team_matches and calls bind, and bind returns an instance only when the
 * RecyclerView is found; otherwise it throws a NullPointerException with that view's resource
 * name.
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

public final class FragmentTeamMatchesBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final NestedScrollView teamMatchesNestedScrollView;

  @NonNull
  public final RecyclerView teamMatchesRecyclerView;

  private FragmentTeamMatchesBinding(@NonNull NestedScrollView rootView,
      @NonNull NestedScrollView teamMatchesNestedScrollView,
      @NonNull RecyclerView teamMatchesRecyclerView) {
    this.rootView = rootView;
    this.teamMatchesNestedScrollView = teamMatchesNestedScrollView;
    this.teamMatchesRecyclerView = teamMatchesRecyclerView;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTeamMatchesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTeamMatchesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that bind gets the layout root, not parent. Attaching happens
    // next and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_team_matches, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTeamMatchesBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      // Cast first, before id is set and before any lookup, so a root of another type throws
      // ClassCastException rather than the missing-view error. This field is the same object as
      // rootView.
      NestedScrollView teamMatchesNestedScrollView = (NestedScrollView) rootView;

      // With a single required child, any NullPointerException from bind names
      // teamMatchesRecyclerView.
      id = R.id.teamMatchesRecyclerView;
      RecyclerView teamMatchesRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (teamMatchesRecyclerView == null) {
        break missingId;
      }

      return new FragmentTeamMatchesBinding((NestedScrollView) rootView,
          teamMatchesNestedScrollView, teamMatchesRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
