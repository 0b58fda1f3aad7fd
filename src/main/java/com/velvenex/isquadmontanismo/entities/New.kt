package com.velvenex.isquadmontanismo.entities

import android.content.Context
import android.graphics.Color
import android.os.Parcel
import android.os.Parcelable
import androidx.core.text.HtmlCompat
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * A news item of the client's news site. The list gives its summary; content, the full text, is
 * filled from the details request.
 */
data class New(
    @SerializedName("titulo") val title: String,
    @SerializedName("descripcion") val description: String?,
    @SerializedName("contenido") var content: String?,
    @SerializedName("imagen") val imagen: String?,
    @SerializedName("url") val url: String?,
    @SerializedName("fecha") val date: String?
) : Parcelable {

    /**
     * "yyyy-MM-dd HH:mm:ss" as "dd/MM/yyyy", or with its time too when long is true; any other
     * text is shown as it came.
     */
    fun formattedDate(long: Boolean = false): String {
        val parsed = date?.let {
            try { SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).parse(it) } catch (e: Exception) { null }
        }
        val pattern = if (long) "dd/MM/yyyy HH:mm" else "dd/MM/yyyy"
        return parsed?.let { SimpleDateFormat(pattern, Locale.getDefault()).format(it) } ?: date.orEmpty()
    }

    /**
     * The page the details web view shows (on a transparent background): the content, or the
     * description until it arrives, in the theme's text colour.
     */
    fun html(context: Context): String {
        val attributes = context.obtainStyledAttributes(intArrayOf(android.R.attr.textColorPrimary))
        val text = String.format("#%06X", attributes.getColor(0, Color.BLACK) and 0xFFFFFF)
        attributes.recycle()
        return "<html><head><meta name=\"viewport\" content=\"width=device-width, initial-scale=1\">" +
                "<style>body{color:$text;margin:0;padding:8px;}" +
                "img,iframe{max-width:100%;height:auto;}a{color:$text;}</style></head>" +
                "<body>${content ?: description.orEmpty()}</body></html>"
    }

    /**
     * The text without its markup, as it is read aloud.
     */
    fun plainContent(): String =
        HtmlCompat.fromHtml(content ?: description.orEmpty(), HtmlCompat.FROM_HTML_MODE_LEGACY).toString().trim()

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(Gson().toJson(this))
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<New> {
        override fun createFromParcel(parcel: Parcel): New = Gson().fromJson(parcel.readString(), New::class.java)

        override fun newArray(size: Int): Array<New?> = arrayOfNulls(size)
    }
}
