/*
 * Binds the R.layout.fragment_fair_play layout, whose root is a ConstraintLayout, to a
 * RecyclerView field and a SwipeRefreshLayout field. inflate builds the tree and hands the root to
 * bind. bind looks up the list first and the swipe layout second, and builds the binding only if
 * both exist.
 */
package com.velvenex.isquadmontanismo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvenex.isquadmontanismo.R;

public final class FragmentFairPlayBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView fairPlayRecyclerView;

  @NonNull
  public final SwipeRefreshLayout fairPlaySwipeLayout;

  private FragmentFairPlayBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView fairPlayRecyclerView, @NonNull SwipeRefreshLayout fairPlaySwipeLayout) {
    this.rootView = rootView;
    this.fairPlayRecyclerView = fairPlayRecyclerView;
    this.fairPlaySwipeLayout = fairPlaySwipeLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFairPlayBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is neither attached nor given layout parameters from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFairPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, and the attachment happens below. A true attachToParent
    // therefore needs a non-null parent, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_fair_play, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFairPlayBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.fair_play_recycler_view;
      RecyclerView fairPlayRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (fairPlayRecyclerView == null) {
        break missingId;
      }

      id = R.id.fair_play_swipe_layout;
      SwipeRefreshLayout fairPlaySwipeLayout = ViewBindings.findChildViewById(rootView, id);
      if (fairPlaySwipeLayout == null) {
        break missingId;
      }

      // The root cast runs only after both lookups succeed. A root that is not a ConstraintLayout
      // throws ClassCastException here instead of the missing-view exception.
      return new FragmentFairPlayBinding((ConstraintLayout) rootView, fairPlayRecyclerView,
          fairPlaySwipeLayout);
    }
    // id holds the value set just before the failing lookup. If both views are absent, only
    // R.id.fair_play_recycler_view is reported, because the second lookup never runs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
