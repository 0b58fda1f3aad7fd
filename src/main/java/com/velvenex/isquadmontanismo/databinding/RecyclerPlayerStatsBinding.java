/*
 * Binds the recycler_player_stats layout's FrameLayout root and its 24 required child views to
 * final fields. Both inflate overloads build the view tree and route its root into bind, which is
 * the only path that creates an instance. bind checks each child id in a fixed sequence and either
 * returns a binding with no null field or throws, naming the first absent view. Six stats have
 * their TextViews in value and Aux pairs, such as redCardsTextView and redCardsAuxTextView, and
 * each of the two is bound as a separate field. An instance holds no other state and never
 * reassigns a field, so it stays tied to one view tree.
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

public final class RecyclerPlayerStatsBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot, which returns the very view that was passed to bind.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView competitionImageView;

  @NonNull
  public final TextView competitionTextView;

  @NonNull
  public final TextView doubleYellowCardsAuxTextView;

  @NonNull
  public final TextView doubleYellowCardsTextView;

  /**
   * Looked up by R.id.horizontalGuideline3. If this id is renamed in the layout without renaming
   * the lookup, every bind call throws, even though a Guideline draws nothing.
   */
  @NonNull
  public final Guideline horizontalGuideline3;

  @NonNull
  public final ConstraintLayout lowContainerView;

  @NonNull
  public final TextView minutesAuxTextView;

  @NonNull
  public final ImageView minutesImageView;

  @NonNull
  public final TextView minutesTextView;

  @NonNull
  public final TextView playedGamesAuxTextView;

  @NonNull
  public final TextView playedGamesTextView;

  /**
   * Typed as CardView, so the layout must use a CardView under this id; a different class makes
   * the lookup in bind throw ClassCastException.
   */
  @NonNull
  public final CardView playerCardView;

  @NonNull
  public final TextView redCardsAuxTextView;

  @NonNull
  public final TextView redCardsTextView;

  @NonNull
  public final TextView scoredGoalsAuxTextView;

  @NonNull
  public final TextView scoredGoalsTextView;

  /**
   * One of two ConstraintLayouts bound inside the root, together with lowContainerView; both are
   * required, so bind fails if either id is absent.
   */
  @NonNull
  public final ConstraintLayout unfoldedContainerView1;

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
  public final TextView yellowCardsAuxTextView;

  @NonNull
  public final TextView yellowCardsTextView;

  /**
   * Parameters come in the same order that bind supplies them. With thirteen TextViews and six
   * Guidelines among them, swapping two of the same type would still compile while binding the
   * wrong view to a field.
   */
  private RecyclerPlayerStatsBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView competitionImageView, @NonNull TextView competitionTextView,
      @NonNull TextView doubleYellowCardsAuxTextView, @NonNull TextView doubleYellowCardsTextView,
      @NonNull Guideline horizontalGuideline3, @NonNull ConstraintLayout lowContainerView,
      @NonNull TextView minutesAuxTextView, @NonNull ImageView minutesImageView,
      @NonNull TextView minutesTextView, @NonNull TextView playedGamesAuxTextView,
      @NonNull TextView playedGamesTextView, @NonNull CardView playerCardView,
      @NonNull TextView redCardsAuxTextView, @NonNull TextView redCardsTextView,
      @NonNull TextView scoredGoalsAuxTextView, @NonNull TextView scoredGoalsTextView,
      @NonNull ConstraintLayout unfoldedContainerView1, @NonNull Guideline verticalGuideline1,
      @NonNull Guideline verticalGuideline2, @NonNull Guideline verticalGuideline3,
      @NonNull Guideline verticalGuideline4, @NonNull Guideline verticalGuideline5,
      @NonNull TextView yellowCardsAuxTextView, @NonNull TextView yellowCardsTextView) {
    // Each argument is stored once and never changed, so the fields always point at views inside
    // this binding's own tree.
    this.rootView = rootView;
    this.competitionImageView = competitionImageView;
    this.competitionTextView = competitionTextView;
    this.doubleYellowCardsAuxTextView = doubleYellowCardsAuxTextView;
    this.doubleYellowCardsTextView = doubleYellowCardsTextView;
    this.horizontalGuideline3 = horizontalGuideline3;
    this.lowContainerView = lowContainerView;
    this.minutesAuxTextView = minutesAuxTextView;
    this.minutesImageView = minutesImageView;
    this.minutesTextView = minutesTextView;
    this.playedGamesAuxTextView = playedGamesAuxTextView;
    this.playedGamesTextView = playedGamesTextView;
    this.playerCardView = playerCardView;
    this.redCardsAuxTextView = redCardsAuxTextView;
    this.redCardsTextView = redCardsTextView;
    this.scoredGoalsAuxTextView = scoredGoalsAuxTextView;
    this.scoredGoalsTextView = scoredGoalsTextView;
    this.unfoldedContainerView1 = unfoldedContainerView1;
    this.verticalGuideline1 = verticalGuideline1;
    this.verticalGuideline2 = verticalGuideline2;
    this.verticalGuideline3 = verticalGuideline3;
    this.verticalGuideline4 = verticalGuideline4;
    this.verticalGuideline5 = verticalGuideline5;
    this.yellowCardsAuxTextView = yellowCardsAuxTextView;
    this.yellowCardsTextView = yellowCardsTextView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerPlayerStatsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root has no parent layout params and is not attached; the
    // caller must add getRoot to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerPlayerStatsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent forced to false so that inflate returns the layout root rather
    // than the parent, which bind requires; attaching, when asked for, is done by hand on the next
    // lines.
    View root = inflater.inflate(R.layout.recycler_player_stats, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this line throws
      // NullPointerException and bind never runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerPlayerStatsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The 24 lookups follow the constructor's parameter order. If minutesTextView and
    // yellowCardsTextView are both absent, the block breaks at minutesTextView, and only that id
    // appears in the message.
    missingId: {
      id = R.id.competitionImageView;
      // findChildViewById's result is assigned to the declared local type, so a view of another
      // class under this id throws ClassCastException here instead of following the null path.
      ImageView competitionImageView = ViewBindings.findChildViewById(rootView, id);
      if (competitionImageView == null) {
        break missingId;
      }

      id = R.id.competitionTextView;
      TextView competitionTextView = ViewBindings.findChildViewById(rootView, id);
      if (competitionTextView == null) {
        break missingId;
      }

      id = R.id.doubleYellowCardsAuxTextView;
      TextView doubleYellowCardsAuxTextView = ViewBindings.findChildViewById(rootView, id);
      if (doubleYellowCardsAuxTextView == null) {
        break missingId;
      }

      id = R.id.doubleYellowCardsTextView;
      TextView doubleYellowCardsTextView = ViewBindings.findChildViewById(rootView, id);
      if (doubleYellowCardsTextView == null) {
        break missingId;
      }

      id = R.id.horizontalGuideline3;
      Guideline horizontalGuideline3 = ViewBindings.findChildViewById(rootView, id);
      if (horizontalGuideline3 == null) {
        break missingId;
      }

      id = R.id.lowContainerView;
      ConstraintLayout lowContainerView = ViewBindings.findChildViewById(rootView, id);
      if (lowContainerView == null) {
        break missingId;
      }

      id = R.id.minutesAuxTextView;
      TextView minutesAuxTextView = ViewBindings.findChildViewById(rootView, id);
      if (minutesAuxTextView == null) {
        break missingId;
      }

      id = R.id.minutesImageView;
      ImageView minutesImageView = ViewBindings.findChildViewById(rootView, id);
      if (minutesImageView == null) {
        break missingId;
      }

      id = R.id.minutesTextView;
      TextView minutesTextView = ViewBindings.findChildViewById(rootView, id);
      if (minutesTextView == null) {
        break missingId;
      }

      id = R.id.playedGamesAuxTextView;
      TextView playedGamesAuxTextView = ViewBindings.findChildViewById(rootView, id);
      if (playedGamesAuxTextView == null) {
        break missingId;
      }

      id = R.id.playedGamesTextView;
      TextView playedGamesTextView = ViewBindings.findChildViewById(rootView, id);
      if (playedGamesTextView == null) {
        break missingId;
      }

      id = R.id.playerCardView;
      CardView playerCardView = ViewBindings.findChildViewById(rootView, id);
      if (playerCardView == null) {
        break missingId;
      }

      id = R.id.redCardsAuxTextView;
      TextView redCardsAuxTextView = ViewBindings.findChildViewById(rootView, id);
      if (redCardsAuxTextView == null) {
        break missingId;
      }

      id = R.id.redCardsTextView;
      TextView redCardsTextView = ViewBindings.findChildViewById(rootView, id);
      if (redCardsTextView == null) {
        break missingId;
      }

      id = R.id.scoredGoalsAuxTextView;
      TextView scoredGoalsAuxTextView = ViewBindings.findChildViewById(rootView, id);
      if (scoredGoalsAuxTextView == null) {
        break missingId;
      }

      id = R.id.scoredGoalsTextView;
      TextView scoredGoalsTextView = ViewBindings.findChildViewById(rootView, id);
      if (scoredGoalsTextView == null) {
        break missingId;
      }

      // unfoldedContainerView1 is required like every other view; a layout that omits it fails
      // here even if all earlier views were found.
      id = R.id.unfoldedContainerView1;
      ConstraintLayout unfoldedContainerView1 = ViewBindings.findChildViewById(rootView, id);
      if (unfoldedContainerView1 == null) {
        break missingId;
      }

      // The five vertical guidelines are checked in numeric order, so removing verticalGuideline2
      // reports verticalGuideline2 even if later ones are also absent.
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

      id = R.id.yellowCardsAuxTextView;
      TextView yellowCardsAuxTextView = ViewBindings.findChildViewById(rootView, id);
      if (yellowCardsAuxTextView == null) {
        break missingId;
      }

      id = R.id.yellowCardsTextView;
      TextView yellowCardsTextView = ViewBindings.findChildViewById(rootView, id);
      if (yellowCardsTextView == null) {
        break missingId;
      }

      // Reached only when all 24 lookups returned non-null. The FrameLayout cast throws
      // ClassCastException if the layout root is another ViewGroup, and that check happens only
      // after every child was found.
      return new RecyclerPlayerStatsBinding((FrameLayout) rootView, competitionImageView,
          competitionTextView, doubleYellowCardsAuxTextView, doubleYellowCardsTextView,
          horizontalGuideline3, lowContainerView, minutesAuxTextView, minutesImageView,
          minutesTextView, playedGamesAuxTextView, playedGamesTextView, playerCardView,
          redCardsAuxTextView, redCardsTextView, scoredGoalsAuxTextView, scoredGoalsTextView,
          unfoldedContainerView1, verticalGuideline1, verticalGuideline2, verticalGuideline3,
          verticalGuideline4, verticalGuideline5, yellowCardsAuxTextView, yellowCardsTextView);
    }
    // getResourceName turns the int id into its full package:type/entry name, so the message names
    // the absent view. The NullPointerException then propagates to whoever called bind or inflate.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
