/*
 * Holds typed references to the fragment_calendar layout: a ConstraintLayout root with a
 * RecyclerView and a SwipeRefreshLayout beneath it. The inflate methods build the tree and pass it
 * to bind. bind requires both ids and throws with the resource name of the first one missing, so a
 * returned binding always has both fields set.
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

public final class FragmentCalendarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView calendarsRecyclerView;

  @NonNull
  public final SwipeRefreshLayout calendarsSwipeLayout;

  /**
   * Private; only bind calls it, after both lookups have succeeded.
   */
  private FragmentCalendarBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView calendarsRecyclerView,
      @NonNull SwipeRefreshLayout calendarsSwipeLayout) {
    this.rootView = rootView;
    this.calendarsRecyclerView = calendarsRecyclerView;
    this.calendarsSwipeLayout = calendarsSwipeLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached and without a parent's layout parameters; the caller must add it to
    // a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false, so parent only shapes layout parameters. attachToParent
    // set to true needs a non-null parent, since addView is then called on it.
    View root = inflater.inflate(R.layout.fragment_calendar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCalendarBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // The RecyclerView is checked first, so if both ids are missing, calendars_recycler_view is
      // the one named in the message.
      id = R.id.calendars_recycler_view;
      RecyclerView calendarsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (calendarsRecyclerView == null) {
        break missingId;
      }

      id = R.id.calendars_swipe_layout;
      SwipeRefreshLayout calendarsSwipeLayout = ViewBindings.findChildViewById(rootView, id);
      if (calendarsSwipeLayout == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout passes both lookups and then fails at this cast with
      // ClassCastException.
      return new FragmentCalendarBinding((ConstraintLayout) rootView, calendarsRecyclerView,
          calendarsSwipeLayout);
    }
    // getResourceName turns the failed integer id into its package:type/entry name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
