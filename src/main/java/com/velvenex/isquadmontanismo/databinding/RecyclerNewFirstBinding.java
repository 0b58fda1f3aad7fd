/*
 * Keeps typed references to the views of the recycler_new_first layout, which has its own
 * first-prefixed ids. inflate creates the view tree and passes it to bind. bind checks each
 * required id in turn and either builds the instance through the private constructor or throws,
 * naming the first missing id. Because of that check, every public field holds a non-null view,
 * and firstNewItemContainerView is the root itself.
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

public final class RecyclerNewFirstBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView firstNewDateTextView;

  /**
   * Typed as a plain View, so bind accepts whatever class carries the firstNewGuideline id. Only
   * its presence is checked.
   */
  @NonNull
  public final View firstNewGuideline;

  /**
   * Assigned from the root by bind, not found among the children, so it is the object getRoot
   * returns.
   */
  @NonNull
  public final ConstraintLayout firstNewItemContainerView;

  @NonNull
  public final ImageView firstNewItemImageView;

  @NonNull
  public final ImageView firstNewOverlayImageView;

  @NonNull
  public final ImageView firstNewReadOrNotReadImageView;

  @NonNull
  public final ImageView firstNewTimeToReadImageView;

  @NonNull
  public final TextView firstNewTimeToReadTextView;

  @NonNull
  public final TextView firstNewTitleTextView;

  /**
   * Private: the only caller is bind, which passes views it has already found, in this order.
   */
  private RecyclerNewFirstBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView firstNewDateTextView, @NonNull View firstNewGuideline,
      @NonNull ConstraintLayout firstNewItemContainerView, @NonNull ImageView firstNewItemImageView,
      @NonNull ImageView firstNewOverlayImageView,
      @NonNull ImageView firstNewReadOrNotReadImageView,
      @NonNull ImageView firstNewTimeToReadImageView,
      @NonNull TextView firstNewTimeToReadTextView, @NonNull TextView firstNewTitleTextView) {
    this.rootView = rootView;
    this.firstNewDateTextView = firstNewDateTextView;
    this.firstNewGuideline = firstNewGuideline;
    this.firstNewItemContainerView = firstNewItemContainerView;
    this.firstNewItemImageView = firstNewItemImageView;
    this.firstNewOverlayImageView = firstNewOverlayImageView;
    this.firstNewReadOrNotReadImageView = firstNewReadOrNotReadImageView;
    this.firstNewTimeToReadImageView = firstNewTimeToReadImageView;
    this.firstNewTimeToReadTextView = firstNewTimeToReadTextView;
    this.firstNewTitleTextView = firstNewTitleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerNewFirstBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerNewFirstBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes the root's layout params during inflation. With
    // attachToParent true it is also required for addView, and a null parent throws
    // NullPointerException there.
    View root = inflater.inflate(R.layout.recycler_new_first, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerNewFirstBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so the error path below can report which required view was
    // absent.
    int id;
    // A null from any lookup breaks out of this block, and code after the block only reports the
    // missing id and throws.
    missingId: {
      id = R.id.firstNewDateTextView;
      TextView firstNewDateTextView = ViewBindings.findChildViewById(rootView, id);
      if (firstNewDateTextView == null) {
        break missingId;
      }

      id = R.id.firstNewGuideline;
      View firstNewGuideline = ViewBindings.findChildViewById(rootView, id);
      if (firstNewGuideline == null) {
        break missingId;
      }

      // The root is this container, so it needs no lookup. A root that is not a ConstraintLayout
      // throws ClassCastException here, once both earlier lookups have succeeded.
      ConstraintLayout firstNewItemContainerView = (ConstraintLayout) rootView;

      id = R.id.firstNewItemImageView;
      ImageView firstNewItemImageView = ViewBindings.findChildViewById(rootView, id);
      if (firstNewItemImageView == null) {
        break missingId;
      }

      id = R.id.firstNewOverlayImageView;
      ImageView firstNewOverlayImageView = ViewBindings.findChildViewById(rootView, id);
      if (firstNewOverlayImageView == null) {
        break missingId;
      }

      id = R.id.firstNewReadOrNotReadImageView;
      ImageView firstNewReadOrNotReadImageView = ViewBindings.findChildViewById(rootView, id);
      if (firstNewReadOrNotReadImageView == null) {
        break missingId;
      }

      id = R.id.firstNewTimeToReadImageView;
      ImageView firstNewTimeToReadImageView = ViewBindings.findChildViewById(rootView, id);
      if (firstNewTimeToReadImageView == null) {
        break missingId;
      }

      id = R.id.firstNewTimeToReadTextView;
      TextView firstNewTimeToReadTextView = ViewBindings.findChildViewById(rootView, id);
      if (firstNewTimeToReadTextView == null) {
        break missingId;
      }

      id = R.id.firstNewTitleTextView;
      TextView firstNewTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (firstNewTitleTextView == null) {
        break missingId;
      }

      // Reached only after all seven child lookups succeed.
      return new RecyclerNewFirstBinding((ConstraintLayout) rootView, firstNewDateTextView,
          firstNewGuideline, firstNewItemContainerView, firstNewItemImageView,
          firstNewOverlayImageView, firstNewReadOrNotReadImageView, firstNewTimeToReadImageView,
          firstNewTimeToReadTextView, firstNewTitleTextView);
    }
    // Example: if firstNewDateTextView, firstNewGuideline and firstNewItemImageView are found but
    // firstNewOverlayImageView is not, id is R.id.firstNewOverlayImageView. getResourceName gives
    // its full package:type/entry name, which is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
