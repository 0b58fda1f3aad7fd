package com.velvenex.isquadmontanismo.helpers

import android.content.Context

/**
 * The theme chosen in Settings: the "appTheme" preference is 0 (the default) for the dark theme
 * and 1 for the light one.
 */
object ThemeHelper {

    fun isDark(context: Context): Boolean = getPrefs(context).getInt("appTheme", 0) == 0
}
