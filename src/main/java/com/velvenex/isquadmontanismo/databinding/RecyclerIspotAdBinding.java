/*
 * Binds the recycler_ispot_ad layout, whose ConstraintLayout root holds two image views and a name
 * text view. Both inflate overloads lead to bind, which checks the three child ids in order and
 * throws a NullPointerException naming the first one it cannot find. Otherwise it returns a
 * binding whose final fields point at the found views.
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

public final class RecyclerIspotAdBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView iSpotAdImageView;

  @NonNull
  public final TextView iSpotAdNameTextView;

  @NonNull
  public final ImageView iSpotAdOverlayImageView;

  @NonNull
  public final ConstraintLayout iSpotContainerView;

  private RecyclerIspotAdBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView iSpotAdImageView, @NonNull TextView iSpotAdNameTextView,
      @NonNull ImageView iSpotAdOverlayImageView,
      @NonNull ConstraintLayout iSpotContainerView) {
    this.rootView = rootView;
    this.iSpotAdImageView = iSpotAdImageView;
    this.iSpotAdNameTextView = iSpotAdNameTextView;
    this.iSpotAdOverlayImageView = iSpotAdOverlayImageView;
    this.iSpotContainerView = iSpotContainerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerIspotAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerIspotAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used here only for layout params; the later addView does the attaching, and it
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.recycler_ispot_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerIspotAdBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The lookups run in field order: image, name, overlay. The first null one decides which id
    // the error reports.
    missingId: {
      id = R.id.iSpotAdImageView;
      ImageView iSpotAdImageView = ViewBindings.findChildViewById(rootView, id);
      if (iSpotAdImageView == null) {
        break missingId;
      }

      id = R.id.iSpotAdNameTextView;
      TextView iSpotAdNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (iSpotAdNameTextView == null) {
        break missingId;
      }

      id = R.id.iSpotAdOverlayImageView;
      ImageView iSpotAdOverlayImageView = ViewBindings.findChildViewById(rootView, id);
      if (iSpotAdOverlayImageView == null) {
        break missingId;
      }

      // The container is the root itself, so it needs no lookup and cannot be reported missing;
      // iSpotContainerView and rootView end up as the same object.
      ConstraintLayout iSpotContainerView = (ConstraintLayout) rootView;

      return new RecyclerIspotAdBinding((ConstraintLayout) rootView, iSpotAdImageView,
          iSpotAdNameTextView, iSpotAdOverlayImageView, iSpotContainerView);
    }
    // id holds the last id that was looked up, which is the one that came back null, and
    // getResourceName turns it into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
