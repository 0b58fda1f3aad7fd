/*
 * Binds the recycler_wanna_see_header layout, checking that its two children exist. It exposes the
 * ConstraintLayout root both through getRoot and as a public container field.
 */
package com.velvenex.isquadmontanismo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvenex.isquadmontanismo.R;

public final class RecyclerWannaSeeHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as plain View, so any view class with this id satisfies the lookup.
   */
  @NonNull
  public final View backgroundView;

  @NonNull
  public final TextView headerTextView;

  /**
   * Not a separate child: bind assigns the root view itself here, so it is always the same object
   * that getRoot returns.
   */
  @NonNull
  public final ConstraintLayout matchRecordEventContainerView;

  private RecyclerWannaSeeHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull View backgroundView, @NonNull TextView headerTextView,
      @NonNull ConstraintLayout matchRecordEventContainerView) {
    this.rootView = rootView;
    this.backgroundView = backgroundView;
    this.headerTextView = headerTextView;
    this.matchRecordEventContainerView = matchRecordEventContainerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerWannaSeeHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerWannaSeeHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.recycler_wanna_see_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerWannaSeeHeaderBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    // backgroundView is checked before headerTextView, so if both are missing the message names
    // backgroundView.
    missingId: {
      id = R.id.backgroundView;
      View backgroundView = ViewBindings.findChildViewById(rootView, id);
      if (backgroundView == null) {
        break missingId;
      }

      id = R.id.headerTextView;
      TextView headerTextView = ViewBindings.findChildViewById(rootView, id);
      if (headerTextView == null) {
        break missingId;
      }

      // The root is cast only after both children were found. A root that is not a
      // ConstraintLayout fails here with ClassCastException rather than with the missing-view
      // message.
      ConstraintLayout matchRecordEventContainerView = (ConstraintLayout) rootView;

      return new RecyclerWannaSeeHeaderBinding((ConstraintLayout) rootView, backgroundView,
          headerTextView, matchRecordEventContainerView);
    }
    // id holds whichever of the two lookups broke out, and its resource name goes into the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
