/*
 * Wraps one inflated recycler_team_stats layout and exposes its views as typed final fields, so
 * callers reach the charts, pie views and text views without repeated lookups. Callers either
 * inflate the layout through one of the inflate overloads, which end in bind, or pass an already
 * inflated view straight to bind. bind finds every required child by id. It stops at the first one
 * that is absent and throws with that id's resource name; otherwise it hands all views to the
 * private constructor. The root must be a FrameLayout, and getRoot returns it.
 */
package com.velvenex.isquadmontanismo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import az.plainpie.PieView;

import com.github.mikephil.charting.charts.LineChart;
import com.velvenex.isquadmontanismo.R;

/**
 * Holds view references only and keeps no other state, so an instance stays tied to the single
 * view tree it was bound to. Binding a different tree needs a new bind call.
 */
public final class RecyclerTeamStatsBinding implements ViewBinding {
  /**
   * Root of the bound tree, kept private and reached through getRoot. It is typed as FrameLayout
   * because bind casts the given view to that type.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LineChart concededGoalsLineChart;

  @NonNull
  public final PieView concededGoalsPieView;

  @NonNull
  public final TextView concededGoalsTextView;

  @NonNull
  public final PieView drawGamesPieView;

  /**
   * guide1 to guide3 are ConstraintLayout guidelines bound like the other views, so bind fails if
   * any of the three is absent.
   */
  @NonNull
  public final Guideline guide1;

  @NonNull
  public final Guideline guide2;

  @NonNull
  public final Guideline guide3;

  @NonNull
  public final PieView lostGamesPieView;

  @NonNull
  public final ConstraintLayout lowContainerView;

  @NonNull
  public final LineChart pointsLineChart;

  @NonNull
  public final TextView pointsTextView;

  @NonNull
  public final LineChart positionLineChart;

  @NonNull
  public final TextView positionTextView;

  @NonNull
  public final TextView scoredConcededGoalsTextView;

  @NonNull
  public final LineChart scoredGoalsLineChart;

  @NonNull
  public final PieView scoredGoalsPieView;

  @NonNull
  public final TextView scoredGoalsTextView;

  @NonNull
  public final CardView teamStatsCardView;

  @NonNull
  public final TextView teamStatsDescriptionTextView;

  @NonNull
  public final TextView teamStatsNameTextView;

  @NonNull
  public final ConstraintLayout unfoldedContainerView1;

  @NonNull
  public final TextView wonDrawLostMatchesTextView;

  @NonNull
  public final PieView wonGamesPieView;

