/*
 * Holds typed references to the fragment_classification layout: a ConstraintLayout root with a
 * RecyclerView and a SwipeRefreshLayout under it. The inflate methods build the tree and pass it
 * to bind, which can also take an existing tree. bind requires both ids and throws with the first
 * missing one's resource name, so any returned binding has both fields set.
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

public final class FragmentClassificationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView classificationRecyclerView;

  @NonNull
  public final SwipeRefreshLayout classificationSwipeLayout;

  /**
   * Private, and reached only from bind once both views have been found.
   */
  private FragmentClassificationBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView classificationRecyclerView,
      @NonNull SwipeRefreshLayout classificationSwipeLayout) {
    this.rootView = rootView;
    this.classificationRecyclerView = classificationRecyclerView;
    this.classificationSwipeLayout = classificationSwipeLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentClassificationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach, so the caller must add getRoot() to a hierarchy
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentClassificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false, so parent only supplies layout parameters. attachToParent
    // set to true needs a non-null parent, because addView is then called on it.
    View root = inflater.inflate(R.layout.fragment_classification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentClassificationBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // The RecyclerView is looked up first, so when both ids are absent only
      // classification_recycler_view is reported.
      id = R.id.classification_recycler_view;
      RecyclerView classificationRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (classificationRecyclerView == null) {
        break missingId;
      }

      id = R.id.classification_swipe_layout;
      SwipeRefreshLayout classificationSwipeLayout = ViewBindings.findChildViewById(rootView, id);
      if (classificationSwipeLayout == null) {
        break missingId;
      }

      // The ConstraintLayout cast is the only check on the root's class. A root of another class
      // fails here with ClassCastException after both lookups succeed.
      return new FragmentClassificationBinding((ConstraintLayout) rootView,
          classificationRecyclerView, classificationSwipeLayout);
    }
    // id still holds the id whose lookup returned null. getResourceName turns it into a
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
