/*
 * Gives typed fields for the recycler_home_fragment_favourite_competition layout: five child views
 * found by id, plus the ConstraintLayout root under two names. The inflate overloads inflate the
 * layout and hand the root to bind, which checks each id in order and throws on the first missing
 * one before the private constructor can run.
 */
package com.velvenex.isquadmontanismo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvenex.isquadmontanismo.R;

public final class RecyclerHomeFragmentFavouriteCompetitionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View bottomView;

  /**
   * Refers to the same object as rootView, since bind assigns it by casting the root rather than
   * by an id lookup.
   */
  @NonNull
  public final ConstraintLayout entityContainerView;

  @NonNull
  public final TextView entityDescriptionTextView;

  @NonNull
  public final ImageView entityImageView;

  @NonNull
  public final TextView entityTitleTextView;

  @NonNull
  public final View topView;

  private RecyclerHomeFragmentFavouriteCompetitionBinding(@NonNull ConstraintLayout rootView,
      @NonNull View bottomView, @NonNull ConstraintLayout entityContainerView,
      @NonNull TextView entityDescriptionTextView, @NonNull ImageView entityImageView,
      @NonNull TextView entityTitleTextView, @NonNull View topView) {
    this.rootView = rootView;
    this.bottomView = bottomView;
    this.entityContainerView = entityContainerView;
    this.entityDescriptionTextView = entityDescriptionTextView;
    this.entityImageView = entityImageView;
    this.entityTitleTextView = entityTitleTextView;
    this.topView = topView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerHomeFragmentFavouriteCompetitionBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true and a null parent, the addView call below throws
   * NullPointerException.
   */
  @NonNull
  public static RecyclerHomeFragmentFavouriteCompetitionBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.recycler_home_fragment_favourite_competition, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerHomeFragmentFavouriteCompetitionBinding bind(@NonNull View rootView) {
    // Declared final outside the labelled block but assigned inside it. Java accepts this because
    // the variable is read only after that assignment and never after the block.
    final ConstraintLayout entityContainerView;
    // Each lookup records its id so that a missing view can be reported after the block.
    int id;
    missingId: {
      id = R.id.bottomView;
      View bottomView = ViewBindings.findChildViewById(rootView, id);
      if (bottomView == null) {
        break missingId;
      }

      // No lookup here because the root itself is the container. The cast throws
      // ClassCastException for a root that is not a ConstraintLayout. It runs only after
      // bottomView is found, so a missing bottomView is reported before the cast is tried.
      entityContainerView = (ConstraintLayout) rootView;

      id = R.id.entityDescriptionTextView;
      TextView entityDescriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (entityDescriptionTextView == null) {
        break missingId;
      }

      id = R.id.entityImageView;
      ImageView entityImageView = ViewBindings.findChildViewById(rootView, id);
      if (entityImageView == null) {
        break missingId;
      }

      id = R.id.entityTitleTextView;
      TextView entityTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (entityTitleTextView == null) {
        break missingId;
      }

      id = R.id.topView;
      View topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }

      // The first and third arguments are the same root object, so both fields end up pointing at
      // it.
      return new RecyclerHomeFragmentFavouriteCompetitionBinding((ConstraintLayout) rootView,
          bottomView, entityContainerView, entityDescriptionTextView, entityImageView,
          entityTitleTextView, topView);
    }
    // id holds whichever lookup failed first. For example, when the description text view is found
    // but the image is not, id is R.id.entityImageView and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
