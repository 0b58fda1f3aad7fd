/*
 * Binds the team crew layout: inflate creates R.layout.fragment_team_crew and passes its root to
 * bind, which finds the crew RecyclerView by id. The root must be a NestedScrollView, and
 * teamCrewNestedScrollView is that root itself. A missing RecyclerView makes bind throw with its
 * resource name.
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

public final class FragmentTeamCrewBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final RecyclerView crewRecyclerView;

  @NonNull
  public final NestedScrollView teamCrewNestedScrollView;

  private FragmentTeamCrewBinding(@NonNull NestedScrollView rootView,
      @NonNull RecyclerView crewRecyclerView,
      @NonNull NestedScrollView teamCrewNestedScrollView) {
    this.rootView = rootView;
    this.crewRecyclerView = crewRecyclerView;
    this.teamCrewNestedScrollView = teamCrewNestedScrollView;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTeamCrewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTeamCrewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; attaching through addView, when asked, needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_team_crew, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTeamCrewBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error.
    int id;
    missingId: {
      // Unlike the other bind methods, the id is passed directly and stored into id only when the
      // lookup fails; Java's definite-assignment rule accepts this because the code after the
      // block is reachable only through that break.
      RecyclerView crewRecyclerView = ViewBindings.findChildViewById(rootView, R.id.crewRecyclerView);
      if (crewRecyclerView == null) {
        id = R.id.crewRecyclerView;
        break missingId;
      }

      // The cast runs after the lookup, so a missing RecyclerView is reported even when the root
      // has the wrong type.
      NestedScrollView teamCrewNestedScrollView = (NestedScrollView) rootView;

      return new FragmentTeamCrewBinding((NestedScrollView) rootView, crewRecyclerView,
          teamCrewNestedScrollView);
    }
    // Only crewRecyclerView can be missing here, so the message always names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
