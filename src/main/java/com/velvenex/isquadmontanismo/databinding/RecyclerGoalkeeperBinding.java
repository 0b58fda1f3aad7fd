/*
 * Gives typed access to every child view of the recycler_goalkeeper layout, so callers use fields
 * instead of repeated id lookups. Instances come only from bind. A caller can run bind directly on
 * a view already inflated from that layout, or reach it through either inflate overload, which
 * inflates the layout first. bind resolves the child ids beneath the root in a fixed order and
 * stops at the first one that is absent, throwing with that id's resource name. Only when every
 * lookup succeeds does it build the object. The root must be a FrameLayout, and each found view
 * must match its field's class, or a ClassCastException follows.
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
 * Every public field is final and holds a non-null view once constructed, because bind never
 * reaches the constructor while any lookup result is null.
 */
public final class RecyclerGoalkeeperBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns the narrower FrameLayout type.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView coephicientTextView;

  @NonNull
  public final TextView concededGoalsAuxTextView;

  @NonNull
  public final ImageView concededGoalsImageView;

  @NonNull
  public final TextView concededGoalsTextView;

  /**
   * Typed as the project's ExpandableLayout, so the view under this id must be that class or a
   * subclass, or bind fails with ClassCastException.
   */
  @NonNull
  public final ExpandableLayout expandedView;

  @NonNull
  public final Guideline horizontalGuideline;

  @NonNull
  public final ConstraintLayout lowContainerView;

  @NonNull
  public final CardView matchCardView;

  @NonNull
  public final TextView minutesAuxTextView;

  @NonNull
  public final ImageView minutesImageView;

  @NonNull
  public final TextView minutesTextView;

  /**
   * Fields declared as plain View, like this one, accept any view class under their id, since no
   * narrower cast is applied when bind assigns them.
   */
  @NonNull
  public final View morePlayerInfoView;

  @NonNull
  public final View moreTeamInfoView;

  @NonNull
  public final TextView playedAuxTextView;

  @NonNull
  public final TextView playedGamesTextView;

  @NonNull
  public final ImageView playerImageView;

  @NonNull
  public final TextView playerInfoTextView;

  @NonNull
  public final TextView playerTextView;

  @NonNull
  public final ImageView playerThumbnailImageView;

  @NonNull
  public final View separatorView;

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

  /**
   * Private so the only source of instances is bind. The argument order must match the call in
   * bind exactly: many parameters share a type, so swapping two of them would compile yet wire the
   * wrong views.
   */
  private RecyclerGoalkeeperBinding(@NonNull FrameLayout rootView,
      @NonNull TextView coephicientTextView, @NonNull TextView concededGoalsAuxTextView,
      @NonNull ImageView concededGoalsImageView, @NonNull TextView concededGoalsTextView,
      @NonNull ExpandableLayout expandedView, @NonNull Guideline horizontalGuideline,
      @NonNull ConstraintLayout lowContainerView, @NonNull CardView matchCardView,
      @NonNull TextView minutesAuxTextView, @NonNull ImageView minutesImageView,
      @NonNull TextView minutesTextView, @NonNull View morePlayerInfoView,
      @NonNull View moreTeamInfoView, @NonNull TextView playedAuxTextView,
      @NonNull TextView playedGamesTextView, @NonNull ImageView playerImageView,
      @NonNull TextView playerInfoTextView, @NonNull TextView playerTextView,
      @NonNull ImageView playerThumbnailImageView, @NonNull View separatorView,
      @NonNull ImageView teamImageView, @NonNull TextView teamInfoTextView,
      @NonNull TextView teamTextView, @NonNull ImageView teamThumbnailImageView,
      @NonNull ConstraintLayout unfoldedContainerView1, @NonNull View verticalAccessoryView,
      @NonNull Guideline verticalGuideline1, @NonNull Guideline verticalGuideline2,
      @NonNull Guideline verticalGuideline3, @NonNull Guideline verticalGuideline4,
      @NonNull Guideline verticalGuideline5) {
    this.rootView = rootView;
    this.coephicientTextView = coephicientTextView;
    this.concededGoalsAuxTextView = concededGoalsAuxTextView;
    this.concededGoalsImageView = concededGoalsImageView;
    this.concededGoalsTextView = concededGoalsTextView;
    this.expandedView = expandedView;
    this.horizontalGuideline = horizontalGuideline;
    this.lowContainerView = lowContainerView;
    this.matchCardView = matchCardView;
    this.minutesAuxTextView = minutesAuxTextView;
    this.minutesImageView = minutesImageView;
    this.minutesTextView = minutesTextView;
    this.morePlayerInfoView = morePlayerInfoView;
    this.moreTeamInfoView = moreTeamInfoView;
    this.playedAuxTextView = playedAuxTextView;
    this.playedGamesTextView = playedGamesTextView;
    this.playerImageView = playerImageView;
    this.playerInfoTextView = playerInfoTextView;
    this.playerTextView = playerTextView;
    this.playerThumbnailImageView = playerThumbnailImageView;
    this.separatorView = separatorView;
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
  }

  /**
   * Satisfies ViewBinding, and the covariant FrameLayout return lets callers use FrameLayout
   * methods on the root without casting.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so layout attributes on the root element are not resolved against any
   * container, and the caller must attach the returned root itself.
   */
  @NonNull
  public static RecyclerGoalkeeperBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates with attach set to false and adds the root by hand afterwards. The root still
   * gets layout parameters generated by parent, and bind runs on the inflated root rather than on
   * parent.
   */
  @NonNull
  public static RecyclerGoalkeeperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent here lets the inflater build layout parameters suited to that container even
    // when the view is not attached.
    View root = inflater.inflate(R.layout.recycler_goalkeeper, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, otherwise this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up every child id in declaration order through ViewBindings.findChildViewById. The first
   * null result breaks out of the labelled block with id still holding that child's id. Only that
   * first missing view is reported, even if later ones are absent too.
   */
  @NonNull
  public static RecyclerGoalkeeperBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported after the block.
    int id;
    // break missingId jumps to the statement just after this block. The label and the String
    // variable of the same name below can coexist because Java keeps labels in a separate
    // namespace.
    missingId: {
      id = R.id.coephicientTextView;
      // The generic return type is inferred from the local variable, so a view found under this id
      // but of another class fails here with ClassCastException instead of giving null.
      TextView coephicientTextView = ViewBindings.findChildViewById(rootView, id);
      if (coephicientTextView == null) {
        break missingId;
      }

      id = R.id.concededGoalsAuxTextView;
      TextView concededGoalsAuxTextView = ViewBindings.findChildViewById(rootView, id);
      if (concededGoalsAuxTextView == null) {
        break missingId;
      }

      id = R.id.concededGoalsImageView;
      ImageView concededGoalsImageView = ViewBindings.findChildViewById(rootView, id);
      if (concededGoalsImageView == null) {
        break missingId;
      }

      id = R.id.concededGoalsTextView;
      TextView concededGoalsTextView = ViewBindings.findChildViewById(rootView, id);
      if (concededGoalsTextView == null) {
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

      id = R.id.lowContainerView;
      ConstraintLayout lowContainerView = ViewBindings.findChildViewById(rootView, id);
      if (lowContainerView == null) {
        break missingId;
      }

      id = R.id.matchCardView;
      // For example, if the layout lacks matchCardView, the seven lookups above succeed, id
      // becomes R.id.matchCardView, and this check breaks out so the exception names that id.
      CardView matchCardView = ViewBindings.findChildViewById(rootView, id);
      if (matchCardView == null) {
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

      id = R.id.playedAuxTextView;
      TextView playedAuxTextView = ViewBindings.findChildViewById(rootView, id);
      if (playedAuxTextView == null) {
        break missingId;
      }

      id = R.id.playedGamesTextView;
      TextView playedGamesTextView = ViewBindings.findChildViewById(rootView, id);
      if (playedGamesTextView == null) {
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

      id = R.id.playerThumbnailImageView;
      ImageView playerThumbnailImageView = ViewBindings.findChildViewById(rootView, id);
      if (playerThumbnailImageView == null) {
        break missingId;
      }

      id = R.id.separatorView;
      View separatorView = ViewBindings.findChildViewById(rootView, id);
      if (separatorView == null) {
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

      // Reached only after all 31 lookups succeed. The cast throws ClassCastException unless the
      // root passed in is a FrameLayout or a subclass of it.
      return new RecyclerGoalkeeperBinding((FrameLayout) rootView, coephicientTextView,
          concededGoalsAuxTextView, concededGoalsImageView, concededGoalsTextView, expandedView,
          horizontalGuideline, lowContainerView, matchCardView, minutesAuxTextView,
          minutesImageView, minutesTextView, morePlayerInfoView, moreTeamInfoView,
          playedAuxTextView, playedGamesTextView, playerImageView, playerInfoTextView,
          playerTextView, playerThumbnailImageView, separatorView, teamImageView, teamInfoTextView,
          teamTextView, teamThumbnailImageView, unfoldedContainerView1, verticalAccessoryView,
          verticalGuideline1, verticalGuideline2, verticalGuideline3, verticalGuideline4,
          verticalGuideline5);
    }
    // getResourceName turns the numeric id into its full name of the form package:id/entry, which
    // makes the message readable. It throws Resources.NotFoundException for an id unknown to these
    // resources.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here, rather than returning null, means callers never receive a binding with an
    // unset field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
