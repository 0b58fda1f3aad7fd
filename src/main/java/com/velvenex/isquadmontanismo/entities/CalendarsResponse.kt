package com.velvenex.isquadmontanismo.entities

import com.google.gson.annotations.SerializedName

/**
 * The whole calendar of a group, every match of every match day in one list.
 */
data class CalendarsResponse(
    val status: String,
    val error: String?,
    @SerializedName("calendario") val calendars: List<CalendarItem>?
) {
    fun isOK() = status.lowercase() == "ok" && calendars != null
}
