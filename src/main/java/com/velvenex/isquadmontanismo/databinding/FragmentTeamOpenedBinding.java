/*
 * Binds the opened-team layout, whose ConstraintLayout root holds a ViewPager, a seasons
 * RecyclerView with a text view, and a floating action button. inflate fills
 * R.layout.fragment_team_opened and passes the root to bind. bind looks up the four children in a
 * fixed order and builds the binding only if all are present; otherwise it throws a
 * NullPointerException with the first missing resource name. Callers then use the public fields
 * directly, with getRoot returning the ConstraintLayout.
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

public final class FragmentTeamOpenedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView otherSeasonsRecyclerView;

  @NonNull
  public final TextView otherSeasonsTextView;

  @NonNull
  public final FloatingActionButton seasonsFloatingButton;

  /**
   * Not a separate child: it is the root ConstraintLayout, so this field and getRoot() refer to
   * the same view.
   */
  @NonNull
  public final ConstraintLayout teamContainerView;

  @NonNull
  public final ViewPager teamViewPager;

  private FragmentTeamOpenedBinding(@NonNull ConstraintLayout rootView,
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
  public static FragmentTeamOpenedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * As with the other bindings, parent must be non-null when attachToParent is true. The inflater
   * never attaches, so bind always receives the layout root.
   */
  @NonNull
  public static FragmentTeamOpenedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_team_opened, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTeamOpenedBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      // Lookup order decides the reported name. For example, with both the button and the
      // ViewPager missing, the message names seasonsFloatingButton, since it is checked first.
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

      // The cast sits between lookups but does not change id. If it fails, ClassCastException
      // escapes and the teamViewPager lookup never runs.
      ConstraintLayout teamContainerView = (ConstraintLayout) rootView;

      id = R.id.teamViewPager;
      ViewPager teamViewPager = ViewBindings.findChildViewById(rootView, id);
      if (teamViewPager == null) {
        break missingId;
      }

      return new FragmentTeamOpenedBinding((ConstraintLayout) rootView, otherSeasonsRecyclerView,
          otherSeasonsTextView, seasonsFloatingButton, teamContainerView, teamViewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
