/*
 * Binds the recycler_player_sanction layout's FrameLayout root and its 18 required child views to
 * final fields, so a caller can reach each one directly without repeated findViewById calls. Both
 * inflate overloads create the view tree and hand its root to bind, which is the only place an
 * instance is built. bind looks the children up one at a time in a fixed sequence and either
 * returns a binding with no null field or throws a NullPointerException naming the first view it
 * could not find. Because the constructor is private and every field is final, each instance stays
 * tied to the single tree it came from for its whole life.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvenex.isquadmontanismo.R;

public final class RecyclerPlayerSanctionBinding implements ViewBinding {
  /**
   * Private and reached through getRoot, which returns this exact object, the same view that was
   * passed to bind.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView articleAuxTextView;

  @NonNull
  public final ImageView articleImageView;

  @NonNull
  public final TextView articleTextView;

  @NonNull
  public final View auxView;

  /**
   * Guidelines are required like every other field, so a layout without horizontalGuideline1 makes
   * bind throw even though a Guideline draws nothing.
   */
  @NonNull
  public final Guideline horizontalGuideline1;

  @NonNull
  public final ConstraintLayout lowContainerView;

  @NonNull
  public final CardView matchCardView;

  @NonNull
  public final TextView punishmentAuxTextView;

  @NonNull
  public final TextView punishmentTextView;

  @NonNull
  public final TextView reasonAuxTextView;

  @NonNull
  public final View reasonBackgroundView;

  @NonNull
  public final TextView reasonTextView;

  @NonNull
  public final Guideline verticalGuideline1;

  @NonNull
  public final Guideline verticalGuideline2;

  @NonNull
  public final Guideline verticalGuideline3;

  @NonNull
  public final Guideline verticalGuideline4;

  @NonNull
  public final Guideline verticalGuideline5;

  @NonNull
  public final Guideline verticalGuideline6;

  /**
   * Takes its arguments in the same order that bind passes them. Seven of them are Guidelines and
   * six are TextViews, so swapping two parameters of the same type would still compile while
   * silently binding the wrong view to a field.
   */
  private RecyclerPlayerSanctionBinding(@NonNull FrameLayout rootView,
      @NonNull TextView articleAuxTextView, @NonNull ImageView articleImageView,
      @NonNull TextView articleTextView, @NonNull View auxView,
      @NonNull Guideline horizontalGuideline1, @NonNull ConstraintLayout lowContainerView,
      @NonNull CardView matchCardView, @NonNull TextView punishmentAuxTextView,
      @NonNull TextView punishmentTextView, @NonNull TextView reasonAuxTextView,
      @NonNull View reasonBackgroundView, @NonNull TextView reasonTextView,
      @NonNull Guideline verticalGuideline1, @NonNull Guideline verticalGuideline2,
      @NonNull Guideline verticalGuideline3, @NonNull Guideline verticalGuideline4,
      @NonNull Guideline verticalGuideline5, @NonNull Guideline verticalGuideline6) {
    this.rootView = rootView;
    this.articleAuxTextView = articleAuxTextView;
    this.articleImageView = articleImageView;
    this.articleTextView = articleTextView;
    this.auxView = auxView;
    this.horizontalGuideline1 = horizontalGuideline1;
    this.lowContainerView = lowContainerView;
    this.matchCardView = matchCardView;
    this.punishmentAuxTextView = punishmentAuxTextView;
    this.punishmentTextView = punishmentTextView;
    this.reasonAuxTextView = reasonAuxTextView;
    this.reasonBackgroundView = reasonBackgroundView;
    this.reasonTextView = reasonTextView;
    this.verticalGuideline1 = verticalGuideline1;
    this.verticalGuideline2 = verticalGuideline2;
    this.verticalGuideline3 = verticalGuideline3;
    this.verticalGuideline4 = verticalGuideline4;
    this.verticalGuideline5 = verticalGuideline5;
    this.verticalGuideline6 = verticalGuideline6;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerPlayerSanctionBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root gets no parent layout params and is left unattached; the
    // caller must place getRoot in a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerPlayerSanctionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is forced to false here so that inflate returns the layout's root and not the
    // parent, because bind must receive the root; attaching, if requested, happens just below.
    View root = inflater.inflate(R.layout.recycler_player_sanction, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true; otherwise this throws
      // NullPointerException before bind is reached.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerPlayerSanctionBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookups run in the same order as the constructor's parameters; if punishmentTextView and
    // reasonTextView are both absent, the block breaks at punishmentTextView, so only that id is
    // reported.
    missingId: {
      id = R.id.articleAuxTextView;
      // findChildViewById's result is assigned to the declared type, so a view of another class
      // under this id throws ClassCastException here rather than taking the null path.
      TextView articleAuxTextView = ViewBindings.findChildViewById(rootView, id);
      if (articleAuxTextView == null) {
        break missingId;
      }

      id = R.id.articleImageView;
      ImageView articleImageView = ViewBindings.findChildViewById(rootView, id);
      if (articleImageView == null) {
        break missingId;
      }

      id = R.id.articleTextView;
      TextView articleTextView = ViewBindings.findChildViewById(rootView, id);
      if (articleTextView == null) {
        break missingId;
      }

      id = R.id.auxView;
      // Assigned to a plain View, so any view class under this id is accepted, unlike the typed
      // lookups around it, which fail with ClassCastException when the layout uses another class.
      View auxView = ViewBindings.findChildViewById(rootView, id);
      if (auxView == null) {
        break missingId;
      }

      id = R.id.horizontalGuideline1;
      Guideline horizontalGuideline1 = ViewBindings.findChildViewById(rootView, id);
      if (horizontalGuideline1 == null) {
        break missingId;
      }

      id = R.id.lowContainerView;
      ConstraintLayout lowContainerView = ViewBindings.findChildViewById(rootView, id);
      if (lowContainerView == null) {
        break missingId;
      }

      id = R.id.matchCardView;
      CardView matchCardView = ViewBindings.findChildViewById(rootView, id);
      if (matchCardView == null) {
        break missingId;
      }

      id = R.id.punishmentAuxTextView;
      TextView punishmentAuxTextView = ViewBindings.findChildViewById(rootView, id);
      if (punishmentAuxTextView == null) {
        break missingId;
      }

      id = R.id.punishmentTextView;
      TextView punishmentTextView = ViewBindings.findChildViewById(rootView, id);
      if (punishmentTextView == null) {
        break missingId;
      }

      id = R.id.reasonAuxTextView;
      TextView reasonAuxTextView = ViewBindings.findChildViewById(rootView, id);
      if (reasonAuxTextView == null) {
        break missingId;
      }

      id = R.id.reasonBackgroundView;
      View reasonBackgroundView = ViewBindings.findChildViewById(rootView, id);
      if (reasonBackgroundView == null) {
        break missingId;
      }

      id = R.id.reasonTextView;
      TextView reasonTextView = ViewBindings.findChildViewById(rootView, id);
      if (reasonTextView == null) {
        break missingId;
      }

      // The six vertical guidelines are required as well; removing any of them from the layout
      // makes every bind call throw, after the twelve earlier lookups have already succeeded.
      id = R.id.verticalGuideline1;
      Guideline verticalGuideline1 = ViewBindings.findChildViewById(rootView, id);
      if (verticalGuideline1 == null) {
        break missingId;
      }

      id = R.id.verticalGuideline2;
      Guideline verticalGuideline2 = ViewBindings.findChildViewById(rootView, id);
      if (verticalGuideline2 == null) {
        break missingId;
      }

      id = R.id.verticalGuideline3;
      Guideline verticalGuideline3 = ViewBindings.findChildViewById(rootView, id);
      if (verticalGuideline3 == null) {
        break missingId;
      }

      id = R.id.verticalGuideline4;
      Guideline verticalGuideline4 = ViewBindings.findChildViewById(rootView, id);
      if (verticalGuideline4 == null) {
        break missingId;
      }

      id = R.id.verticalGuideline5;
      Guideline verticalGuideline5 = ViewBindings.findChildViewById(rootView, id);
      if (verticalGuideline5 == null) {
        break missingId;
      }

      id = R.id.verticalGuideline6;
      Guideline verticalGuideline6 = ViewBindings.findChildViewById(rootView, id);
      if (verticalGuideline6 == null) {
        break missingId;
      }

      // Reached only after all 18 lookups returned non-null; the FrameLayout cast throws
      // ClassCastException if the layout root is another ViewGroup, and that check comes only
      // after every child was found.
      return new RecyclerPlayerSanctionBinding((FrameLayout) rootView, articleAuxTextView,
          articleImageView, articleTextView, auxView, horizontalGuideline1, lowContainerView,
          matchCardView, punishmentAuxTextView, punishmentTextView, reasonAuxTextView,
          reasonBackgroundView, reasonTextView, verticalGuideline1, verticalGuideline2,
          verticalGuideline3, verticalGuideline4, verticalGuideline5, verticalGuideline6);
    }
    // getResourceName turns the int id into its full package:type/entry name, so the message names
    // the absent view; the NullPointerException propagates to whoever called bind or inflate.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
