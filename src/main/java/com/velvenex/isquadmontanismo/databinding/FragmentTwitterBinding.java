/*
 * Binds the views of the fragment_twitter layout to typed fields so callers can reach them without
 * repeated lookups. Each inflate method ends in bind, and a caller can also pass an already
 * inflated root straight to bind. bind looks up eleven children by ID in a fixed order. Only when
 * every one is found does it build a holder whose root and twitterNestedScrollView are the same
 * NestedScrollView; otherwise it throws, naming the first missing ID.
 */
package com.velvenex.isquadmontanismo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvenex.isquadmontanismo.R;

/**
 * Every public field is final and set once in the private constructor, so a binding never changes
 * which views it points to. To reach a new view tree, call bind or inflate again.
 */
public final class FragmentTwitterBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final RelativeLayout disabledContainerView;

  @NonNull
  public final TextView disabledFollowUnfollowTextView;

  @NonNull
  public final TextView followUnfollowTextView;

  @NonNull
  public final TextView footballFederationFollowersTextView;

  @NonNull
  public final ImageView footballFederationImageView;

  @NonNull
  public final TextView footballFederationTextView;

  @NonNull
  public final TextView sendTweetTextView;

  @NonNull
  public final ImageView twitterDisabledImageView;

  /**
   * bind never looks this field up by ID. It takes it from the root itself, so it is the same
   * instance getRoot returns.
   */
  @NonNull
  public final NestedScrollView twitterNestedScrollView;

  @NonNull
  public final RecyclerView twitterRecyclerView;

  @NonNull
  public final SwipeRefreshLayout twitterSwipeLayout;

  @NonNull
  public final ConstraintLayout twitterUpPanelContainerView;

  /**
   * Private, so instances only come from bind, which has already checked that each view exists;
   * the constructor does no null checks of its own.
   */
  private FragmentTwitterBinding(@NonNull NestedScrollView rootView,
      @NonNull RelativeLayout disabledContainerView,
      @NonNull TextView disabledFollowUnfollowTextView, @NonNull TextView followUnfollowTextView,
      @NonNull TextView footballFederationFollowersTextView,
      @NonNull ImageView footballFederationImageView,
      @NonNull TextView footballFederationTextView, @NonNull TextView sendTweetTextView,
      @NonNull ImageView twitterDisabledImageView, @NonNull NestedScrollView twitterNestedScrollView,
      @NonNull RecyclerView twitterRecyclerView, @NonNull SwipeRefreshLayout twitterSwipeLayout,
      @NonNull ConstraintLayout twitterUpPanelContainerView) {
    this.rootView = rootView;
    this.disabledContainerView = disabledContainerView;
    this.disabledFollowUnfollowTextView = disabledFollowUnfollowTextView;
    this.followUnfollowTextView = followUnfollowTextView;
    this.footballFederationFollowersTextView = footballFederationFollowersTextView;
    this.footballFederationImageView = footballFederationImageView;
    this.footballFederationTextView = footballFederationTextView;
    this.sendTweetTextView = sendTweetTextView;
    this.twitterDisabledImageView = twitterDisabledImageView;
    this.twitterNestedScrollView = twitterNestedScrollView;
    this.twitterRecyclerView = twitterRecyclerView;
    this.twitterSwipeLayout = twitterSwipeLayout;
    this.twitterUpPanelContainerView = twitterUpPanelContainerView;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTwitterBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflated root gets no parent layout params and is not attached; the
    // caller must add it to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTwitterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed so the inflater returns the layout's own root, which bind needs,
    // while a non-null parent still supplies layout params. Attaching is done explicitly below, so
    // attachToParent true with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_twitter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTwitterBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so after a failed lookup leaves the block it still holds the
    // missing view's ID for the message below.
    int id;
    // A break out of this labeled block skips the return and falls through to the throw. Lookups
    // run in field order, so only the first missing view is reported: if both sendTweetTextView
    // and twitterRecyclerView are absent, only sendTweetTextView is named.
    missingId: {
      id = R.id.disabledContainerView;
      // findChildViewById searches the views below the root, not the root itself, and returns null
      // when none has the ID.
      RelativeLayout disabledContainerView = ViewBindings.findChildViewById(rootView, id);
      if (disabledContainerView == null) {
        break missingId;
      }

      id = R.id.disabledFollowUnfollowTextView;
      TextView disabledFollowUnfollowTextView = ViewBindings.findChildViewById(rootView, id);
      if (disabledFollowUnfollowTextView == null) {
        break missingId;
      }

      id = R.id.followUnfollowTextView;
      TextView followUnfollowTextView = ViewBindings.findChildViewById(rootView, id);
      if (followUnfollowTextView == null) {
        break missingId;
      }

      id = R.id.footballFederationFollowersTextView;
      TextView footballFederationFollowersTextView = ViewBindings.findChildViewById(rootView, id);
      if (footballFederationFollowersTextView == null) {
        break missingId;
      }

      id = R.id.footballFederationImageView;
      ImageView footballFederationImageView = ViewBindings.findChildViewById(rootView, id);
      if (footballFederationImageView == null) {
        break missingId;
      }

      id = R.id.footballFederationTextView;
      TextView footballFederationTextView = ViewBindings.findChildViewById(rootView, id);
      if (footballFederationTextView == null) {
        break missingId;
      }

      id = R.id.sendTweetTextView;
      TextView sendTweetTextView = ViewBindings.findChildViewById(rootView, id);
      if (sendTweetTextView == null) {
        break missingId;
      }

      id = R.id.twitterDisabledImageView;
      ImageView twitterDisabledImageView = ViewBindings.findChildViewById(rootView, id);
      if (twitterDisabledImageView == null) {
        break missingId;
      }

      // The root is the scroll view itself, so a cast replaces a lookup. If the root is not a
      // NestedScrollView this throws ClassCastException rather than the missing-ID exception.
      NestedScrollView twitterNestedScrollView = (NestedScrollView) rootView;

      id = R.id.twitterRecyclerView;
      RecyclerView twitterRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (twitterRecyclerView == null) {
        break missingId;
      }

      id = R.id.twitterSwipeLayout;
      SwipeRefreshLayout twitterSwipeLayout = ViewBindings.findChildViewById(rootView, id);
      if (twitterSwipeLayout == null) {
        break missingId;
      }

      id = R.id.twitterUpPanelContainerView;
      ConstraintLayout twitterUpPanelContainerView = ViewBindings.findChildViewById(rootView, id);
      if (twitterUpPanelContainerView == null) {
        break missingId;
      }

      return new FragmentTwitterBinding((NestedScrollView) rootView, disabledContainerView,
          disabledFollowUnfollowTextView, followUnfollowTextView,
          footballFederationFollowersTextView, footballFederationImageView,
          footballFederationTextView, sendTweetTextView, twitterDisabledImageView,
          twitterNestedScrollView, twitterRecyclerView, twitterSwipeLayout,
          twitterUpPanelContainerView);
    }
    // getResourceName gives the full name, e.g. com.velvenex.isquadmontanismo:id/sendTweetTextView,
    // so the message reads "Missing required view with ID:
    // com.velvenex.isquadmontanismo:id/sendTweetTextView".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
