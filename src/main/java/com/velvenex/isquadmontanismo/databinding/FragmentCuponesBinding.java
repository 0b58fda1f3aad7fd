/*
 * Binds the R.layout.fragment_cupones layout to typed fields for its container, its list and its
 * swipe-refresh wrapper. inflate builds the tree and passes the root to bind. bind checks the
 * three looked-up views in a fixed order and names the first missing one in the exception. The
 * root must be a NestedScrollView, and it is stored both as the binding root and as
 * cuponesNestedScrollView.
 */
package com.velvenex.isquadmontanismo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvenex.isquadmontanismo.R;

public final class FragmentCuponesBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ConstraintLayout cuponesContainerView;

  @NonNull
  public final NestedScrollView cuponesNestedScrollView;

  @NonNull
  public final RecyclerView cuponesRecyclerView;

  @NonNull
  public final SwipeRefreshLayout cuponesSwipeLayout;

  private FragmentCuponesBinding(@NonNull NestedScrollView rootView,
      @NonNull ConstraintLayout cuponesContainerView,
      @NonNull NestedScrollView cuponesNestedScrollView, @NonNull RecyclerView cuponesRecyclerView,
      @NonNull SwipeRefreshLayout cuponesSwipeLayout) {
    this.rootView = rootView;
    this.cuponesContainerView = cuponesContainerView;
    this.cuponesNestedScrollView = cuponesNestedScrollView;
    this.cuponesRecyclerView = cuponesRecyclerView;
    this.cuponesSwipeLayout = cuponesSwipeLayout;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCuponesBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attachment, so the root comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCuponesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false so that inflate returns the layout's own root. If
    // attachToParent is true, parent must be non-null, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_cupones, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCuponesBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.cuponesContainerView;
      ConstraintLayout cuponesContainerView = ViewBindings.findChildViewById(rootView, id);
      if (cuponesContainerView == null) {
        break missingId;
      }

      // The root is cast here instead of being looked up. Because the container was checked first,
      // a missing container is reported before a root of the wrong type would throw
      // ClassCastException.
      NestedScrollView cuponesNestedScrollView = (NestedScrollView) rootView;

      id = R.id.cuponesRecyclerView;
      // A view with this id that is not a RecyclerView throws ClassCastException at this
      // assignment, because the generic return is cast to the declared type.
      RecyclerView cuponesRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (cuponesRecyclerView == null) {
        break missingId;
      }

      id = R.id.cuponesSwipeLayout;
      SwipeRefreshLayout cuponesSwipeLayout = ViewBindings.findChildViewById(rootView, id);
      if (cuponesSwipeLayout == null) {
        break missingId;
      }

      // rootView is passed twice, once as the root and once as cuponesNestedScrollView, so getRoot
      // and that field return the same object.
      return new FragmentCuponesBinding((NestedScrollView) rootView, cuponesContainerView,
          cuponesNestedScrollView, cuponesRecyclerView, cuponesSwipeLayout);
    }
    // Reached only by a break, so id names the first view whose lookup returned null. For example,
    // a layout that has the container but lacks the RecyclerView reports R.id.cuponesRecyclerView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
