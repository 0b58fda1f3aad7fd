/*
 * Shows a team's statistics as one card per competition in a RecyclerView, with each row built
 * from one pair in team.teamStats(): a competition key and a list of TeamStat entries.
 * onBindViewHolder applies dark or light styling, fills five pie views from the last entry of the
 * list, and configures four line charts. It then hands each chart to a private helper that turns
 * the valid entries into a single LineDataSet and sets a tap listener that shows the tapped value
 * in a Toast. The colours and the dark flag are computed once at construction and shared by every
 * bind and helper. Each chart's axes are set up before its helper assigns data and calls
 * invalidate().
 */
package com.velvenex.isquadmontanismo.modules.team

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet
import com.github.mikephil.charting.listener.OnChartValueSelectedListener
import com.velvenex.isquadmontanismo.R
import com.velvenex.isquadmontanismo.entities.Team
import com.velvenex.isquadmontanismo.entities.TeamStat
import com.velvenex.isquadmontanismo.helpers.ThemeHelper

/**
 * The adapter keeps no copy of the rows; getItemCount and onBindViewHolder both call
 * team.teamStats() each time, so the row count and the content always come from the team's current
 * answer.
 */
class TeamStatsAdapter(private val context: Context, val team: Team, val recyclerView: RecyclerView): RecyclerView.Adapter<TeamStatsViewHolder>() {

    /**
     * tintColor and pseudoTintColor are the same two colours with their roles swapped by theme: in
     * dark mode tintColor is almostGray and pseudoTintColor is almostBlack, and in light mode it
     * is the reverse.
     */
    private val tintColor: Int
    private val pseudoTintColor: Int
    /**
     * Declared before the init block, so it is already set when init reads it, because Kotlin runs
     * property initializers and init blocks in declaration order. It is read once, so a theme
     * change only takes effect in a new adapter.
     */
    private val isDark = ThemeHelper.isDark(context)

    init {
        tintColor = ContextCompat.getColor(context, if (isDark) R.color.almostGray else R.color.almostBlack)
        pseudoTintColor = ContextCompat.getColor(context, if (isDark) R.color.almostBlack else R.color.almostGray)
    }

    /**
     * A null result from teamStats() gives zero rows, so onBindViewHolder is never reached with a
     * null list.
     */
    override fun getItemCount(): Int {
        return team.teamStats()?.size?: 0
    }

