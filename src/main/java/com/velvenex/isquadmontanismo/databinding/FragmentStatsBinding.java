/*
 * Binds the stats fragment layout: inflate creates R.layout.fragment_stats and passes its root to
 * bind, which finds the RecyclerView and the SwipeRefreshLayout by id and keeps them with the
 * root. bind stops at the first missing id and throws with that id's resource name, and it
 * requires the root to be a ConstraintLayout.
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

/**
 * Every instance comes from bind, so both child fields are non-null views from the bound tree.
 */
public final class FragmentStatsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView statsRecyclerView;

  @NonNull
  public final SwipeRefreshLayout statsSwipeLayout;

  private FragmentStatsBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView statsRecyclerView, @NonNull SwipeRefreshLayout statsSwipeLayout) {
    this.rootView = rootView;
    this.statsRecyclerView = statsRecyclerView;
    this.statsSwipeLayout = statsSwipeLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStatsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStatsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so parent only lends layout params; attaching, when
    // asked, is done by addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_stats, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStatsBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view breaks out with that id for the error.
    int id;
    // If the RecyclerView is missing, the block breaks at once and the SwipeRefreshLayout is never
    // looked up, so the error names only statsRecyclerView.
    missingId: {
      id = R.id.statsRecyclerView;
      RecyclerView statsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (statsRecyclerView == null) {
        break missingId;
      }

      id = R.id.statsSwipeLayout;
      SwipeRefreshLayout statsSwipeLayout = ViewBindings.findChildViewById(rootView, id);
      if (statsSwipeLayout == null) {
        break missingId;
      }

      // The root cast happens only after both lookups succeed; a root of another type then fails
      // with ClassCastException.
      return new FragmentStatsBinding((ConstraintLayout) rootView, statsRecyclerView,
          statsSwipeLayout);
    }
    // id holds whichever of the two ids failed, turned into its full resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
