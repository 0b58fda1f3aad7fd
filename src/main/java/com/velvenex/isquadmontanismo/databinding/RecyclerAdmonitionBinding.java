/*
 * Wraps the views of the recycler_admonition layout and exposes each as a typed public field:
 * text, image, card, guideline and container views under a FrameLayout root. Instances come only
 * from bind, called directly or through either inflate method. bind looks up every child id in the
 * order the fields are declared, stops at the first one not found and throws a
 * NullPointerException naming it. Only when all lookups succeed does it call the private
 * constructor, so every public field of a returned binding is non-null. A root of any other type
 * than FrameLayout fails with ClassCastException.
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

public final class RecyclerAdmonitionBinding implements ViewBinding {
  /**
   * Returned by getRoot as a FrameLayout, which narrows the View type declared by ViewBinding so
   * callers need no cast.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView doubleYellowCardsAuxTextView;

  @NonNull
  public final TextView doubleYellowCardsTextView;

  /**
   * Typed as the app's ExpandableLayout, so the view under this id must be that class or a
   * subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final ExpandableLayout expandedView;

  /**
   * Guidelines are required like any other child, so removing one from the layout makes bind throw
   * even when nothing reads this field.
   */
  @NonNull
  public final Guideline horizontalGuideline;

  /**
   * Nested containers are looked up by id like leaf views; the root FrameLayout is the only view
   * not found by lookup.
   */
  @NonNull
  public final ConstraintLayout lowContainerView;

  @NonNull
  public final CardView matchCardView;

  /**
   * Declared as plain View, so bind accepts any view class under this id and callers needing a
   * subtype must cast it themselves.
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
  public final TextView playerTextView;

  @NonNull
  public final ImageView playerThumbnailImageView;

  @NonNull
  public final TextView redCardsAuxTextView;

  @NonNull
  public final TextView redCardsTextView;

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
  public final TextView totalAdmonitionsTextView;

  @NonNull
  public final ConstraintLayout unfoldedContainerView1;

  @NonNull
  public final View verticalAccessoryView;

  /**
   * The five numbered guidelines each have their own id and field, and each one is required
   * separately.
   */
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
   * Private and unchecked: it stores whatever bind passes, position by position, so adding a view
   * means changing the field, this signature, the lookup and the constructor call together.
   */
  private RecyclerAdmonitionBinding(@NonNull FrameLayout rootView,
      @NonNull TextView doubleYellowCardsAuxTextView, @NonNull TextView doubleYellowCardsTextView,
      @NonNull ExpandableLayout expandedView, @NonNull Guideline horizontalGuideline,
      @NonNull ConstraintLayout lowContainerView, @NonNull CardView matchCardView,
      @NonNull View morePlayerInfoView, @NonNull View moreTeamInfoView,
      @NonNull ImageView playerImageView, @NonNull TextView playerInfoTextView,
      @NonNull TextView playerTextView, @NonNull ImageView playerThumbnailImageView,
      @NonNull TextView redCardsAuxTextView, @NonNull TextView redCardsTextView,
      @NonNull View separatorView, @NonNull ImageView teamImageView,
      @NonNull TextView teamInfoTextView, @NonNull TextView teamTextView,
      @NonNull ImageView teamThumbnailImageView, @NonNull TextView totalAdmonitionsTextView,
      @NonNull ConstraintLayout unfoldedContainerView1, @NonNull View verticalAccessoryView,
      @NonNull Guideline verticalGuideline1, @NonNull Guideline verticalGuideline2,
      @NonNull Guideline verticalGuideline3, @NonNull Guideline verticalGuideline4,
      @NonNull Guideline verticalGuideline5, @NonNull TextView yellowCardsAuxTextView,
      @NonNull TextView yellowCardsTextView) {
    this.rootView = rootView;
    this.doubleYellowCardsAuxTextView = doubleYellowCardsAuxTextView;
    this.doubleYellowCardsTextView = doubleYellowCardsTextView;
    this.expandedView = expandedView;
    this.horizontalGuideline = horizontalGuideline;
    this.lowContainerView = lowContainerView;
    this.matchCardView = matchCardView;
    this.morePlayerInfoView = morePlayerInfoView;
    this.moreTeamInfoView = moreTeamInfoView;
    this.playerImageView = playerImageView;
    this.playerInfoTextView = playerInfoTextView;
    this.playerTextView = playerTextView;
    this.playerThumbnailImageView = playerThumbnailImageView;
    this.redCardsAuxTextView = redCardsAuxTextView;
    this.redCardsTextView = redCardsTextView;
    this.separatorView = separatorView;
    this.teamImageView = teamImageView;
    this.teamInfoTextView = teamInfoTextView;
    this.teamTextView = teamTextView;
    this.teamThumbnailImageView = teamThumbnailImageView;
    this.totalAdmonitionsTextView = totalAdmonitionsTextView;
    this.unfoldedContainerView1 = unfoldedContainerView1;
    this.verticalAccessoryView = verticalAccessoryView;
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
  public static RecyclerAdmonitionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerAdmonitionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params here; inflating with true would return
    // the parent rather than the FrameLayout root that bind casts.
    View root = inflater.inflate(R.layout.recycler_admonition, parent, false);
    // attachToParent true requires a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerAdmonitionBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Each step sets id before its lookup; if the layout held only the first two views, both
      // checks pass and the break at expandedView leaves id equal to R.id.expandedView.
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

      id = R.id.expandedView;
      // A view that is found under this id but has another class throws ClassCastException here
      // instead of reaching the NullPointerException below.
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
      CardView matchCardView = ViewBindings.findChildViewById(rootView, id);
      if (matchCardView == null) {
        break missingId;
      }

      id = R.id.morePlayerInfoView;
      // Plain View lookups test only presence, not class, so any view type under this id passes.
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

      id = R.id.playerThumbnailImageView;
      ImageView playerThumbnailImageView = ViewBindings.findChildViewById(rootView, id);
      if (playerThumbnailImageView == null) {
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

      id = R.id.totalAdmonitionsTextView;
      TextView totalAdmonitionsTextView = ViewBindings.findChildViewById(rootView, id);
      if (totalAdmonitionsTextView == null) {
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

      // Checking the numbered guidelines one by one means the message names exactly which one is
      // absent; if only the third is missing, the exception names verticalGuideline3.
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

      // Last lookup; getting past this check means every earlier check also passed.
      id = R.id.yellowCardsTextView;
      TextView yellowCardsTextView = ViewBindings.findChildViewById(rootView, id);
      if (yellowCardsTextView == null) {
        break missingId;
      }

      // Arguments are positional and must match the constructor's parameter order; two swapped
      // views of the same type, such as two TextViews, would still compile and bind the wrong
      // views to the fields.
      return new RecyclerAdmonitionBinding((FrameLayout) rootView, doubleYellowCardsAuxTextView,
          doubleYellowCardsTextView, expandedView, horizontalGuideline, lowContainerView,
          matchCardView, morePlayerInfoView, moreTeamInfoView, playerImageView, playerInfoTextView,
          playerTextView, playerThumbnailImageView, redCardsAuxTextView, redCardsTextView,
          separatorView, teamImageView, teamInfoTextView, teamTextView, teamThumbnailImageView,
          totalAdmonitionsTextView, unfoldedContainerView1, verticalAccessoryView,
          verticalGuideline1, verticalGuideline2, verticalGuideline3, verticalGuideline4,
          verticalGuideline5, yellowCardsAuxTextView, yellowCardsTextView);
    }
    // getResourceName gives the package:type/entry form, for example
    // com.velvenex.isquadmontanismo:id/teamTextView when that lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is unchecked, so callers of bind or inflate are not forced to handle
    // it, and a layout missing a view fails at runtime where the binding is created.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
