/*
 * Shows a list of matches as foldable result cards in a RecyclerView, and hands every user action
 * back to the caller through the constructor's callback lambdas. Theme colours are resolved once
 * in init, and each bind repaints a recycled holder from them. Each bind also restores the
 * holder's fold state and referee page from two pieces of per-position state. A tap on a folded
 * card only calls selection and does not unfold it: registerToggle is the public way to mark a
 * position unfolded, and the change shows at the row's next bind. resetMatches replaces the data
 * and resets both pieces of state together.
 */
package com.velvenex.isquadmontanismo.modules.competitions.results

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.velvenex.isquadmontanismo.R
import com.velvenex.isquadmontanismo.entities.Match
import com.velvenex.isquadmontanismo.helpers.ThemeHelper
import com.velvenex.isquadmontanismo.helpers.capitalizeEachWord

/**
 * Each callback receives the Match, and most also receive the holder that was tapped. selection
 * also receives the adapter position, which is what registerToggle expects. The Boolean passed to
 * teamSelection is true for the local team and false for the visitor.
 */
class ResultsAdapter(private val context: Context, var matches: List<Match>, val selection: (Match, Int) -> Unit, val teamSelection: (MatchViewHolder, Match, Boolean) -> Unit, val recordSelection: (MatchViewHolder, Match) -> Unit, val stadiumSelection: (MatchViewHolder, Match) -> Unit, val calendarSelection: (Match) -> Unit, val share: (MatchViewHolder, Match) -> Unit, val recyclerView: RecyclerView) : RecyclerView.Adapter<MatchViewHolder>() {

    /**
     * Adapter positions whose card is shown unfolded. They are read on every bind, changed by the
     * card taps and registerToggle, and cleared by resetMatches.
     */
    private val unfoldedIndexes: HashSet<Int> = hashSetOf()
    /**
     * Holds one referee page number per match, indexed by position. The number is 0, 1 or 2, and
     * page p shows referees 3p to 3p+2. init and resetMatches keep one entry for each item in
     * matches.
     */
    private val matchesRefereesIndex: ArrayList<Int> = arrayListOf()
    /**
     * Card background colours for the more-info buttons: the first is used with the dark theme and
     * the Light one otherwise.
     */
    private val auxBackground2 = ContextCompat.getColor(this.context, R.color.auxBackground2)
    private val auxBackground2Light = ContextCompat.getColor(this.context, R.color.auxBackground2Light)
    /**
     * Read once in init, so a theme change after construction only affects a newly created
     * adapter.
     */
    private var isDark: Boolean

    /**
     * Main text and icon tint for the theme. pseudoTintColor takes the other shade, so secondary
     * text contrasts with it.
     */
    private var tintColor: Int
    private var pseudoTintColor: Int

    /**
     * Starts every match on referee page 0, with one entry per match.
     */
    init {
        this.matches.forEach { _ ->
            this.matchesRefereesIndex.add(0)
        }
        this.isDark = ThemeHelper.isDark(this.context)
        this.tintColor = ContextCompat.getColor(this.context, if (this.isDark) R.color.almostGray else R.color.almostBlack)
        this.pseudoTintColor = ContextCompat.getColor(this.context, if (this.isDark) R.color.almostBlack else R.color.almostGray)
    }

    override fun getItemCount(): Int {
        return this.matches.size
    }

