/*
 * Binds the closed team layout: inflate creates R.layout.fragment_team_closed and passes its root
 * to bind, which looks up the seasons RecyclerView, its TextView, a Material FloatingActionButton
 * and a ViewPager by id. The root must be a ConstraintLayout, and teamContainerView is that root
 * rather than a child. bind stops at the first missing id and throws with its resource name,
 * otherwise it hands all the views to the private constructor.
 */
package com.velvenex.isquadmontanismo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.velvenex.isquadmontanismo.R;

/**
 * Only bind constructs instances, so every field is a found, non-null view.
 */
public final class FragmentTeamClosedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView otherSeasonsRecyclerView;

  @NonNull
  public final TextView otherSeasonsTextView;

  @NonNull
  public final FloatingActionButton seasonsFloatingButton;

  @NonNull
  public final ConstraintLayout teamContainerView;

  /**
   * A ViewPager from the androidx.viewpager library, looked up like the other children.
   */
  @NonNull
  public final ViewPager teamViewPager;

  private FragmentTeamClosedBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView otherSeasonsRecyclerView, @NonNull TextView otherSeasonsTextView,
      @NonNull FloatingActionButton seasonsFloatingButton,
      @NonNull ConstraintLayout teamContainerView, @NonNull ViewPager teamViewPager) {
    this.rootView = rootView;
    this.otherSeasonsRecyclerView = otherSeasonsRecyclerView;
    this.otherSeasonsTextView = otherSeasonsTextView;
    this.seasonsFloatingButton = seasonsFloatingButton;
    this.teamContainerView = teamContainerView;
    this.teamViewPager = teamViewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTeamClosedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTeamClosedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached with parent supplying layout params; addView then attaches it when asked
    // and needs parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_team_closed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Three lookups run before the root is cast, so for a root that is not a ConstraintLayout a
   * missing child is reported first, and only a complete tree reaches the ClassCastException.
   */
  @NonNull
  public static FragmentTeamClosedBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view breaks out with that id for the error.
    int id;
    // The throw below is reachable only through a break, so id is always set to the failing view's
    // id there.
    missingId: {
      id = R.id.otherSeasonsRecyclerView;
      RecyclerView otherSeasonsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (otherSeasonsRecyclerView == null) {
        break missingId;
      }

      id = R.id.otherSeasonsTextView;
      TextView otherSeasonsTextView = ViewBindings.findChildViewById(rootView, id);
      if (otherSeasonsTextView == null) {
        break missingId;
      }

      id = R.id.seasonsFloatingButton;
      FloatingActionButton seasonsFloatingButton = ViewBindings.findChildViewById(rootView, id);
      if (seasonsFloatingButton == null) {
        break missingId;
      }

      // No lookup here: id still holds R.id.seasonsFloatingButton, which does no harm because that
      // lookup succeeded and the next step resets id before any break.
      ConstraintLayout teamContainerView = (ConstraintLayout) rootView;

      id = R.id.teamViewPager;
      ViewPager teamViewPager = ViewBindings.findChildViewById(rootView, id);
      if (teamViewPager == null) {
        break missingId;
      }

      // Reached only when all four lookups returned non-null; rootView and teamContainerView are
      // the same object.
      return new FragmentTeamClosedBinding((ConstraintLayout) rootView, otherSeasonsRecyclerView,
          otherSeasonsTextView, seasonsFloatingButton, teamContainerView, teamViewPager);
    }
    // id names the first missing view, for example the ViewPager when the layout lacks
    // teamViewPager.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
