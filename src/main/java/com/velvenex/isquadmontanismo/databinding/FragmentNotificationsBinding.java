/*
 * Binds the fragment_notifications layout. The NestedScrollView root doubles as the
 * notificationsNestedScrollView field, next to a container, a RecyclerView and a
 * SwipeRefreshLayout found by id. Inflation always ends in bind, which fills the fields only if
 * every lookup succeeds and otherwise throws with the name of the first missing id.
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

public final class FragmentNotificationsBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ConstraintLayout notificationsContainerView;

  /**
   * Holds the root view itself, so it is always the same object getRoot returns; scrolling it
   * scrolls the whole layout.
   */
  @NonNull
  public final NestedScrollView notificationsNestedScrollView;

  @NonNull
  public final RecyclerView notificationsRecyclerView;

  @NonNull
  public final SwipeRefreshLayout notificationsSwipeLayout;

  private FragmentNotificationsBinding(@NonNull NestedScrollView rootView,
      @NonNull ConstraintLayout notificationsContainerView,
      @NonNull NestedScrollView notificationsNestedScrollView,
      @NonNull RecyclerView notificationsRecyclerView,
      @NonNull SwipeRefreshLayout notificationsSwipeLayout) {
    this.rootView = rootView;
    this.notificationsContainerView = notificationsContainerView;
    this.notificationsNestedScrollView = notificationsNestedScrollView;
    this.notificationsRecyclerView = notificationsRecyclerView;
    this.notificationsSwipeLayout = notificationsSwipeLayout;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNotificationsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNotificationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_notifications, parent, false);
    if (attachToParent) {
      // Adding the root here, instead of letting the inflater attach it, keeps the returned view
      // the layout root that bind expects; parent must not be null on this path.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNotificationsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.notificationsContainerView;
      ConstraintLayout notificationsContainerView = ViewBindings.findChildViewById(rootView, id);
      if (notificationsContainerView == null) {
        break missingId;
      }

      // Cast from the root rather than looked up, since the scroll view is the root and not one of
      // its children; a different root class fails here with ClassCastException.
      NestedScrollView notificationsNestedScrollView = (NestedScrollView) rootView;

      id = R.id.notificationsRecyclerView;
      RecyclerView notificationsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (notificationsRecyclerView == null) {
        break missingId;
      }

      // The swipe layout is checked last, so if it and the recycler are both missing, the reported
      // id is notificationsRecyclerView.
      id = R.id.notificationsSwipeLayout;
      SwipeRefreshLayout notificationsSwipeLayout = ViewBindings.findChildViewById(rootView, id);
      if (notificationsSwipeLayout == null) {
        break missingId;
      }

      return new FragmentNotificationsBinding((NestedScrollView) rootView,
          notificationsContainerView, notificationsNestedScrollView, notificationsRecyclerView,
          notificationsSwipeLayout);
    }
    // Converts the id left by the failing lookup into its resource name for the exception message;
    // this line is never reached after a successful return.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
