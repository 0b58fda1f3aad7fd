/*
 * Binds the recycler_sponsors layout, whose root view is itself the sponsor card. bind first casts
 * the given view to CardView. It then finds the image, name and overlay views below it and passes
 * them, with the root, to the private constructor. inflate creates the layout and delegates to
 * bind, and a missing child id ends in an exception that names it.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvenex.isquadmontanismo.R;

/**
 * Instances come only from bind, because the constructor is private.
 */
public final class RecyclerSponsorsBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * This field holds the same object as rootView: bind assigns the root itself here instead of
   * searching for it, so getRoot() and this field are interchangeable.
   */
  @NonNull
  public final CardView sponsorContainerView;

  @NonNull
  public final ImageView sponsorImageView;

  @NonNull
  public final TextView sponsorNameTextView;

  @NonNull
  public final ImageView sponsorOverlayImageView;

  private RecyclerSponsorsBinding(@NonNull CardView rootView,
      @NonNull CardView sponsorContainerView, @NonNull ImageView sponsorImageView,
      @NonNull TextView sponsorNameTextView, @NonNull ImageView sponsorOverlayImageView) {
    this.rootView = rootView;
    this.sponsorContainerView = sponsorContainerView;
    this.sponsorImageView = sponsorImageView;
    this.sponsorNameTextView = sponsorNameTextView;
    this.sponsorOverlayImageView = sponsorOverlayImageView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerSponsorsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerSponsorsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is kept off during inflation so that bind gets the CardView root rather than the
    // parent. Attaching by hand below needs a non-null parent.
    View root = inflater.inflate(R.layout.recycler_sponsors, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerSponsorsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    CardView sponsorContainerView = (CardView) rootView;
    // The CardView cast above runs before any lookup, so a root of another type fails with
    // ClassCastException before any missing child is reported.
    int id;
    // Lookups run in the order image, name, overlay. The first absent one breaks out with its id
    // kept for the message.
    missingId: {
      id = R.id.sponsorImageView;
      ImageView sponsorImageView = ViewBindings.findChildViewById(rootView, id);
      if (sponsorImageView == null) {
        break missingId;
      }

      id = R.id.sponsorNameTextView;
      TextView sponsorNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (sponsorNameTextView == null) {
        break missingId;
      }

      id = R.id.sponsorOverlayImageView;
      ImageView sponsorOverlayImageView = ViewBindings.findChildViewById(rootView, id);
      if (sponsorOverlayImageView == null) {
        break missingId;
      }

      // The root is passed twice, once as the binding's root and once as sponsorContainerView.
      return new RecyclerSponsorsBinding((CardView) rootView, sponsorContainerView,
          sponsorImageView, sponsorNameTextView, sponsorOverlayImageView);
    }
    // Reached only through a break; the numeric id becomes its resource name for the message
    // below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
