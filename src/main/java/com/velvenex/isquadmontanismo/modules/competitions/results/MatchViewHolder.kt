/*
 * Holds the views of one match card of the results list, found by id once in the constructor so
 * binding a row does no lookups. Each property is declared non-null, so a layout missing one of
 * these ids throws a NullPointerException while the holder is made. The fields follow the card's
 * layout: the folded header, then everything inside expandedView, which splits into stadium,
 * referees, action buttons and one info button per team.
 */
package com.velvenex.isquadmontanismo.modules.competitions.results

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.velvenex.isquadmontanismo.R
import com.velvenex.isquadmontanismo.custom.expandablelayout.ExpandableLayout

/**
 * A match card of recycler_results: the folded part (date, status, teams and result), and the
 * unfolded one (stadium and weather, referees three at a time, and the record, share, calendar and
 * team buttons). Its views are looked up once, when the holder is made.
 */
class MatchViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    // Folded card
    val unfoldedContainerView1: View = view.findViewById(R.id.unfoldedContainerView1)
    /**
     * The card has two unfolded containers, while the classification row has one.
     */
    val unfoldedContainerView2: View = view.findViewById(R.id.unfoldedContainerView2)
    val dateTextView: TextView = view.findViewById(R.id.dateTextView)
    val matchChronometerImageView: ImageView = view.findViewById(R.id.matchChronometerImageView)
    val matchStatusTextView: TextView = view.findViewById(R.id.matchStatusTextView)
    val resultsTextView: TextView = view.findViewById(R.id.resultsTextView)
    val localTeamImageView: ImageView = view.findViewById(R.id.localTeamImageView)
    val localTeamTextView: TextView = view.findViewById(R.id.localTeamTextView)
    val visitorTeamImageView: ImageView = view.findViewById(R.id.visitorTeamImageView)
    val visitorTeamTextView: TextView = view.findViewById(R.id.visitorTeamTextView)

    // Unfolded card
    val expandedView: ExpandableLayout = view.findViewById(R.id.expandedView)
    val lowContainerView: View = view.findViewById(R.id.lowContainerView)
    val horizontalSeparatorView: View = view.findViewById(R.id.horizontalSeparatorView)
    val separatorView: View = view.findViewById(R.id.separatorView)

    /**
     * The stadium block carries the weather icon and text next to the stadium name.
     */
    val stadiumInfoView: View = view.findViewById(R.id.stadiumInfoView)
    val stadiumImageView: ImageView = view.findViewById(R.id.stadiumImageView)
    val stadiumIconImageView: ImageView = view.findViewById(R.id.stadiumIconImageView)
    val stadiumAuxTextView: TextView = view.findViewById(R.id.stadiumAuxTextView)
    val stadiumTextView: TextView = view.findViewById(R.id.stadiumTextView)
    val stadiumWeatherIconImageView: ImageView = view.findViewById(R.id.stadiumWeatherIconImageView)
    val stadiumWeatherTextView: TextView = view.findViewById(R.id.stadiumWeatherTextView)

    /**
     * There are exactly three referee slots (main, aux 1 and aux 2), each with an image, an Aux
     * label and a name.
     */
    val mainRefereeImageView: ImageView = view.findViewById(R.id.mainRefereeImageView)
    val mainRefereeAuxTextView: TextView = view.findViewById(R.id.mainRefereeAuxTextView)
    val mainRefereeTextView: TextView = view.findViewById(R.id.mainRefereeTextView)
    val auxReferee1ImageView: ImageView = view.findViewById(R.id.auxReferee1ImageView)
    /**
     * The property names say auxReferee1 while the ids say aux1Referee. A rename in the layout
     * must follow the ids, not the property names.
     */
    val auxReferee1AuxTextView: TextView = view.findViewById(R.id.aux1RefereeAuxTextView)
    val auxReferee1TextView: TextView = view.findViewById(R.id.aux1RefereeTextView)
    val auxReferee2ImageView: ImageView = view.findViewById(R.id.auxReferee2ImageView)
    val auxReferee2AuxTextView: TextView = view.findViewById(R.id.aux2RefereeAuxTextView)
    val auxReferee2TextView: TextView = view.findViewById(R.id.aux2RefereeTextView)
    /**
     * When there are no referees, this empty state with its image and description takes the place
     * of the referee slots.
     */
    val noRefereesView: View = view.findViewById(R.id.noRefereesView)
    val emptyStateImageView: ImageView = view.findViewById(R.id.emptyStateImageView)
    val emptyStateDescriptionView: TextView = view.findViewById(R.id.emptyStateDescriptionView)
    /**
     * The toggle sits by refereesSpotContainerView, which holds exactly three spot views, spot1 to
     * spot3.
     */
    val toggleRefereesView: View = view.findViewById(R.id.toggleRefereesView)
    val refereesSpotContainerView: View = view.findViewById(R.id.refereesSpotContainerView)
    val spot1: View = view.findViewById(R.id.firstSpotView)
    val spot2: View = view.findViewById(R.id.secondSpotView)
    val spot3: View = view.findViewById(R.id.thirdSpotView)

    /**
     * These are the record, share and add-to-calendar buttons, each an outer view with its icon
     * and text.
     */
    val recordView: View = view.findViewById(R.id.recordView)
    val recordIconImageView: ImageView = view.findViewById(R.id.recordIconImageView)
    val recordTextView: TextView = view.findViewById(R.id.recordTextView)
    val shareView: View = view.findViewById(R.id.shareView)
    val shareIconImageView: ImageView = view.findViewById(R.id.shareIconImageView)
    val shareTextView: TextView = view.findViewById(R.id.shareTextView)
    val calendarInfoView: View = view.findViewById(R.id.calendarInfoView)
    val addToCalendarIconImageView: ImageView = view.findViewById(R.id.addToCalendarIconImageView)
    val addToCalendarAuxTextView: TextView = view.findViewById(R.id.addToCalendarAuxTextView)

    /**
     * There is one info button per side, each with the team's thumbnail and a text: local first,
     * then visitor.
     */
    val moreLocalInfoView: View = view.findViewById(R.id.moreLocalInfoView)
    val localThumbnailTeamImageView: ImageView = view.findViewById(R.id.localThumbnailTeamImageView)
    val localInfoTextView: TextView = view.findViewById(R.id.localInfoTextView)
    val moreVisitorInfoView: View = view.findViewById(R.id.moreVisitorInfoView)
    val visitorThumbnailTeamImageView: ImageView = view.findViewById(R.id.visitorThumbnailTeamImageView)
    val visitorInfoTextView: TextView = view.findViewById(R.id.visitorInfoTextView)
}
