/*
 * Holds the views of one team's row of the classification list, looked up by id once when the
 * holder is built, for the adapter to fill and toggle. Each property is declared non-null, so a
 * layout missing any of these ids fails with a NullPointerException while the holder is being
 * made. The views fall into three groups: the folded row, the expandedView content with figures
 * and pies, and the lower button area.
 */
package com.velvenex.isquadmontanismo.modules.competitions.classification

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import az.plainpie.PieView
import com.velvenex.isquadmontanismo.R
import com.velvenex.isquadmontanismo.custom.expandablelayout.ExpandableLayout

/**
 * A team's row of recycler_classifications: position, name, points, evolution and last results,
 * and unfolded, its games and goals with the won/drawn/lost pies and the team and share buttons.
 */
class ClassificationViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    val unfoldedContainerView1: View = view.findViewById(R.id.unfoldedContainerView1)
    val teamImageView: ImageView = view.findViewById(R.id.teamImageView)
    val teamThumbnailImageView: ImageView = view.findViewById(R.id.teamThumbnailImageView)
    val teamTextView: TextView = view.findViewById(R.id.teamTextView)
    val pointsTextView: TextView = view.findViewById(R.id.pointsTextView)
    /**
     * The evolution text sits with three arrow images (up, down, equal), and the adapter picks
     * which one shows.
     */
    val variationTextView: TextView = view.findViewById(R.id.variationTextView)
    val variationUpImageView: ImageView = view.findViewById(R.id.variationUpImageView)
    val variationDownImageView: ImageView = view.findViewById(R.id.variationDownImageView)
    val variationEqualImageView: ImageView = view.findViewById(R.id.variationEqualImageView)
    /**
     * The container holds exactly five spot views for the last results, from firstStreakSpotView
     * to fifthStreakSpotView.
     */
    val streakSpotContainerView: View = view.findViewById(R.id.streakSpotContainerView)
    val firstStreakSpotView: View = view.findViewById(R.id.firstStreakSpotView)
    val secondStreakSpotView: View = view.findViewById(R.id.secondStreakSpotView)
    val thirdStreakSpotView: View = view.findViewById(R.id.thirdStreakSpotView)
    val fourthStreakSpotView: View = view.findViewById(R.id.fourthStreakSpotView)
    val fifthStreakSpotView: View = view.findViewById(R.id.fifthStreakSpotView)

    /**
     * The views from here to lostGamesPieView belong to the part that folds and unfolds.
     */
    val expandedView: ExpandableLayout = view.findViewById(R.id.expandedView)
    /**
     * Each figure pairs an Aux text view with its value text view. Only the won, drawn and lost
     * counts also carry a PieView.
     */
    val playedGamesAuxTextView: TextView = view.findViewById(R.id.playedGamesAuxTextView)
    val playedGamesTextView: TextView = view.findViewById(R.id.playedGamesTextView)
    val scoredGoalsAuxTextView: TextView = view.findViewById(R.id.scoredGoalsAuxTextView)
    val scoredGoalsTextView: TextView = view.findViewById(R.id.scoredGoalsTextView)
    val concededGoalsAuxTextView: TextView = view.findViewById(R.id.concededGoalsAuxTextView)
    val concededGoalsImageView: ImageView = view.findViewById(R.id.concededGoalsImageView)
    val concededGoalsTextView: TextView = view.findViewById(R.id.concededGoalsTextView)
    val wonGamesAuxTextView: TextView = view.findViewById(R.id.wonGamesAuxTextView)
    val wonGamesTextView: TextView = view.findViewById(R.id.wonGamesTextView)
    val wonGamesPieView: PieView = view.findViewById(R.id.wonGamesPieView)
    val drawGamesAuxTextView: TextView = view.findViewById(R.id.drawGamesAuxTextView)
    val drawGamesTextView: TextView = view.findViewById(R.id.drawGamesTextView)
    val drawGamesPieView: PieView = view.findViewById(R.id.drawGamesPieView)
    val lostGamesAuxTextView: TextView = view.findViewById(R.id.lostGamesAuxTextView)
    val lostGamesTextView: TextView = view.findViewById(R.id.lostGamesTextView)
    val lostGamesPieView: PieView = view.findViewById(R.id.lostGamesPieView)

    /**
     * moreInfoView with its text, and shareView with its icon and text, are the team and share
     * buttons.
     */
    val lowContainerView: View = view.findViewById(R.id.lowContainerView)
    val moreInfoView: View = view.findViewById(R.id.moreInfoView)
    val moreTeamInfoTextView: TextView = view.findViewById(R.id.moreTeamInfoTextView)
    val shareView: View = view.findViewById(R.id.shareView)
    val shareIconImageView: ImageView = view.findViewById(R.id.shareIconImageView)
    val shareTextView: TextView = view.findViewById(R.id.shareTextView)
}
