/*
 * Looks up every view of one incident row once, so binding code can set the minute, the event
 * icon, the running score and one side's card without repeated lookups. The row has three parts.
 * The centre column is shared. The local and the visitor column each hold two alternative cards, a
 * plain incident card and a substitution card. Every card has the same four views: card,
 * container, image and text.
 */
package com.velvenex.isquadmontanismo.modules.matchrecord

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.velvenex.isquadmontanismo.R

/**
 * One incident of the record (R.layout.recycler_match_record): the minute and event icon in the
 * middle, and a player card (or substitution card) on the local or the visitor side.
 */
class MatchRecordIncidentViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    /**
     * Centre column: the time card with its container, the minute and the event icon, plus the
     * local and visitor partial results.
     */
    val matchRecordEventContainerView: ConstraintLayout = view.findViewById(R.id.matchRecordEventContainerView)
    val timeCardView: CardView = view.findViewById(R.id.timeCardView)
    val timeContainerView: ConstraintLayout = view.findViewById(R.id.timeContainerView)
    val minutesTextView: TextView = view.findViewById(R.id.minutesTextView)
    val eventImageView: ImageView = view.findViewById(R.id.eventImageView)
    val partialLocalResultTextView: TextView = view.findViewById(R.id.partialLocalResult)
    val partialVisitorResultTextView: TextView = view.findViewById(R.id.partialVisitorResult)

    /**
     * Local side: the plain incident card first, then the substitution card, each as card,
     * container, image and text.
     */
    val localCardView: CardView = view.findViewById(R.id.localIncidentCardView)
    val localIncidentContainerView: ConstraintLayout = view.findViewById(R.id.localIncidentContainerView)
    val localImageView: ImageView = view.findViewById(R.id.localIncidentImageView)
    val localTextView: TextView = view.findViewById(R.id.localIncidentTextView)
    val localSubstitutionCardView: CardView = view.findViewById(R.id.localSubstitutionIncidentCardView)
    val localSubstitutionIncidentContainerView: ConstraintLayout = view.findViewById(R.id.localSubstitutionIncidentContainerView)
    val localSubstitutionImageView: ImageView = view.findViewById(R.id.localSubstitutionIncidentImageView)
    val localSubstitutionTextView: TextView = view.findViewById(R.id.localSubstitutionIncidentTextView)

    /**
     * Visitor side, laid out field for field like the local side, so binding code can fill either
     * side with the same steps.
     */
    val visitorCardView: CardView = view.findViewById(R.id.visitorIncidentCardView)
    val visitorIncidentContainerView: ConstraintLayout = view.findViewById(R.id.visitorIncidentContainerView)
    val visitorImageView: ImageView = view.findViewById(R.id.visitorIncidentImageView)
    val visitorTextView: TextView = view.findViewById(R.id.visitorIncidentTextView)
    val visitorSubstitutionCardView: CardView = view.findViewById(R.id.visitorSubstitutionIncidentCardView)
    val visitorSubstitutionIncidentContainerView: ConstraintLayout = view.findViewById(R.id.visitorSubstitutionIncidentContainerView)
    val visitorSubstitutionImageView: ImageView = view.findViewById(R.id.visitorSubstitutionIncidentImageView)
    val visitorSubstitutionTextView: TextView = view.findViewById(R.id.visitorSubstitutionIncidentTextView)
}