    /**
     * attachToRoot is false because the RecyclerView adds the item view itself; passing parent
     * still lets the layout params resolve.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TeamStatsViewHolder {
        val itemView = LayoutInflater.from(context).inflate(R.layout.recycler_team_stats, parent, false)
        return TeamStatsViewHolder(itemView)
    }

    /**
     * Holders are recycled, so each bind sets every colour, text, listener and chart state again,
     * in both the data branch and the empty branch, to avoid showing values left over from another
     * row.
     */
    override fun onBindViewHolder(viewHolder: TeamStatsViewHolder, position: Int) {
        viewHolder.unfoldedContainerView1.setBackgroundResource(if (isDark) R.drawable.match_background_unfolded else R.drawable.match_background_unfolded_light)
        viewHolder.groupNameTextView.setTextColor(if (isDark) Color.WHITE else Color.BLACK)
        // The description uses tintColor, while the result labels below use pseudoTintColor.
        viewHolder.teamStatsDescriptionTextView.setTextColor(tintColor)
        viewHolder.lowContainerView.setBackgroundResource(if (isDark) R.drawable.bottom_buttons_expanded else R.drawable.bottom_buttons_expanded_light)
        viewHolder.wonDrawLostMatchesTextView.setTextColor(pseudoTintColor)
        viewHolder.scoredConcededGoalsTextView.setTextColor(pseudoTintColor)
        viewHolder.positionTextView.setTextColor(pseudoTintColor)
        viewHolder.pointsTextView.setTextColor(pseudoTintColor)
        viewHolder.scoredGoalsTextView.setTextColor(pseudoTintColor)
        viewHolder.concededGoalsTextView.setTextColor(pseudoTintColor)

        // If teamStats() returns null here, only the theme styling above is applied. Otherwise the
        // row position indexes the pair list, and position i in statsList is drawn as round i + 1
        // on every chart.
        team.teamStats()?.let { pairings ->
            val competition = pairings[position].first
            val statsList = pairings[position].second

            viewHolder.wonGamesPieView.setPercentageTextSize(2, 13f)
            viewHolder.drawGamesPieView.setPercentageTextSize(2, 13f)
            viewHolder.lostGamesPieView.setPercentageTextSize(2, 13f)
            viewHolder.scoredGoalsPieView.setPercentageTextSize(2, 13f)
            viewHolder.concededGoalsPieView.setPercentageTextSize(2, 13f)

            viewHolder.wonGamesPieView.setInnerBackgroundColor(ContextCompat.getColor(context, R.color.colorPrimary))
            viewHolder.drawGamesPieView.setInnerBackgroundColor(ContextCompat.getColor(context, R.color.colorPrimary))
            viewHolder.lostGamesPieView.setInnerBackgroundColor(ContextCompat.getColor(context, R.color.colorPrimary))
            viewHolder.scoredGoalsPieView.setInnerBackgroundColor(ContextCompat.getColor(context, R.color.colorPrimary))
            viewHolder.concededGoalsPieView.setInnerBackgroundColor(ContextCompat.getColor(context, R.color.colorPrimary))

            viewHolder.wonGamesPieView.setPercentageBackgroundColor(ContextCompat.getColor(context, R.color.won))
            viewHolder.drawGamesPieView.setPercentageBackgroundColor(ContextCompat.getColor(context, R.color.draw))
            viewHolder.lostGamesPieView.setPercentageBackgroundColor(ContextCompat.getColor(context, R.color.lost))
            viewHolder.scoredGoalsPieView.setPercentageBackgroundColor(ContextCompat.getColor(context, R.color.scored))
            viewHolder.concededGoalsPieView.setPercentageBackgroundColor(ContextCompat.getColor(context, R.color.conceded))

            // The card title is resolved from the competition key, not taken from the stats.
            viewHolder.groupNameTextView.text = team.competitionName(competition)

            // Charts show this text when they hold no data, which is the state the empty branch
            // below leaves them in.
            viewHolder.positionLineChart.setNoDataText(context.getString(R.string.no_data_available))
            viewHolder.pointsLineChart.setNoDataText(context.getString(R.string.no_data_available))
            viewHolder.scoredGoalsLineChart.setNoDataText(context.getString(R.string.no_data_available))
            viewHolder.concededGoalsLineChart.setNoDataText(context.getString(R.string.no_data_available))

            // Fill data
            if(statsList.size > 0 && statsList.last().isValid()) {
                // This branch is reached only when the list is non-empty and its last entry is
                // valid. All pie values come from that last entry, and invalid earlier entries are
                // skipped later in the chart helpers.
                viewHolder.teamStatsDescriptionTextView.text = team.groupDescription(competition)
                viewHolder.wonGamesPieView.setPercentage(statsList.last().wonGamesPercent())
                viewHolder.drawGamesPieView.setPercentage(statsList.last().drawGamesPercent())
                viewHolder.lostGamesPieView.setPercentage(statsList.last().lostGamesPercent())
                viewHolder.scoredGoalsPieView.setPercentage(statsList.last().scoredGoalsPercent())
                viewHolder.concededGoalsPieView.setPercentage(statsList.last().concededGoalsPercent())
                viewHolder.scoredGoalsPieView.setInnerText(statsList.last().scoredGoals().toString())
                viewHolder.concededGoalsPieView.setInnerText(statsList.last().concededGoals().toString())
                // Each result pie toggles between a percentage and a count. The click handler
                // compares the current inner text with a freshly formatted percentage: if they
                // match it shows the count, otherwise it shows the percentage again. Example: 7
                // wins out of 10 played at 70 percent shows "70.0%", then "7/10" on a tap, then
                // "70.0%" on the next.
                viewHolder.wonGamesPieView.setInnerText(String.format("%.01f%%", statsList.last().wonGamesPercent()))
                // Setting the listener replaces any listener from an earlier bind, so the closure
                // always reads the statsList for this row.
                viewHolder.wonGamesPieView.setOnClickListener {
                    if (viewHolder.wonGamesPieView.getInnerText() == String.format("%.01f%%", statsList.last().wonGamesPercent()))
                        viewHolder.wonGamesPieView.setInnerText(String.format("%d/%d", statsList.last().won(), statsList.last().played()))
                    else
                        viewHolder.wonGamesPieView.setInnerText(String.format("%.01f%%", statsList.last().wonGamesPercent()))
                }
                viewHolder.drawGamesPieView.setInnerText(String.format("%.01f%%", statsList.last().drawGamesPercent()))
                viewHolder.drawGamesPieView.setOnClickListener {
                    if (viewHolder.drawGamesPieView.getInnerText() == String.format("%.01f%%", statsList.last().drawGamesPercent()))
                        // Draws are not read directly but derived as played minus won minus lost.
                        // For example, 10 played, 7 won and 2 lost gives "1/10".
                        viewHolder.drawGamesPieView.setInnerText(String.format("%d/%d", statsList.last().played() - statsList.last().won() - statsList.last().lost(), statsList.last().played()))
                    else
                        viewHolder.drawGamesPieView.setInnerText(String.format("%.01f%%", statsList.last().drawGamesPercent()))
                }
                viewHolder.lostGamesPieView.setInnerText(String.format("%.01f%%", statsList.last().lostGamesPercent()))
                viewHolder.lostGamesPieView.setOnClickListener {
                    if (viewHolder.lostGamesPieView.getInnerText() == String.format("%.01f%%", statsList.last().lostGamesPercent()))
                        viewHolder.lostGamesPieView.setInnerText(String.format("%d/%d", statsList.last().lost(), statsList.last().played()))
                    else
                        viewHolder.lostGamesPieView.setInnerText(String.format("%.01f%%", statsList.last().lostGamesPercent()))
                }


                // The four charts share the same frame style: no grid background, no description
                // label and no borders.
                viewHolder.positionLineChart.setDrawGridBackground(false)
                viewHolder.positionLineChart.description.isEnabled = false
                viewHolder.positionLineChart.setDrawBorders(false)
                viewHolder.pointsLineChart.setDrawGridBackground(false)
                viewHolder.pointsLineChart.description.isEnabled = false
                viewHolder.pointsLineChart.setDrawBorders(false)
                viewHolder.scoredGoalsLineChart.setDrawGridBackground(false)
                viewHolder.scoredGoalsLineChart.description.isEnabled = false
                viewHolder.scoredGoalsLineChart.setDrawBorders(false)
                viewHolder.concededGoalsLineChart.setDrawGridBackground(false)
                viewHolder.concededGoalsLineChart.description.isEnabled = false
                viewHolder.concededGoalsLineChart.setDrawBorders(false)

                // Values are labelled on the right axis only, so the left axis is turned off on
                // all four charts.
                viewHolder.positionLineChart.axisLeft.isEnabled = false
                viewHolder.pointsLineChart.axisLeft.isEnabled = false
                viewHolder.scoredGoalsLineChart.axisLeft.isEnabled = false
                viewHolder.concededGoalsLineChart.axisLeft.isEnabled = false

                // The team count sets the position axis range and is also used by positionData to
                // flip the plotted values.
                val totalTeams = team.totalTeamsForGroup(competition)

                viewHolder.positionLineChart.axisRight.setDrawAxisLine(true)
                viewHolder.positionLineChart.axisRight.setDrawGridLines(false)
                viewHolder.positionLineChart.axisRight.textColor = pseudoTintColor
                // The y range is fixed only for a positive team count; otherwise the chart chooses
                // its range from the data.
                if (totalTeams > 0) {
                    viewHolder.positionLineChart.axisRight.axisMaximum = totalTeams.toFloat()
                    viewHolder.positionLineChart.axisRight.axisMinimum = 1f
                }
                // Plotted values are totalTeams - position + 1, so first place sits highest and
                // last place sits at 1. This formatter undoes that for the labels. With 10 teams,
                // 3rd place is plotted at 8 and labelled 11 - 8 = 3.
                viewHolder.positionLineChart.axisRight.setValueFormatter { value, _ ->
                    if (totalTeams > 0)
                        (totalTeams + 1 - value.toInt()).toString()
                    else
                        (value.toInt() - 1).toString()
                }
                // The x-axis styling below is repeated for each chart: axis line shown, no grid
                // lines, pseudoTint colours and labels at the bottom.
                viewHolder.positionLineChart.xAxis.setDrawAxisLine(true)
                viewHolder.positionLineChart.xAxis.setDrawGridLines(false)
                viewHolder.positionLineChart.xAxis.textColor = pseudoTintColor
                viewHolder.positionLineChart.xAxis.axisLineColor = pseudoTintColor
                // Rounds are plotted at x = 1 through statsList.size, so the maximum is the list
                // size, for example 12 for twelve entries.
                viewHolder.positionLineChart.xAxis.axisMaximum = statsList.size.toFloat()
                viewHolder.positionLineChart.xAxis.position = XAxis.XAxisPosition.BOTTOM
                // Each x label is the round number with a "J" prefix, matching the prefix used in
                // the tap Toasts.
                viewHolder.positionLineChart.xAxis.setValueFormatter { value, _ -> "J${value.toInt()}" }
                viewHolder.positionLineChart.isTouchEnabled = true
                viewHolder.positionLineChart.isDragEnabled = true
                viewHolder.positionLineChart.setScaleEnabled(true)
                viewHolder.positionLineChart.setPinchZoom(true)
                viewHolder.positionLineChart.legend.isEnabled = false
                // Called after the axis setup so the new data is drawn with the bounds and
                // formatters above.
                positionData(viewHolder.positionLineChart, totalTeams, statsList)


                viewHolder.pointsLineChart.axisRight.setDrawAxisLine(true)
                viewHolder.pointsLineChart.axisRight.setDrawGridLines(false)
                viewHolder.pointsLineChart.axisRight.textColor = pseudoTintColor
                viewHolder.pointsLineChart.axisRight.axisMinimum = 0f
                // The y axis runs from 0 to the last entry's points plus 3 as headroom. For
                // example, 25 points gives a maximum of 28.
                viewHolder.pointsLineChart.axisRight.axisMaximum = statsList.last().points() + 3f
                viewHolder.pointsLineChart.axisRight.setValueFormatter { value, _ -> value.toInt().toString() }
                viewHolder.pointsLineChart.xAxis.setDrawAxisLine(true)
                viewHolder.pointsLineChart.xAxis.setDrawGridLines(false)
                viewHolder.pointsLineChart.xAxis.textColor = pseudoTintColor
                viewHolder.pointsLineChart.xAxis.axisLineColor = pseudoTintColor
                viewHolder.pointsLineChart.xAxis.axisMaximum = statsList.size.toFloat()
                viewHolder.pointsLineChart.xAxis.position = XAxis.XAxisPosition.BOTTOM
                viewHolder.pointsLineChart.xAxis.setValueFormatter { value, _ -> "J${value.toInt()}" }
                viewHolder.pointsLineChart.isTouchEnabled = true
                viewHolder.pointsLineChart.isDragEnabled = true
                viewHolder.pointsLineChart.setScaleEnabled(true)
                viewHolder.pointsLineChart.setPinchZoom(true)
                viewHolder.pointsLineChart.legend.isEnabled = false
                pointsData(viewHolder.pointsLineChart, statsList)

                viewHolder.scoredGoalsLineChart.axisRight.setDrawAxisLine(true)
                viewHolder.scoredGoalsLineChart.axisRight.setDrawGridLines(false)
                viewHolder.scoredGoalsLineChart.axisRight.textColor = pseudoTintColor
                viewHolder.scoredGoalsLineChart.axisRight.axisMinimum = 0f
                // Same headroom rule applied to goals scored: 14 goals gives an axis of 0 to 17.
                viewHolder.scoredGoalsLineChart.axisRight.axisMaximum = statsList.last().scoredGoals() + 3f
                viewHolder.scoredGoalsLineChart.axisRight.setValueFormatter { value, _ -> value.toInt().toString() }
                viewHolder.scoredGoalsLineChart.xAxis.setDrawAxisLine(true)
                viewHolder.scoredGoalsLineChart.xAxis.setDrawGridLines(false)
                viewHolder.scoredGoalsLineChart.xAxis.textColor = pseudoTintColor
                viewHolder.scoredGoalsLineChart.xAxis.axisLineColor = pseudoTintColor
                viewHolder.scoredGoalsLineChart.xAxis.axisMaximum = statsList.size.toFloat()
                viewHolder.scoredGoalsLineChart.xAxis.position = XAxis.XAxisPosition.BOTTOM
                viewHolder.scoredGoalsLineChart.xAxis.setValueFormatter { value, _ -> "J${value.toInt()}" }
                viewHolder.scoredGoalsLineChart.isTouchEnabled = true
                viewHolder.scoredGoalsLineChart.isDragEnabled = true
                viewHolder.scoredGoalsLineChart.setScaleEnabled(true)
                viewHolder.scoredGoalsLineChart.setPinchZoom(true)
                viewHolder.scoredGoalsLineChart.legend.isEnabled = false
                scoredGoalsData(viewHolder.scoredGoalsLineChart, statsList)

                viewHolder.concededGoalsLineChart.axisRight.setDrawAxisLine(true)
                viewHolder.concededGoalsLineChart.axisRight.setDrawGridLines(false)
                viewHolder.concededGoalsLineChart.axisRight.textColor = pseudoTintColor
                viewHolder.concededGoalsLineChart.axisRight.axisMinimum = 0f
                // Same headroom rule applied to goals conceded, based on the last entry only.
                viewHolder.concededGoalsLineChart.axisRight.axisMaximum = statsList.last().concededGoals() + 3f
                viewHolder.concededGoalsLineChart.axisRight.setValueFormatter { value, _ -> value.toInt().toString() }
                viewHolder.concededGoalsLineChart.xAxis.setDrawAxisLine(true)
                viewHolder.concededGoalsLineChart.xAxis.setDrawGridLines(false)
                viewHolder.concededGoalsLineChart.xAxis.textColor = pseudoTintColor
                viewHolder.concededGoalsLineChart.xAxis.axisLineColor = pseudoTintColor
                viewHolder.concededGoalsLineChart.xAxis.axisMaximum = statsList.size.toFloat()
                viewHolder.concededGoalsLineChart.xAxis.position = XAxis.XAxisPosition.BOTTOM
                viewHolder.concededGoalsLineChart.xAxis.setValueFormatter { value, _ -> "J${value.toInt()}" }
                viewHolder.concededGoalsLineChart.isTouchEnabled = true
                viewHolder.concededGoalsLineChart.isDragEnabled = true
                viewHolder.concededGoalsLineChart.setScaleEnabled(true)
                viewHolder.concededGoalsLineChart.setPinchZoom(true)
                viewHolder.concededGoalsLineChart.legend.isEnabled = false
                concededGoalsData(viewHolder.concededGoalsLineChart, statsList)
            } else {
                // The empty branch resets every pie to zero so a recycled holder shows no numbers
                // from a previous row.
                viewHolder.wonGamesPieView.setPercentage(0f)
                viewHolder.drawGamesPieView.setPercentage(0f)
                viewHolder.lostGamesPieView.setPercentage(0f)
                viewHolder.scoredGoalsPieView.setPercentage(0f)
                viewHolder.concededGoalsPieView.setPercentage(0f)
                viewHolder.wonGamesPieView.setInnerText(String.format("%.01f%%", 0f))
                viewHolder.drawGamesPieView.setInnerText(String.format("%.01f%%", 0f))
                viewHolder.lostGamesPieView.setInnerText(String.format("%.01f%%", 0f))
                viewHolder.scoredGoalsPieView.setInnerText("0")
                viewHolder.concededGoalsPieView.setInnerText("0")
                // The toggle listeners are removed because there are no counts to switch to.
                viewHolder.wonGamesPieView.setOnClickListener(null)
                viewHolder.drawGamesPieView.setOnClickListener(null)
                viewHolder.lostGamesPieView.setOnClickListener(null)
                viewHolder.teamStatsDescriptionTextView.text = context.getString(R.string.no_team_description)
                // Each chart is cleared, and its first data set is removed only when data is still
                // attached. The chart is then left empty, so it shows the no-data text set above.
                viewHolder.positionLineChart.clear()
                if(viewHolder.positionLineChart.data != null && viewHolder.positionLineChart.data.dataSetCount > 0)
                    viewHolder.positionLineChart.data.removeDataSet(0)
                viewHolder.pointsLineChart.clear()
                if(viewHolder.pointsLineChart.data != null && viewHolder.pointsLineChart.data.dataSetCount > 0)
                    viewHolder.pointsLineChart.data.removeDataSet(0)
                viewHolder.scoredGoalsLineChart.clear()
                if(viewHolder.scoredGoalsLineChart.data != null && viewHolder.scoredGoalsLineChart.data.dataSetCount > 0)
                    viewHolder.scoredGoalsLineChart.data.removeDataSet(0)
                viewHolder.concededGoalsLineChart.clear()
                if(viewHolder.concededGoalsLineChart.data != null && viewHolder.concededGoalsLineChart.data.dataSetCount > 0)
                    viewHolder.concededGoalsLineChart.data.removeDataSet(0)
            }
        }
    }

