/*
 * Travels between Android components as a Parcelable by writing itself to a single Gson JSON
 * string and reading it back, so anything Gson serializes survives the trip, the weather fields
 * included. Dates are reparsed from the date text on every call, and formattedDate, isHourKnown
 * and isSameDayAs all rest on that one string.
 */
package com.velvenex.isquadmontanismo.entities

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import com.velvenex.isquadmontanismo.helpers.capitalizeEachWord
import com.velvenex.isquadmontanismo.helpers.htmlFormatted
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * A match of a group. The server sends its date as "yyyy-MM-dd HH:mm:ss", with the time
 * "00:00:00" while the hour is not known. Some members are read both as properties and through
 * get…()/set…() calls, so those fields have no generated accessors.
 */
class Match(
    @SerializedName("id") val identifier: String?,
    @SerializedName("id_grupo") val groupId: String?,
    @SerializedName("id_temporada") var seasonId: String?,
    @JvmField @SerializedName("jornada") var matchDay: String?,
    @SerializedName("estado") val status: String?,
    @SerializedName("id_local") val localTeamId: String?,
    @SerializedName("id_visitante") val visitorTeamId: String?,
    @SerializedName("nombre_local") val localTeamName: String?,
    @SerializedName("nombre_visitante") val visitorTeamName: String?,
    @JvmField @SerializedName("url_escudo_local") val localShieldUrl: String?,
    @JvmField @SerializedName("url_escudo_visitante") val visitorShieldUrl: String?,
    @SerializedName("goles_local") val localResult: String?,
    @SerializedName("goles_visitante") val visitorResult: String?,
    @SerializedName("id_campo") val stadiumId: String?,
    @SerializedName("fecha") val date: String?,
    @SerializedName("acta_subida") val recordUploaded: String?,
    @JvmField @SerializedName("competicion") var unformattedCompetitionName: String?,
    @JvmField @SerializedName("previa") var preview: MatchPreview?
) : Parcelable {
    /**
     * These are not in the constructor; Gson writes them under their field names, so they survive
     * parceling.
     */
    @JvmField var weatherDescription: String? = null
    @JvmField var weatherIcon: Int? = null

    fun setPreview(preview: MatchPreview?) {
        this.preview = preview
    }

    fun setWeatherDescription(weatherDescription: String?) {
        this.weatherDescription = weatherDescription
    }

    fun setWeatherIcon(weatherIcon: Int?) {
        this.weatherIcon = weatherIcon
    }

    fun getLocalShieldUrl() = localShieldUrl

    fun getVisitorShieldUrl() = visitorShieldUrl

    /**
     * Takes a non-null String, while the matchDay field itself accepts null.
     */
    fun setMatchDay(matchDay: String) {
        this.matchDay = matchDay
    }

    fun setUnformattedCompetitionName(name: String?) {
        this.unformattedCompetitionName = name
    }

    /**
     * orEmpty turns a missing name into an empty string before decoding and capitalizing.
     */
    fun localName() = localTeamName.orEmpty().htmlFormatted().capitalizeEachWord()

    fun visitorName() = visitorTeamName.orEmpty().htmlFormatted().capitalizeEachWord()

    fun competitionName() = unformattedCompetitionName.orEmpty().htmlFormatted()

    /**
     * Returns null when date is null or does not fit the pattern, since the parse error is caught.
     */
    fun matchDate(): Date? = date?.let {
        try { SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).parse(it) } catch (e: Exception) { null }
    }

    /**
     * A text check only: null is false, and any date ending in "00:00:00", even a real midnight,
     * counts as having no hour.
     */
    fun isHourKnown() = date != null && !date.endsWith("00:00:00")

    /**
     * "dd/MM/yyyy HH:mm", or only the day while the hour is not known.
     */
    fun formattedDate(): String = matchDate()?.let {
        // A date ending "18:30:00" keeps the time, one ending "00:00:00" shows only the day, and
        // an unparseable date gives an empty string.
        SimpleDateFormat(if (isHourKnown()) "dd/MM/yyyy HH:mm" else "dd/MM/yyyy", Locale.getDefault()).format(it)
    } ?: ""

    /**
     * Only the exact text "1" counts; null or any other value is false.
     */
    fun isRecordUploaded() = recordUploaded == "1"

    /**
     * Compares year and day of year in the default time zone, ignoring time of day; a missing or
     * unparseable match date gives false.
     */
    fun isSameDayAs(date: Date): Boolean {
        val matchDate = matchDate() ?: return false
        val first = Calendar.getInstance().apply { time = matchDate }
        val second = Calendar.getInstance().apply { time = date }
        return first.get(Calendar.YEAR) == second.get(Calendar.YEAR) &&
                first.get(Calendar.DAY_OF_YEAR) == second.get(Calendar.DAY_OF_YEAR)
    }

    /**
     * flags is ignored; createFromParcel reads back exactly this one string.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(Gson().toJson(this))
    }

    override fun describeContents() = 0

    /**
     * A companion named CREATOR compiles to a static CREATOR field, which is where Android looks
     * for the creator.
     */
    companion object CREATOR : Parcelable.Creator<Match> {
        /**
         * Gson fills the fields from that JSON without calling the Kotlin constructor.
         */
        override fun createFromParcel(parcel: Parcel): Match = Gson().fromJson(parcel.readString(), Match::class.java)

        override fun newArray(size: Int): Array<Match?> = arrayOfNulls(size)
    }
}
