/*
 * Binds the views of the fragment_sponsors layout, whose root is a NestedScrollView, to typed
 * fields. inflate builds the layout and passes its root to bind. bind finds the container, the
 * recycler list and the swipe-refresh layout by id, and fails with a NullPointerException naming
 * the first one it cannot find. The scroll view field refers to the root itself.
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

public final class FragmentSponsorsBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ConstraintLayout sponsorsContainerView;

  @NonNull
  public final NestedScrollView sponsorsNestedScrollView;

  @NonNull
  public final RecyclerView sponsorsRecyclerView;

  @NonNull
  public final SwipeRefreshLayout sponsorsSwipeLayout;

  /**
   * Private; arguments come only from bind, and sponsorsNestedScrollView is the same object as
   * rootView.
   */
  private FragmentSponsorsBinding(@NonNull NestedScrollView rootView,
      @NonNull ConstraintLayout sponsorsContainerView,
      @NonNull NestedScrollView sponsorsNestedScrollView,
      @NonNull RecyclerView sponsorsRecyclerView,
      @NonNull SwipeRefreshLayout sponsorsSwipeLayout) {
    this.rootView = rootView;
    this.sponsorsContainerView = sponsorsContainerView;
    this.sponsorsNestedScrollView = sponsorsNestedScrollView;
    this.sponsorsRecyclerView = sponsorsRecyclerView;
    this.sponsorsSwipeLayout = sponsorsSwipeLayout;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSponsorsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSponsorsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that bind receives the layout root rather than the parent; with
    // attachToParent true and a null parent, addView throws.
    View root = inflater.inflate(R.layout.fragment_sponsors, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSponsorsBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so the error below can name the missing view.
    int id;
    missingId: {
      id = R.id.sponsorsContainerView;
      ConstraintLayout sponsorsContainerView = ViewBindings.findChildViewById(rootView, id);
      if (sponsorsContainerView == null) {
        break missingId;
      }

      // The root is taken by cast because findChildViewById skips the root; a root of another
      // class throws ClassCastException here, before the remaining lookups run.
      NestedScrollView sponsorsNestedScrollView = (NestedScrollView) rootView;

      id = R.id.sponsorsRecyclerView;
      RecyclerView sponsorsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (sponsorsRecyclerView == null) {
        break missingId;
      }

      id = R.id.sponsorsSwipeLayout;
      SwipeRefreshLayout sponsorsSwipeLayout = ViewBindings.findChildViewById(rootView, id);
      if (sponsorsSwipeLayout == null) {
        break missingId;
      }

      return new FragmentSponsorsBinding((NestedScrollView) rootView, sponsorsContainerView,
          sponsorsNestedScrollView, sponsorsRecyclerView, sponsorsSwipeLayout);
    }
    // Reached only after a break; id names the lookup that failed, for example sponsorsSwipeLayout
    // when the first two lookups succeeded.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