    /**
     * Builds the position series. Each valid entry at list index i becomes Entry(i + 1, totalTeams
     * - position + 1), and invalid entries leave a gap in x rather than shifting later rounds.
     */
    private fun positionData(lineChart: LineChart, totalTeams: Int, stats: List<TeamStat>) {
        val dataSets = ArrayList<ILineDataSet>()
        val values = ArrayList<Entry>()
        for((index, value) in stats.withIndex()) {
            if (value.isValid())
                // Example: with 10 teams, index 0 at position 1 becomes Entry(1, 10), and index 4
                // at position 10 becomes Entry(5, 1).
                values.add(Entry((index + 1).toFloat(), (totalTeams - value.position() + 1).toFloat()))
        }
        // Drawn values are turned off, so only the line and the 2.5-radius circles appear; the
        // point values show only through the tap Toast.
        val lineDataSet = LineDataSet(values, context.getString(R.string.position)).apply {
            lineWidth = 2.5f
            setDrawValues(false)
            setDrawCircles(true)
            circleRadius = 2.5f
            setCircleColor(pseudoTintColor)
            valueTextColor = pseudoTintColor
            color = pseudoTintColor
        }

        dataSets.add(lineDataSet)

        // Assigning a new LineData replaces the chart's previous data, so binding again does not
        // stack data sets.
        val data = LineData(dataSets)
        lineChart.data = data
        lineChart.invalidate()

        // The tapped entry's x is turned back into a list index with x - 1. This works because x
        // always comes from the original index, even when invalid entries were skipped. The Toast
        // shows the real position, not the flipped plotted value.
        lineChart.setOnChartValueSelectedListener(object: OnChartValueSelectedListener {
            override fun onValueSelected(e: Entry?, h: Highlight?) {
                e?.let { Toast.makeText(context, "J${it.x.toInt()}: ${stats[it.x.toInt() - 1].position()}°", Toast.LENGTH_LONG).show() }
            }
            override fun onNothingSelected() {}
        })
    }

