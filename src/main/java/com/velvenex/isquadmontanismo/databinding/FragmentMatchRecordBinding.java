/*
 * Gives typed access to the twenty-eight child views of the fragment_match_record layout, plus its
 * ConstraintLayout root. A caller either inflates the layout through one of the two inflate
 * overloads or passes an already inflated root to bind. Both paths end in bind, which looks up
 * each view by id in a fixed order and hands all of them to the private constructor. The resulting
 * object holds only final references, so it keeps no state beyond the view tree it was built from.
 * A layout lacking any listed id makes bind throw instead of returning a partly filled binding.
 */
package com.velvenex.isquadmontanismo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.charts.RadarChart;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.velvenex.isquadmontanismo.R;

public final class FragmentMatchRecordBinding implements ViewBinding {
  /**
   * Root of the inflated tree, filled from the view passed to bind and returned unchanged by
   * getRoot; every public field below refers to a view inside this tree.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Every public field is assigned exactly once, from the matching lookup in bind. The null checks
   * there ensure that none of them holds null once a binding exists.
   */
  @NonNull
  public final TextView dateTextView;

  @NonNull
  public final RecyclerView eventsRecyclerView;

  @NonNull
  public final TextView evolutionTextView;

  /**
   * Kept like the other views even though a Guideline draws nothing; bind still requires it, so
   * removing it from the layout makes bind throw.
   */
  @NonNull
  public final Guideline guideline;

  /**
   * The chart fields use the MPAndroidChart classes and are fetched with the same typed lookup as
   * plain views, so the layout must declare those classes under these ids; a view of another class
   * under the id fails with a ClassCastException where the lookup result is assigned.
   */
  @NonNull
  public final LineChart lineChart;

  @NonNull
  public final RelativeLayout lineChartContainerView;

  @NonNull
  public final RecyclerView lineUpsRecyclerView;

  @NonNull
  public final TextView lineUpsTextView;

  @NonNull
  public final ImageView localTeamImageView;

  @NonNull
  public final TextView localTeamTextView;

  @NonNull
  public final ImageView matchChronometerImageView;

  @NonNull
  public final ConstraintLayout matchRecordContainerView;

  @NonNull
  public final NestedScrollView matchRecordNestedScrollView;

  @NonNull
  public final ConstraintLayout matchStatusContainerView;

  @NonNull
  public final TextView matchStatusTextView;

  @NonNull
  public final CardView matchSummaryCardView;

  @NonNull
  public final LinearLayout optionsBackgroundView;

  @NonNull
  public final CardView optionsCardView;

  @NonNull
  public final RadarChart radarChart;

  @NonNull
  public final View radarChartBackgroundView;

  @NonNull
  public final RelativeLayout radarChartContainerView;

  @NonNull
  public final TextView radarTextView;

  @NonNull
  public final FloatingActionButton recordFloatingButton;

  @NonNull
  public final TextView recordTextView;

  @NonNull
  public final TextView resultsTextView;

  @NonNull
  public final ConstraintLayout summaryContainerView;

  @NonNull
  public final ImageView visitorTeamImageView;

