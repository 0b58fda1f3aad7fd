/*
 * Binds the recycler_search_entities layout, whose FrameLayout root contains a card, a container,
 * an image and two text views. inflate builds the layout and passes its root to bind. bind looks
 * up the five child views in a fixed order and hands them to the private constructor, and it can
 * also be called on a view that is already inflated. A missing id stops binding with an exception
 * that names it.
 */
package com.velvenex.isquadmontanismo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvenex.isquadmontanismo.R;

/**
 * Instances only hold final view references. The constructor is private, so bind is the only way
 * to obtain one.
 */
public final class RecyclerSearchEntitiesBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ConstraintLayout searchEntityContainerView;

  @NonNull
  public final TextView searchEntityDescriptionTextView;

  @NonNull
  public final ImageView searchEntityImageView;

  @NonNull
  public final TextView searchEntityTextView;

  private RecyclerSearchEntitiesBinding(@NonNull FrameLayout rootView, @NonNull CardView cardView,
      @NonNull ConstraintLayout searchEntityContainerView,
      @NonNull TextView searchEntityDescriptionTextView, @NonNull ImageView searchEntityImageView,
      @NonNull TextView searchEntityTextView) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.searchEntityContainerView = searchEntityContainerView;
    this.searchEntityDescriptionTextView = searchEntityDescriptionTextView;
    this.searchEntityImageView = searchEntityImageView;
    this.searchEntityTextView = searchEntityTextView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerSearchEntitiesBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no container layout params until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerSearchEntitiesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is forced off so that bind receives the inflated root instead of the parent. When
    // the caller asks to attach, it is done by hand just below, and that needs a non-null parent.
    View root = inflater.inflate(R.layout.recycler_search_entities, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerSearchEntitiesBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Each failing lookup breaks here with id left on that view, so the exception reports the
    // first missing one in this order: cardView, container, description, image, then the title
    // text.
    missingId: {
      // This id is read from the com.velvenex.tooolsdialog R class, not this app's R. The lookup
      // follows whatever view in the layout carries that library id.
      id = com.velvenex.tooolsdialog.R.id.cardView;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.searchEntityContainerView;
      ConstraintLayout searchEntityContainerView = ViewBindings.findChildViewById(rootView, id);
      if (searchEntityContainerView == null) {
        break missingId;
      }

      id = R.id.searchEntityDescriptionTextView;
      TextView searchEntityDescriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (searchEntityDescriptionTextView == null) {
        break missingId;
      }

      id = R.id.searchEntityImageView;
      ImageView searchEntityImageView = ViewBindings.findChildViewById(rootView, id);
      if (searchEntityImageView == null) {
        break missingId;
      }

      id = R.id.searchEntityTextView;
      TextView searchEntityTextView = ViewBindings.findChildViewById(rootView, id);
      if (searchEntityTextView == null) {
        break missingId;
      }

      // The FrameLayout cast runs last, so a root of another type fails with ClassCastException
      // only after all five views are found.
      return new RecyclerSearchEntitiesBinding((FrameLayout) rootView, cardView,
          searchEntityContainerView, searchEntityDescriptionTextView, searchEntityImageView,
          searchEntityTextView);
    }
    // getResourceName gives the full resource name for the failed id, and that name goes into the
    // exception text below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
