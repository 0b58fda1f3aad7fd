/*
 * Maps the recycler_home_fragment_favourite_entity layout onto typed fields: a ConstraintLayout
 * root, reachable as both rootView and entityContainerView, and five children found by id. bind
 * checks each child in a set order and throws on the first absent id. The two inflate overloads
 * only inflate the layout and then delegate to bind.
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

public final class RecyclerHomeFragmentFavouriteEntityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View bottomView;

  /**
   * The same object as rootView, because bind casts the root for this field instead of looking it
   * up.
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

  private RecyclerHomeFragmentFavouriteEntityBinding(@NonNull ConstraintLayout rootView,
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
  public static RecyclerHomeFragmentFavouriteEntityBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is inflated against parent only to obtain suitable layout parameters. Attachment
   * happens afterwards through addView, and only when requested, which needs a non-null parent.
   */
  @NonNull
  public static RecyclerHomeFragmentFavouriteEntityBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.recycler_home_fragment_favourite_entity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerHomeFragmentFavouriteEntityBinding bind(@NonNull View rootView) {
    // Final yet assigned inside the block below. This is legal because no code after the block
    // reads it.
    final ConstraintLayout entityContainerView;
    // Each lookup records its id so that a missing view can be reported after the block.
    int id;
    missingId: {
      id = R.id.bottomView;
      View bottomView = ViewBindings.findChildViewById(rootView, id);
      if (bottomView == null) {
        break missingId;
      }

      // Runs only once bottomView is found. A root that is not a ConstraintLayout therefore fails
      // here with ClassCastException, but only if bottomView exists; otherwise the missing-view
      // exception comes first.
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

      // rootView is cast again here and passed as both the root and the container, so the two
      // fields hold one view.
      return new RecyclerHomeFragmentFavouriteEntityBinding((ConstraintLayout) rootView, bottomView,
          entityContainerView, entityDescriptionTextView, entityImageView, entityTitleTextView,
          topView);
    }
    // Reports the id recorded by the last lookup attempted, which is always the first one that
    // came back null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
