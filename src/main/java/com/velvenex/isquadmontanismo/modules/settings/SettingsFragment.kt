/*
 * Runs a settings screen with switches for push notifications, light or dark theme and cache
 * clearing, a choice between two home modes, and a drag-and-drop list that edits a buttons bar.
 * setUpViews reads the current state from SharedPreferences and the system notification setting;
 * it runs when the view is created and again on every resume, while listeners are attached only
 * once, after the first pass. User actions write preferences, open confirmation dialogs, call the
 * view model's registerPush, or send local broadcasts through the host's context. Results of push
 * registration come back through pushRegistrationObserver, which updates the notification row for
 * loading, success and error. The host context must implement SettingsFragmentInteractionListener,
 * and most calls cast listener to Context, Activity or MainActivity.
 */
package com.velvenex.isquadmontanismo.modules.settings

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.NinePatchDrawable
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.OvershootInterpolator
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.widget.SwitchCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.core.view.ViewCompat
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.transition.ChangeBounds
import androidx.transition.TransitionManager

import com.airbnb.lottie.LottieAnimationView
import com.bumptech.glide.Glide
import com.h6ah4i.android.widget.advrecyclerview.animator.DraggableItemAnimator
import com.h6ah4i.android.widget.advrecyclerview.decoration.ItemShadowDecorator
import com.h6ah4i.android.widget.advrecyclerview.draggable.RecyclerViewDragDropManager
import com.velvenex.isquadmontanismo.Application
import com.velvenex.isquadmontanismo.R
import com.velvenex.isquadmontanismo.custom.buttonbar.ButtonsBarAdapter
import com.velvenex.isquadmontanismo.custom.buttonbar.ButtonsBarHelper
import com.velvenex.isquadmontanismo.entities.Resource
import com.velvenex.isquadmontanismo.helpers.DatabaseRepository
import com.velvenex.isquadmontanismo.helpers.DialogHelper
import com.velvenex.isquadmontanismo.helpers.DoAsync
import com.velvenex.isquadmontanismo.helpers.ErrorHelper
import com.velvenex.isquadmontanismo.helpers.ErrorManagementHelper
import com.velvenex.isquadmontanismo.helpers.getPrefs
import com.velvenex.isquadmontanismo.helpers.ThemeHelper
import com.velvenex.isquadmontanismo.modules.base.BaseFragment
import com.velvenex.isquadmontanismo.modules.main.FragmentType
import com.velvenex.isquadmontanismo.modules.main.MainActivity
import com.velvenex.isquadmontanismo.modules.main.MainBaseActivity