  /**
   * Private so that bind is the only way to build an instance, which means every field was checked
   * for null before it is stored. The argument order must match the call in bind.
   */
  private RecyclerTeamStatsBinding(@NonNull FrameLayout rootView,
      @NonNull LineChart concededGoalsLineChart, @NonNull PieView concededGoalsPieView,
      @NonNull TextView concededGoalsTextView, @NonNull PieView drawGamesPieView,
      @NonNull Guideline guide1, @NonNull Guideline guide2, @NonNull Guideline guide3,
      @NonNull PieView lostGamesPieView, @NonNull ConstraintLayout lowContainerView,
      @NonNull LineChart pointsLineChart, @NonNull TextView pointsTextView,
      @NonNull LineChart positionLineChart, @NonNull TextView positionTextView,
      @NonNull TextView scoredConcededGoalsTextView, @NonNull LineChart scoredGoalsLineChart,
      @NonNull PieView scoredGoalsPieView, @NonNull TextView scoredGoalsTextView,
      @NonNull CardView teamStatsCardView, @NonNull TextView teamStatsDescriptionTextView,
      @NonNull TextView teamStatsNameTextView, @NonNull ConstraintLayout unfoldedContainerView1,
      @NonNull TextView wonDrawLostMatchesTextView, @NonNull PieView wonGamesPieView) {
    this.rootView = rootView;
    this.concededGoalsLineChart = concededGoalsLineChart;
    this.concededGoalsPieView = concededGoalsPieView;
    this.concededGoalsTextView = concededGoalsTextView;
    this.drawGamesPieView = drawGamesPieView;
    this.guide1 = guide1;
    this.guide2 = guide2;
    this.guide3 = guide3;
    this.lostGamesPieView = lostGamesPieView;
    this.lowContainerView = lowContainerView;
    this.pointsLineChart = pointsLineChart;
    this.pointsTextView = pointsTextView;
    this.positionLineChart = positionLineChart;
    this.positionTextView = positionTextView;
    this.scoredConcededGoalsTextView = scoredConcededGoalsTextView;
    this.scoredGoalsLineChart = scoredGoalsLineChart;
    this.scoredGoalsPieView = scoredGoalsPieView;
    this.scoredGoalsTextView = scoredGoalsTextView;
    this.teamStatsCardView = teamStatsCardView;
    this.teamStatsDescriptionTextView = teamStatsDescriptionTextView;
    this.teamStatsNameTextView = teamStatsNameTextView;
    this.unfoldedContainerView1 = unfoldedContainerView1;
    this.wonDrawLostMatchesTextView = wonDrawLostMatchesTextView;
    this.wonGamesPieView = wonGamesPieView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the root's layout_ attributes get no parent
   * to turn them into layout params. The caller must add the root to a hierarchy itself.
   */
  @NonNull
  public static RecyclerTeamStatsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Use this overload when a parent is known, because the parent supplies layout params for the
   * root even when attachToParent is false. A true attachToParent with a null parent fails at
   * addView with a NullPointerException.
   */
  @NonNull
  public static RecyclerTeamStatsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater so it returns the layout's own root rather than the
    // parent. Attaching is then done by hand below, and bind receives the right view either way.
    View root = inflater.inflate(R.layout.recycler_team_stats, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the ids in a fixed order and reports only the first one missing: if guide2 and
   * wonGamesPieView were both absent, the message would name guide2. Each lookup's type comes from
   * the variable it is assigned to, so a view of another class under a listed id raises
   * ClassCastException instead of the missing-view error.
   */
  @NonNull
  public static RecyclerTeamStatsBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    // Labeled block: reaching its end means every view was found and the binding is returned. Any
    // break skips that return and falls through to the exception below, with id still holding the
    // failing lookup.
    missingId: {
      // id is reassigned before every lookup so that, at a break, it names the view that just came
      // back null.
      id = R.id.concededGoalsLineChart;
      LineChart concededGoalsLineChart = ViewBindings.findChildViewById(rootView, id);
      if (concededGoalsLineChart == null) {
        break missingId;
      }

      id = R.id.concededGoalsPieView;
      PieView concededGoalsPieView = ViewBindings.findChildViewById(rootView, id);
      if (concededGoalsPieView == null) {
        break missingId;
      }

      id = R.id.concededGoalsTextView;
      TextView concededGoalsTextView = ViewBindings.findChildViewById(rootView, id);
      if (concededGoalsTextView == null) {
        break missingId;
      }

      id = R.id.drawGamesPieView;
      PieView drawGamesPieView = ViewBindings.findChildViewById(rootView, id);
      if (drawGamesPieView == null) {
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

      id = R.id.lostGamesPieView;
      PieView lostGamesPieView = ViewBindings.findChildViewById(rootView, id);
      if (lostGamesPieView == null) {
        break missingId;
      }

      id = R.id.lowContainerView;
      ConstraintLayout lowContainerView = ViewBindings.findChildViewById(rootView, id);
      if (lowContainerView == null) {
        break missingId;
      }

      id = R.id.pointsLineChart;
      LineChart pointsLineChart = ViewBindings.findChildViewById(rootView, id);
      if (pointsLineChart == null) {
        break missingId;
      }

      id = R.id.pointsTextView;
      TextView pointsTextView = ViewBindings.findChildViewById(rootView, id);
      if (pointsTextView == null) {
        break missingId;
      }

      id = R.id.positionLineChart;
      LineChart positionLineChart = ViewBindings.findChildViewById(rootView, id);
      if (positionLineChart == null) {
        break missingId;
      }

      id = R.id.positionTextView;
      TextView positionTextView = ViewBindings.findChildViewById(rootView, id);
      if (positionTextView == null) {
        break missingId;
      }

      id = R.id.scoredConcededGoalsTextView;
      TextView scoredConcededGoalsTextView = ViewBindings.findChildViewById(rootView, id);
      if (scoredConcededGoalsTextView == null) {
        break missingId;
      }

      id = R.id.scoredGoalsLineChart;
      LineChart scoredGoalsLineChart = ViewBindings.findChildViewById(rootView, id);
      if (scoredGoalsLineChart == null) {
        break missingId;
      }

      id = R.id.scoredGoalsPieView;
      PieView scoredGoalsPieView = ViewBindings.findChildViewById(rootView, id);
      if (scoredGoalsPieView == null) {
        break missingId;
      }

      id = R.id.scoredGoalsTextView;
      TextView scoredGoalsTextView = ViewBindings.findChildViewById(rootView, id);
      if (scoredGoalsTextView == null) {
        break missingId;
      }

      id = R.id.teamStatsCardView;
      CardView teamStatsCardView = ViewBindings.findChildViewById(rootView, id);
      if (teamStatsCardView == null) {
        break missingId;
      }

      id = R.id.teamStatsDescriptionTextView;
      TextView teamStatsDescriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (teamStatsDescriptionTextView == null) {
        break missingId;
      }

      id = R.id.teamStatsNameTextView;
      TextView teamStatsNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (teamStatsNameTextView == null) {
        break missingId;
      }

      id = R.id.unfoldedContainerView1;
      ConstraintLayout unfoldedContainerView1 = ViewBindings.findChildViewById(rootView, id);
      if (unfoldedContainerView1 == null) {
        break missingId;
      }

      id = R.id.wonDrawLostMatchesTextView;
      TextView wonDrawLostMatchesTextView = ViewBindings.findChildViewById(rootView, id);
      if (wonDrawLostMatchesTextView == null) {
        break missingId;
      }

      id = R.id.wonGamesPieView;
      PieView wonGamesPieView = ViewBindings.findChildViewById(rootView, id);
      if (wonGamesPieView == null) {
        break missingId;
      }

      // The FrameLayout cast happens only after all children were found, so a root of another type
      // passes every lookup and then fails here with ClassCastException.
      return new RecyclerTeamStatsBinding((FrameLayout) rootView, concededGoalsLineChart,
          concededGoalsPieView, concededGoalsTextView, drawGamesPieView, guide1, guide2, guide3,
          lostGamesPieView, lowContainerView, pointsLineChart, pointsTextView, positionLineChart,
          positionTextView, scoredConcededGoalsTextView, scoredGoalsLineChart, scoredGoalsPieView,
          scoredGoalsTextView, teamStatsCardView, teamStatsDescriptionTextView, teamStatsNameTextView,
          unfoldedContainerView1, wonDrawLostMatchesTextView, wonGamesPieView);
    }
    // getResourceName gives the package:type/name form, for example
    // "com.velvenex.isquadmontanismo:id/guide1", which is readable where the raw int is not.
    String missingId = rootView.getResources().getResourceName(id);
    // No partial binding is ever returned: the exception propagates out of bind and out of any
    // inflate overload that called it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
