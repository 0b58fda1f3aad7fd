/*
 * Holds typed references to every view in the recycler_scorer layout, so callers reach them
 * without repeated id lookups. Either inflate overload builds the layout and hands its root to
 * bind. bind finds nineteen child views by id and passes them, together with the FrameLayout root,
 * to the private constructor. A caller that already has an inflated view can call bind directly.
 * The references are final and fixed for the life of the binding, and if any id is absent bind
 * throws rather than return a partial binding.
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

/**
 * The constructor is private, so bind is the only source of instances, and every inflate path ends
 * there.
 */
public final class RecyclerScorerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * This field has the app's ExpandableLayout type, so the view under this id must be that class
   * or a subclass; otherwise the lookup in bind fails with a ClassCastException.
   */
  @NonNull
  public final ExpandableLayout expandedView;

  @NonNull
  public final TextView goalsTextView;

  /**
   * Guideline fields hold ConstraintLayout helper views that draw nothing and only act as anchors
   * for the constraints of other views.
   */
  @NonNull
  public final Guideline horizontalGuideline;

  @NonNull
  public final ConstraintLayout lowContainerView;

  @NonNull
  public final CardView matchCardView;

  /**
   * This field is declared as plain View, so any view class placed under this id in the layout is
   * accepted.
   */
  @NonNull
  public final View morePlayerInfoView;

  @NonNull
  public final View moreTeamInfoView;

  @NonNull
  public final ImageView playerImageView;

  @NonNull
  public final TextView playerInfoTextView;

  @NonNull
  public final ImageView playerThumbnailImageView;

  @NonNull
  public final TextView scorerNameTextView;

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
  public final Guideline verticalGuideline1;

  @NonNull
  public final Guideline verticalGuideline2;

  @NonNull
  public final Guideline verticalGuideline3;

  /**
   * The constructor only stores references. All checks happen in bind before it is called, which
   * is why every parameter can be non-null.
   */
  private RecyclerScorerBinding(@NonNull FrameLayout rootView,
      @NonNull ExpandableLayout expandedView, @NonNull TextView goalsTextView,
      @NonNull Guideline horizontalGuideline, @NonNull ConstraintLayout lowContainerView,
      @NonNull CardView matchCardView, @NonNull View morePlayerInfoView,
      @NonNull View moreTeamInfoView, @NonNull ImageView playerImageView,
      @NonNull TextView playerInfoTextView, @NonNull ImageView playerThumbnailImageView,
      @NonNull TextView scorerNameTextView, @NonNull ImageView teamImageView,
      @NonNull TextView teamInfoTextView, @NonNull TextView teamTextView,
      @NonNull ImageView teamThumbnailImageView, @NonNull ConstraintLayout unfoldedContainerView1,
      @NonNull Guideline verticalGuideline1, @NonNull Guideline verticalGuideline2,
      @NonNull Guideline verticalGuideline3) {
    this.rootView = rootView;
    this.expandedView = expandedView;
    this.goalsTextView = goalsTextView;
    this.horizontalGuideline = horizontalGuideline;
    this.lowContainerView = lowContainerView;
    this.matchCardView = matchCardView;
    this.morePlayerInfoView = morePlayerInfoView;
    this.moreTeamInfoView = moreTeamInfoView;
    this.playerImageView = playerImageView;
    this.playerInfoTextView = playerInfoTextView;
    this.playerThumbnailImageView = playerThumbnailImageView;
    this.scorerNameTextView = scorerNameTextView;
    this.teamImageView = teamImageView;
    this.teamInfoTextView = teamInfoTextView;
    this.teamTextView = teamTextView;
    this.teamThumbnailImageView = teamThumbnailImageView;
    this.unfoldedContainerView1 = unfoldedContainerView1;
    this.verticalGuideline1 = verticalGuideline1;
    this.verticalGuideline2 = verticalGuideline2;
    this.verticalGuideline3 = verticalGuideline3;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the exact view passed to bind, not a copy, so changes made through it show on
    // screen.
    return rootView;
  }

  @NonNull
  public static RecyclerScorerBinding inflate(@NonNull LayoutInflater inflater) {
    // Because no parent is given, the root is inflated without layout params from a container, so
    // its own width and height attributes may be ignored. The three-argument form with a parent
    // keeps them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerScorerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so that the root gets matching layout params. Attaching is forced
    // off here and done by hand below, so bind always receives the layout's own root and not the
    // parent that inflate returns when it attaches.
    View root = inflater.inflate(R.layout.recycler_scorer, parent, false);
    // When attachToParent is true, parent must be non-null, because the next line dereferences it.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so if a view is missing it throws while the root stays added to
    // the parent.
    return bind(root);
  }

  @NonNull
  public static RecyclerScorerBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // In this labeled block, each failed lookup breaks out to the code after the block, with id
    // still holding the failed id; only full success returns from inside. Lookups run in field
    // order, so if both goalsTextView and teamTextView are absent, the message names
    // goalsTextView.
    missingId: {
      id = R.id.expandedView;
      // findChildViewById searches below rootView, not rootView itself, and returns null when
      // nothing matches. The result is cast to the declared type, so a view of the wrong class
      // throws ClassCastException instead of giving null.
      ExpandableLayout expandedView = ViewBindings.findChildViewById(rootView, id);
      if (expandedView == null) {
        break missingId;
      }

      id = R.id.goalsTextView;
      TextView goalsTextView = ViewBindings.findChildViewById(rootView, id);
      if (goalsTextView == null) {
        break missingId;
      }

      id = R.id.horizontalGuideline;
      Guideline horizontalGuideline = ViewBindings.findChildViewById(rootView, id);
      if (horizontalGuideline == null) {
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

      id = R.id.playerThumbnailImageView;
      ImageView playerThumbnailImageView = ViewBindings.findChildViewById(rootView, id);
      if (playerThumbnailImageView == null) {
        break missingId;
      }

      id = R.id.scorerNameTextView;
      TextView scorerNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (scorerNameTextView == null) {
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

      // The FrameLayout cast runs only after all nineteen lookups succeed, so a root of another
      // type shows up here as a ClassCastException rather than as the missing-view error.
      return new RecyclerScorerBinding((FrameLayout) rootView, expandedView, goalsTextView,
          horizontalGuideline, lowContainerView, matchCardView, morePlayerInfoView,
          moreTeamInfoView, playerImageView, playerInfoTextView, playerThumbnailImageView,
          scorerNameTextView, teamImageView, teamInfoTextView, teamTextView, teamThumbnailImageView,
          unfoldedContainerView1, verticalGuideline1, verticalGuideline2, verticalGuideline3);
    }
    // This code is reached only through a break. getResourceName turns the numeric id into its
    // full package:type/name form, so the message shows the layout id instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here, rather than returning null, means no caller ever holds a binding with an
    // absent view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
