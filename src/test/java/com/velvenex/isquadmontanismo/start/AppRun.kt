package com.velvenex.isquadmontanismo.start

import android.content.Intent
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.velvenex.isquadmontanismo.R
import com.velvenex.isquadmontanismo.entities.Federation
import com.velvenex.isquadmontanismo.helpers.getPrefs
import com.velvenex.isquadmontanismo.modules.main.MainActivity
import com.velvenex.isquadmontanismo.modules.splash.SplashActivity
import com.velvenex.stubserver.StubServer
import java.time.Duration
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf

/**
 * Starts the app the way Android does, against the stand-in server: the manifest's Application
 * (Robolectric's), the launcher's SplashActivity, then the MainActivity it starts with its intent.
 */
object AppRun {

    /** The MainActivity of the last launch in this JVM, closed before the next one starts. */
    private var running: ActivityController<MainActivity>? = null

    /** The federation a previous start left chosen (Andalucía, iSpot client 61), as the app stores it. */
    val andalucia = Federation("1", "61", "Andalucía", null)

    /** Lets the main looper run for [ms] of its clock, and the server's answers arrive. */
    fun idle(ms: Long = 100) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))
        Thread.sleep(5)
    }

    /** Runs the app until [done] holds (20 s of wall time at most); says whether it did. */
    fun until(done: () -> Boolean): Boolean {
        val deadline = System.currentTimeMillis() + 20_000
        while (!done()) {
            if (System.currentTimeMillis() > deadline) return false
            idle()
        }
        return true
    }

    /**
     * From the launcher to MainActivity with its first screen shown. [federation] is stored first
     * when given (a start after the choice), [extras] ride on the launch intent (a notification).
     */
    fun launch(federation: Federation? = andalucia, extras: Bundle? = null): MainActivity {
        // An earlier test's activity would still answer the app's broadcasts (one LocalBroadcastManager a JVM).
        running?.let { runCatching { it.pause().stop().destroy() } }
        StubServer.start()
        val app = RuntimeEnvironment.getApplication()
        federation?.let { app.getPrefs().edit().putString("constanteFederacion", Gson().toJson(it)).commit() }
        val launcher = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setClass(app, SplashActivity::class.java)
        extras?.let { launcher.putExtras(it) }
        Robolectric.buildActivity(SplashActivity::class.java, launcher).setup()
        var next: Intent? = null
        check(until { shadowOf(app).nextStartedActivity?.also { next = it } != null }) { "the splash started nothing" }
        val main = Robolectric.buildActivity(MainActivity::class.java, next).setup().also { running = it }.get()
        until { screen(main) != null }
        repeat(20) { idle() }
        return main
    }

    /** Taps the drawer row that reads [name], and lets its section open. */
    fun drawerRow(main: MainActivity, name: String) {
        val rows = main.findViewById<RecyclerView>(R.id.leftRecyclerView)
        for (i in 0 until rows.adapter!!.itemCount) {
            rows.scrollToPosition(i)
            idle()
            val item = rows.findViewHolderForAdapterPosition(i)?.itemView ?: continue
            if (texts(item) == listOf(name)) {
                item.findViewById<View>(R.id.leftMenuItemContentView).performClick()
                repeat(20) { idle() }
                return
            }
        }
        error("no drawer row $name")
    }

    /** The screen the fragment container shows. */
    fun screen(main: MainActivity): Fragment? = main.supportFragmentManager.findFragmentById(R.id.fragmentContainer)

    /** The texts a user sees under [view]: shown TextViews with some text, in layout order. */
    fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

}