    /**
     * attachToRoot is false because RecyclerView attaches the row itself, while parent still
     * provides the layout params.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MatchViewHolder {
        val inflater = LayoutInflater.from(this.context)
        val view = inflater.inflate(R.layout.recycler_results, parent, false)

        return MatchViewHolder(view)
    }

    /**
     * Every themed colour, background, text, image and listener is set again on each bind, because
     * holders are recycled and would otherwise keep a previous match's values.
     */
    override fun onBindViewHolder(viewHolder: MatchViewHolder, position: Int) {

        // Fold state comes only from unfoldedIndexes, so a recycled holder never keeps another
        // row's expansion.
        if (this.unfoldedIndexes.contains(position)) {
            viewHolder.expandedView.expand(false)
            viewHolder.unfoldedContainerView1.setBackgroundResource(if (this.isDark) R.drawable.match_background_unfolded else R.drawable.match_background_unfolded_light)
        } else {
            viewHolder.expandedView.collapse(false)
            viewHolder.unfoldedContainerView1.setBackgroundResource(if (this.isDark) R.drawable.match_background else R.drawable.match_background_light)
        }

        viewHolder.localTeamImageView.setBackgroundResource(if (this.isDark) R.drawable.player_background else R.drawable.player_background_light)
        viewHolder.visitorTeamImageView.setBackgroundResource(if (this.isDark) R.drawable.player_background else R.drawable.player_background_light)

        viewHolder.dateTextView.setTextColor(this.tintColor)
        DrawableCompat.setTint(viewHolder.matchChronometerImageView.drawable, this.tintColor)
        viewHolder.matchStatusTextView.setTextColor(this.tintColor)
        viewHolder.resultsTextView.setTextColor(this.tintColor)
        viewHolder.localTeamTextView.setTextColor(this.tintColor)
        viewHolder.visitorTeamTextView.setTextColor(this.tintColor)

        viewHolder.expandedView.setBackgroundResource(if (this.isDark) R.drawable.match_unfolded_white else R.drawable.match_unfolded_black)
        viewHolder.lowContainerView.setBackgroundResource(if (this.isDark) R.drawable.bottom_buttons_expanded else R.drawable.bottom_buttons_expanded_light)

        viewHolder.mainRefereeAuxTextView.setTextColor(this.pseudoTintColor)
        viewHolder.mainRefereeTextView.setTextColor(this.pseudoTintColor)
        viewHolder.auxReferee1AuxTextView.setTextColor(this.pseudoTintColor)
        viewHolder.auxReferee1TextView.setTextColor(this.pseudoTintColor)
        viewHolder.auxReferee2AuxTextView.setTextColor(this.pseudoTintColor)
        viewHolder.auxReferee2TextView.setTextColor(this.pseudoTintColor)
        viewHolder.noRefereesView.setBackgroundColor(this.tintColor)
        DrawableCompat.setTint(viewHolder.emptyStateImageView.drawable, this.pseudoTintColor)
        viewHolder.emptyStateDescriptionView.setTextColor(this.pseudoTintColor)

        viewHolder.horizontalSeparatorView.setBackgroundColor(this.pseudoTintColor)
        DrawableCompat.setTint(viewHolder.stadiumIconImageView.drawable, this.pseudoTintColor)
        viewHolder.stadiumAuxTextView.setTextColor(this.pseudoTintColor)
        DrawableCompat.setTint(viewHolder.recordIconImageView.drawable, this.pseudoTintColor)
        viewHolder.recordTextView.setTextColor(this.pseudoTintColor)
        DrawableCompat.setTint(viewHolder.shareIconImageView.drawable, this.pseudoTintColor)
        viewHolder.shareTextView.setTextColor(this.pseudoTintColor)
        DrawableCompat.setTint(viewHolder.addToCalendarIconImageView.drawable, this.pseudoTintColor)
        viewHolder.addToCalendarAuxTextView.setTextColor(this.pseudoTintColor)
        viewHolder.separatorView.setBackgroundColor(this.pseudoTintColor)

        viewHolder.moreLocalInfoView.setBackgroundColor(if (this.isDark) this.auxBackground2 else this.auxBackground2Light)
        viewHolder.moreVisitorInfoView.setBackgroundColor(if (this.isDark) this.auxBackground2 else this.auxBackground2Light)
        viewHolder.localInfoTextView.setTextColor(this.pseudoTintColor)
        viewHolder.visitorInfoTextView.setTextColor(this.pseudoTintColor)

        val match = this.matches[position]

        viewHolder.dateTextView.text = match.formattedDate()
        // A null status shows as an empty label and does not fail.
        viewHolder.matchStatusTextView.text = (match.status ?: "").capitalizeEachWord()
        viewHolder.localTeamTextView.text = match.localName()
        viewHolder.visitorTeamTextView.text = match.visitorName()

        // A score appears only when both sides are present and neither is "-1". For example, "2"
        // and "1" are filled into R.string.match_result, while "-1" and "0" leave the label blank.
        if (match.localResult != null && match.visitorResult != null && match.localResult != "-1" && match.visitorResult != "-1") {
            viewHolder.resultsTextView.text = String.format(this.context.getString(R.string.match_result), match.localResult, match.visitorResult)
        } else {
            viewHolder.resultsTextView.text = ""
        }

        // Large and mini circular shield requests share the same cropping. Their default drawables
        // are shown while a shield loads and when it fails to load.
        val teamOptions = RequestOptions()
                .error(R.drawable.default_team_circular)
                .placeholder(R.drawable.default_team_circular)
                .apply(RequestOptions.circleCropTransform())

        val miniTeamOptions = RequestOptions()
                .error(R.drawable.default_team_mini_circular)
                .placeholder(R.drawable.default_team_mini_circular)
                .apply(RequestOptions.circleCropTransform())

        // A URL containing "sinescudo" loads the default shields directly. A null URL becomes ""
        // here, so it takes the first branch, and the request's error drawable then shows the
        // default.
        if (!(match.localShieldUrl ?: "").contains("sinescudo")) {
            Glide.with(this.context).load(match.localShieldUrl).apply(miniTeamOptions).into(viewHolder.localThumbnailTeamImageView)
            Glide.with(this.context).load(match.localShieldUrl).apply(teamOptions).into(viewHolder.localTeamImageView)
        } else {
            Glide.with(this.context).load(R.drawable.default_team_mini_circular).into(viewHolder.localThumbnailTeamImageView)
            Glide.with(this.context).load(R.drawable.default_team_circular).into(viewHolder.localTeamImageView)
        }

        if (!(match.visitorShieldUrl ?: "").contains("sinescudo")) {
            Glide.with(this.context).load(match.visitorShieldUrl).apply(miniTeamOptions).into(viewHolder.visitorThumbnailTeamImageView)
            Glide.with(this.context).load(match.visitorShieldUrl).apply(teamOptions).into(viewHolder.visitorTeamImageView)
        } else {
            Glide.with(this.context).load(R.drawable.default_team_mini_circular).into(viewHolder.visitorThumbnailTeamImageView)
            Glide.with(this.context).load(R.drawable.default_team_circular).into(viewHolder.visitorTeamImageView)
        }

        // The listeners capture this bind's match, and they are replaced at the next bind, so a
        // recycled holder always reports its current match.
        viewHolder.moreLocalInfoView.setOnClickListener {
            this.teamSelection(viewHolder, match, true)
        }

        viewHolder.moreVisitorInfoView.setOnClickListener {
            this.teamSelection(viewHolder, match, false)
        }

        // A tap on an unfolded card removes the position, collapses it and rebinds the row. A tap
        // on a folded card only calls selection and leaves unfoldedIndexes unchanged. The captured
        // position is the one this row was bound at.
        viewHolder.unfoldedContainerView1.setOnClickListener {
            if (this.unfoldedIndexes.contains(position)) {
                this.unfoldedIndexes.remove(position)
                viewHolder.expandedView.collapse()
                notifyItemChanged(position)
            } else {
                this.selection(match, position)
            }
        }

        // The second tap area behaves exactly like the first, so a tap on either one folds or
        // selects the card.
        viewHolder.unfoldedContainerView2.setOnClickListener {
            if (this.unfoldedIndexes.contains(position)) {
                this.unfoldedIndexes.remove(position)
                viewHolder.expandedView.collapse()
                notifyItemChanged(position)
            } else {
                this.selection(match, position)
            }
        }

        val preview = match.preview

        // With no preview, the else branch clears the stadium, weather, action listeners and
        // referee slots, so no data from a recycled row shows through.
        if (preview != null) {
            val stadiumOptions = RequestOptions()
                    .error(R.drawable.stadium_match_background)
                    .placeholder(R.drawable.stadium_match_background)

            // Only URLs starting with "http" are requested. A null or relative value loads the
            // default stadium drawable.
            if (preview.stadiumImageUrl?.startsWith("http") == true) {
                Glide.with(this.context).load(preview.stadiumImageUrl).apply(stadiumOptions).into(viewHolder.stadiumImageView)
            } else {
                Glide.with(this.context).load(R.drawable.stadium_match_background).into(viewHolder.stadiumImageView)
            }

            viewHolder.stadiumTextView.text = preview.stadiumName()
            viewHolder.stadiumWeatherTextView.text = match.weatherDescription ?: ""

            val weatherIcon = match.weatherIcon
            // weatherIcon is used as a drawable resource id, and null or 0 clears the image.
            if (weatherIcon != null && weatherIcon != 0) {
                viewHolder.stadiumWeatherIconImageView.setImageResource(weatherIcon)
            } else {
                viewHolder.stadiumWeatherIconImageView.setImageDrawable(null)
            }

            viewHolder.calendarInfoView.setOnClickListener {
                this.calendarSelection(match)
            }

            viewHolder.stadiumInfoView.setOnClickListener {
                this.stadiumSelection(viewHolder, match)
            }

            viewHolder.shareView.setOnClickListener {
                this.share(viewHolder, match)
            }

            viewHolder.recordView.setOnClickListener {
                this.recordSelection(viewHolder, match)
            }

            // More than three referees need several pages of three, with one dot per page. For
            // example, 5 referees give 2 pages and hide spot3, while 8 give 3 pages.
            if ((preview.referees?.size ?: 0) > 3) {
                viewHolder.refereesSpotContainerView.visibility = View.VISIBLE
                viewHolder.spot1.visibility = View.VISIBLE
                viewHolder.spot2.visibility = View.VISIBLE
                viewHolder.spot3.visibility = if ((preview.referees?.size ?: 0) <= 6) View.GONE else View.VISIBLE
                this.drawSpots(viewHolder, position)

                viewHolder.toggleRefereesView.setOnClickListener {
                    // Cycles the page. 0 goes to 1. 1 goes to 2 when there are more than six
                    // referees and back to 0 otherwise. 2 goes back to 0. With 5 referees this
                    // gives 0→1→0, and with 8 it gives 0→1→2→0.
                    when (this.matchesRefereesIndex[position]) {
                        0 -> this.matchesRefereesIndex[position] = 1
                        1 -> {
                            if ((preview.referees?.size ?: 0) > 6) {
                                this.matchesRefereesIndex[position] = 2
                            } else {
                                this.matchesRefereesIndex[position] = 0
                            }
                        }
                        2 -> this.matchesRefereesIndex[position] = 0
                    }

                    // Redraws the dots and referees directly on this holder without notifying the
                    // adapter. The page survives rebinding because it is stored in
                    // matchesRefereesIndex.
                    this.drawSpots(viewHolder, position)
                }

                viewHolder.noRefereesView.visibility = View.GONE
            } else {
                val referees = preview.referees
                // An empty or null referee list hides all three slots and shows the empty-state
                // view instead.
                if (referees.isNullOrEmpty()) {
                    viewHolder.refereesSpotContainerView.visibility = View.GONE
                    // Removes any page toggle left on a recycled holder by a match that had more
                    // than three referees.
                    viewHolder.toggleRefereesView.setOnClickListener(null)
                    viewHolder.mainRefereeImageView.visibility = View.INVISIBLE
                    viewHolder.mainRefereeAuxTextView.text = ""
                    viewHolder.mainRefereeTextView.text = ""
                    viewHolder.auxReferee1ImageView.visibility = View.INVISIBLE
                    viewHolder.auxReferee1AuxTextView.text = ""
                    viewHolder.auxReferee1TextView.text = ""
                    viewHolder.auxReferee2ImageView.visibility = View.INVISIBLE
                    viewHolder.auxReferee2AuxTextView.text = ""
                    viewHolder.auxReferee2TextView.text = ""
                    viewHolder.noRefereesView.visibility = View.VISIBLE
                } else {
                    viewHolder.refereesSpotContainerView.visibility = View.GONE
                    viewHolder.toggleRefereesView.setOnClickListener(null)
                    // A list of one to three referees fits on a single page, so only drawReferees
                    // runs, without dots.
                    this.drawReferees(viewHolder, position)
                    viewHolder.noRefereesView.visibility = View.GONE
                }
            }
        } else {
            // Uses the same default stadium drawable as the preview branch, so cards look the same
            // whether or not a preview exists.
            Glide.with(this.context).load(R.drawable.stadium_match_background).into(viewHolder.stadiumImageView)
            viewHolder.stadiumTextView.text = ""
            viewHolder.stadiumWeatherIconImageView.setImageDrawable(null)
            viewHolder.stadiumWeatherTextView.text = ""
            viewHolder.calendarInfoView.setOnClickListener(null)
            viewHolder.stadiumInfoView.setOnClickListener(null)
            viewHolder.shareView.setOnClickListener(null)
            viewHolder.recordView.setOnClickListener(null)
            viewHolder.refereesSpotContainerView.visibility = View.GONE
            viewHolder.toggleRefereesView.setOnClickListener(null)
            viewHolder.mainRefereeImageView.visibility = View.INVISIBLE
            viewHolder.mainRefereeAuxTextView.text = ""
            viewHolder.mainRefereeTextView.text = ""
            viewHolder.auxReferee1ImageView.visibility = View.INVISIBLE
            viewHolder.auxReferee1AuxTextView.text = ""
            viewHolder.auxReferee1TextView.text = ""
            viewHolder.auxReferee2ImageView.visibility = View.INVISIBLE
            viewHolder.auxReferee2AuxTextView.text = ""
            viewHolder.auxReferee2TextView.text = ""
        }
    }

