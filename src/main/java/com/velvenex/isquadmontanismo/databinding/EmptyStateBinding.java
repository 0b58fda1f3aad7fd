/*
 * Binds the empty_state layout: a ConstraintLayout with an image, a title, a description, a retry
 * card holding retry text, and a guideline. inflate creates the tree and defers to bind. bind
 * takes the root itself as emptyStateContainerView and finds the other six children by id. The
 * first child that cannot be found stops the lookup and is named in a NullPointerException, so a
 * binding exists only when every view is present.
 */
package com.velvenex.isquadmontanismo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvenex.isquadmontanismo.R;

public final class EmptyStateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout emptyStateContainerView;

  @NonNull
  public final TextView emptyStateDescriptionView;

  @NonNull
  public final ImageView emptyStateImageView;

  @NonNull
  public final CardView emptyStateRetryCardView;

  @NonNull
  public final TextView emptyStateRetryTextView;

  @NonNull
  public final TextView emptyStateTitleView;

  @NonNull
  public final Guideline guideline;

  private EmptyStateBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout emptyStateContainerView,
      @NonNull TextView emptyStateDescriptionView, @NonNull ImageView emptyStateImageView,
      @NonNull CardView emptyStateRetryCardView, @NonNull TextView emptyStateRetryTextView,
      @NonNull TextView emptyStateTitleView, @NonNull Guideline guideline) {
    this.rootView = rootView;
    this.emptyStateContainerView = emptyStateContainerView;
    this.emptyStateDescriptionView = emptyStateDescriptionView;
    this.emptyStateImageView = emptyStateImageView;
    this.emptyStateRetryCardView = emptyStateRetryCardView;
    this.emptyStateRetryTextView = emptyStateRetryTextView;
    this.emptyStateTitleView = emptyStateTitleView;
    this.guideline = guideline;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmptyStateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmptyStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the parent only supplies layout params. The addView below attaches
    // when requested and cannot work with a null parent.
    View root = inflater.inflate(R.layout.empty_state, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmptyStateBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // The container is the root, not a child, so it is taken by cast with no null check. For any
      // other root type the cast fails with ClassCastException, before id has been assigned.
      ConstraintLayout emptyStateContainerView = (ConstraintLayout) rootView;

      // From here, each lookup sets id first, so at a break id names the child that failed. With
      // the description and guideline both missing, the description's id is reported.
      id = R.id.emptyStateDescriptionView;
      TextView emptyStateDescriptionView = ViewBindings.findChildViewById(rootView, id);
      if (emptyStateDescriptionView == null) {
        break missingId;
      }

      id = R.id.emptyStateImageView;
      ImageView emptyStateImageView = ViewBindings.findChildViewById(rootView, id);
      if (emptyStateImageView == null) {
        break missingId;
      }

      id = R.id.emptyStateRetryCardView;
      CardView emptyStateRetryCardView = ViewBindings.findChildViewById(rootView, id);
      if (emptyStateRetryCardView == null) {
        break missingId;
      }

      id = R.id.emptyStateRetryTextView;
      TextView emptyStateRetryTextView = ViewBindings.findChildViewById(rootView, id);
      if (emptyStateRetryTextView == null) {
        break missingId;
      }

      id = R.id.emptyStateTitleView;
      TextView emptyStateTitleView = ViewBindings.findChildViewById(rootView, id);
      if (emptyStateTitleView == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      // The root appears twice in this constructor call, so getRoot and emptyStateContainerView
      // return the same view.
      return new EmptyStateBinding((ConstraintLayout) rootView, emptyStateContainerView,
          emptyStateDescriptionView, emptyStateImageView, emptyStateRetryCardView,
          emptyStateRetryTextView, emptyStateTitleView, guideline);
    }
    // Only reachable through a break, and every break follows an assignment to id, so id is always
    // defined here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
