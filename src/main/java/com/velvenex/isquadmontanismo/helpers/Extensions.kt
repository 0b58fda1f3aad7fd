package com.velvenex.isquadmontanismo.helpers

import android.content.Context
import android.content.SharedPreferences
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.core.text.HtmlCompat
import java.util.Locale

/**
 * The app's preferences.
 */
fun getPrefs(context: Context): SharedPreferences =
    context.getSharedPreferences(context.packageName + "_preferences", Context.MODE_PRIVATE)

@JvmName("getContextPrefs")
fun Context.getPrefs(): SharedPreferences = getPrefs(this)

val Context.prefs: SharedPreferences
    @JvmName("prefs") get() = getPrefs(this)

/**
 * A string found by its resource name (err_<code>, buttons_bar_<id>…); "" when there is none.
 */
fun getString(context: Context, name: String): String {
    val id = context.resources.getIdentifier(name, "string", context.packageName)
    return if (id == 0) "" else context.getString(id)
}

/**
 * "SIERRA de la PLATA" gives "Sierra De La Plata".
 */
fun String.capitalizeEachWord(): String =
    split(" ").joinToString(" ") { word ->
        word.lowercase(Locale.getDefault()).replaceFirstChar { it.titlecase(Locale.getDefault()) }
    }

@JvmName("capitalizeEachWordOf")
fun capitalizeEachWord(text: String) = text.capitalizeEachWord()

/**
 * The text of a string that may hold HTML entities or tags: "Le&oacute;n" gives "León".
 */
fun String.htmlFormatted(): String = HtmlCompat.fromHtml(this, HtmlCompat.FROM_HTML_MODE_LEGACY).toString()

@JvmName("htmlFormattedOf")
fun htmlFormatted(text: String) = text.htmlFormatted()

/**
 * Years written with two digits: "2019-2020" gives "19-20".
 */
fun String.smallYears(): String = replace(Regex("\\b\\d{2}(\\d{2})\\b"), "$1")

fun View.hideKeyboard() {
    (context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
        .hideSoftInputFromWindow(windowToken, 0)
}

fun View.showKeyboard() {
    requestFocus()
    (context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
        .showSoftInput(this, InputMethodManager.SHOW_IMPLICIT)
}

/**
 * Where the code hides a string of its own (keys, base addresses), it calls this with the string
 * blanked out; the argument is handed back unchanged.
 */
fun encryptDecrypt(text: String) = text
