/*
 * Holds the views of one team-stats row, looked up once when the holder is built so binding code
 * can set them directly. Each lookup is cast to a concrete type: TextView, PieView, the
 * MPAndroidChart LineChart or ConstraintLayout. If an id is missing from the inflated layout or
 * has another type, building the holder throws. The views form a name and description header,
 * won/draw/lost and scored/conceded pie groups with their labels, and four labelled line charts
 * for position, points, scored goals and conceded goals.
 */
package com.velvenex.isquadmontanismo.modules.team

import android.view.View
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import az.plainpie.PieView

import com.github.mikephil.charting.charts.LineChart
import com.velvenex.isquadmontanismo.R

class TeamStatsViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    /**
     * The type is declared as View even though it is cast to ConstraintLayout, so callers see only
     * the View API, such as visibility.
     */
    val unfoldedContainerView1: View = view.findViewById(R.id.unfoldedContainerView1) as ConstraintLayout

    val groupNameTextView = view.findViewById(R.id.teamStatsNameTextView) as TextView

    val teamStatsDescriptionTextView = view.findViewById(R.id.teamStatsDescriptionTextView) as TextView

    val lowContainerView: View = view.findViewById(R.id.lowContainerView) as ConstraintLayout

    /**
     * One label serves all three pies that follow, for won, draw and lost matches.
     */
    val wonDrawLostMatchesTextView = view.findViewById(R.id.wonDrawLostMatchesTextView) as TextView

    val wonGamesPieView = view.findViewById(R.id.wonGamesPieView) as PieView

    val drawGamesPieView = view.findViewById(R.id.drawGamesPieView) as PieView

    val lostGamesPieView = view.findViewById(R.id.lostGamesPieView) as PieView

    val scoredConcededGoalsTextView = view.findViewById(R.id.scoredConcededGoalsTextView) as TextView

    val scoredGoalsPieView = view.findViewById(R.id.scoredGoalsPieView) as PieView

    val concededGoalsPieView = view.findViewById(R.id.concededGoalsPieView) as PieView

    val positionTextView = view.findViewById(R.id.positionTextView) as TextView

    val positionLineChart = view.findViewById(R.id.positionLineChart) as LineChart

    val pointsTextView = view.findViewById(R.id.pointsTextView) as TextView

    val pointsLineChart = view.findViewById(R.id.pointsLineChart) as LineChart

    val scoredGoalsTextView = view.findViewById(R.id.scoredGoalsTextView) as TextView

    val scoredGoalsLineChart = view.findViewById(R.id.scoredGoalsLineChart) as LineChart

    val concededGoalsTextView = view.findViewById(R.id.concededGoalsTextView) as TextView

    val concededGoalsLineChart = view.findViewById(R.id.concededGoalsLineChart) as LineChart

}
