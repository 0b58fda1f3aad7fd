/*
 * Binds R.layout.fragment_results: inflate creates the layout with a ConstraintLayout root and
 * passes it to bind, which finds the list and the swipe-to-refresh layout by ID. bind builds the
 * binding only when both views exist, so the caller gets non-null fields and must set up adapters
 * and refresh listeners itself.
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

public final class FragmentResultsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView resultsRecyclerView;

  /**
   * bind finds this view by searching below the root, so it is a descendant of the
   * ConstraintLayout root, not the root itself.
   */
  @NonNull
  public final SwipeRefreshLayout resultsSwipeLayout;

  private FragmentResultsBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView resultsRecyclerView, @NonNull SwipeRefreshLayout resultsSwipeLayout) {
    this.rootView = rootView;
    this.resultsRecyclerView = resultsRecyclerView;
    this.resultsSwipeLayout = resultsSwipeLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentResultsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentResultsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used here only to build layout parameters; attaching happens in the next step and
    // only when attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_results, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentResultsBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first one missing is reported by its resource name.
    int id;
    // If resultsRecyclerView is missing, the resultsSwipeLayout lookup is skipped and id still
    // holds R.id.resultsRecyclerView, so the message names that ID.
    missingId: {
      id = R.id.resultsRecyclerView;
      RecyclerView resultsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (resultsRecyclerView == null) {
        break missingId;
      }

      id = R.id.resultsSwipeLayout;
      SwipeRefreshLayout resultsSwipeLayout = ViewBindings.findChildViewById(rootView, id);
      if (resultsSwipeLayout == null) {
        break missingId;
      }

      // The cast happens only after both lookups succeed, so a root that is not a ConstraintLayout
      // throws ClassCastException here rather than the missing-view error.
      return new FragmentResultsBinding((ConstraintLayout) rootView, resultsRecyclerView,
          resultsSwipeLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