    /**
     * Builds the points series in the same way: valid entries at index i become Entry(i + 1,
     * points), with no flipping.
     */
    private fun pointsData(lineChart: LineChart, stats: List<TeamStat>) {
        val dataSets = ArrayList<ILineDataSet>()
        val values = ArrayList<Entry>()
        for((index, value) in stats.withIndex()) {
            if (value.isValid())
                values.add(Entry((index + 1).toFloat(), value.points().toFloat()))
        }
        val lineDataSet = LineDataSet(values, context.getString(R.string.position)).apply {
            lineWidth = 2.5f
            setDrawValues(false)
            setDrawCircles(true)
            circleRadius = 2.5f
            setCircleColor(pseudoTintColor)
            valueTextColor = pseudoTintColor
            color = pseudoTintColor
        }

        dataSets.add(lineDataSet)

        val data = LineData(dataSets)
        lineChart.data = data
        lineChart.invalidate()

        lineChart.setOnChartValueSelectedListener(object: OnChartValueSelectedListener {
            override fun onValueSelected(e: Entry?, h: Highlight?) {
                // Reads points from the stats list at x - 1, so the Toast shows the stored value
                // for that round with a " ptos." suffix.
                e?.let { Toast.makeText(context, "J${it.x.toInt()}: ${stats[it.x.toInt() - 1].points()} ptos.", Toast.LENGTH_LONG).show() }
            }
            override fun onNothingSelected() {}
        })
    }

