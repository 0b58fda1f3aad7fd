package com.velvenex.isquadmontanismo.entities

import com.google.gson.annotations.SerializedName
import java.text.SimpleDateFormat
import java.util.Locale

data class ISpotNotification(
    @SerializedName("mensaje") val message: String?,
    @SerializedName("fecha") val date: String?
) {
    /**
     * "yyyy-MM-dd HH:mm:ss" as "dd/MM/yyyy HH:mm"; any other text is shown as it came.
     */
    fun formattedDate(): String {
        val parsed = date?.let {
            try { SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).parse(it) } catch (e: Exception) { null }
        }
        return parsed?.let { SimpleDateFormat("dd/MM/yyyy HH:mm", Locale.getDefault()).format(it) } ?: date.orEmpty()
    }
}
