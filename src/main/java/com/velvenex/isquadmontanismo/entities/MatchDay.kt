/*
 * Holds one match day parsed from JSON: its number, optional name and a raw date text that
 * formattedDate() turns into display form.
 */
package com.velvenex.isquadmontanismo.entities

import com.google.gson.annotations.SerializedName
import java.text.SimpleDateFormat
import java.util.Locale

data class MatchDay(
    @SerializedName("jornada") val matchDay: Int,
    @SerializedName("nombre") val name: String?,
    @SerializedName("fecha") val date: String?
) {
    /**
     * "yyyy-MM-dd" as "dd/MM/yyyy"; any other text is shown as it came.
     */
    fun formattedDate(): String {
        val parsed = date?.let {
            // Parse errors give null, so the raw text is returned instead.
            try { SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).parse(it) } catch (e: Exception) { null }
        }
        return parsed?.let { SimpleDateFormat("dd/MM/yyyy", Locale.getDefault()).format(it) } ?: date.orEmpty()
    }
}
