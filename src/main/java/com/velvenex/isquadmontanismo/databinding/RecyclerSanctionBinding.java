/*
 * Resolves, by id, the views of the recycler_sanction layout into final fields beneath a
 * FrameLayout root. inflate builds the view tree and passes its root to bind. bind looks up each
 * of the 32 required descendants in a fixed order and stops at the first one that is absent; if
 * none is absent, it passes them all to the private constructor. Every field except rootView comes
 * from a lookup, so the root's type is checked only by the cast at the end. The object holds no
 * mutable state, and every field points into the tree that getRoot returns.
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
import com.velvenex.isquadmontanismo.custom.expandablelayout.ExpandableLayout;

public final class RecyclerSanctionBinding implements ViewBinding {
  /**
   * Set from the cast in bind, so it is the same view that was passed to bind or produced by
   * inflate. A root that is not a FrameLayout never gets here, because that cast throws
   * ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView articleAuxTextView;

  @NonNull
  public final ImageView articleImageView;

  @NonNull
  public final TextView articleTextView;

  /**
   * Typed as plain View, so any widget class carrying this id is accepted without a cast failure;
   * the same holds for morePlayerInfoView, moreTeamInfoView, reasonBackgroundView and
   * verticalAccessoryView.
   */
  @NonNull
  public final View auxView;

  /**
   * bind requires the view with this id to be an ExpandableLayout or a subclass of it, otherwise
   * the typed lookup throws ClassCastException.
   */
  @NonNull
  public final ExpandableLayout expandedView;

  @NonNull
  public final Guideline horizontalGuideline;

  @NonNull
  public final Guideline horizontalGuideline1;

  /**
   * Found by id below the FrameLayout root, as unfoldedContainerView1 is; neither one is the root
   * itself.
   */
  @NonNull
  public final ConstraintLayout lowContainerView;

  @NonNull
  public final CardView matchCardView;

  @NonNull
  public final View morePlayerInfoView;

  @NonNull
  public final View moreTeamInfoView;

  @NonNull
  public final ImageView playerImageView;

  @NonNull
  public final TextView playerInfoTextView;

  @NonNull
  public final TextView playerTextView;

  @NonNull
  public final ImageView playerThumbnailImageView;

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
  public final ImageView teamImageView;

  @NonNull
  public final TextView teamInfoTextView;

  @NonNull
  public final TextView teamTextView;

  @NonNull
  public final ImageView teamThumbnailImageView;

  @NonNull
  public final ConstraintLayout unfoldedContainerView1;

  @NonNull
  public final View verticalAccessoryView;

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
   * Private, so a binding exists only after bind has found every view. Each argument is stored as
   * given in a final field.
   */
  private RecyclerSanctionBinding(@NonNull FrameLayout rootView,
      @NonNull TextView articleAuxTextView, @NonNull ImageView articleImageView,
      @NonNull TextView articleTextView, @NonNull View auxView,
      @NonNull ExpandableLayout expandedView, @NonNull Guideline horizontalGuideline,
      @NonNull Guideline horizontalGuideline1, @NonNull ConstraintLayout lowContainerView,
      @NonNull CardView matchCardView, @NonNull View morePlayerInfoView,
      @NonNull View moreTeamInfoView, @NonNull ImageView playerImageView,
      @NonNull TextView playerInfoTextView, @NonNull TextView playerTextView,
      @NonNull ImageView playerThumbnailImageView, @NonNull TextView punishmentAuxTextView,
      @NonNull TextView punishmentTextView, @NonNull TextView reasonAuxTextView,
      @NonNull View reasonBackgroundView, @NonNull TextView reasonTextView,
      @NonNull ImageView teamImageView, @NonNull TextView teamInfoTextView,
      @NonNull TextView teamTextView, @NonNull ImageView teamThumbnailImageView,
      @NonNull ConstraintLayout unfoldedContainerView1, @NonNull View verticalAccessoryView,
      @NonNull Guideline verticalGuideline1, @NonNull Guideline verticalGuideline2,
      @NonNull Guideline verticalGuideline3, @NonNull Guideline verticalGuideline4,
      @NonNull Guideline verticalGuideline5, @NonNull Guideline verticalGuideline6) {
    this.rootView = rootView;
    this.articleAuxTextView = articleAuxTextView;
    this.articleImageView = articleImageView;
    this.articleTextView = articleTextView;
    this.auxView = auxView;
    this.expandedView = expandedView;
    this.horizontalGuideline = horizontalGuideline;
    this.horizontalGuideline1 = horizontalGuideline1;
    this.lowContainerView = lowContainerView;
    this.matchCardView = matchCardView;
    this.morePlayerInfoView = morePlayerInfoView;
    this.moreTeamInfoView = moreTeamInfoView;
    this.playerImageView = playerImageView;
    this.playerInfoTextView = playerInfoTextView;
    this.playerTextView = playerTextView;
    this.playerThumbnailImageView = playerThumbnailImageView;
    this.punishmentAuxTextView = punishmentAuxTextView;
    this.punishmentTextView = punishmentTextView;
    this.reasonAuxTextView = reasonAuxTextView;
    this.reasonBackgroundView = reasonBackgroundView;
    this.reasonTextView = reasonTextView;
    this.teamImageView = teamImageView;
    this.teamInfoTextView = teamInfoTextView;
    this.teamTextView = teamTextView;
    this.teamThumbnailImageView = teamThumbnailImageView;
    this.unfoldedContainerView1 = unfoldedContainerView1;
    this.verticalAccessoryView = verticalAccessoryView;
    this.verticalGuideline1 = verticalGuideline1;
    this.verticalGuideline2 = verticalGuideline2;
    this.verticalGuideline3 = verticalGuideline3;
    this.verticalGuideline4 = verticalGuideline4;
    this.verticalGuideline5 = verticalGuideline5;
    this.verticalGuideline6 = verticalGuideline6;
  }

  /**
   * Narrows the ViewBinding return type to FrameLayout, so callers need no cast to use the root as
   * one.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes are not turned into LayoutParams
   * here; the three-argument form takes a parent for that.
   */
  @NonNull
  public static RecyclerSanctionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerSanctionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach so that it returns the layout's root; with attaching it
    // would return parent, and bind would search and cast the wrong view. parent only supplies
    // LayoutParams, and attachToParent true with a null parent throws NullPointerException at
    // addView.
    View root = inflater.inflate(R.layout.recycler_sanction, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so if a view is missing, the exception comes after the root has
    // already been added to parent.
    return bind(root);
  }

  @NonNull
  public static RecyclerSanctionBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    // id is written just before each lookup and is the only value a break carries out of the
    // block. Moving a lookup without its id assignment would make the error name a different view.
    missingId: {
      id = R.id.articleAuxTextView;
      // Each typed lookup casts the library's generic result, so a view found under the id but of
      // an unrelated class throws ClassCastException here rather than taking the break.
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
      View auxView = ViewBindings.findChildViewById(rootView, id);
      if (auxView == null) {
        break missingId;
      }

      id = R.id.expandedView;
      ExpandableLayout expandedView = ViewBindings.findChildViewById(rootView, id);
      if (expandedView == null) {
        break missingId;
      }

      id = R.id.horizontalGuideline;
      Guideline horizontalGuideline = ViewBindings.findChildViewById(rootView, id);
      if (horizontalGuideline == null) {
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

      id = R.id.morePlayerInfoView;
      View morePlayerInfoView = ViewBindings.findChildViewById(rootView, id);
      if (morePlayerInfoView == null) {
        break missingId;
      }

      id = R.id.moreTeamInfoView;
      View moreTeamInfoView = ViewBindings.findChildViewById(rootView, id);
      if (moreTeamInfoView == null) {
        break missingId;
      }

      id = R.id.playerImageView;
      ImageView playerImageView = ViewBindings.findChildViewById(rootView, id);
      if (playerImageView == null) {
        break missingId;
      }

      id = R.id.playerInfoTextView;
      TextView playerInfoTextView = ViewBindings.findChildViewById(rootView, id);
      if (playerInfoTextView == null) {
        break missingId;
      }

      id = R.id.playerTextView;
      TextView playerTextView = ViewBindings.findChildViewById(rootView, id);
      if (playerTextView == null) {
        break missingId;
      }

      // Lookups follow the alphabetical order of the field names, and that order decides which id
      // a failure reports. For example, with both playerThumbnailImageView and teamTextView
      // absent, the message names playerThumbnailImageView.
      id = R.id.playerThumbnailImageView;
      ImageView playerThumbnailImageView = ViewBindings.findChildViewById(rootView, id);
      if (playerThumbnailImageView == null) {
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

      id = R.id.teamImageView;
      ImageView teamImageView = ViewBindings.findChildViewById(rootView, id);
      if (teamImageView == null) {
        break missingId;
      }

      id = R.id.teamInfoTextView;
      TextView teamInfoTextView = ViewBindings.findChildViewById(rootView, id);
      if (teamInfoTextView == null) {
        break missingId;
      }

      id = R.id.teamTextView;
      TextView teamTextView = ViewBindings.findChildViewById(rootView, id);
      if (teamTextView == null) {
        break missingId;
      }

      id = R.id.teamThumbnailImageView;
      ImageView teamThumbnailImageView = ViewBindings.findChildViewById(rootView, id);
      if (teamThumbnailImageView == null) {
        break missingId;
      }

      id = R.id.unfoldedContainerView1;
      ConstraintLayout unfoldedContainerView1 = ViewBindings.findChildViewById(rootView, id);
      if (unfoldedContainerView1 == null) {
        break missingId;
      }

      id = R.id.verticalAccessoryView;
      View verticalAccessoryView = ViewBindings.findChildViewById(rootView, id);
      if (verticalAccessoryView == null) {
        break missingId;
      }

      // The six vertical and two horizontal guidelines are required just like the visible views,
      // so removing one from the layout makes bind throw even though a guideline draws nothing.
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

      // Argument order must match the parameter list exactly. The six Guideline arguments share
      // one type, so swapping verticalGuideline2 and verticalGuideline3 would compile and put each
      // line in the other's field. The FrameLayout cast is reached only after every lookup
      // succeeds, so a missing view is reported before a wrong root type.
      return new RecyclerSanctionBinding((FrameLayout) rootView, articleAuxTextView, articleImageView,
          articleTextView, auxView, expandedView, horizontalGuideline, horizontalGuideline1,
          lowContainerView, matchCardView, morePlayerInfoView, moreTeamInfoView, playerImageView,
          playerInfoTextView, playerTextView, playerThumbnailImageView, punishmentAuxTextView,
          punishmentTextView, reasonAuxTextView, reasonBackgroundView, reasonTextView, teamImageView,
          teamInfoTextView, teamTextView, teamThumbnailImageView, unfoldedContainerView1,
          verticalAccessoryView, verticalGuideline1, verticalGuideline2, verticalGuideline3,
          verticalGuideline4, verticalGuideline5, verticalGuideline6);
    }
    // getResourceName returns "package:type/entry". For example, a missing reasonTextView yields
    // "Missing required view with ID: com.velvenex.isquadmontanismo:id/reasonTextView". Only the
    // first absent id is named, even if several are missing.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means a caller that gets a result can use every field
    // without null checks.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