    /**
     * Highlights the dot for the current page: 0 selects spot1, 1 selects spot2, and any other
     * value selects spot3. It then draws that page's referees, so the dots and the names always
     * change together.
     */
    private fun drawSpots(viewHolder: MatchViewHolder, position: Int) {
        when (this.matchesRefereesIndex[position]) {
            0 -> {
                viewHolder.spot1.setBackgroundResource(if (this.isDark) R.drawable.selected_spot else R.drawable.selected_spot_light)
                viewHolder.spot2.setBackgroundResource(if (this.isDark) R.drawable.non_selected_spot else R.drawable.non_selected_spot_light)
                viewHolder.spot3.setBackgroundResource(if (this.isDark) R.drawable.non_selected_spot else R.drawable.non_selected_spot_light)
            }
            1 -> {
                viewHolder.spot1.setBackgroundResource(if (this.isDark) R.drawable.non_selected_spot else R.drawable.non_selected_spot_light)
                viewHolder.spot2.setBackgroundResource(if (this.isDark) R.drawable.selected_spot else R.drawable.selected_spot_light)
                viewHolder.spot3.setBackgroundResource(if (this.isDark) R.drawable.non_selected_spot else R.drawable.non_selected_spot_light)
            }
            else -> {
                viewHolder.spot1.setBackgroundResource(if (this.isDark) R.drawable.non_selected_spot else R.drawable.non_selected_spot_light)
                viewHolder.spot2.setBackgroundResource(if (this.isDark) R.drawable.non_selected_spot else R.drawable.non_selected_spot_light)
                viewHolder.spot3.setBackgroundResource(if (this.isDark) R.drawable.selected_spot else R.drawable.selected_spot_light)
            }
        }

        this.drawReferees(viewHolder, position)
    }

