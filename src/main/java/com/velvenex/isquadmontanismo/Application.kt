/*
 * Sets up app-wide services when the process starts. It picks theme colors from the stored
 * "appTheme" preference, initializes Firebase from resources, stores the singleton that the
 * companion exposes, and installs a default font and the Twitter SDK. It then registers the push
 * token with the server when needed, and writes first-run defaults on an IO coroutine. One
 * SharedPreferences editor is created in onCreate and shared by the token callback in initFirebase
 * and by that coroutine. Each of them commits its own writes with apply. The companion's instance
 * can only be read after onCreate has assigned it.
 */
package com.velvenex.isquadmontanismo

import android.content.Context
import android.content.SharedPreferences
import android.util.Log
import androidx.core.app.NotificationManagerCompat
import androidx.multidex.MultiDexApplication
import com.google.firebase.FirebaseApp
import com.google.firebase.FirebaseOptions
import com.google.firebase.messaging.FirebaseMessaging
import com.google.gson.Gson
import com.velvenex.isquadmontanismo.entities.Federation
import com.velvenex.isquadmontanismo.helpers.getPrefs
import com.velvenex.isquadmontanismo.helpers.rest.NoParametersRestApiCallback
import com.velvenex.isquadmontanismo.helpers.rest.RestRepository
import com.twitter.sdk.android.core.DefaultLogger
import com.twitter.sdk.android.core.Twitter
import com.twitter.sdk.android.core.TwitterAuthConfig
import com.twitter.sdk.android.core.TwitterConfig
import io.github.inflationx.calligraphy3.CalligraphyConfig
import io.github.inflationx.calligraphy3.CalligraphyInterceptor
import io.github.inflationx.viewpump.ViewPump
import io.multimoon.colorful.CustomThemeColor
import io.multimoon.colorful.Defaults
import io.multimoon.colorful.initColorful
import jp.wasabeef.blurry.Blurry
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class Application : MultiDexApplication() {

    var blurryComposer: Blurry.ImageComposer? = null

    override fun onCreate() {
        super.onCreate()

        val context: Context = this
        // Primary and primary-dark pair used when appTheme is 0.
        val cityMaskColor = CustomThemeColor(
                context,
                R.style.my_custom_primary_color,
                R.style.my_custom_primary_dark_color,
                R.color.colorPrimary,
                R.color.colorPrimaryDark
        )
        // Accent pair for appTheme 0, using the federation color for both the normal and dark
        // slots.
        val fedRArgonColor = CustomThemeColor(
                this,
                R.style.my_custom_accent_color,
                R.style.my_custom_accent_color,
                R.color.federationColor,
                R.color.federationColor
        )

        // Primary pair used for any appTheme other than 0.
        val isquadColor = CustomThemeColor(
                this,
                R.style.my_custom_primary_color,
                R.style.my_custom_primary_dark_color,
                R.color.lightColorPrimary,
                R.color.lightColorPrimaryDark
        )
        val isquadColor2 = CustomThemeColor(
                this,
                R.style.my_custom_accent_color,
                R.style.my_custom_accent_color,
                R.color.federationColor,
                R.color.federationColor
        )
        // An unset preference reads as 0, the same value the first-run block writes, so a fresh
        // install gets the theme-0 colors.
        val appTheme = getPrefs(context).getInt("appTheme", 0)
        // For example, appTheme 1 gives isquadColor, isquadColor2 and false as the third argument;
        // only 0 gives true there.
        val defaults = Defaults(
                // Choose the colors depending on app theme
                if (appTheme == 0) cityMaskColor else isquadColor,
                if (appTheme == 0) fedRArgonColor else isquadColor2,
                appTheme == 0,
                true,
                0
        )
        initColorful(this, defaults)

        // fromResource can return null when the resources lack the Firebase values, hence the safe
        // call; the options are only logged here.
        val firebaseOptions = FirebaseOptions.fromResource(context)
        firebaseOptions?.apply {
            Log.e("ApplicationID", applicationId)
            Log.e("ProjectId", projectId.toString())
        }
        // Built options are not used; the app is initialized from resources
        FirebaseOptions.Builder()
                .setProjectId("YOUR_FIREBASE_PROJECT_ID")
                .setApplicationId("YOUR_FIREBASE_APPLICATION_ID")
                .setApiKey("YOUR_FIREBASE_API_KEY")
                .build()

        // Reads the same resource-based options, so the Firebase calls in initFirebase depend on
        // this running first.
        FirebaseApp.initializeApp(context)

        // Until this assignment, reading Application.instance or getInstance() throws, because
        // mInstance is lateinit.
        mInstance = this

        initCalligraphy()

        // Initialize Twitter SDK
        val config = TwitterConfig.Builder(this)
                .logger(DefaultLogger(Log.DEBUG))
                .twitterAuthConfig(
                    TwitterAuthConfig(
                        "YOUR_TWITTER_CONSUMER_KEY",
                        "YOUR_TWITTER_CONSUMER_SECRET"
                    )
                )
                .debug(true)
                .build()
        Twitter.initialize(config)
        // This editor is passed to initFirebase and is also used by the coroutine below, so writes
        // from both end up in the same preferences.
        val editor = getPrefs(context).edit()
        initFirebase(editor)

        // The first-run defaults are written once, guarded by their own flags. The vector and
        // order strings hold the settings editor's 7 buttons (ButtonsBarHelper's list), 5 of them
        // on, and typesList falls back to defaults unless the counts match.
        GlobalScope.launch(Dispatchers.IO) {
            // The flags are read from the stored preferences, not from the editor's pending
            // changes.
            val storage = getPrefs(this@Application)
            editor.run {
                if (!storage.getBoolean("buttonsBarInitialized", false)) {
                    putBoolean("classicHomeMode", true)
                    putString("buttonsBarVector", "1,1,1,1,0,0,1")
                    putString("buttonsBarOrder", "2,3,6,18,8,9,11")
                    putBoolean("buttonsBarInitialized", true)
                }
                if (!storage.getBoolean("initialSetup", false)) {
                    putBoolean("initialSetup", true)
                    putInt("appTheme", 0)
                }
                // Cleared on every start, so this flag only lasts until the process is restarted.
                remove("dontOpenUntilReopen")
                apply()
            }
        }
    }

    /**
     * Wraps view inflation so text views get the font named by R.string.default_font, unless a
     * view sets its own R.attr.fontPath.
     */
    private fun initCalligraphy() {
        ViewPump.init(
                ViewPump.builder()
                        .addInterceptor(CalligraphyInterceptor(
                                CalligraphyConfig.Builder()
                                        .setDefaultFontPath(getString(R.string.default_font))
                                        .setFontAttrId(R.attr.fontPath)
                                        .build()
                        ))
                        .build()
        )
    }

    /**
     * Registers the push token with addUser for the current pid, taken from the stored
     * federation's idClienteIspot or "61" when no federation is stored. Example: the last pid sent
     * was "61" and the federation now yields "12", so the user is sent again even if the token is
     * unchanged.
     */
    private fun initFirebase(editor: SharedPreferences.Editor) {
        val context: Context = this

        val pid = getPrefs(context).getString("constanteFederacion", null)?.let {
            Gson().fromJson(it, Federation::class.java).idClienteIspot.toString()
        } ?: "61"

        Log.e("iSpotAlreadySent:",getPrefs(context).getBoolean("iSpotAlreadySent",
                false).toString())
        // The network path runs only when no registration has succeeded yet or the pid differs
        // from the last one sent.
        if (!getPrefs(context).getBoolean("iSpotAlreadySent",
                false) || getPrefs(context).getString("iSpotAlreadySentPid","61") != pid
        ) {
            FirebaseMessaging.getInstance().token.addOnCompleteListener { task ->
                if (task.isSuccessful) {
                    // Get new Instance ID token
                    if(task.result != getPrefs(context).getString("registeredFirebaseToken",null)
                        || getPrefs(context).getString("iSpotAlreadySentPid","61") != pid) {
                        // Success stores the token, the sent flag and the pid, which makes the
                        // gates above false on the next start.
                        RestRepository.getInstance().addUser(object : NoParametersRestApiCallback {
                            override fun onSuccess() {
                                editor.putString("registeredFirebaseToken", task.result)
                                editor.putBoolean("iSpotAlreadySent", true)
                                editor.putString("iSpotAlreadySentPid", pid)
                                editor.apply()
                            }

                            // Nothing is stored on failure, so the gate conditions still hold and
                            // the registration is tried again on the next launch.
                            override fun onFailure(throwable: Throwable) {

                            }
                        }, task.result!!, pid)
                    }
                }
            }
        }
        // A separate token request that only logs the token, whatever the branch above decided.
        FirebaseMessaging.getInstance().token.addOnCompleteListener { task ->
            if (task.isSuccessful) {
                // Get new Instance ID token
                Log.e("idFirebase:", task.result)
            }
        }
    }

    /**
     * @return the stored push id if the user has notifications enabled
     * for this app and a push id is stored.
     *
     * Returns null otherwise.
     */
    fun pushId(): String? {

        if(NotificationManagerCompat.from(this.applicationContext)
                .areNotificationsEnabled()
                && getPrefs(this.applicationContext).contains("PUSH_ID")) {
            return getPrefs(this.applicationContext).getString("PUSH_ID", "")
        }
        return null
    }

    companion object {

        /**
         * Assigned in onCreate.
         */
        private lateinit var mInstance: Application

        val instance: Application
            get() {
                return mInstance
            }
        /**
         * Returns the same object as instance; Java callers see this method as application().
         */
        @JvmName("application") fun getInstance() = mInstance
    }
}