import io.multimoon.colorful.Colorful
import io.multimoon.colorful.CustomThemeColor

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class SettingsFragment : BaseFragment(), MainBaseActivity.IOnBackPressed {

    /**
     * Read from the showBack argument in onCreate; it is the back visibility sent by
     * changeBackVisibility and restored when the buttons-bar panel is collapsed.
     */
    private var showBack = false
    /**
     * True while the buttons-bar constraints are applied; set by the manage row click and cleared
     * by onBackPressed, which only acts while it is true.
     */
    private var showingBarButtons = false
    /**
     * Nullable because it is created only in setUpRecyclerView, once the view exists; every use
     * goes through a safe call.
     */
    private var dragDropManager: RecyclerViewDragDropManager? = null
    private lateinit var viewModel: SettingsViewModel
    /**
     * Guard for the theme switch: while false, the next checked-change event is swallowed and the
     * flag is reset to true. theme() clears it before reverting the switch after Cancel, so the
     * revert does not reopen the dialog.
     */
    var processTheme = true

    /**
     * Marker interface with no members; onAttach requires the host context to implement it and
     * stores it as listener.
     */
    interface SettingsFragmentInteractionListener

    /**
     * Set in onAttach and cleared in onDetach, so it is null whenever the fragment is detached;
     * the code also uses it as the host's Context or Activity.
     */
    var listener: SettingsFragmentInteractionListener? = null

    /**
     * Announces FragmentType.Settings under the broadCastFragmentIndexChange action. listener is
     * cast with a plain as, so this must run while attached; a null listener throws.
     */
    override fun notifyFragmentIndex() {
        val intent = Intent("broadCastFragmentIndexChange")
        intent.putExtra("type", FragmentType.Settings)
        LocalBroadcastManager.getInstance(listener as Context).sendBroadcast(intent)
    }

    /**
     * Recolors the static rows for the current theme: dark uses white titles, almostGray
     * descriptions and icon tints, and colorPrimary separators; light uses black, almostBlack and
     * colorPrimaryAlt. It also swaps the two home-mode preview images for their light variants.
     * Returns without changes if detached.
     */
    override fun themeManagement() {
        val context = listener as? Context ?: return
        val almostGray = ContextCompat.getColor(context, R.color.almostGray)
        val almostBlack = ContextCompat.getColor(context, R.color.almostBlack)
        val primary = ContextCompat.getColor(context, R.color.colorPrimary)
        val primaryAlt = ContextCompat.getColor(context, R.color.colorPrimaryAlt)
        val isDark = ThemeHelper.isDark(context)

        if (isDark) {
            DrawableCompat.setTint(requireView().findViewById<ImageView>(R.id.settingsImageView).drawable, almostGray)
            requireView().findViewById<TextView>(R.id.notificationsTitleTextView).setTextColor(Color.WHITE)
            requireView().findViewById<TextView>(R.id.notificationsDescriptionTextView).setTextColor(almostGray)
            requireView().findViewById<View>(R.id.separatorView).setBackgroundColor(primary)
            DrawableCompat.setTint(requireView().findViewById<ImageView>(R.id.themeImageView).drawable, almostGray)
            requireView().findViewById<TextView>(R.id.themeTitleTextView).setTextColor(Color.WHITE)
            requireView().findViewById<TextView>(R.id.themeDescriptionTextView).setTextColor(almostGray)
            requireView().findViewById<View>(R.id.separatorView2).setBackgroundColor(primary)
            DrawableCompat.setTint(requireView().findViewById<ImageView>(R.id.homeModeImageView).drawable, almostGray)
            requireView().findViewById<TextView>(R.id.homeTitleTextView).setTextColor(Color.WHITE)
            requireView().findViewById<TextView>(R.id.homeDescriptionTextView).setTextColor(almostGray)
            requireView().findViewById<View>(R.id.separatorView3).setBackgroundColor(primary)
            requireView().findViewById<TextView>(R.id.manageButtonsBarTextView).setTextColor(almostGray)
            DrawableCompat.setTint(requireView().findViewById<ImageView>(R.id.goImageView).drawable, almostGray)
            DrawableCompat.setTint(requireView().findViewById<ImageView>(R.id.cachesImageView).drawable, almostGray)
            requireView().findViewById<TextView>(R.id.cachesTitleTextView).setTextColor(Color.WHITE)
            requireView().findViewById<TextView>(R.id.cachesDescriptionTextView).setTextColor(almostGray)
            DrawableCompat.setTint(requireView().findViewById<ImageView>(R.id.infoImageView).drawable, almostGray)
            requireView().findViewById<TextView>(R.id.helpDescriptionTextView).setTextColor(almostGray)
            requireView().findViewById<ImageView>(R.id.classicHomeImageView).setImageResource(R.drawable.classic_home_mode)
            requireView().findViewById<ImageView>(R.id.alternateHomeImageView).setImageResource(R.drawable.alternate_home_mode)
        }
        else {
            DrawableCompat.setTint(requireView().findViewById<ImageView>(R.id.settingsImageView).drawable, almostBlack)
            requireView().findViewById<TextView>(R.id.notificationsTitleTextView).setTextColor(Color.BLACK)
            requireView().findViewById<TextView>(R.id.notificationsDescriptionTextView).setTextColor(almostBlack)
            requireView().findViewById<View>(R.id.separatorView).setBackgroundColor(primaryAlt)
            DrawableCompat.setTint(requireView().findViewById<ImageView>(R.id.themeImageView).drawable, almostBlack)
            requireView().findViewById<TextView>(R.id.themeTitleTextView).setTextColor(Color.BLACK)
            requireView().findViewById<TextView>(R.id.themeDescriptionTextView).setTextColor(almostBlack)
            requireView().findViewById<View>(R.id.separatorView2).setBackgroundColor(primaryAlt)
            DrawableCompat.setTint(requireView().findViewById<ImageView>(R.id.homeModeImageView).drawable, almostBlack)
            requireView().findViewById<TextView>(R.id.homeTitleTextView).setTextColor(Color.BLACK)
            requireView().findViewById<TextView>(R.id.homeDescriptionTextView).setTextColor(almostBlack)
            requireView().findViewById<View>(R.id.separatorView3).setBackgroundColor(primaryAlt)
            requireView().findViewById<TextView>(R.id.manageButtonsBarTextView).setTextColor(almostBlack)
            DrawableCompat.setTint(requireView().findViewById<ImageView>(R.id.goImageView).drawable, almostBlack)
            DrawableCompat.setTint(requireView().findViewById<ImageView>(R.id.cachesImageView).drawable, almostBlack)
            requireView().findViewById<TextView>(R.id.cachesTitleTextView).setTextColor(Color.BLACK)
            requireView().findViewById<TextView>(R.id.cachesDescriptionTextView).setTextColor(almostBlack)
            DrawableCompat.setTint(requireView().findViewById<ImageView>(R.id.infoImageView).drawable, almostBlack)
            requireView().findViewById<TextView>(R.id.helpDescriptionTextView).setTextColor(almostBlack)
            requireView().findViewById<ImageView>(R.id.classicHomeImageView).setImageResource(R.drawable.classic_home_mode_light)
            requireView().findViewById<ImageView>(R.id.alternateHomeImageView).setImageResource(R.drawable.alternate_home_mode_light)
        }
    }

    /**
     * Always asks the host to hide help on this screen; the show extra is fixed to false.
     */
    override fun changeHelpVisibility(){
        val intent = Intent("changeHelpVisibility")
        intent.putExtra("show", false)
        LocalBroadcastManager.getInstance(listener as Context).sendBroadcast(intent)
    }

    /**
     * Asks the host to show or hide back according to the showBack argument; like the other
     * broadcasts, it needs an attached listener.
     */
    override fun changeBackVisibility(){
        val intent = Intent("changeBackVisibility")
        intent.putExtra("show", showBack)
        LocalBroadcastManager.getInstance(listener as Context).sendBroadcast(intent)
    }

    /**
     * Fails fast with a RuntimeException when the host lacks the interface, so later casts of
     * listener can assume the host set it.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is SettingsFragmentInteractionListener) {
            listener = context
        } else {
            throw RuntimeException("$context must implement OnFragmentInteractionListener")
        }
    }

    override fun onDetach() {
        super.onDetach()
        listener = null
    }
    
    /**
     * The view model is scoped to this fragment, and the observer is tied to viewLifecycleOwner,
     * so it stops receiving updates once the view is destroyed. pushRegistrationObserver is a
     * property initialized at construction, so it already exists when this runs.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        viewModel = ViewModelProviders.of(this).get(SettingsViewModel::class.java)
        viewModel.registerLiveData.observe(viewLifecycleOwner, pushRegistrationObserver)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // With no arguments, showBack stays false; getBoolean also returns false when the key is
        // absent.
        arguments?.let {
            showBack = it.getBoolean("showBack")
        }
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
        ): View? {
            return inflater.inflate(R.layout.fragment_settings, container, false)
        }

    /**
     * Views are filled before listeners are attached, so the first isChecked assignments in
     * setUpViews fire no handlers.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setUpViews()
        setUpListeners()
        setUpRecyclerView()
    }

    /**
     * Refreshes the rows on every resume, for example after the user returns from the system
     * app-settings screen opened by the notifications dialog. A checked-change listener is called
     * only when the state really changes, so setting the same values again opens no dialog.
     */
    override fun onResume() {
        super.onResume()
        setUpViews()
    }

    private fun setUpViews() {
        val context = listener as? Context ?: return

        // Notifications count as on only when the system allows them and a PUSH_ID key is stored;
        // if either is missing, the switch shows off.
        val areNotificationsEnabled = NotificationManagerCompat.from(context).areNotificationsEnabled()
                                        && context.getPrefs().contains("PUSH_ID")

        requireView().findViewById<SwitchCompat>(R.id.notificationSwitch).isChecked = areNotificationsEnabled
        requireView().findViewById<TextView>(R.id.notificationsDescriptionTextView).text =
            getString(if (areNotificationsEnabled) R.string.notifications_description_on else R.string.notifications_description_off)

        val isDark = ThemeHelper.isDark(context)

        // The theme switch is checked for the light theme, so its state is the inverse of isDark.
        requireView().findViewById<SwitchCompat>(R.id.themeSwitch).isChecked = !isDark
        requireView().findViewById<TextView>(R.id.themeDescriptionTextView).text =
            getString(if (isDark) R.string.theme_description_off else R.string.theme_description_on)

        // Defaults to false, so with no stored choice the alternate mode indicator is the one
        // shown.
        val isClassic = context.getPrefs().getBoolean("classicHomeMode", false)

        if(isClassic){
            requireView().findViewById<ImageView>(R.id.classicHomeIsOnImageView).visibility = View.VISIBLE
            requireView().findViewById<ImageView>(R.id.alternateHomeIsOnImageView).visibility = View.GONE
        }
        else{
            requireView().findViewById<ImageView>(R.id.classicHomeIsOnImageView).visibility = View.GONE
            requireView().findViewById<ImageView>(R.id.alternateHomeIsOnImageView).visibility = View.VISIBLE
        }

        requireView().findViewById<TextView>(R.id.homeDescriptionTextView).text =
            getString(if (isClassic) R.string.home_mode_classic else R.string.home_mode_alternate)

        ViewCompat.setNestedScrollingEnabled(requireView().findViewById(R.id.settingsNestedScrollView), false)
    }

    /**
     * Each helper wires one row; all of them use requireView, so they can only run after the view
     * is created.
     */
    private fun setUpListeners() {
        notifications()
        theme()
        caches()
        modes()
        buttonsbar()
    }

    /**
     * Opens the buttons-bar editor by animating the container to the constraints of
     * fragment_settings_buttons_bar and showing back.
     */
    private fun buttonsbar(){
        requireView().findViewById<RelativeLayout>(R.id.manageButtonsBarContainerView).setOnClickListener {
            val context = listener as? Context ?: return@setOnClickListener
            // Shows back whatever showBack says, so the panel can be closed; onBackPressed later
            // restores the showBack value.
            val intent = Intent("changeBackVisibility")
            intent.putExtra("show", true)
            LocalBroadcastManager.getInstance(context).sendBroadcast(intent)

            val constraintSet = ConstraintSet()
            constraintSet.clone(requireView().findViewById<ConstraintLayout>(R.id.settingsContainerView))

            val constraintSet2 = ConstraintSet()
            // Only the constraints of the target layout are loaded; applying them moves the views
            // already in the container and inflates nothing new.
            constraintSet2.clone(context, R.layout.fragment_settings_buttons_bar)

            val changeBounds = ChangeBounds()
            changeBounds.setDuration(350) // Duration in milliseconds
            changeBounds.interpolator = OvershootInterpolator(0.8f)
            // beginDelayedTransition has to come before applyTo because it records the current
            // bounds; the constraint change then animates over 350 ms with a slight overshoot
            // (tension 0.8) instead of jumping.
            TransitionManager.beginDelayedTransition(requireView().findViewById(R.id.settingsContainerView), changeBounds)

            constraintSet2.applyTo(requireView().findViewById(R.id.settingsContainerView))

            // Marks the panel as open, so the next back press with back shown collapses it.
            showingBarButtons = true
        }
    }

    private fun modes(){
        // Choosing classic mode updates the indicators and description at once and stores
        // classicHomeMode as true; apply writes the preference asynchronously.
        requireView().findViewById<ImageView>(R.id.classicHomeImageView).setOnClickListener {
            val context = listener as? Context ?: return@setOnClickListener
            Toast.makeText(context, R.string.classic_home_mode_on, Toast.LENGTH_LONG).show()

            requireView().findViewById<ImageView>(R.id.classicHomeIsOnImageView).visibility = View.VISIBLE
            requireView().findViewById<ImageView>(R.id.alternateHomeIsOnImageView).visibility = View.GONE

            val editor = context.getPrefs().edit()
            editor.putBoolean("classicHomeMode", true)
            editor.apply()

            requireView().findViewById<TextView>(R.id.homeDescriptionTextView).text =
                getString(R.string.home_mode_classic)
        }
        // The alternate preview only shows an OK alert; it changes neither the indicators nor
        // classicHomeMode.
        requireView().findViewById<ImageView>(R.id.alternateHomeImageView).setOnClickListener {
            val activity = listener as? Activity ?: return@setOnClickListener
            DialogHelper.getInstance()
                .showOKAlert(activity, R.string.ups, R.string.not_complete, R.drawable.ic_warning_circle)
        }
    }

    private fun caches(){
        // The cache switch works as a one-shot button: turning it on opens a confirmation, and
        // both answers turn it back off. That revert calls this listener again with isChecked
        // false, which does nothing.
        requireView().findViewById<SwitchCompat>(R.id.cachesSwitch).setOnCheckedChangeListener { _, isChecked ->
            val activity = listener as? Activity ?: return@setOnCheckedChangeListener
            if(isChecked){
                DialogHelper.getInstance().showTwoButtonsAlert(activity, R.string.clean_cache_title,
                    String.format(getString(R.string.clean_cache_description),
                    getString(R.string.app_name)), R.drawable.ic_database_circle, R.string.yes, {
                        requireView().findViewById<SwitchCompat>(R.id.cachesSwitch).isChecked = false
                        Toast.makeText(activity, R.string.cache_cleaning_started, Toast.LENGTH_LONG).show()
                        clearMemory()
                    }, R.string.cancel, {
                        requireView().findViewById<SwitchCompat>(R.id.cachesSwitch).isChecked = false
                    })
            }
        }
    }

    /**
     * Clears Glide's memory cache on the calling thread, which Glide requires to be the main
     * thread, and runs clearDiskCache inside DoAsync because Glide refuses to clear the disk cache
     * on the main thread. It uses the Application instance, so it does not need the fragment to be
     * attached.
     */
    fun clearMemory() {
        Glide.get(Application.getInstance()).clearMemory()
        DoAsync {
            Glide.get(Application.getInstance()).clearDiskCache()
        }.execute()
    }

    /**
     * Turning the switch on while notifications are blocked or PUSH_ID is missing opens one of two
     * dialogs; turning it off while both conditions hold asks to unregister. Every answer first
     * puts the switch back to its previous state, and the final state is set later by
     * pushRegistrationObserver.
     */
    private fun notifications() {
        requireView().findViewById<SwitchCompat>(R.id.notificationSwitch).setOnCheckedChangeListener { _, isChecked ->
            val activity = listener as? Activity ?: return@setOnCheckedChangeListener
            if(isChecked &&
                (!NotificationManagerCompat.from(activity).areNotificationsEnabled()
                        || !activity.getPrefs().contains("PUSH_ID"))) {

                // When both are missing, only the system-settings dialog appears; PUSH_ID is
                // checked only once notifications are allowed.
                if(!NotificationManagerCompat.from(activity).areNotificationsEnabled()){
                    DialogHelper.getInstance().showTwoButtonsAlert(activity, R.string.notifications_not_enabled_title,
                        String.format(getString(R.string.notifications_not_enabled_description),
                        getString(R.string.app_name)), R.drawable.ic_notifications_circle, R.string.yes, {
                            // Setting false calls this listener again with isChecked false; the
                            // removal branch needs both conditions to hold, which they do not
                            // here, so no second dialog opens.
                            requireView().findViewById<SwitchCompat>(R.id.notificationSwitch).isChecked = false
                            val intent = Intent()
                            // Opens the system details screen for this package; onResume reads the
                            // state again when the user comes back.
                            intent.action = "android.settings.APPLICATION_DETAILS_SETTINGS"
                            val uri = Uri.fromParts("package", activity.packageName, null)
                            intent.data = uri
                            activity.startActivity(intent)
                        }, R.string.cancel, {
                            requireView().findViewById<SwitchCompat>(R.id.notificationSwitch).isChecked = false
                        })
                }
                else if(!activity.getPrefs().contains("PUSH_ID")){
                    DialogHelper.getInstance().showTwoButtonsAlert(activity, R.string.push_id_not_available_title,
                        String.format(getString(R.string.push_id_not_available_description),
                        getString(R.string.app_name)), R.drawable.ic_notifications_circle, R.string.yes, {
                            requireView().findViewById<SwitchCompat>(R.id.notificationSwitch).isChecked = false
                            // Starts registration; the switch turns on only when
                            // pushRegistrationObserver sees SUCCESS with registering true.
                            viewModel.registerPush(true)
                        }, R.string.cancel, {
                            requireView().findViewById<SwitchCompat>(R.id.notificationSwitch).isChecked = false
                        })
                }
            }
            else if(!isChecked &&
                NotificationManagerCompat.from(activity).areNotificationsEnabled()
                && activity.getPrefs().contains("PUSH_ID")) {
                DialogHelper.getInstance().showTwoButtonsAlert(activity, R.string.remove_notifications_title,
                    String.format(getString(R.string.remove_notifications_description),
                    getString(R.string.app_name)), R.drawable.ic_notifications_circle, R.string.yes, {
                        // The switch goes back on until unregistering succeeds; the call back into
                        // this listener with isChecked true matches neither branch, because both
                        // conditions still hold.
                        requireView().findViewById<SwitchCompat>(R.id.notificationSwitch).isChecked = true
                        viewModel.registerPush(false)
                    }, R.string.cancel, {
                        requireView().findViewById<SwitchCompat>(R.id.notificationSwitch).isChecked = true
                    })
            }
        }
    }

    /**
     * Asks before changing the theme; Yes stores appTheme (1 for light, 0 for dark), applies the
     * matching Colorful colors and recreates the activity. Does nothing when the host is not a
     * MainActivity.
     */
    private fun theme() {
        requireView().findViewById<SwitchCompat>(R.id.themeSwitch).setOnCheckedChangeListener { _, isChecked ->
            val activity = listener as? MainActivity ?: return@setOnCheckedChangeListener
            if(processTheme){
                DialogHelper.getInstance().showTwoButtonsAlert(activity, R.string.change_theme_title,
                    String.format(activity.getString(R.string.change_theme_description),
                    activity.getString(R.string.app_name)), R.drawable.ic_theme_circle, R.string.yes, {
                        activity.getPrefs().edit().putInt("appTheme", if (isChecked) 1 else 0).apply()
                        if(isChecked){
                            val customPrimaryLight = CustomThemeColor(activity,
                                R.style.my_custom_light_primary_color, R.style.my_custom_light_primary_dark_color,
                                R.color.almostGray, R.color.almostGray)
                            val customAccentLight = CustomThemeColor(activity,
                                R.style.my_custom_light_accent_color, R.style.my_custom_light_accent_color,
                                R.color.lightColorPrimary, R.color.lightColorPrimary)
                            val colorful = Colorful()
                            colorful.edit()
                                .setPrimaryColor(customPrimaryLight)
                                .setAccentColor(customAccentLight)
                                .setDarkTheme(false)
                                .setTranslucent(true)
                                .setCustomThemeOverride(0)
                                .apply(activity) {
                                    // Before recreate, the activity view model's LiveData fields
                                    // are replaced with new MutableLiveData instances that hold no
                                    // value, so observers attached after recreation get nothing
                                    // until fresh data is set; hasBeenRecreated records that this
                                    // happened.
                                    activity.viewModel.subscribeToCompetitionLiveData = MutableLiveData()
                                    activity.viewModel.competitionsLiveData = MutableLiveData()
                                    activity.viewModel.phasesLiveData = MutableLiveData()
                                    activity.viewModel.groupsLiveData = MutableLiveData()
                                    activity.viewModel.userDataLiveData = MutableLiveData()
                                    activity.viewModel.clientDataLiveData = MutableLiveData()
                                    activity.viewModel.initialDataLiveData = MutableLiveData()
                                    activity.viewModel.hasBeenRecreated = true
                                    activity.recreate()
                                }
                        }
                        else{
                            val customPrimaryDark = CustomThemeColor(activity,
                                R.style.my_custom_primary_color, R.style.my_custom_primary_dark_color,
                                R.color.almostBlack, R.color.almostBlack)
                            val customAccentDark = CustomThemeColor(activity,
                                R.style.my_custom_accent_color, R.style.my_custom_accent_color,
                                R.color.colorPrimaryDark, R.color.colorPrimaryDark)
                            val colorful = Colorful()
                            colorful.edit()
                                .setPrimaryColor(customPrimaryDark)
                                .setAccentColor(customAccentDark)
                                .setDarkTheme(false)
                                .setTranslucent(true)
                                .setCustomThemeOverride(0)
                                .apply(activity) {
                                    // Same reset as in the light branch; only the colors passed to
                                    // Colorful differ.
                                    activity.viewModel.subscribeToCompetitionLiveData = MutableLiveData()
                                    activity.viewModel.competitionsLiveData = MutableLiveData()
                                    activity.viewModel.phasesLiveData = MutableLiveData()
                                    activity.viewModel.groupsLiveData = MutableLiveData()
                                    activity.viewModel.userDataLiveData = MutableLiveData()
                                    activity.viewModel.clientDataLiveData = MutableLiveData()
                                    activity.viewModel.initialDataLiveData = MutableLiveData()
                                    activity.viewModel.hasBeenRecreated = true
                                    activity.recreate()
                                }
                        }
                    }, R.string.cancel, {
                        // Example: the user turns the switch on (isChecked true) and cancels.
                        // processTheme becomes false, setting isChecked to false calls the
                        // listener again, and that call sees the false flag, sets it back to true
                        // and skips the dialog.
                        processTheme = false
                        requireView().findViewById<SwitchCompat>(R.id.themeSwitch).isChecked = !isChecked
                    })
            }
            else{
                processTheme = true
            }
        }
    }

    /**
     * Collapses the buttons-bar panel when back is shown and the panel is open, restoring the
     * showBack visibility and the fragment_settings_no_buttons_bar constraints with the same 350
     * ms transition. Returns false only in that case; every other press returns true.
     */
    override fun onBackPressed(showingBack: Boolean): Boolean {
        if(showingBack && showingBarButtons){
            val intent = Intent("changeBackVisibility")
            intent.putExtra("show", showBack)
            LocalBroadcastManager.getInstance(listener as Context).sendBroadcast(intent)

            val constraintSet = ConstraintSet()
            constraintSet.clone(requireView().findViewById<ConstraintLayout>(R.id.settingsContainerView))

            val constraintSet2 = ConstraintSet()
            constraintSet2.clone(context, R.layout.fragment_settings_no_buttons_bar)

            val changeBounds = ChangeBounds()
            changeBounds.setDuration(350) // Duration in milliseconds
            changeBounds.interpolator = OvershootInterpolator(0.8f)
            TransitionManager.beginDelayedTransition(requireView().findViewById(R.id.settingsContainerView), changeBounds)

            constraintSet2.applyTo(requireView().findViewById(R.id.settingsContainerView))

            showingBarButtons = false

            return false
        }
        return true
    }

    /**
     * Builds the draggable list of buttons-bar entries from two preferences and writes both back
     * each time the adapter reports a new list.
     */
    private fun setUpRecyclerView(){
        val context = listener as? Context ?: return

        val layoutManager = LinearLayoutManager(context)
        dragDropManager = RecyclerViewDragDropManager()

        // Dragging starts only on long press, not on movement, and the dragged row uses the
        // material_shadow_z3 nine-patch as its shadow; the cast requires that drawable to be a
        // NinePatchDrawable.
        dragDropManager?.setDraggingItemShadowDrawable(ContextCompat.getDrawable(context, R.drawable.material_shadow_z3) as NinePatchDrawable)
        dragDropManager?.setInitiateOnLongPress(true)
        dragDropManager?.setInitiateOnMove(false)

        // buttonsBarVector and buttonsBarOrder default to empty strings when unset;
        // ButtonsBarHelper turns the pair into the item list.
        val buttonsList = ButtonsBarHelper.typesList(
            context.getPrefs().getString("buttonsBarVector", ""),
            context.getPrefs().getString("buttonsBarOrder", ""))

        // The first callback gets a new list and saves it; the second only shows a long toast.
        val myItemAdapter = ButtonsBarAdapter(context,
            buttonsList.toMutableList(),
            { newList -> run {
                val prefs = context.getPrefs()
                val editor = prefs.edit()
                var vector = ""
                var order = ""
                // Builds two comma-separated strings in list order. Example: ids 3, 1, 5 with isOn
                // true, false, true give order "3,1,5" and vector "1,0,1". An empty list stores
                // two empty strings.
                newList.forEach {
                    if(order == ""){
                        order = it.id.toString()
                    }
                    else{
                        order += ",${it.id}"
                    }
                    if(vector == ""){
                        vector = if(it.isOn) "1" else "0"
                    }
                    else{
                        vector += ",${if(it.isOn) "1" else "0"}"
                    }
                }
                editor.putString("buttonsBarOrder", order)
                editor.putString("buttonsBarVector", vector)
                editor.apply()
            } },
            {
                Toast.makeText(context, R.string.between_4_and_6, Toast.LENGTH_LONG).show()
            }
        )

        // The drag manager wraps the adapter, and the wrapper, not myItemAdapter, is the one set
        // on the RecyclerView, which is what lets the rows be dragged.
        val myDraggableItemAdapter = dragDropManager?.createWrappedAdapter(myItemAdapter)

        val animator = DraggableItemAnimator()

        requireView().findViewById<RecyclerView>(R.id.settingsButtonsBarRecyclerView).layoutManager = layoutManager

        requireView().findViewById<RecyclerView>(R.id.settingsButtonsBarRecyclerView).adapter = myDraggableItemAdapter
        requireView().findViewById<RecyclerView>(R.id.settingsButtonsBarRecyclerView).itemAnimator = animator
        requireView().findViewById<RecyclerView>(R.id.settingsButtonsBarRecyclerView).addItemDecoration(ItemShadowDecorator(
            ContextCompat.getDrawable(context, R.drawable.material_shadow_z1) as NinePatchDrawable
        ))

        // Attached after the layout manager, wrapped adapter, animator and decoration are set on
        // the same RecyclerView.
        dragDropManager?.attachRecyclerView(requireView().findViewById<RecyclerView>(R.id.settingsButtonsBarRecyclerView))
    }

    /**
     * Maps each push registration Resource onto the notification row: LOADING hides the switch
     * behind a playing Lottie animation, SUCCESS sets the switch to the requested state, and ERROR
     * returns it to the opposite state and passes the exception to ErrorManagementHelper.
     * viewModel.registering tells which request was made.
     */
    private val pushRegistrationObserver = Observer<Resource<Boolean>> {
        it.run {
            when (status) {
                Resource.Status.LOADING -> {
                    // Switch and animation are swapped by alpha, not visibility, so the row keeps
                    // its layout.
                    requireView().findViewById<SwitchCompat>(R.id.notificationSwitch).alpha = 0f
                    requireView().findViewById<LottieAnimationView>(R.id.lottieNotificationsView).alpha = 1f
                    requireView().findViewById<LottieAnimationView>(R.id.lottieNotificationsView).playAnimation()
                    requireView().findViewById<TextView>(R.id.notificationsDescriptionTextView)
                        .text = if (viewModel.registering) getString(R.string.registering_push) else getString(R.string.unregistering_push)
                }
                Resource.Status.SUCCESS -> {
                    requireView().findViewById<SwitchCompat>(R.id.notificationSwitch).alpha = 1f
                    requireView().findViewById<LottieAnimationView>(R.id.lottieNotificationsView).alpha = 0f
                    requireView().findViewById<LottieAnimationView>(R.id.lottieNotificationsView).cancelAnimation()
                    if(viewModel.registering){
                        requireView().findViewById<SwitchCompat>(R.id.notificationSwitch).isChecked = true
                        requireView().findViewById<TextView>(R.id.notificationsDescriptionTextView).text = getString(R.string.notifications_description_on)
                    }
                    else{
                        requireView().findViewById<SwitchCompat>(R.id.notificationSwitch).isChecked = false
                        requireView().findViewById<TextView>(R.id.notificationsDescriptionTextView).text = getString(R.string.notifications_description_off)

                        // After a successful unregister, deletes every row through
                        // DatabaseRepository and broadcasts databaseItemsChanged; if the fragment
                        // is no longer attached when the coroutine runs, nothing happens.
                        GlobalScope.launch(Dispatchers.Main){
                            (listener as? Activity)?.run {
                                DatabaseRepository(this).deleteAll()
                                LocalBroadcastManager.getInstance(this).sendBroadcast(Intent("databaseItemsChanged"))
                            }
                        }
                    }
                }
                Resource.Status.ERROR -> {
                    requireView().findViewById<SwitchCompat>(R.id.notificationSwitch).alpha = 1f
                    requireView().findViewById<LottieAnimationView>(R.id.lottieNotificationsView).alpha = 0f
                    requireView().findViewById<LottieAnimationView>(R.id.lottieNotificationsView).cancelAnimation()

                    // Restores the state from before the request: a failed register leaves
                    // notifications off, and a failed unregister leaves them on.
                    if(viewModel.registering){
                        requireView().findViewById<SwitchCompat>(R.id.notificationSwitch).isChecked = false
                        requireView().findViewById<TextView>(R.id.notificationsDescriptionTextView).text = getString(R.string.notifications_description_off)
                    }
                    else{
                        requireView().findViewById<SwitchCompat>(R.id.notificationSwitch).isChecked = true
                        requireView().findViewById<TextView>(R.id.notificationsDescriptionTextView).text = getString(R.string.notifications_description_on)
                    }

                    (listener as? Activity)?.run {
                        // Retry sends the same request again by passing the current registering
                        // flag to registerPush; cancel does nothing.
                        ErrorManagementHelper.getInstance().manageError(
                            this, exception,
                            auxText = if(viewModel.registering) ErrorHelper.registerForPushError(null) else ErrorHelper.unregisterForPushError(null),
                            retry = { viewModel.registerPush(viewModel.registering) },
                            cancel = { })
                    }
                }
            }
        }
    }

    companion object {

        /**
         * Puts showBack in the arguments bundle, which onCreate reads, defaulting to false. The
         * fragment manager keeps arguments across recreation, which constructor parameters would
         * not survive.
         */
        @JvmStatic
        fun newInstance(showBack: Boolean = false): SettingsFragment {
            val bundle = Bundle()
            bundle.putBoolean("showBack", showBack)
            val fragment = SettingsFragment()
            fragment.arguments = bundle;
            return fragment
        }
    }
}