    /**
     * Fills the three referee slots from preview.referee at indices 3p, 3p+1 and 3p+2, where p is
     * this position's page. Page 1, for example, asks for 3, 4 and 5. Does nothing when the match
     * has no preview.
     */
    private fun drawReferees(viewHolder: MatchViewHolder, position: Int) {
        val preview = this.matches[position].preview

        if (preview != null) {
            var index = this.matchesRefereesIndex[position] * 3
            val referee1 = preview.referee(index)

            if (referee1 != null) {
                viewHolder.mainRefereeImageView.visibility = View.VISIBLE
                // If the photo fails to load, a separate request for default_referee is shown.
                // Both images are cropped to a circle.
                Glide.with(this.context).load(referee1.foto).error(Glide.with(this.context).load(R.drawable.default_referee)).circleCrop().into(viewHolder.mainRefereeImageView)
                viewHolder.mainRefereeAuxTextView.text = referee1.type()
                viewHolder.mainRefereeTextView.text = referee1.name()
            } else {
                // A null referee hides its slot with INVISIBLE rather than GONE, so the slot keeps
                // its space and the other slots do not shift.
                viewHolder.mainRefereeImageView.visibility = View.INVISIBLE
                viewHolder.mainRefereeAuxTextView.text = ""
                viewHolder.mainRefereeTextView.text = ""
            }

            val referee2 = preview.referee(index + 1)

            if (referee2 != null) {
                viewHolder.auxReferee1ImageView.visibility = View.VISIBLE
                Glide.with(this.context).load(referee2.foto).error(Glide.with(this.context).load(R.drawable.default_referee)).circleCrop().into(viewHolder.auxReferee1ImageView)
                viewHolder.auxReferee1AuxTextView.text = referee2.type()
                viewHolder.auxReferee1TextView.text = referee2.name()
            } else {
                viewHolder.auxReferee1ImageView.visibility = View.INVISIBLE
                viewHolder.auxReferee1AuxTextView.text = ""
                viewHolder.auxReferee1TextView.text = ""
            }

            // Adds 2 to the page start, so the third slot reads index 3p+2.
            index += 2
            val referee3 = preview.referee(index)

            if (referee3 != null) {
                viewHolder.auxReferee2ImageView.visibility = View.VISIBLE
                Glide.with(this.context).load(referee3.foto).error(Glide.with(this.context).load(R.drawable.default_referee)).circleCrop().into(viewHolder.auxReferee2ImageView)
                viewHolder.auxReferee2AuxTextView.text = referee3.type()
                viewHolder.auxReferee2TextView.text = referee3.name()
            } else {
                viewHolder.auxReferee2ImageView.visibility = View.INVISIBLE
                viewHolder.auxReferee2AuxTextView.text = ""
                viewHolder.auxReferee2TextView.text = ""
            }
        }
    }

    /**
     * Replaces the data and clears the fold state. It then rebuilds the page list with one 0 per
     * new match, so later lookups by position stay in range. The whole list is then rebound.
     */
    fun resetMatches(matches: List<Match>) {
        this.matches = matches
        this.unfoldedIndexes.clear()
        // One referee page index per match
        this.matchesRefereesIndex.clear()
        matches.forEach { _ ->
            this.matchesRefereesIndex.add(0)
        }
        this.notifyDataSetChanged()
    }

    /**
     * Flips whether the position counts as unfolded, without notifying the adapter. The card
     * changes only when the row is next bound.
     */
    fun registerToggle(position: Int) {
        if (this.unfoldedIndexes.contains(position)) {
            this.registerFold(position)
        } else {
            this.registerUnfold(position)
        }
    }

    private fun registerFold(position: Int) {
        this.unfoldedIndexes.remove(position)
    }

    /**
     * The set ignores duplicates, so unfolding a position twice has the same effect as doing it
     * once.
     */
    private fun registerUnfold(position: Int) {
        this.unfoldedIndexes.add(position)
    }

}
