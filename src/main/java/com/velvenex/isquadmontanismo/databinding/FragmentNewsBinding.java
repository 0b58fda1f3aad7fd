/*
 * Binds the fragment_news layout, whose root is itself a NestedScrollView, exposing a container, a
 * RecyclerView and a SwipeRefreshLayout alongside that root. inflate delegates to bind, which
 * looks up three ids, reuses the root for the scroll view field, and throws on the first id it
 * cannot find.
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

public final class FragmentNewsBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ConstraintLayout newsContainerView;

  /**
   * Same object as rootView. bind fills both from its argument, because the scroll view is the
   * layout root and so is not searched for among its children.
   */
  @NonNull
  public final NestedScrollView newsNestedScrollView;

  @NonNull
  public final RecyclerView newsRecyclerView;

  @NonNull
  public final SwipeRefreshLayout newsSwipeLayout;

  private FragmentNewsBinding(@NonNull NestedScrollView rootView,
      @NonNull ConstraintLayout newsContainerView, @NonNull NestedScrollView newsNestedScrollView,
      @NonNull RecyclerView newsRecyclerView, @NonNull SwipeRefreshLayout newsSwipeLayout) {
    this.rootView = rootView;
    this.newsContainerView = newsContainerView;
    this.newsNestedScrollView = newsNestedScrollView;
    this.newsRecyclerView = newsRecyclerView;
    this.newsSwipeLayout = newsSwipeLayout;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNewsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only for layout parameters, and attachment happens on the next lines;
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_news, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNewsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.newsContainerView;
      ConstraintLayout newsContainerView = ViewBindings.findChildViewById(rootView, id);
      if (newsContainerView == null) {
        break missingId;
      }

      // No lookup and no null check here: the root is the scroll view, so it is cast directly. A
      // root of another type throws ClassCastException at this line, before newsRecyclerView is
      // searched.
      NestedScrollView newsNestedScrollView = (NestedScrollView) rootView;

      id = R.id.newsRecyclerView;
      RecyclerView newsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (newsRecyclerView == null) {
        break missingId;
      }

      id = R.id.newsSwipeLayout;
      SwipeRefreshLayout newsSwipeLayout = ViewBindings.findChildViewById(rootView, id);
      if (newsSwipeLayout == null) {
        break missingId;
      }

      return new FragmentNewsBinding((NestedScrollView) rootView, newsContainerView,
          newsNestedScrollView, newsRecyclerView, newsSwipeLayout);
    }
    // Reached only by a break from one of the three lookups. id then holds the container, recycler
    // or swipe layout id, whichever failed first in that order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