    /**
     * Builds the goals-scored series: each valid entry at index i becomes Entry(i + 1,
     * scoredGoals).
     */
    private fun scoredGoalsData(lineChart: LineChart, stats: List<TeamStat>) {
        val dataSets = ArrayList<ILineDataSet>()
        val values = ArrayList<Entry>()
        for((index, value) in stats.withIndex()) {
            if (value.isValid())
                values.add(Entry((index + 1).toFloat(), value.scoredGoals().toFloat()))
        }
        val lineDataSet = LineDataSet(values, context.getString(R.string.scored_goals)).apply {
            lineWidth = 2.5f
            setDrawValues(false)
            setDrawCircles(true)
            circleRadius = 2.5f
            setCircleColor(pseudoTintColor)
            valueTextColor = pseudoTintColor
            color = pseudoTintColor
        }

        dataSets.add(lineDataSet)

        val data = LineData(dataSets)
        lineChart.data = data
        lineChart.invalidate()

        lineChart.setOnChartValueSelectedListener(object: OnChartValueSelectedListener {
            override fun onValueSelected(e: Entry?, h: Highlight?) {
                // The tapped round's goals scored are read back from the list at x - 1 and shown
                // with a " goles" suffix.
                e?.let { Toast.makeText(context, "J${it.x.toInt()}: ${stats[it.x.toInt() - 1].scoredGoals()} goles", Toast.LENGTH_LONG).show() }
            }
            override fun onNothingSelected() {}
        })
    }

