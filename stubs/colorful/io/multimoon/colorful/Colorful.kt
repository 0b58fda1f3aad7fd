// Stand-in for the Colorful theme library (io.multimoon.colorful), which no registry here serves.
// Written from this app's calls only: initColorful, Defaults, CustomThemeColor, ThemeColorInterface
// and Colorful().edit()…apply(context, callback). It keeps the chosen colour styles, dark flag,
// translucent flag and custom theme in SharedPreferences (so they survive a restart) and lays the
// chosen styles over the theme of the activity that apply() is given and of every activity created
// after initColorful, over a dark base (Material's dark overlay: light text, dark surfaces) while
// the dark flag is set. The translucent flag is kept but not acted on.
package io.multimoon.colorful

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import android.os.Bundle

interface ThemeColorInterface {
    val themeRes: Int
    val darkThemeRes: Int
    val colorRes: Int
    val darkColorRes: Int
}

class CustomThemeColor(
    context: Context,
    override val themeRes: Int,
    override val darkThemeRes: Int,
    override val colorRes: Int,
    override val darkColorRes: Int
) : ThemeColorInterface

class Defaults(
    val primaryColor: ThemeColorInterface,
    val accentColor: ThemeColorInterface,
    val useDarkTheme: Boolean,
    val translucent: Boolean,
    val customTheme: Int
)

/** The defaults count only until a theme has been saved; then the saved one is used. */
fun initColorful(app: Application, defaults: Defaults) {
    if (!prefs(app).contains(KEY_DARK)) {
        Colorful().edit()
            .setPrimaryColor(defaults.primaryColor)
            .setAccentColor(defaults.accentColor)
            .setDarkTheme(defaults.useDarkTheme)
            .setTranslucent(defaults.translucent)
            .setCustomThemeOverride(defaults.customTheme)
            .apply(app) {}
    }
    app.registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) = applyTheme(activity)
        override fun onActivityStarted(activity: Activity) {}
        override fun onActivityResumed(activity: Activity) {}
        override fun onActivityPaused(activity: Activity) {}
        override fun onActivityStopped(activity: Activity) {}
        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
        override fun onActivityDestroyed(activity: Activity) {}
    })
}

class Colorful {
    fun edit() = ThemeEditor()
}

class ThemeEditor internal constructor() {
    private var primary: ThemeColorInterface? = null
    private var accent: ThemeColorInterface? = null
    private var dark: Boolean? = null
    private var translucent: Boolean? = null
    private var customTheme: Int? = null

    fun setPrimaryColor(color: ThemeColorInterface): ThemeEditor { primary = color; return this }
    fun setAccentColor(color: ThemeColorInterface): ThemeEditor { accent = color; return this }
    fun setDarkTheme(dark: Boolean): ThemeEditor { this.dark = dark; return this }
    fun setTranslucent(translucent: Boolean): ThemeEditor { this.translucent = translucent; return this }
    fun setCustomThemeOverride(styleRes: Int): ThemeEditor { customTheme = styleRes; return this }

    /** Saves what was set, re-themes [context] when it is an activity, then runs [callback]. */
    fun apply(context: Context, callback: () -> Unit) {
        val res = context.resources
        // Styles are kept by name, so a rebuilt app with other ids still finds them.
        fun name(styleRes: Int) = if (styleRes == 0) "" else res.getResourceName(styleRes)
        prefs(context).edit().apply {
            primary?.let {
                putString(KEY_PRIMARY, name(it.themeRes))
                putString(KEY_PRIMARY_DARK, name(it.darkThemeRes))
            }
            accent?.let {
                putString(KEY_ACCENT, name(it.themeRes))
                putString(KEY_ACCENT_DARK, name(it.darkThemeRes))
            }
            dark?.let { putBoolean(KEY_DARK, it) }
            translucent?.let { putBoolean(KEY_TRANSLUCENT, it) }
            customTheme?.let { putString(KEY_CUSTOM, name(it)) }
        }.commit()
        if (context is Activity) applyTheme(context)
        callback()
    }
}

private const val KEY_PRIMARY = "primary"
private const val KEY_PRIMARY_DARK = "primaryDark"
private const val KEY_ACCENT = "accent"
private const val KEY_ACCENT_DARK = "accentDark"
private const val KEY_DARK = "darkTheme"
private const val KEY_TRANSLUCENT = "translucent"
private const val KEY_CUSTOM = "customTheme"

private fun prefs(context: Context): SharedPreferences =
    context.applicationContext.getSharedPreferences("colorful", Context.MODE_PRIVATE)

private fun applyTheme(activity: Activity) {
    val prefs = prefs(activity)
    val dark = prefs.getBoolean(KEY_DARK, false)
    if (dark) activity.theme.applyStyle(com.google.android.material.R.style.ThemeOverlay_MaterialComponents_Dark, true)
    val keys = listOf(if (dark) KEY_PRIMARY_DARK else KEY_PRIMARY, if (dark) KEY_ACCENT_DARK else KEY_ACCENT, KEY_CUSTOM)
    for (key in keys) {
        val name = prefs.getString(key, "").orEmpty()
        val styleRes = if (name.isEmpty()) 0 else activity.resources.getIdentifier(name, null, null)
        if (styleRes != 0) activity.theme.applyStyle(styleRes, true)
    }
}
