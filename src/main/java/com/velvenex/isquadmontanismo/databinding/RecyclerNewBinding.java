/*
 * Keeps typed references to the views of the recycler_new layout, one instance per inflated row.
 * Both inflate methods end in bind, which resolves each required child by id in a fixed order and
 * throws on the first one missing. Only then does it call the private constructor, so all fields
 * are non-null. The newsItemContainerView field and getRoot share the same root object.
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

public final class RecyclerNewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView dateTextView;

  @NonNull
  public final View newBackgroundView;

  /**
   * Set by bind to the root view itself rather than found by id, so it is never a separate child.
   */
  @NonNull
  public final ConstraintLayout newsItemContainerView;

  @NonNull
  public final ImageView newsItemImageView;

  @NonNull
  public final ImageView readOrNotReadImageView;

  @NonNull
  public final View separatorView;

  @NonNull
  public final ImageView timeToReadImageView;

  @NonNull
  public final TextView timeToReadTextView;

  @NonNull
  public final TextView titleTextView;

  /**
   * Only bind calls this, after checking every argument, and it passes the views in this parameter
   * order.
   */
  private RecyclerNewBinding(@NonNull ConstraintLayout rootView, @NonNull TextView dateTextView,
      @NonNull View newBackgroundView, @NonNull ConstraintLayout newsItemContainerView,
      @NonNull ImageView newsItemImageView, @NonNull ImageView readOrNotReadImageView,
      @NonNull View separatorView, @NonNull ImageView timeToReadImageView,
      @NonNull TextView timeToReadTextView, @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.dateTextView = dateTextView;
    this.newBackgroundView = newBackgroundView;
    this.newsItemContainerView = newsItemContainerView;
    this.newsItemImageView = newsItemImageView;
    this.readOrNotReadImageView = readOrNotReadImageView;
    this.separatorView = separatorView;
    this.timeToReadImageView = timeToReadImageView;
    this.timeToReadTextView = timeToReadTextView;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Gives parent to the inflater only for layout params. Attaching happens after inflation, and
    // a true flag then requires a non-null parent.
    View root = inflater.inflate(R.layout.recycler_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerNewBinding bind(@NonNull View rootView) {
    // Tracks the id being resolved, so after a break it identifies the first view that could not
    // be found.
    int id;
    missingId: {
      id = R.id.dateTextView;
      TextView dateTextView = ViewBindings.findChildViewById(rootView, id);
      if (dateTextView == null) {
        break missingId;
      }

      id = R.id.newBackgroundView;
      View newBackgroundView = ViewBindings.findChildViewById(rootView, id);
      if (newBackgroundView == null) {
        break missingId;
      }

      // Cast and not searched: the root is the container. The cast runs only after dateTextView
      // and newBackgroundView were found, so a missing one of those is reported before a wrong
      // root type.
      ConstraintLayout newsItemContainerView = (ConstraintLayout) rootView;

      id = R.id.newsItemImageView;
      ImageView newsItemImageView = ViewBindings.findChildViewById(rootView, id);
      if (newsItemImageView == null) {
        break missingId;
      }

      id = R.id.readOrNotReadImageView;
      ImageView readOrNotReadImageView = ViewBindings.findChildViewById(rootView, id);
      if (readOrNotReadImageView == null) {
        break missingId;
      }

      id = R.id.separatorView;
      View separatorView = ViewBindings.findChildViewById(rootView, id);
      if (separatorView == null) {
        break missingId;
      }

      id = R.id.timeToReadImageView;
      ImageView timeToReadImageView = ViewBindings.findChildViewById(rootView, id);
      if (timeToReadImageView == null) {
        break missingId;
      }

      id = R.id.timeToReadTextView;
      TextView timeToReadTextView = ViewBindings.findChildViewById(rootView, id);
      if (timeToReadTextView == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // The only exit with a result. Getting here means each of the eight lookups returned a view.
      return new RecyclerNewBinding((ConstraintLayout) rootView, dateTextView, newBackgroundView,
          newsItemContainerView, newsItemImageView, readOrNotReadImageView, separatorView,
          timeToReadImageView, timeToReadTextView, titleTextView);
    }
    // Example: dateTextView and newBackgroundView exist but newsItemImageView does not. The block
    // is left with id equal to R.id.newsItemImageView, so the message names that view and not a
    // later one such as titleTextView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
