package com.velvenex.isquadmontanismo.entities

import com.google.gson.annotations.SerializedName

/**
 * A team's standing in one competition after one match day.
 */
data class TeamStat(
    @SerializedName("id_competicion") val competitionId: String,
    @SerializedName("jornada") val matchDay: Int,
    @SerializedName("posicion") private val positionValue: Int,
    @SerializedName("puntos") private val pointsValue: Int,
    @SerializedName("jugados") private val playedValue: Int,
    @SerializedName("ganados") private val wonValue: Int,
    @SerializedName("perdidos") private val lostValue: Int,
    @SerializedName("goles_favor") private val scoredGoalsValue: Int,
    @SerializedName("goles_contra") private val concededGoalsValue: Int
) {
    fun position() = positionValue
    fun points() = pointsValue
    fun played() = playedValue
    fun won() = wonValue
    fun lost() = lostValue
    fun scoredGoals() = scoredGoalsValue
    fun concededGoals() = concededGoalsValue

    /** A stat with no match played has no shares to show. */
    fun isValid() = playedValue > 0

    fun wonGamesPercent() = percent(wonValue, playedValue)
    fun drawGamesPercent() = percent(playedValue - wonValue - lostValue, playedValue)
    fun lostGamesPercent() = percent(lostValue, playedValue)

    /** The share of the goals of the team's matches that it scored, or conceded. */
    fun scoredGoalsPercent() = percent(scoredGoalsValue, scoredGoalsValue + concededGoalsValue)
    fun concededGoalsPercent() = percent(concededGoalsValue, scoredGoalsValue + concededGoalsValue)

    private fun percent(part: Int, total: Int) = if (total > 0) 100f * part / total else 0f
}