  @NonNull
  public final TextView visitorTeamTextView;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null;
   * it only stores the references and does no lookups or checks of its own.
   */
  private FragmentMatchRecordBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView dateTextView, @NonNull RecyclerView eventsRecyclerView,
      @NonNull TextView evolutionTextView, @NonNull Guideline guideline,
      @NonNull LineChart lineChart, @NonNull RelativeLayout lineChartContainerView,
      @NonNull RecyclerView lineUpsRecyclerView, @NonNull TextView lineUpsTextView,
      @NonNull ImageView localTeamImageView, @NonNull TextView localTeamTextView,
      @NonNull ImageView matchChronometerImageView,
      @NonNull ConstraintLayout matchRecordContainerView,
      @NonNull NestedScrollView matchRecordNestedScrollView,
      @NonNull ConstraintLayout matchStatusContainerView, @NonNull TextView matchStatusTextView,
      @NonNull CardView matchSummaryCardView, @NonNull LinearLayout optionsBackgroundView,
      @NonNull CardView optionsCardView, @NonNull RadarChart radarChart,
      @NonNull View radarChartBackgroundView, @NonNull RelativeLayout radarChartContainerView,
      @NonNull TextView radarTextView, @NonNull FloatingActionButton recordFloatingButton,
      @NonNull TextView recordTextView, @NonNull TextView resultsTextView,
      @NonNull ConstraintLayout summaryContainerView, @NonNull ImageView visitorTeamImageView,
      @NonNull TextView visitorTeamTextView) {
    this.rootView = rootView;
    this.dateTextView = dateTextView;
    this.eventsRecyclerView = eventsRecyclerView;
    this.evolutionTextView = evolutionTextView;
    this.guideline = guideline;
    this.lineChart = lineChart;
    this.lineChartContainerView = lineChartContainerView;
    this.lineUpsRecyclerView = lineUpsRecyclerView;
    this.lineUpsTextView = lineUpsTextView;
    this.localTeamImageView = localTeamImageView;
    this.localTeamTextView = localTeamTextView;
    this.matchChronometerImageView = matchChronometerImageView;
    this.matchRecordContainerView = matchRecordContainerView;
    this.matchRecordNestedScrollView = matchRecordNestedScrollView;
    this.matchStatusContainerView = matchStatusContainerView;
    this.matchStatusTextView = matchStatusTextView;
    this.matchSummaryCardView = matchSummaryCardView;
    this.optionsBackgroundView = optionsBackgroundView;
    this.optionsCardView = optionsCardView;
    this.radarChart = radarChart;
    this.radarChartBackgroundView = radarChartBackgroundView;
    this.radarChartContainerView = radarChartContainerView;
    this.radarTextView = radarTextView;
    this.recordFloatingButton = recordFloatingButton;
    this.recordTextView = recordTextView;
    this.resultsTextView = resultsTextView;
    this.summaryContainerView = summaryContainerView;
    this.visitorTeamImageView = visitorTeamImageView;
    this.visitorTeamTextView = visitorTeamTextView;
  }

  /**
   * The covariant return type narrows the View declared by ViewBinding, so callers get
   * ConstraintLayout methods without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root's layout_ attributes have no container
   * to build layout parameters from; use the three-argument form when a parent is known.
   */
  @NonNull
  public static FragmentMatchRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: when attachToParent is true, parent must not be null, because the code calls
   * parent.addView on it.
   */
  @NonNull
  public static FragmentMatchRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, even when attachToParent is true. Passing parent
    // still lets it build layout parameters for the root, and with attachment off, inflate returns
    // the layout's own root instead of parent, which is the view bind needs. For example, with
    // parent set and attachToParent true, root is the ConstraintLayout, which the next line adds
    // to parent.
    View root = inflater.inflate(R.layout.fragment_match_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view already inflated from fragment_match_record, whether it came through inflate
   * or elsewhere; it walks the ids one by one and stops at the first that is not found.
   */
  @NonNull
  public static FragmentMatchRecordBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block gives failure a single exit. Each null check breaks out of it and skips
    // the return, so control reaches the throw below with id still naming the view that was
    // missing.
    missingId: {
      // id is assigned before each lookup, never after, so after a break it still refers to the
      // failed lookup. The order of these steps decides which id is reported when several are
      // absent: if both dateTextView and visitorTeamTextView are gone, only dateTextView is named.
      id = R.id.dateTextView;
      TextView dateTextView = ViewBindings.findChildViewById(rootView, id);
      if (dateTextView == null) {
        break missingId;
      }

      id = R.id.eventsRecyclerView;
      RecyclerView eventsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (eventsRecyclerView == null) {
        break missingId;
      }

      id = R.id.evolutionTextView;
      TextView evolutionTextView = ViewBindings.findChildViewById(rootView, id);
      if (evolutionTextView == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.lineChart;
      LineChart lineChart = ViewBindings.findChildViewById(rootView, id);
      if (lineChart == null) {
        break missingId;
      }

      id = R.id.lineChartContainerView;
      RelativeLayout lineChartContainerView = ViewBindings.findChildViewById(rootView, id);
      if (lineChartContainerView == null) {
        break missingId;
      }

      id = R.id.lineUpsRecyclerView;
      RecyclerView lineUpsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (lineUpsRecyclerView == null) {
        break missingId;
      }

      id = R.id.lineUpsTextView;
      TextView lineUpsTextView = ViewBindings.findChildViewById(rootView, id);
      if (lineUpsTextView == null) {
        break missingId;
      }

      id = R.id.localTeamImageView;
      ImageView localTeamImageView = ViewBindings.findChildViewById(rootView, id);
      if (localTeamImageView == null) {
        break missingId;
      }

      id = R.id.localTeamTextView;
      TextView localTeamTextView = ViewBindings.findChildViewById(rootView, id);
      if (localTeamTextView == null) {
        break missingId;
      }

      id = R.id.matchChronometerImageView;
      ImageView matchChronometerImageView = ViewBindings.findChildViewById(rootView, id);
      if (matchChronometerImageView == null) {
        break missingId;
      }

      id = R.id.matchRecordContainerView;
      ConstraintLayout matchRecordContainerView = ViewBindings.findChildViewById(rootView, id);
      if (matchRecordContainerView == null) {
        break missingId;
      }

      id = R.id.matchRecordNestedScrollView;
      NestedScrollView matchRecordNestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (matchRecordNestedScrollView == null) {
        break missingId;
      }

      id = R.id.matchStatusContainerView;
      ConstraintLayout matchStatusContainerView = ViewBindings.findChildViewById(rootView, id);
      if (matchStatusContainerView == null) {
        break missingId;
      }

      id = R.id.matchStatusTextView;
      TextView matchStatusTextView = ViewBindings.findChildViewById(rootView, id);
      if (matchStatusTextView == null) {
        break missingId;
      }

      id = R.id.matchSummaryCardView;
      CardView matchSummaryCardView = ViewBindings.findChildViewById(rootView, id);
      if (matchSummaryCardView == null) {
        break missingId;
      }

      id = R.id.optionsBackgroundView;
      LinearLayout optionsBackgroundView = ViewBindings.findChildViewById(rootView, id);
      if (optionsBackgroundView == null) {
        break missingId;
      }

      id = R.id.optionsCardView;
      CardView optionsCardView = ViewBindings.findChildViewById(rootView, id);
      if (optionsCardView == null) {
        break missingId;
      }

      id = R.id.radarChart;
      RadarChart radarChart = ViewBindings.findChildViewById(rootView, id);
      if (radarChart == null) {
        break missingId;
      }

      id = R.id.radarChartBackgroundView;
      View radarChartBackgroundView = ViewBindings.findChildViewById(rootView, id);
      if (radarChartBackgroundView == null) {
        break missingId;
      }

      id = R.id.radarChartContainerView;
      RelativeLayout radarChartContainerView = ViewBindings.findChildViewById(rootView, id);
      if (radarChartContainerView == null) {
        break missingId;
      }

      id = R.id.radarTextView;
      TextView radarTextView = ViewBindings.findChildViewById(rootView, id);
      if (radarTextView == null) {
        break missingId;
      }

      id = R.id.recordFloatingButton;
      FloatingActionButton recordFloatingButton = ViewBindings.findChildViewById(rootView, id);
      if (recordFloatingButton == null) {
        break missingId;
      }

      id = R.id.recordTextView;
      TextView recordTextView = ViewBindings.findChildViewById(rootView, id);
      if (recordTextView == null) {
        break missingId;
      }

      id = R.id.resultsTextView;
      TextView resultsTextView = ViewBindings.findChildViewById(rootView, id);
      if (resultsTextView == null) {
        break missingId;
      }

      id = R.id.summaryContainerView;
      ConstraintLayout summaryContainerView = ViewBindings.findChildViewById(rootView, id);
      if (summaryContainerView == null) {
        break missingId;
      }

      id = R.id.visitorTeamImageView;
      ImageView visitorTeamImageView = ViewBindings.findChildViewById(rootView, id);
      if (visitorTeamImageView == null) {
        break missingId;
      }

      id = R.id.visitorTeamTextView;
      TextView visitorTeamTextView = ViewBindings.findChildViewById(rootView, id);
      if (visitorTeamTextView == null) {
        break missingId;
      }

      // Reached only when all twenty-eight lookups succeeded. The ConstraintLayout cast of the
      // root is not covered by the earlier checks, so a root of another type throws
      // ClassCastException here.
      return new FragmentMatchRecordBinding((ConstraintLayout) rootView, dateTextView,
          eventsRecyclerView, evolutionTextView, guideline, lineChart, lineChartContainerView,
          lineUpsRecyclerView, lineUpsTextView, localTeamImageView, localTeamTextView,
          matchChronometerImageView, matchRecordContainerView, matchRecordNestedScrollView,
          matchStatusContainerView, matchStatusTextView, matchSummaryCardView,
          optionsBackgroundView, optionsCardView, radarChart, radarChartBackgroundView,
          radarChartContainerView, radarTextView, recordFloatingButton, recordTextView,
          resultsTextView, summaryContainerView, visitorTeamImageView, visitorTeamTextView);
    }
    // getResourceName turns the numeric id into its full package, type and entry name, so the
    // message identifies the view by name rather than by an opaque integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException, so callers catching that type also catch a missing view;
    // no binding is returned for a partial layout.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