    /**
     * Builds the goals-conceded series: each valid entry at index i becomes Entry(i + 1,
     * concededGoals), using the same styling as the other helpers.
     */
    private fun concededGoalsData(lineChart: LineChart, stats: List<TeamStat>) {
        val dataSets = ArrayList<ILineDataSet>()
        val values = ArrayList<Entry>()
        for((index, value) in stats.withIndex()) {
            if (value.isValid())
                values.add(Entry((index + 1).toFloat(), value.concededGoals().toFloat()))
        }
        val lineDataSet = LineDataSet(values, context.getString(R.string.scored_goals)).apply {
            lineWidth = 2.5f
            setDrawValues(false)
            setDrawCircles(true)
            circleRadius = 2.5f
            setCircleColor(pseudoTintColor)
            valueTextColor = pseudoTintColor
            color = pseudoTintColor
        }

        dataSets.add(lineDataSet)

        val data = LineData(dataSets)
        lineChart.data = data
        lineChart.invalidate()

        lineChart.setOnChartValueSelectedListener(object: OnChartValueSelectedListener {
            override fun onValueSelected(e: Entry?, h: Highlight?) {
                // Shows the conceded count for the tapped round, taken from the list at x - 1,
                // with the same " goles" suffix as the scored chart.
                e?.let { Toast.makeText(context, "J${it.x.toInt()}: ${stats[it.x.toInt() - 1].concededGoals()} goles", Toast.LENGTH_LONG).show() }
            }
            override fun onNothingSelected() {}
        })
    }
}
