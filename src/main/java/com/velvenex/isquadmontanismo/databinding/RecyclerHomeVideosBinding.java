/*
 * Gives typed access to the views of the recycler_home_videos layout, so callers reach them
 * without their own findViewById calls. Both inflate overloads end in bind, which casts the
 * inflated root to ConstraintLayout, looks up seven child ids in a fixed order and hands the views
 * to the private constructor. All fields are final and set only there, so a binding never changes
 * which views it points to. If any id is absent, bind throws a NullPointerException naming the
 * first missing id rather than returning a partial binding.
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

public final class RecyclerHomeVideosBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout homeVideosConstraintLayout;

  @NonNull
  public final CardView homeVideosContainerView;

  @NonNull
  public final TextView homeVideosDateTextview;

  @NonNull
  public final ImageView homeVideosImageView;

  @NonNull
  public final ImageView homeVideosOverlayImageView;

  @NonNull
  public final TextView homeVideosTitleTextView;

  @NonNull
  public final View horizontalGuideline;

  @NonNull
  public final TextView moreVideosTextView;

  private RecyclerHomeVideosBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout homeVideosConstraintLayout,
      @NonNull CardView homeVideosContainerView, @NonNull TextView homeVideosDateTextview,
      @NonNull ImageView homeVideosImageView, @NonNull ImageView homeVideosOverlayImageView,
      @NonNull TextView homeVideosTitleTextView, @NonNull View horizontalGuideline,
      @NonNull TextView moreVideosTextView) {
    this.rootView = rootView;
    this.homeVideosConstraintLayout = homeVideosConstraintLayout;
    this.homeVideosContainerView = homeVideosContainerView;
    this.homeVideosDateTextview = homeVideosDateTextview;
    this.homeVideosImageView = homeVideosImageView;
    this.homeVideosOverlayImageView = homeVideosOverlayImageView;
    this.homeVideosTitleTextView = homeVideosTitleTextView;
    this.horizontalGuideline = horizontalGuideline;
    this.moreVideosTextView = moreVideosTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerHomeVideosBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is inflated with no layout params from a parent
    // and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerHomeVideosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so the parent only shapes the root's
    // layout params. The attaching is done by addView below, which needs a non-null parent
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.recycler_home_videos, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerHomeVideosBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup breaks out of this labeled block, skipping the constructor call while id
    // still holds the id that was just searched for.
    missingId: {
      // This is a cast of the root, not a lookup, so a missing id cannot fail here; a root of
      // another view type fails with ClassCastException instead.
      ConstraintLayout homeVideosConstraintLayout = (ConstraintLayout) rootView;

      id = R.id.homeVideosContainerView;
      CardView homeVideosContainerView = ViewBindings.findChildViewById(rootView, id);
      if (homeVideosContainerView == null) {
        break missingId;
      }

      id = R.id.homeVideosDateTextview;
      TextView homeVideosDateTextview = ViewBindings.findChildViewById(rootView, id);
      if (homeVideosDateTextview == null) {
        break missingId;
      }

      id = R.id.homeVideosImageView;
      ImageView homeVideosImageView = ViewBindings.findChildViewById(rootView, id);
      if (homeVideosImageView == null) {
        break missingId;
      }

      id = R.id.homeVideosOverlayImageView;
      ImageView homeVideosOverlayImageView = ViewBindings.findChildViewById(rootView, id);
      if (homeVideosOverlayImageView == null) {
        break missingId;
      }

      id = R.id.homeVideosTitleTextView;
      TextView homeVideosTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (homeVideosTitleTextView == null) {
        break missingId;
      }

      id = R.id.horizontalGuideline;
      View horizontalGuideline = ViewBindings.findChildViewById(rootView, id);
      if (horizontalGuideline == null) {
        break missingId;
      }

      id = R.id.moreVideosTextView;
      TextView moreVideosTextView = ViewBindings.findChildViewById(rootView, id);
      if (moreVideosTextView == null) {
        break missingId;
      }

      return new RecyclerHomeVideosBinding((ConstraintLayout) rootView, homeVideosConstraintLayout,
          homeVideosContainerView, homeVideosDateTextview, homeVideosImageView,
          homeVideosOverlayImageView, homeVideosTitleTextView, horizontalGuideline,
          moreVideosTextView);
    }
    // Example: with the container found but the date view absent, id still holds
    // R.id.homeVideosDateTextview, and the message ends in its full resource name, such as
    // com.velvenex.isquadmontanismo:id/homeVideosDateTextview.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
