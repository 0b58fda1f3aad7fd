/*
 * Wraps the inflated team information layout: a scroll view holding cards for current
 * competitions, desired matches, kit, phone and stadium. Each named child is exposed as a final
 * field, so callers can fill them without their own lookups. Callers get an instance either from
 * inflate, which inflates R.layout.fragment_team_info and then calls bind, or by calling bind on a
 * view that already holds this layout. bind resolves 33 child views by ID in a fixed order and
 * passes them, with the root, to the private constructor, so an instance exists only once every
 * one of them was found. If any is missing, no instance is made and a NullPointerException naming
 * the first missing ID is thrown.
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

public final class FragmentTeamInfoBinding implements ViewBinding {
  /**
   * The same object as teamInfoNestedScrollView, because bind casts the given root once for each
   * field, so both always refer to the view getRoot returns.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Each section in the layout appears as a CardView, a ConstraintLayout container and an Aux text
   * view, and most sections also have a second text view. These fields hold references to the live
   * views, so writing text or visibility through them changes what is shown.
   */
  @NonNull
  public final TextView currentCompetitionsAuxTextView;

  @NonNull
  public final CardView currentCompetitionsCardView;

  @NonNull
  public final ConstraintLayout currentCompetitionsContainerView;

  @NonNull
  public final TextView currentCompetitionsTextView;

  @NonNull
  public final TextView desiredMatchsAuxTextView;

  @NonNull
  public final CardView desiredMatchsCardView;

  @NonNull
  public final ConstraintLayout desiredMatchsContainerView;

  @NonNull
  public final TextView desiredMatchsTextView;

  @NonNull
  public final TextView equipationAuxTextView;

  @NonNull
  public final CardView equipationCardView;

  @NonNull
  public final ConstraintLayout equipationContainerView;

  /**
   * Guidelines carry IDs, so bind treats them as required like any visible child; removing one
   * from the layout makes bind throw even though nothing visible is lost.
   */
  @NonNull
  public final Guideline guide1;

  @NonNull
  public final Guideline guide2;

  @NonNull
  public final Guideline guide3;

  /**
   * The image views are numbered per item, and the counts differ: two for pants, three for shirts
   * and two for socks. Code that walks them in parallel must not assume equal counts.
   */
  @NonNull
  public final ImageView pants1ImageView;

  @NonNull
  public final ImageView pants2ImageView;

  @NonNull
  public final TextView phoneAuxTextView;

  @NonNull
  public final CardView phoneCardView;

  @NonNull
  public final ConstraintLayout phoneContainerView;

  @NonNull
  public final TextView phoneTextView;

  @NonNull
  public final ImageView shirt1ImageView;

  @NonNull
  public final ImageView shirt2ImageView;

  @NonNull
  public final ImageView shirt3ImageView;

  @NonNull
  public final ImageView socks1ImageView;

  @NonNull
  public final ImageView socks2ImageView;

  /**
   * The stadium fields are spread over a top container, a bottom container and one card. They are
   * the last views bind checks, so a missing one is reported only when every earlier ID was found.
   */
  @NonNull
  public final TextView stadiumAuxTextView;

  @NonNull
  public final ConstraintLayout stadiumBottomContainerView;

  @NonNull
  public final CardView stadiumCardView;

  @NonNull
  public final ImageView stadiumIconImageView;

  @NonNull
  public final ImageView stadiumImageView;

  @NonNull
  public final TextView stadiumInfoAuxTextView;

  @NonNull
  public final TextView stadiumTextView;

  @NonNull
  public final ConstraintLayout stadiumTopContainerView;

  /**
   * Not looked up by ID: it is rootView itself, cast, so it can never be missing. A root of
   * another type fails with ClassCastException instead of the missing-view message.
   */
  @NonNull
  public final NestedScrollView teamInfoNestedScrollView;

  /**
   * Private, so instances come only from bind. It stores the references as given and checks
   * nothing, relying on bind to pass non-null views in parameter order.
   */
  private FragmentTeamInfoBinding(@NonNull NestedScrollView rootView,
      @NonNull TextView currentCompetitionsAuxTextView,
      @NonNull CardView currentCompetitionsCardView,
      @NonNull ConstraintLayout currentCompetitionsContainerView,
      @NonNull TextView currentCompetitionsTextView, @NonNull TextView desiredMatchsAuxTextView,
      @NonNull CardView desiredMatchsCardView,
      @NonNull ConstraintLayout desiredMatchsContainerView,
      @NonNull TextView desiredMatchsTextView, @NonNull TextView equipationAuxTextView,
      @NonNull CardView equipationCardView, @NonNull ConstraintLayout equipationContainerView,
      @NonNull Guideline guide1, @NonNull Guideline guide2, @NonNull Guideline guide3,
      @NonNull ImageView pants1ImageView, @NonNull ImageView pants2ImageView,
      @NonNull TextView phoneAuxTextView, @NonNull CardView phoneCardView,
      @NonNull ConstraintLayout phoneContainerView, @NonNull TextView phoneTextView,
      @NonNull ImageView shirt1ImageView, @NonNull ImageView shirt2ImageView,
      @NonNull ImageView shirt3ImageView, @NonNull ImageView socks1ImageView,
      @NonNull ImageView socks2ImageView, @NonNull TextView stadiumAuxTextView,
      @NonNull ConstraintLayout stadiumBottomContainerView, @NonNull CardView stadiumCardView,
      @NonNull ImageView stadiumIconImageView, @NonNull ImageView stadiumImageView,
      @NonNull TextView stadiumInfoAuxTextView, @NonNull TextView stadiumTextView,
      @NonNull ConstraintLayout stadiumTopContainerView,
      @NonNull NestedScrollView teamInfoNestedScrollView) {
    // Assignments mirror the parameters one to one. Adding a view means adding a field, a
    // parameter, an assignment, a lookup in bind and an argument in the new call, all kept in the
    // same order.
    this.rootView = rootView;
    this.currentCompetitionsAuxTextView = currentCompetitionsAuxTextView;
    this.currentCompetitionsCardView = currentCompetitionsCardView;
    this.currentCompetitionsContainerView = currentCompetitionsContainerView;
    this.currentCompetitionsTextView = currentCompetitionsTextView;
    this.desiredMatchsAuxTextView = desiredMatchsAuxTextView;
    this.desiredMatchsCardView = desiredMatchsCardView;
    this.desiredMatchsContainerView = desiredMatchsContainerView;
    this.desiredMatchsTextView = desiredMatchsTextView;
    this.equipationAuxTextView = equipationAuxTextView;
    this.equipationCardView = equipationCardView;
    this.equipationContainerView = equipationContainerView;
    this.guide1 = guide1;
    this.guide2 = guide2;
    this.guide3 = guide3;
    this.pants1ImageView = pants1ImageView;
    this.pants2ImageView = pants2ImageView;
    this.phoneAuxTextView = phoneAuxTextView;
    this.phoneCardView = phoneCardView;
    this.phoneContainerView = phoneContainerView;
    this.phoneTextView = phoneTextView;
    this.shirt1ImageView = shirt1ImageView;
    this.shirt2ImageView = shirt2ImageView;
    this.shirt3ImageView = shirt3ImageView;
    this.socks1ImageView = socks1ImageView;
    this.socks2ImageView = socks2ImageView;
    this.stadiumAuxTextView = stadiumAuxTextView;
    this.stadiumBottomContainerView = stadiumBottomContainerView;
    this.stadiumCardView = stadiumCardView;
    this.stadiumIconImageView = stadiumIconImageView;
    this.stadiumImageView = stadiumImageView;
    this.stadiumInfoAuxTextView = stadiumInfoAuxTextView;
    this.stadiumTextView = stadiumTextView;
    this.stadiumTopContainerView = stadiumTopContainerView;
    this.teamInfoNestedScrollView = teamInfoNestedScrollView;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    // Narrows ViewBinding's View return type to NestedScrollView, so callers can use scroll
    // methods without a cast.
    return rootView;
  }

  @NonNull
  public static FragmentTeamInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater ignores the root's layout params from the XML and nothing is
    // attached; the caller must add the returned root to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: parent must be non-null whenever attachToParent is true, because parent.addView
   * is called on it directly.
   */
  @NonNull
  public static FragmentTeamInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater, so the parent only supplies layout params here. With
    // true, the inflater would return the parent rather than the layout root, and bind would
    // search from the wrong view.
    View root = inflater.inflate(R.layout.fragment_team_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so if a view is missing, the exception is thrown with the root
    // already added to parent.
    return bind(root);
  }

  /**
   * Works on any view that already holds this layout. rootView must be a NestedScrollView, because
   * it is cast after all lookups succeed.
   */
  @NonNull
  public static FragmentTeamInfoBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    // id is set before each lookup, so after a break it still holds the ID that failed. The return
    // inside the block is the only way out without a break, so reaching the code after the block
    // always means a view was missing.
    missingId: {
      // Lookups run in this fixed order and stop at the first null. For example, if both
      // phoneTextView and stadiumTextView are absent, the break happens at phoneTextView, and only
      // that name is reported.
      id = R.id.currentCompetitionsAuxTextView;
      TextView currentCompetitionsAuxTextView = ViewBindings.findChildViewById(rootView, id);
      if (currentCompetitionsAuxTextView == null) {
        break missingId;
      }

      id = R.id.currentCompetitionsCardView;
      CardView currentCompetitionsCardView = ViewBindings.findChildViewById(rootView, id);
      if (currentCompetitionsCardView == null) {
        break missingId;
      }

      id = R.id.currentCompetitionsContainerView;
      ConstraintLayout currentCompetitionsContainerView = ViewBindings.findChildViewById(rootView, id);
      if (currentCompetitionsContainerView == null) {
        break missingId;
      }

      id = R.id.currentCompetitionsTextView;
      TextView currentCompetitionsTextView = ViewBindings.findChildViewById(rootView, id);
      if (currentCompetitionsTextView == null) {
        break missingId;
      }

      id = R.id.desiredMatchsAuxTextView;
      TextView desiredMatchsAuxTextView = ViewBindings.findChildViewById(rootView, id);
      if (desiredMatchsAuxTextView == null) {
        break missingId;
      }

      id = R.id.desiredMatchsCardView;
      CardView desiredMatchsCardView = ViewBindings.findChildViewById(rootView, id);
      if (desiredMatchsCardView == null) {
        break missingId;
      }

      id = R.id.desiredMatchsContainerView;
      ConstraintLayout desiredMatchsContainerView = ViewBindings.findChildViewById(rootView, id);
      if (desiredMatchsContainerView == null) {
        break missingId;
      }

      id = R.id.desiredMatchsTextView;
      TextView desiredMatchsTextView = ViewBindings.findChildViewById(rootView, id);
      if (desiredMatchsTextView == null) {
        break missingId;
      }

      id = R.id.equipationAuxTextView;
      TextView equipationAuxTextView = ViewBindings.findChildViewById(rootView, id);
      if (equipationAuxTextView == null) {
        break missingId;
      }

      id = R.id.equipationCardView;
      CardView equipationCardView = ViewBindings.findChildViewById(rootView, id);
      if (equipationCardView == null) {
        break missingId;
      }

      id = R.id.equipationContainerView;
      ConstraintLayout equipationContainerView = ViewBindings.findChildViewById(rootView, id);
      if (equipationContainerView == null) {
        break missingId;
      }

      id = R.id.guide1;
      Guideline guide1 = ViewBindings.findChildViewById(rootView, id);
      if (guide1 == null) {
        break missingId;
      }

      id = R.id.guide2;
      Guideline guide2 = ViewBindings.findChildViewById(rootView, id);
      if (guide2 == null) {
        break missingId;
      }

      id = R.id.guide3;
      Guideline guide3 = ViewBindings.findChildViewById(rootView, id);
      if (guide3 == null) {
        break missingId;
      }

      id = R.id.pants1ImageView;
      ImageView pants1ImageView = ViewBindings.findChildViewById(rootView, id);
      if (pants1ImageView == null) {
        break missingId;
      }

      id = R.id.pants2ImageView;
      ImageView pants2ImageView = ViewBindings.findChildViewById(rootView, id);
      if (pants2ImageView == null) {
        break missingId;
      }

      id = R.id.phoneAuxTextView;
      TextView phoneAuxTextView = ViewBindings.findChildViewById(rootView, id);
      if (phoneAuxTextView == null) {
        break missingId;
      }

      id = R.id.phoneCardView;
      CardView phoneCardView = ViewBindings.findChildViewById(rootView, id);
      if (phoneCardView == null) {
        break missingId;
      }

      id = R.id.phoneContainerView;
      ConstraintLayout phoneContainerView = ViewBindings.findChildViewById(rootView, id);
      if (phoneContainerView == null) {
        break missingId;
      }

      id = R.id.phoneTextView;
      TextView phoneTextView = ViewBindings.findChildViewById(rootView, id);
      if (phoneTextView == null) {
        break missingId;
      }

      id = R.id.shirt1ImageView;
      ImageView shirt1ImageView = ViewBindings.findChildViewById(rootView, id);
      if (shirt1ImageView == null) {
        break missingId;
      }

      id = R.id.shirt2ImageView;
      ImageView shirt2ImageView = ViewBindings.findChildViewById(rootView, id);
      if (shirt2ImageView == null) {
        break missingId;
      }

      id = R.id.shirt3ImageView;
      ImageView shirt3ImageView = ViewBindings.findChildViewById(rootView, id);
      if (shirt3ImageView == null) {
        break missingId;
      }

      id = R.id.socks1ImageView;
      ImageView socks1ImageView = ViewBindings.findChildViewById(rootView, id);
      if (socks1ImageView == null) {
        break missingId;
      }

      id = R.id.socks2ImageView;
      ImageView socks2ImageView = ViewBindings.findChildViewById(rootView, id);
      if (socks2ImageView == null) {
        break missingId;
      }

      id = R.id.stadiumAuxTextView;
      TextView stadiumAuxTextView = ViewBindings.findChildViewById(rootView, id);
      if (stadiumAuxTextView == null) {
        break missingId;
      }

      id = R.id.stadiumBottomContainerView;
      ConstraintLayout stadiumBottomContainerView = ViewBindings.findChildViewById(rootView, id);
      if (stadiumBottomContainerView == null) {
        break missingId;
      }

      id = R.id.stadiumCardView;
      CardView stadiumCardView = ViewBindings.findChildViewById(rootView, id);
      if (stadiumCardView == null) {
        break missingId;
      }

      id = R.id.stadiumIconImageView;
      ImageView stadiumIconImageView = ViewBindings.findChildViewById(rootView, id);
      if (stadiumIconImageView == null) {
        break missingId;
      }

      id = R.id.stadiumImageView;
      ImageView stadiumImageView = ViewBindings.findChildViewById(rootView, id);
      if (stadiumImageView == null) {
        break missingId;
      }

      id = R.id.stadiumInfoAuxTextView;
      TextView stadiumInfoAuxTextView = ViewBindings.findChildViewById(rootView, id);
      if (stadiumInfoAuxTextView == null) {
        break missingId;
      }

      id = R.id.stadiumTextView;
      TextView stadiumTextView = ViewBindings.findChildViewById(rootView, id);
      if (stadiumTextView == null) {
        break missingId;
      }

      id = R.id.stadiumTopContainerView;
      ConstraintLayout stadiumTopContainerView = ViewBindings.findChildViewById(rootView, id);
      if (stadiumTopContainerView == null) {
        break missingId;
      }

      // Taken after all 33 lookups, so a root of the wrong type shows up only once every child was
      // found.
      NestedScrollView teamInfoNestedScrollView = (NestedScrollView) rootView;

      // The cast root is passed twice, once as rootView and once as teamInfoNestedScrollView.
      return new FragmentTeamInfoBinding((NestedScrollView) rootView,
          currentCompetitionsAuxTextView, currentCompetitionsCardView,
          currentCompetitionsContainerView, currentCompetitionsTextView, desiredMatchsAuxTextView,
          desiredMatchsCardView, desiredMatchsContainerView, desiredMatchsTextView,
          equipationAuxTextView, equipationCardView, equipationContainerView, guide1, guide2, guide3,
          pants1ImageView, pants2ImageView, phoneAuxTextView, phoneCardView, phoneContainerView,
          phoneTextView, shirt1ImageView, shirt2ImageView, shirt3ImageView, socks1ImageView,
          socks2ImageView, stadiumAuxTextView, stadiumBottomContainerView, stadiumCardView,
          stadiumIconImageView, stadiumImageView, stadiumInfoAuxTextView, stadiumTextView,
          stadiumTopContainerView, teamInfoNestedScrollView);
    }
    // Turns the numeric ID back into its full resource name, in package:type/entry form, so the
    // message names the view instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    // No binding is returned on this path, so references to the views found before the missing one
    // are discarded with the exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
