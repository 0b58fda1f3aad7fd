/*
 * Display texts come from raw JSON fields through htmlFormatted() and capitalizeEachWord(), kit
 * colours become colour ints on demand, and teamStats() stays null until processStats() groups the
 * stats. Parcelling writes the object as one Gson JSON string and reads it back.
 */
package com.velvenex.isquadmontanismo.entities

import android.graphics.Color
import android.os.Parcel
import android.os.Parcelable
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import com.velvenex.isquadmontanismo.helpers.capitalizeEachWord
import com.velvenex.isquadmontanismo.helpers.htmlFormatted

/**
 * A team and what its screens show: its data, kit, crew, matches and, per competition, its
 * standing after each match day. Kit colours come as hex codes separated by commas.
 */
data class Team(
    @SerializedName("id") val identifier: String,
    @SerializedName("nombre") val unformattedName: String?,
    @SerializedName("nombre_equipo") val unformattedTeamName: String?,
    @SerializedName("imagen") val image: String?,
    @SerializedName("telefono") val phone: String?,
    @SerializedName("id_campo") val stadiumIdentifier: String?,
    @SerializedName("campo") val unformattedStadiumName: String?,
    @SerializedName("imagen_campo") val stadiumImage: String?,
    @SerializedName("competiciones") val competitions: List<TeamCompetition>?,
    @SerializedName("fecha_deseada") val unformattedDesiredDate: String?,
    @SerializedName("colores_camiseta") val unformattedShirtColors: String?,
    @SerializedName("colores_pantalon") val unformattedPantsColors: String?,
    @SerializedName("colores_medias") val unformattedSocksColors: String?,
    @SerializedName("tipo_camiseta") val unformattedShirtType: String?,
    @SerializedName("plantilla") val crew: List<TeamMember>?,
    @SerializedName("partidos") val teamMatches: List<Match>?,
    @SerializedName("estadisticas") val stats: List<TeamStat>?
) : Parcelable {
    @Transient private var statsByCompetition: List<Pair<String, List<TeamStat>>>? = null

    fun name() = unformattedName.orEmpty().htmlFormatted().capitalizeEachWord()

    /**
     * Falls back to the plain name when the team name is null; both null give an empty string
     * before formatting.
     */
    fun teamName() = (unformattedTeamName ?: unformattedName).orEmpty().htmlFormatted().capitalizeEachWord()

    /**
     * Null when the stadium name is missing, unlike name().
     */
    fun stadiumName() = unformattedStadiumName?.htmlFormatted()?.capitalizeEachWord()

    fun desiredDate() = unformattedDesiredDate?.htmlFormatted()

    /** One competition a line. */
    fun competitiNames() = competitions?.joinToString("\n") { it.name.htmlFormatted() }

    /**
     * First competition with that id; no match or no list gives an empty string.
     */
    fun competitionName(competitionId: String) = competitions?.firstOrNull { it.identifier == competitionId }?.name?.htmlFormatted().orEmpty()

    fun groupDescription(competitionId: String) = competitions?.firstOrNull { it.identifier == competitionId }?.group?.htmlFormatted().orEmpty()

    /** 0 when the group is not known. */
    fun totalTeamsForGroup(competitionId: String) = competitions?.firstOrNull { it.identifier == competitionId }?.totalTeams ?: 0

    /**
     * Each returns null when its field is null and an empty list when it holds no valid colour.
     */
    fun shirtColors() = colors(unformattedShirtColors)

    fun pantsColors() = colors(unformattedPantsColors)

    fun socksColors() = colors(unformattedSocksColors)

    private fun colors(colors: String?): List<Int>? = colors?.split(",")?.map { it.trim() }?.filter { it.isNotEmpty() }?.mapNotNull {
        // A missing "#" is added, so "FF0000, #00ff00,,zz" gives two colours: the empty piece is
        // filtered out and "#zz" fails parseColor and is dropped.
        try { Color.parseColor(if (it.startsWith("#")) it else "#$it") } catch (e: IllegalArgumentException) { null }
    }

    /**
     * The stats by competition, each in match-day order; set by processStats().
     */
    fun teamStats() = statsByCompetition

    fun processStats() {
        // groupBy keeps competitions in first-seen order and sortedBy is stable, so stats A/2,
        // B/1, A/1 give A:[1,2], B:[1]; null stats leave null.
        statsByCompetition = stats?.groupBy { it.competitionId }?.map { (competition, stats) -> Pair(competition, stats.sortedBy { it.matchDay }) }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(Gson().toJson(this))
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<Team> {
        /**
         * The JSON copy lacks the transient grouping, so it is rebuilt here.
         */
        override fun createFromParcel(parcel: Parcel): Team = Gson().fromJson(parcel.readString(), Team::class.java).apply { processStats() }

        override fun newArray(size: Int): Array<Team?> = arrayOfNulls(size)
    }
}
