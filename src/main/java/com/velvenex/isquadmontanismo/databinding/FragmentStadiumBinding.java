/*
 * Holds typed references to the views of the stadium fragment layout, so callers reach them
 * through fields instead of repeated id lookups. A caller gets an instance from an inflate
 * overload, which inflates R.layout.fragment_stadium and passes the result to bind, or calls bind
 * directly on a view tree that already exists. bind looks up thirty-two child views by id, stops
 * at the first one that is absent and throws with that id's resource name, then passes everything
 * to the private constructor. The root must be a NestedScrollView, and stadiumNestedScrollView is
 * that same root object rather than a separate child.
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
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvenex.isquadmontanismo.R;

/**
 * Final, and built only through the private constructor, which only bind calls after every lookup
 * has returned non-null, so each public field refers to a view that was actually found.
 */
public final class FragmentStadiumBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot; typed as NestedScrollView because bind casts the
   * root to that type.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final View auxView;

  @NonNull
  public final ImageView blurryImageView;

  @NonNull
  public final TextView capacityAuxTextView;

  @NonNull
  public final ImageView capacityImageView;

  @NonNull
  public final TextView capacityTextView;

  /**
   * Guidelines are checked the same way as visible widgets, so removing any of the five from the
   * layout makes bind throw.
   */
  @NonNull
  public final Guideline horizontalGuideline25;

  @NonNull
  public final Guideline horizontalGuideline75;

  @NonNull
  public final Guideline horizontalGuideline83;

  @NonNull
  public final TextView lightAuxTextView;

  @NonNull
  public final ImageView lightImageView;

  @NonNull
  public final TextView lightTextView;

  @NonNull
  public final TextView locationAuxTextView;

  @NonNull
  public final ImageView locationImageView;

  @NonNull
  public final TextView locationTextView;

  @NonNull
  public final TextView modalityAuxTextView;

  @NonNull
  public final ImageView modalityImageView;

  @NonNull
  public final TextView modalityTextView;

  @NonNull
  public final ImageView overlay;

  @NonNull
  public final TextView seeInMapsTextView;

  @NonNull
  public final View separatorView;

  @NonNull
  public final View separatorView2;

  @NonNull
  public final CardView stadiumCardView;

  @NonNull
  public final ConstraintLayout stadiumContainer;

  @NonNull
  public final ConstraintLayout stadiumContainerView;

  @NonNull
  public final ImageView stadiumImageView;

  /**
   * Same object as rootView: bind fills it by casting the root, not by a child lookup, so both
   * names reach one view.
   */
  @NonNull
  public final NestedScrollView stadiumNestedScrollView;

  @NonNull
  public final TextView stadiumTextView;

  @NonNull
  public final TextView surfaceAuxTextView;

  @NonNull
  public final ImageView surfaceImageView;

  @NonNull
  public final TextView surfaceTextView;

  @NonNull
  public final ConstraintLayout topContainerView;

  @NonNull
  public final Guideline verticalGuideline25;

  @NonNull
  public final Guideline verticalGuideline75;

  /**
   * Parameters follow the same alphabetical order as the fields and the arguments at the single
   * call site in bind; swapping two of the same type would compile but bind the wrong views.
   */
  private FragmentStadiumBinding(@NonNull NestedScrollView rootView, @NonNull View auxView,
      @NonNull ImageView blurryImageView, @NonNull TextView capacityAuxTextView,
      @NonNull ImageView capacityImageView, @NonNull TextView capacityTextView,
      @NonNull Guideline horizontalGuideline25, @NonNull Guideline horizontalGuideline75,
      @NonNull Guideline horizontalGuideline83, @NonNull TextView lightAuxTextView,
      @NonNull ImageView lightImageView, @NonNull TextView lightTextView,
      @NonNull TextView locationAuxTextView, @NonNull ImageView locationImageView,
      @NonNull TextView locationTextView, @NonNull TextView modalityAuxTextView,
      @NonNull ImageView modalityImageView, @NonNull TextView modalityTextView,
      @NonNull ImageView overlay, @NonNull TextView seeInMapsTextView, @NonNull View separatorView,
      @NonNull View separatorView2, @NonNull CardView stadiumCardView,
      @NonNull ConstraintLayout stadiumContainer, @NonNull ConstraintLayout stadiumContainerView,
      @NonNull ImageView stadiumImageView, @NonNull NestedScrollView stadiumNestedScrollView,
      @NonNull TextView stadiumTextView, @NonNull TextView surfaceAuxTextView,
      @NonNull ImageView surfaceImageView, @NonNull TextView surfaceTextView,
      @NonNull ConstraintLayout topContainerView, @NonNull Guideline verticalGuideline25,
      @NonNull Guideline verticalGuideline75) {
    this.rootView = rootView;
    this.auxView = auxView;
    this.blurryImageView = blurryImageView;
    this.capacityAuxTextView = capacityAuxTextView;
    this.capacityImageView = capacityImageView;
    this.capacityTextView = capacityTextView;
    this.horizontalGuideline25 = horizontalGuideline25;
    this.horizontalGuideline75 = horizontalGuideline75;
    this.horizontalGuideline83 = horizontalGuideline83;
    this.lightAuxTextView = lightAuxTextView;
    this.lightImageView = lightImageView;
    this.lightTextView = lightTextView;
    this.locationAuxTextView = locationAuxTextView;
    this.locationImageView = locationImageView;
    this.locationTextView = locationTextView;
    this.modalityAuxTextView = modalityAuxTextView;
    this.modalityImageView = modalityImageView;
    this.modalityTextView = modalityTextView;
    this.overlay = overlay;
    this.seeInMapsTextView = seeInMapsTextView;
    this.separatorView = separatorView;
    this.separatorView2 = separatorView2;
    this.stadiumCardView = stadiumCardView;
    this.stadiumContainer = stadiumContainer;
    this.stadiumContainerView = stadiumContainerView;
    this.stadiumImageView = stadiumImageView;
    this.stadiumNestedScrollView = stadiumNestedScrollView;
    this.stadiumTextView = stadiumTextView;
    this.surfaceAuxTextView = surfaceAuxTextView;
    this.surfaceImageView = surfaceImageView;
    this.surfaceTextView = surfaceTextView;
    this.topContainerView = topContainerView;
    this.verticalGuideline25 = verticalGuideline25;
    this.verticalGuideline75 = verticalGuideline75;
  }

  /**
   * Narrows the ViewBinding return type to NestedScrollView, so callers get the scroll container
   * without a cast.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and stays detached
   * until the caller adds it somewhere.
   */
  @NonNull
  public static FragmentStadiumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false, so parent only supplies layout params; when attachToParent
   * is true the root is then added with addView, which requires parent to be non-null or that call
   * throws NullPointerException.
   */
  @NonNull
  public static FragmentStadiumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_stadium, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so if a required view is missing the exception is thrown
    // while the root is already a child of parent.
    return bind(root);
  }

  /**
   * Works on any view tree whose root is a NestedScrollView holding all required ids, whether it
   * came from inflate or elsewhere. A root of another type fails with ClassCastException at the
   * stadiumNestedScrollView step, unless one of the twenty-five lookups before it has already
   * failed.
   */
  @NonNull
  public static FragmentStadiumBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view breaks out with that id for the error.
    int id;
    // A break jumps past the return to the error code below, and the block can only finish
    // normally through its return, so reaching the throw means id holds the id of the view that
    // was missing.
    missingId: {
      // Lookups run in alphabetical order of the id names; if both auxView and overlay were
      // absent, the error would name auxView, because only the first failure is reported.
      id = R.id.auxView;
      // findChildViewById is generic, so its result is cast to the variable's type; a view of a
      // different class under this id fails with ClassCastException, not with the null check.
      View auxView = ViewBindings.findChildViewById(rootView, id);
      if (auxView == null) {
        break missingId;
      }

      id = R.id.blurryImageView;
      ImageView blurryImageView = ViewBindings.findChildViewById(rootView, id);
      if (blurryImageView == null) {
        break missingId;
      }

      id = R.id.capacityAuxTextView;
      TextView capacityAuxTextView = ViewBindings.findChildViewById(rootView, id);
      if (capacityAuxTextView == null) {
        break missingId;
      }

      id = R.id.capacityImageView;
      ImageView capacityImageView = ViewBindings.findChildViewById(rootView, id);
      if (capacityImageView == null) {
        break missingId;
      }

      id = R.id.capacityTextView;
      TextView capacityTextView = ViewBindings.findChildViewById(rootView, id);
      if (capacityTextView == null) {
        break missingId;
      }

      id = R.id.horizontalGuideline25;
      Guideline horizontalGuideline25 = ViewBindings.findChildViewById(rootView, id);
      if (horizontalGuideline25 == null) {
        break missingId;
      }

      id = R.id.horizontalGuideline75;
      Guideline horizontalGuideline75 = ViewBindings.findChildViewById(rootView, id);
      if (horizontalGuideline75 == null) {
        break missingId;
      }

      // A third horizontal guideline, at 83, sits beside the 25 and 75 pair; it is required like
      // the others.
      id = R.id.horizontalGuideline83;
      Guideline horizontalGuideline83 = ViewBindings.findChildViewById(rootView, id);
      if (horizontalGuideline83 == null) {
        break missingId;
      }

      id = R.id.lightAuxTextView;
      TextView lightAuxTextView = ViewBindings.findChildViewById(rootView, id);
      if (lightAuxTextView == null) {
        break missingId;
      }

      id = R.id.lightImageView;
      ImageView lightImageView = ViewBindings.findChildViewById(rootView, id);
      if (lightImageView == null) {
        break missingId;
      }

      id = R.id.lightTextView;
      TextView lightTextView = ViewBindings.findChildViewById(rootView, id);
      if (lightTextView == null) {
        break missingId;
      }

      id = R.id.locationAuxTextView;
      TextView locationAuxTextView = ViewBindings.findChildViewById(rootView, id);
      if (locationAuxTextView == null) {
        break missingId;
      }

      id = R.id.locationImageView;
      ImageView locationImageView = ViewBindings.findChildViewById(rootView, id);
      if (locationImageView == null) {
        break missingId;
      }

      id = R.id.locationTextView;
      TextView locationTextView = ViewBindings.findChildViewById(rootView, id);
      if (locationTextView == null) {
        break missingId;
      }

      id = R.id.modalityAuxTextView;
      TextView modalityAuxTextView = ViewBindings.findChildViewById(rootView, id);
      if (modalityAuxTextView == null) {
        break missingId;
      }

      id = R.id.modalityImageView;
      ImageView modalityImageView = ViewBindings.findChildViewById(rootView, id);
      if (modalityImageView == null) {
        break missingId;
      }

      id = R.id.modalityTextView;
      TextView modalityTextView = ViewBindings.findChildViewById(rootView, id);
      if (modalityTextView == null) {
        break missingId;
      }

      id = R.id.overlay;
      ImageView overlay = ViewBindings.findChildViewById(rootView, id);
      if (overlay == null) {
        break missingId;
      }

      id = R.id.seeInMapsTextView;
      TextView seeInMapsTextView = ViewBindings.findChildViewById(rootView, id);
      if (seeInMapsTextView == null) {
        break missingId;
      }

      id = R.id.separatorView;
      View separatorView = ViewBindings.findChildViewById(rootView, id);
      if (separatorView == null) {
        break missingId;
      }

      id = R.id.separatorView2;
      View separatorView2 = ViewBindings.findChildViewById(rootView, id);
      if (separatorView2 == null) {
        break missingId;
      }

      // The card is looked up by its own id like any other view, so views nested inside it are
      // found through the same search from rootView.
      id = R.id.stadiumCardView;
      CardView stadiumCardView = ViewBindings.findChildViewById(rootView, id);
      if (stadiumCardView == null) {
        break missingId;
      }

      // stadiumContainer and stadiumContainerView are two distinct ConstraintLayout ids, and each
      // must be present.
      id = R.id.stadiumContainer;
      ConstraintLayout stadiumContainer = ViewBindings.findChildViewById(rootView, id);
      if (stadiumContainer == null) {
        break missingId;
      }

      id = R.id.stadiumContainerView;
      ConstraintLayout stadiumContainerView = ViewBindings.findChildViewById(rootView, id);
      if (stadiumContainerView == null) {
        break missingId;
      }

      id = R.id.stadiumImageView;
      ImageView stadiumImageView = ViewBindings.findChildViewById(rootView, id);
      if (stadiumImageView == null) {
        break missingId;
      }

      // No lookup here: the root is cast and stored, so id still holds R.id.stadiumImageView from
      // the step before, which does no harm because that step succeeded and the next step
      // overwrites id before any break.
      NestedScrollView stadiumNestedScrollView = (NestedScrollView) rootView;

      id = R.id.stadiumTextView;
      TextView stadiumTextView = ViewBindings.findChildViewById(rootView, id);
      if (stadiumTextView == null) {
        break missingId;
      }

      id = R.id.surfaceAuxTextView;
      TextView surfaceAuxTextView = ViewBindings.findChildViewById(rootView, id);
      if (surfaceAuxTextView == null) {
        break missingId;
      }

      id = R.id.surfaceImageView;
      ImageView surfaceImageView = ViewBindings.findChildViewById(rootView, id);
      if (surfaceImageView == null) {
        break missingId;
      }

      id = R.id.surfaceTextView;
      TextView surfaceTextView = ViewBindings.findChildViewById(rootView, id);
      if (surfaceTextView == null) {
        break missingId;
      }

      id = R.id.topContainerView;
      ConstraintLayout topContainerView = ViewBindings.findChildViewById(rootView, id);
      if (topContainerView == null) {
        break missingId;
      }

      id = R.id.verticalGuideline25;
      Guideline verticalGuideline25 = ViewBindings.findChildViewById(rootView, id);
      if (verticalGuideline25 == null) {
        break missingId;
      }

      // Last lookup; once it passes, every required id has been found and the break path can no
      // longer be taken.
      id = R.id.verticalGuideline75;
      Guideline verticalGuideline75 = ViewBindings.findChildViewById(rootView, id);
      if (verticalGuideline75 == null) {
        break missingId;
      }

      // Reached only when all thirty-two lookups returned non-null; the root is cast a second time
      // for the rootView parameter, giving the same object as stadiumNestedScrollView.
      return new FragmentStadiumBinding((NestedScrollView) rootView, auxView, blurryImageView,
          capacityAuxTextView, capacityImageView, capacityTextView, horizontalGuideline25,
          horizontalGuideline75, horizontalGuideline83, lightAuxTextView, lightImageView,
          lightTextView, locationAuxTextView, locationImageView, locationTextView,
          modalityAuxTextView, modalityImageView, modalityTextView, overlay, seeInMapsTextView,
          separatorView, separatorView2, stadiumCardView, stadiumContainer, stadiumContainerView, stadiumImageView,
          stadiumNestedScrollView, stadiumTextView, surfaceAuxTextView, surfaceImageView,
          surfaceTextView, topContainerView, verticalGuideline25, verticalGuideline75);
    }
    // Turns the numeric id into its full resource name in the form package:id/entry, for example a
    // name ending in id/overlay when the overlay view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing keeps the @NonNull result honest; a caller that must survive a layout without one
    // of these views has to catch this exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
