package com.velvenex.isquadmontanismo.modules.base

import android.content.Context
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.velvenex.isquadmontanismo.helpers.ThemeHelper
import io.github.inflationx.viewpump.ViewPumpContextWrapper

/**
 * Base of every activity of the app. Wraps the context so that the ViewPump set up in Application
 * (Calligraphy fonts) inflates its views, and keeps whether the activity is in the foreground.
 */
open class BaseActivity : AppCompatActivity() {

    /**
     * True from onCreate (MainActivity loads its first screen there) until onStop. Fragment
     * transactions and screen changes are made only while it is true, since a commit after the
     * state has been saved throws.
     */
    var mIsRunning = false

    override fun onCreate(savedInstanceState: Bundle?) {
        // The app paints a dark ground in the dark theme, so text and surfaces follow the theme
        // chosen in Settings rather than Colorful's dark flag, which the splash's first run clears.
        if (ThemeHelper.isDark(this)) theme.applyStyle(com.google.android.material.R.style.ThemeOverlay_MaterialComponents_Dark, true)
        super.onCreate(savedInstanceState)
        mIsRunning = true
    }

    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase))
    }

    override fun onStart() {
        super.onStart()
        mIsRunning = true
    }

    override fun onStop() {
        mIsRunning = false
        super.onStop()
    }
}
