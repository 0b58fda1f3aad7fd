package com.velvenex.isquadmontanismo.modules.base

import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import io.github.inflationx.viewpump.ViewPumpContextWrapper

/**
 * Base of every activity of the app. Wraps the context so that the ViewPump set up in Application
 * (Calligraphy fonts) inflates its views, and keeps whether the activity is in the foreground.
 */
open class BaseActivity : AppCompatActivity() {

    /**
     * True between onResume and onPause. Fragment transactions and screen changes are made only
     * while it is true, since a commit after the state has been saved throws.
     */
    var mIsRunning = false

    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase))
    }

    override fun onResume() {
        super.onResume()
        mIsRunning = true
    }

    override fun onPause() {
        mIsRunning = false
        super.onPause()
    }
}
