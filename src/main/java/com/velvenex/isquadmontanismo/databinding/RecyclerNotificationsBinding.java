/*
 * Keeps typed references to the views of the recycler_notifications layout for a notification row.
 * Both inflate methods funnel into bind, which finds each required child by id, stops at the first
 * null and throws. Otherwise it passes every view to the private constructor. The card is matched
 * by an id from another R class, and itemContainer is the root view itself, shared with getRoot.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvenex.isquadmontanismo.R;

public final class RecyclerNotificationsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View backgroundView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final TextView dateTextView;

  @NonNull
  public final TextView descriptionTextView;

  /**
   * Holds the root view, set by bind by casting and not by lookup, so it equals getRoot.
   */
  @NonNull
  public final ConstraintLayout itemContainer;

  @NonNull
  public final ImageView notificationImageView;

  @NonNull
  public final TextView titleTextView;

  @NonNull
  public final View verticalSeparatorView;

  /**
   * Reached only through bind, whose argument order must follow these parameters.
   */
  private RecyclerNotificationsBinding(@NonNull ConstraintLayout rootView,
      @NonNull View backgroundView, @NonNull CardView cardView, @NonNull TextView dateTextView,
      @NonNull TextView descriptionTextView, @NonNull ConstraintLayout itemContainer,
      @NonNull ImageView notificationImageView, @NonNull TextView titleTextView,
      @NonNull View verticalSeparatorView) {
    this.rootView = rootView;
    this.backgroundView = backgroundView;
    this.cardView = cardView;
    this.dateTextView = dateTextView;
    this.descriptionTextView = descriptionTextView;
    this.itemContainer = itemContainer;
    this.notificationImageView = notificationImageView;
    this.titleTextView = titleTextView;
    this.verticalSeparatorView = verticalSeparatorView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerNotificationsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerNotificationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false, and addView below does the attaching. Passing true with a
    // null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.recycler_notifications, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerNotificationsBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, including the id from the other R class, so the error names
    // whichever view was missing first.
    int id;
    // Any null lookup jumps past the return to the error path. The order of checks decides which
    // missing view is reported.
    missingId: {
      id = R.id.backgroundView;
      View backgroundView = ViewBindings.findChildViewById(rootView, id);
      if (backgroundView == null) {
        break missingId;
      }

      // This id comes from the com.velvenex.tooolsdialog R class, not this app's R. The layout's
      // card must carry that same id, and this lookup follows any change to it there.
      id = com.velvenex.tooolsdialog.R.id.cardView;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.dateTextView;
      TextView dateTextView = ViewBindings.findChildViewById(rootView, id);
      if (dateTextView == null) {
        break missingId;
      }

      id = R.id.descriptionTextView;
      TextView descriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTextView == null) {
        break missingId;
      }

      // The root is used directly as the container. A root that is not a ConstraintLayout throws
      // ClassCastException here, after the first four lookups pass.
      ConstraintLayout itemContainer = (ConstraintLayout) rootView;

      id = R.id.notificationImageView;
      ImageView notificationImageView = ViewBindings.findChildViewById(rootView, id);
      if (notificationImageView == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      id = R.id.verticalSeparatorView;
      View verticalSeparatorView = ViewBindings.findChildViewById(rootView, id);
      if (verticalSeparatorView == null) {
        break missingId;
      }

      // Reached only when all seven lookups have returned views.
      return new RecyclerNotificationsBinding((ConstraintLayout) rootView, backgroundView, cardView,
          dateTextView, descriptionTextView, itemContainer, notificationImageView, titleTextView,
          verticalSeparatorView);
    }
    // Example: backgroundView exists but no child carries the cardView id. id then holds that
    // other class's cardView id, so the message names the card.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
