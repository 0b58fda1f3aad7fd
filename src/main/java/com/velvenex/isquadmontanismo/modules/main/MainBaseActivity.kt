/*
 * Provides the shared behaviour for the main drawer-based screens: toolbar and drawer setup, a
 * left drawer that shrinks the content as it slides, login state in the left menu, theme colours,
 * the left menu item list and back navigation. intialSetUp has to run after the layout is set,
 * because every step looks views up by id. setUpObservers connects MainViewModel LiveData to
 * observers that redraw the left drawer. A login from the iSquad form or from Twitter
 * authorization goes through the view model and comes back through those observers, which swap the
 * drawer between user views and login entries; the iSquad login is also kept as JSON in prefs
 * under loginIsquadUser and restored by initLeftData. Other components hear about events through
 * local broadcasts named refreshLeftMenu, sharePressed and broadCastFragmentIndexChange.
 */
package com.velvenex.isquadmontanismo.modules.main

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Intent
import android.content.pm.PackageManager
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.appcompat.graphics.drawable.DrawerArrowDrawable
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.core.content.edit
import androidx.core.graphics.drawable.DrawableCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.lifecycle.ViewModelProviders
import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.navigation.NavigationView
import com.google.gson.Gson
import com.velvenex.isquadmontanismo.R
import com.velvenex.isquadmontanismo.custom.competitionselector.CompetitionSelectorItemInterface
import com.velvenex.isquadmontanismo.custom.competitionselector.CompetitionSelectorItemType
import com.velvenex.isquadmontanismo.entities.Competition
import com.velvenex.isquadmontanismo.entities.Group
import com.velvenex.isquadmontanismo.entities.ISpotClientDataMenuItem
import com.velvenex.isquadmontanismo.entities.ISpotClientDataResponse
import com.velvenex.isquadmontanismo.entities.ISpotDirectAdsResponse
import com.velvenex.isquadmontanismo.entities.IsquadLogin
import com.velvenex.isquadmontanismo.entities.Modality
import com.velvenex.isquadmontanismo.entities.Phase
import com.velvenex.isquadmontanismo.entities.Resource
import com.velvenex.isquadmontanismo.entities.Season
import com.velvenex.isquadmontanismo.helpers.DialogHelper
import com.velvenex.isquadmontanismo.helpers.ShareType
import com.velvenex.isquadmontanismo.helpers.ThemeHelper
import com.velvenex.isquadmontanismo.helpers.prefs
import com.velvenex.isquadmontanismo.helpers.rest.RestRepository
import com.velvenex.isquadmontanismo.modules.base.BaseActivity
import com.twitter.sdk.android.core.Callback
import com.twitter.sdk.android.core.Result
import com.twitter.sdk.android.core.TwitterCore
import com.twitter.sdk.android.core.TwitterException
import com.twitter.sdk.android.core.TwitterSession
import com.twitter.sdk.android.core.identity.TwitterAuthClient
import com.twitter.sdk.android.core.models.User

import kotlin.math.max

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import studio.carbonylgroup.textfieldboxes.ExtendedEditText

/**
 * Open, so activities can extend it. It also listens to the competition selector, but in this
 * class only cannotOpen reacts and the selection callbacks are empty.
 */
open class MainBaseActivity : BaseActivity(), CompetitionSelectorItemInterface  {
    /**
     * Created in initLeftData just before the Twitter login click listener that uses it is
     * installed.
     */
    var mTwitterAuthClient: TwitterAuthClient? = null

    var seasons: List<Season>? = null
    /**
     * cannotOpen checks whether competitions, phases and groups are null to choose between a "no
     * items" message and a "cannot open" message.
     */
    private var modalities: List<Modality>? = null
    private var competitions: List<Competition>? = null
    private var phases: List<Phase>? = null
    private var groups: List<Group>? = null

    var selectedSeason: Season? = null
    var selectedModality: Modality? = null
    var selectedCompetition: Competition? = null
    var selectedPhase: Phase? = null
    var selectedGroup: Group? = null

    var shouldOpenRight = false
    /**
     * When true, the toolbar navigation button acts as back instead of toggling the drawer. The
     * same value is passed to IOnBackPressed.onBackPressed.
     */
    var showingBack = false
    private var itemHeight = 0
    private var recyclerItemHeight = 0
    /**
     * Size of the content view, captured once after the first layout in intialSetUp.
     * onDrawerClosed restores it and skips the restore while contentHeight is still 0, which means
     * the measurement has not run yet.
     */
    var contentHeight = 0
    var contentWidth = 0

    var fragmentType = FragmentType.Home
    /**
     * lateinit: onBackPressed reads it when fragmentType is Stadium or Player, so it must be
     * assigned before that path runs or Kotlin throws UninitializedPropertyAccessException.
     */
    lateinit var previousType: FragmentType

    /**
     * Kept so that themeManagement can recolour its arrow drawable. It is null until intialSetUp
     * runs, and the safe calls then skip the tint.
     */
    var toggle: ActionBarDrawerToggle? = null

    /**
     * Built on first access and scoped to this activity, so the observers and the login calls
     * share one instance.
     */
    val viewModel: MainViewModel by lazy {
        ViewModelProviders.of(this)[MainViewModel::class.java]
    }

    /**
     * Holds the last login overlay inflated by the iSquad login click. The login observer removes
     * it from fragmentContainer on success or error, but the field is not cleared afterwards.
     */
    var modalIsquad: View? = null

    /**
     * Drives the shrink-and-zoom effect while the left NavigationView slides. intialSetUp adds it
     * after the toggle's own listener.
     */
    private val simpleDrawerListener = object : DrawerLayout.SimpleDrawerListener() {
        override fun onDrawerStateChanged(newState: Int) {
        }

        // Kept between callbacks but recomputed from slideOffset on every slide.
        var scale = 0f

        override fun onDrawerSlide(drawer: View, slideOffset: Float) {
            // slideOffset runs from 0 (closed) to 1 (open). scale is 1.5 at 0 and 1.25 at 0.25,
            // and it stays at 1.0 from 0.5 onward, so the menu zooms down to normal size during
            // the first half of the slide.
            scale = max(1.5f - slideOffset, 1.0f)

            // Only the left navigation drawer drives the effect; a slide of any other drawer
            // changes nothing here.
            if (drawer.id == findViewById<NavigationView>(R.id.navigationView).id){
                // Shrinks and shifts the content while the left drawer slides in
                findViewById<LinearLayout>(R.id.leftByVelvenexContent).visibility = View.VISIBLE
                // Pushes the content right by the drawer width times the offset, so its left edge
                // follows the drawer's right edge.
                findViewById<CoordinatorLayout>(R.id.content).x = findViewById<NavigationView>(R.id.navigationView).width * slideOffset

                val params = findViewById<CoordinatorLayout>(R.id.content).layoutParams as DrawerLayout.LayoutParams
                // Each dimension shrinks by up to 28% of the drawer layout, and topMargin centres
                // the content vertically. For a layout 1000 px tall at offset 1, height becomes
                // 720 and topMargin becomes (1000 - 720) / 2 = 140.
                params.height = findViewById<DrawerLayout>(R.id.drawerLayout).height - (findViewById<DrawerLayout>(R.id.drawerLayout).height * slideOffset * 0.28f).toInt()
                params.topMargin = (findViewById<DrawerLayout>(R.id.drawerLayout).height - params.height) / 2
                params.width = findViewById<DrawerLayout>(R.id.drawerLayout).width - (findViewById<DrawerLayout>(R.id.drawerLayout).width * slideOffset * 0.28f).toInt()
                findViewById<CoordinatorLayout>(R.id.content).layoutParams = params

                findViewById<NavigationView>(R.id.navigationView).scaleX = scale
                findViewById<NavigationView>(R.id.navigationView).scaleY = scale

                findViewById<NavigationView>(R.id.navigationView).alpha = slideOffset + 0.1f

                // leftByVelvenexContent shrinks from 2x at offset 0 to 1x when fully open. Alpha
                // here and on the menu starts at 0.1, so these views are never fully transparent
                // while sliding.
                findViewById<LinearLayout>(R.id.leftByVelvenexContent).scaleX = 2.0f - slideOffset
                findViewById<LinearLayout>(R.id.leftByVelvenexContent).scaleY = 2.0f - slideOffset

                findViewById<LinearLayout>(R.id.leftByVelvenexContent).alpha = slideOffset + 0.1f
            }

        }

        // Unlocks the left drawer and restores the width and height measured in intialSetUp,
        // undoing the shrink applied by onDrawerSlide.
        override fun onDrawerClosed(drawer: View) {
            findViewById<DrawerLayout>(R.id.drawerLayout).setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED, findViewById<NavigationView>(R.id.navigationView))

            if(contentHeight != 0){
                val params = findViewById<CoordinatorLayout>(R.id.content).layoutParams

                params.height = contentHeight
                params.width = contentWidth
                findViewById<CoordinatorLayout>(R.id.content).layoutParams = params
            }
        }

        override fun onDrawerOpened(drawer: View) {
        }
    }


    /**
     * Binds the four view model streams to this activity's lifecycle. LiveData delivers to them
     * only while the activity is at least started and drops them when it is destroyed.
     */
    fun setUpObservers() {
        // Inicio login Twitter
        viewModel.userDataLiveData.observe(this, twitterUserDataObserver)
        viewModel.clientDataLiveData.observe(this, clientDataObserver)
        viewModel.loginIsquadDataLiveData.observe(this, loginIsquadDataObserver)
        viewModel.directAdsDataLiveData.observe(this, directAdsDataObserver)
        // Fin login Twitter
    }

    /**
     * On success it fills the drawer with the user, saves the login as JSON so the next
     * initLeftData can restore it, and closes the overlay. On error it closes the overlay and
     * shows an alert. Other statuses are ignored, and a success with null data does nothing, which
     * leaves the overlay open.
     */
    private val loginIsquadDataObserver = androidx.lifecycle.Observer<Resource<IsquadLogin>> {
        when (it.status) {
            Resource.Status.SUCCESS -> {

                it.data?.let{ isquadLogin ->
                    cargarLoginIsquad(isquadLogin)

                    val gson = Gson()
                    // The stored text must round-trip through Gson, because initLeftData reads it
                    // back with fromJson into IsquadLogin.
                    val json = gson.toJson(isquadLogin)

                    prefs.edit {
                        putString("loginIsquadUser", json)
                    }

                    // Removes the overlay only if one was inflated; the form was added to
                    // fragmentContainer, so it is removed from there.
                    modalIsquad?.let{ modal ->
                        findViewById<FrameLayout>(R.id.fragmentContainer).removeView(modal)
                    }
                }
            }

            Resource.Status.ERROR -> {
                modalIsquad?.let{ modal ->
                    findViewById<FrameLayout>(R.id.fragmentContainer).removeView(modal)
                }

                DialogHelper.getInstance().showOKAlert(this, R.string.ups, R.string.error_login_isquad, R.drawable.ic_warning_circle)
            }
            else -> {}
        }
    }

    /**
     * Shows the Twitter profile in the drawer and hides both login entries. It also hides the
     * iSquad-only buttons (btnsIsquad, the accident button and its separator), which only
     * cargarLoginIsquad makes visible.
     */
    private val twitterUserDataObserver = androidx.lifecycle.Observer<Resource<User>> { it ->
        when (it.status) {
            Resource.Status.SUCCESS -> {

                it.data?.let{ twitterUser ->

                    findViewById<TextView>(R.id.leftUserNameTextView).visibility = View.VISIBLE
                    findViewById<TextView>(R.id.leftUserLevelTextView).visibility = View.VISIBLE
                    findViewById<ImageView>(R.id.leftUserLogOutImageView).visibility = View.VISIBLE
                    findViewById<ImageView>(R.id.leftUserImageView).visibility = View.VISIBLE

                    findViewById<ConstraintLayout>(R.id.btnsIsquad).visibility = View.GONE
                    findViewById<ConstraintLayout>(R.id.ctnBtnAccidentes).visibility = View.GONE
                    findViewById<View>(R.id.viewSepBtnAccidentes).visibility = View.GONE

                    findViewById<TextView>(R.id.twitterLoginTextView).visibility = View.GONE
                    findViewById<ImageView>(R.id.twitterLoginImageView).visibility = View.GONE
                    findViewById<TextView>(R.id.iSquadLoginTextView).visibility = View.GONE
                    findViewById<ImageView>(R.id.iSquadLoginImageView).visibility = View.GONE

                    val requestOptions = RequestOptions()
                        .error(R.drawable.default_user)
                        .placeholder(R.drawable.default_user).apply(RequestOptions.circleCropTransform())
                    // Kotlin's replace rewrites every occurrence of "normal" in the URL, not just
                    // the first. Glide shows default_user while loading and on failure, and crops
                    // the image to a circle.
                    Glide.with(this).load(twitterUser.profileImageUrlHttps.replace("normal", "bigger")).apply(requestOptions).into(findViewById<ImageView>(R.id.leftUserImageView))
                    // The level field holds the screen name prefixed with @, and the name field
                    // holds the display name.
                    findViewById<TextView>(R.id.leftUserLevelTextView).text = "@${twitterUser.screenName}"
                    findViewById<TextView>(R.id.leftUserNameTextView).text = twitterUser.name
                }
            }
            else -> {}
        }
    }

    /**
     * On success it only broadcasts refreshLeftMenu; the response itself is not put in the intent.
     */
    private val clientDataObserver = androidx.lifecycle.Observer<Resource<ISpotClientDataResponse>> { resource ->
        when (resource.status) {
            Resource.Status.SUCCESS -> {
                val intent = Intent("refreshLeftMenu")
                LocalBroadcastManager.getInstance(this).sendBroadcast(intent)
            }

            else -> {

            }
        }
    }

    /**
     * Only logs a successful direct ads load; other statuses are ignored.
     */
    private val directAdsDataObserver = androidx.lifecycle.Observer<Resource<ISpotDirectAdsResponse>> { resource ->
        when (resource.status) {
            Resource.Status.SUCCESS -> {
                Log.e("directAdsDataObserver", "EXITO")
            }

            else -> {

            }
        }
    }


    /**
     * Returns false only when constanteFederacion is absent from prefs. Any stored value counts as
     * present.
     */
    fun checkPreferences(): Boolean {
        val valor = prefs.getString("constanteFederacion", null)

        if (valor == null) {
            Log.d("MainBaseActivity", " Error, variable vacía")
            return false

        } else {
            Log.d("MainBaseActivity", " Valor: $valor")
            return true
        }
    }

    /**
     * Chooses dark or light backgrounds and one tint colour for the toggle arrow, the toolbar
     * icons and the drawer texts. The toggle is recoloured only if intialSetUp has already run.
     * setTint acts on the drawable each ImageView holds now, so an image set later does not carry
     * the tint.
     */
    fun themeManagement() {
        val almostBlack = ContextCompat.getColor(this, R.color.almostBlack)
        val almostGray = ContextCompat.getColor(this, R.color.almostGray)

        if (ThemeHelper.isDark(this)) {
            findViewById<CoordinatorLayout>(R.id.content).setBackgroundResource(R.drawable.black_background)
            findViewById<DrawerLayout>(R.id.drawerLayout).setBackgroundResource(R.drawable.main)
            toggle?.drawerArrowDrawable?.color = almostGray

            DrawableCompat.setTint(findViewById<ImageView>(R.id.slidingRightButton).drawable, almostGray)
            DrawableCompat.setTint(findViewById<ImageView>(R.id.helpButton).drawable, almostGray)

            findViewById<ImageView>(R.id.toolbarLogo).setImageResource(R.drawable.logo_isquad)

            findViewById<TextView>(R.id.leftAppNameTextView).setTextColor(almostGray)
            findViewById<TextView>(R.id.leftUserNameTextView).setTextColor(almostGray)
            findViewById<TextView>(R.id.leftUserLevelTextView).setTextColor(almostGray)
        } else {
            findViewById<CoordinatorLayout>(R.id.content).setBackgroundResource(R.drawable.light_background)
            findViewById<DrawerLayout>(R.id.drawerLayout).setBackgroundResource(R.drawable.main_light)
            toggle?.drawerArrowDrawable?.color = almostBlack

            DrawableCompat.setTint(findViewById<ImageView>(R.id.slidingRightButton).drawable, almostBlack)
            DrawableCompat.setTint(findViewById<ImageView>(R.id.helpButton).drawable, almostBlack)

            findViewById<ImageView>(R.id.toolbarLogo).setImageResource(R.drawable.logo_isquad)

            findViewById<TextView>(R.id.leftAppNameTextView).setTextColor(almostBlack)
            findViewById<TextView>(R.id.leftUserNameTextView).setTextColor(almostBlack)
            findViewById<TextView>(R.id.leftUserLevelTextView).setTextColor(almostBlack)
        }
    }

    /**
     * Must run after the content view is set. It wires the toolbar, the drawer toggle, the slide
     * animation, the deferred size capture and the navigation click.
     */
    fun intialSetUp() {

        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))

        supportActionBar?.setDisplayShowTitleEnabled(false)

        val toggle =
            ActionBarDrawerToggle(this, findViewById<DrawerLayout>(R.id.drawerLayout), findViewById<Toolbar>(R.id.toolbar), R.string.drawer_opened, R.string.drawer_opened)
        this.toggle = toggle
        findViewById<DrawerLayout>(R.id.drawerLayout).addDrawerListener(toggle)
        // Makes the toggle's indicator match whether the drawer is currently open or closed.
        toggle.syncState()
        findViewById<Toolbar>(R.id.toolbar).navigationIcon = DrawerArrowDrawable(this)
        // After the toolbar icon is replaced, the indicator is switched off and on again and
        // home-as-up is set true then false. The end state is the indicator enabled and home-as-up
        // off.
        toggle.isDrawerIndicatorEnabled = false
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayHomeAsUpEnabled(false)
        toggle.isDrawerIndicatorEnabled = true

        // With a transparent scrim and no elevation, the shrunk content beside the open drawer is
        // neither dimmed nor shadowed.
        findViewById<DrawerLayout>(R.id.drawerLayout).setScrimColor(resources.getColor(android.R.color.transparent))
        findViewById<DrawerLayout>(R.id.drawerLayout).drawerElevation = 0f
        findViewById<DrawerLayout>(R.id.drawerLayout).addDrawerListener(simpleDrawerListener)

        // post runs after the view is laid out, so the measured size is real here. Until this
        // runs, contentHeight is 0 and onDrawerClosed skips the restore.
        findViewById<CoordinatorLayout>(R.id.content).post {
            contentHeight = findViewById<CoordinatorLayout>(R.id.content).height
            contentWidth = findViewById<CoordinatorLayout>(R.id.content).width

            // post already runs on the main thread, so runOnUiThread executes this block
            // immediately.
            runOnUiThread {
                // Gives the left menu the same top offset as the fully shrunk content. For a
                // layout 1000 px tall, newHeight is 720 and topMargin is 140, so the two line up
                // when the drawer is open.
                val newHeight = (findViewById<DrawerLayout>(R.id.drawerLayout).height - (findViewById<DrawerLayout>(R.id.drawerLayout).height * 0.28f)).toInt()

                val params = findViewById<View>(R.id.leftInclude).layoutParams as ConstraintLayout.LayoutParams
                params.topMargin = (findViewById<DrawerLayout>(R.id.drawerLayout).height - newHeight) / 2
                findViewById<View>(R.id.leftInclude).layoutParams = params
            }
        }

        // Back takes priority over the drawer. Otherwise each click toggles the left drawer open
        // or closed.
        findViewById<Toolbar>(R.id.toolbar).setNavigationOnClickListener {
            if (showingBack)
                onBackPressed()
            else if (findViewById<DrawerLayout>(R.id.drawerLayout).isDrawerOpen(findViewById<NavigationView>(R.id.navigationView)))
                findViewById<DrawerLayout>(R.id.drawerLayout).closeDrawer(findViewById<NavigationView>(R.id.navigationView))
            else
                findViewById<DrawerLayout>(R.id.drawerLayout).openDrawer(findViewById<NavigationView>(R.id.navigationView))
        }

    }

    /**
     * The first expandAppToolbar call sets the state without animation; every later call animates.
     */
    private var firstExpand = true

    fun expandAppToolbar(show: Boolean){
        findViewById<AppBarLayout>(R.id.appBarLayout).setExpanded(show, !firstExpand)
        firstExpand = false
    }

    /**
     * Fills the header with the app version, or an empty text if the package lookup fails. It then
     * installs the login, logout and share handlers and restores a previous login. A stored iSquad
     * login wins over a Twitter session: the Twitter user is requested only when no
     * loginIsquadUser JSON is stored.
     */
    fun initLeftData(){
        try {
            val pInfo = packageManager.getPackageInfo(packageName, 0)
            // app_name_with_version is used as a format string that receives versionName.
            findViewById<TextView>(R.id.leftAppNameTextView).text = String.format(getString(R.string.app_name_with_version), pInfo.versionName)
        } catch (e: PackageManager.NameNotFoundException) {
            findViewById<TextView>(R.id.leftAppNameTextView).text = ""
        }

        // Inicio login Twitter
        // Inicializo el cliente de autenticación de Twitter
        mTwitterAuthClient = TwitterAuthClient()

        // Every click inflates a fresh overlay and replaces modalIsquad. content is passed only to
        // supply layout params (attach is false), and the overlay is then added to
        // fragmentContainer.
        findViewById<TextView>(R.id.iSquadLoginTextView).setOnClickListener {
            // Cerrar el drawer
            findViewById<DrawerLayout>(R.id.drawerLayout).closeDrawer(findViewById<NavigationView>(R.id.navigationView))

            modalIsquad = LayoutInflater.from(this).inflate(R.layout.modal_login_tv, findViewById<CoordinatorLayout>(R.id.content), false)
            findViewById<FrameLayout>(R.id.fragmentContainer).addView(modalIsquad)

            modalIsquad?.let{ modal ->

                modal.findViewById<RelativeLayout>(R.id.btnValidar).setOnClickListener {

                    // Both fields must be non-empty. The username is trimmed before sending, the
                    // password is sent as typed, and the result arrives through
                    // loginIsquadDataObserver.
                    if (modal.findViewById<ExtendedEditText>(R.id.editUsuario).text.toString() != "" && modal.findViewById<ExtendedEditText>(R.id.editPassword).text.toString() != "") {
                        viewModel.loginIsquad(modal.findViewById<ExtendedEditText>(R.id.editUsuario).text.toString().trim(), modal.findViewById<ExtendedEditText>(R.id.editPassword).text.toString())
                    }else{
                        DialogHelper.getInstance().showOKAlert(this, R.string.ups, R.string.error_register_param, R.drawable.ic_warning_circle)
                    }
                }

                // Closing removes the overlay without touching any login state.
                modal.findViewById<ImageView>(R.id.btnClose).setOnClickListener {
                    findViewById<FrameLayout>(R.id.fragmentContainer).removeView(modal)
                }
            }
        }

        // A successful authorization requests the user by id, and the profile arrives through
        // twitterUserDataObserver. Failures are ignored and leave the drawer unchanged.
        findViewById<TextView>(R.id.twitterLoginTextView).setOnClickListener {
            mTwitterAuthClient?.authorize(this, object : Callback<TwitterSession>() {
                override fun success(result: Result<TwitterSession>?) {
                    result?.let{
                        viewModel.userData(it.data.userId)
                    }
                }

                override fun failure(e: TwitterException) {
                    // Login Twitter Failed case
                }
            })
        }

        // Check if user is already logged in
        val activeSession = TwitterCore.getInstance().sessionManager.activeSession

        // Restores the drawer from the stored iSquad login without any network request.
        prefs.getString("loginIsquadUser", null)?.let {
            val gson = Gson()
            val isquadLoginFromGson = gson.fromJson(it, IsquadLogin::class.java)

            cargarLoginIsquad(isquadLoginFromGson)
        } ?: run {
            // Reached only when no iSquad login is stored. A saved Twitter session then fetches
            // the user without authorizing again.
            activeSession?.let{ // inicio de lógica para recibir id de Twitter
                viewModel.userData(it.userId)
            }
        }

        // Logs out of both sources at once and hides the user views and iSquad-only buttons,
        // leaving the iSquad login entry visible.
        findViewById<ImageView>(R.id.leftUserLogOutImageView).setOnClickListener {
            // The session is read again here, so one created by authorize after initLeftData ran
            // is closed too.
            if (TwitterCore.getInstance().sessionManager.activeSession != null) {
                TwitterCore.getInstance().sessionManager.clearActiveSession()
            }

            // With the key gone, the next initLeftData does not restore this login.
            prefs.edit {
                remove("loginIsquadUser")
            }

            findViewById<ImageView>(R.id.leftUserImageView).visibility = View.GONE
            findViewById<ImageView>(R.id.leftUserLogOutImageView).visibility = View.GONE
            findViewById<TextView>(R.id.leftUserNameTextView).visibility = View.GONE
            findViewById<TextView>(R.id.leftUserLevelTextView).visibility = View.GONE

            findViewById<ConstraintLayout>(R.id.btnsIsquad).visibility = View.GONE
            findViewById<ConstraintLayout>(R.id.ctnBtnAccidentes).visibility = View.GONE
            findViewById<View>(R.id.viewSepBtnAccidentes).visibility = View.GONE

            findViewById<TextView>(R.id.twitterLoginTextView).visibility = View.GONE
            findViewById<ImageView>(R.id.twitterLoginImageView).visibility = View.GONE
            findViewById<TextView>(R.id.iSquadLoginTextView).visibility = View.VISIBLE
            findViewById<ImageView>(R.id.iSquadLoginImageView).visibility = View.VISIBLE
        }
        // Fin login Twitter

        // Drawer de compartir RRSS
        findViewById<ImageView>(R.id.facebookShareImageView).setOnClickListener {
            // Each share button sends the same sharePressed action and differs only in the
            // ShareType carried under "shareType". What happens next is up to the receivers.
            val intent = Intent("sharePressed")
            intent.putExtra("shareType", ShareType.Facebook)
            LocalBroadcastManager.getInstance(this).sendBroadcast(intent)
        }

        findViewById<ImageView>(R.id.twitterShareImageView).setOnClickListener {
            val intent = Intent("sharePressed")
            intent.putExtra("shareType", ShareType.Twitter)
            LocalBroadcastManager.getInstance(this).sendBroadcast(intent)
        }

        findViewById<ImageView>(R.id.whatsappShareImageView).setOnClickListener {
            val intent = Intent("sharePressed")
            intent.putExtra("shareType", ShareType.Whatsapp)
            LocalBroadcastManager.getInstance(this).sendBroadcast(intent)
        }

        findViewById<ImageView>(R.id.emailShareImageView).setOnClickListener {
            val intent = Intent("sharePressed")
            intent.putExtra("shareType", ShareType.Email)
            LocalBroadcastManager.getInstance(this).sendBroadcast(intent)
        }

        findViewById<ImageView>(R.id.otherShareImageView).setOnClickListener {
            val intent = Intent("sharePressed")
            intent.putExtra("shareType", ShareType.Other)
            LocalBroadcastManager.getInstance(this).sendBroadcast(intent)
        }
        // Fin RRSS
    }

    /**
     * Shows the iSquad user along with the iSquad-only buttons and hides both login entries. The
     * surname goes in the level field and the first name in the name field, with the photo loaded
     * like the Twitter one.
     */
    private fun cargarLoginIsquad(isquadLoginFromGson: IsquadLogin) {
        findViewById<TextView>(R.id.leftUserLevelTextView).visibility = View.VISIBLE
        findViewById<TextView>(R.id.leftUserNameTextView).visibility = View.VISIBLE
        findViewById<ImageView>(R.id.leftUserLogOutImageView).visibility = View.VISIBLE
        findViewById<ImageView>(R.id.leftUserImageView).visibility = View.VISIBLE

        findViewById<ConstraintLayout>(R.id.btnsIsquad).visibility = View.VISIBLE
        findViewById<ConstraintLayout>(R.id.ctnBtnAccidentes).visibility = View.VISIBLE
        findViewById<View>(R.id.viewSepBtnAccidentes).visibility = View.VISIBLE

        findViewById<TextView>(R.id.twitterLoginTextView).visibility = View.GONE
        findViewById<ImageView>(R.id.twitterLoginImageView).visibility = View.GONE
        findViewById<TextView>(R.id.iSquadLoginTextView).visibility = View.GONE
        findViewById<ImageView>(R.id.iSquadLoginImageView).visibility = View.GONE

        val requestOptions = RequestOptions()
            .error(R.drawable.default_user)
            .placeholder(R.drawable.default_user).apply(RequestOptions.circleCropTransform())
        Glide.with(this).load(isquadLoginFromGson.urlFoto).apply(requestOptions)
            .into(findViewById<ImageView>(R.id.leftUserImageView))
        findViewById<TextView>(R.id.leftUserLevelTextView).text = isquadLoginFromGson.apellidos
        findViewById<TextView>(R.id.leftUserNameTextView).text = isquadLoginFromGson.nombre
    }

    /**
     * Builds the left menu list. The suspend call runs on Dispatchers.IO and returns once the list
     * is complete. With server items, the fixed sections come first, then the server items, then
     * the settings block. When the server returns null, the fixed list has no ev6Item and no
     * server items.
     */
    suspend fun leftMenuItems(): MutableList<ISpotClientDataMenuItem> {
        var leftMenuItems: MutableList<ISpotClientDataMenuItem> = mutableListOf()
        withContext(Dispatchers.IO) {
            // The repository call runs on Dispatchers.IO, off the main thread. A null response or
            // null menu leads to the run branch below.
            val clientDataMenu = RestRepository.getInstance().getISpotClientData()?.lateralMenuItems()

            // Every built-in item has id "0". isHeader marks section titles, and capitalize
            // upper-cases only the first character.
            val generalItem = ISpotClientDataMenuItem("0", getString(R.string.app_name).capitalize(), null)
            generalItem.isHeader = true


            val ev1Item = ISpotClientDataMenuItem("0", getString(R.string.section_0).capitalize(), null)
            val ev2Item = ISpotClientDataMenuItem("0", getString(R.string.section_1).capitalize(), null)
            val ev3Item = ISpotClientDataMenuItem("0", getString(R.string.section_4).capitalize(), null)
            val ev3bisItem = ISpotClientDataMenuItem("0", getString(R.string.section_5_bis).capitalize(), null)
            val ev4Item = ISpotClientDataMenuItem("0", getString(R.string.section_6).capitalize(), null)
            val ev5Item = ISpotClientDataMenuItem("0", getString(R.string.section_7).capitalize(), null)
            val ev6Item = ISpotClientDataMenuItem("0", getString(R.string.section_18).capitalize(), null)
            // bottomVisible false removes the bottom line of ev6Item, which closes the fixed block
            // when server items exist.
            ev6Item.bottomVisible = false

            val rrssSettings = ISpotClientDataMenuItem("0", getString(R.string.rrss_settings).capitalize(), null)
            rrssSettings.isHeader = true
            val rrss1Item = ISpotClientDataMenuItem("0", getString(R.string.section_17).capitalize(), null)

            val infoItem = ISpotClientDataMenuItem("0", getString(R.string.section_9).capitalize(), null)
            val helpItem = ISpotClientDataMenuItem("0", getString(R.string.section_11).capitalize(), null)
            val orgItem = ISpotClientDataMenuItem("0", getString(R.string.section_14).capitalize(), null)
            val policyItem = ISpotClientDataMenuItem("0", getString(R.string.section_15).capitalize(), null)

            clientDataMenu?.let {
                // ev5Item gets its bottom line only when the server sends at least one item. An
                // empty list still adds ev6Item and the settings block.
                if (it.isNotEmpty())
                    ev5Item.bottomVisible = true

                leftMenuItems = mutableListOf(generalItem, ev1Item, ev2Item, ev3Item, ev3bisItem, ev4Item, ev5Item, ev6Item).toMutableList()

                var counter = 0
                for (item in it){
                    // Only the last server item loses its bottom line. With 3 items, counter runs
                    // 0, 1, 2, and the item at 2 gets false.
                    if (counter == it.size-1)
                        item.bottomVisible = false

                    // toUpperCase uses the default locale and rewrites the name on the item object
                    // itself.
                    item.name = item.name.toUpperCase()
                    leftMenuItems.add(item)

                    counter++
                }

                leftMenuItems.addAll(listOf(rrssSettings, rrss1Item, infoItem, helpItem, orgItem, policyItem))
            } ?: run{
                leftMenuItems = mutableListOf(generalItem, ev1Item, ev2Item, ev3Item, ev3bisItem, ev4Item, ev5Item, rrssSettings, rrss1Item, infoItem, helpItem, orgItem, policyItem)
            }
        }

        return leftMenuItems
    }

    /**
     * Scans back stack entry names from the bottom and returns at the first exact match. An empty
     * back stack returns false without entering the loop.
     */
    fun containsFragment(tag: String): Boolean {
        val count = supportFragmentManager.backStackEntryCount

        if (count > 0) {
            var i = 0
            do {
                val name = supportFragmentManager.getBackStackEntryAt(i++).name

                if (name == tag) {
                    return true
                }
            } while (i < count)
        }

        return false
    }

    /**
     * An open gallery is closed first, and that consumes the press. Otherwise a fragment
     * implementing IOnBackPressed decides. Without one, the back stack is popped while it has more
     * than one entry, and at the last entry the app moves to the background instead of finishing.
     */
    override fun onBackPressed() {
        if (findViewById<ConstraintLayout>(R.id.galleryContainerView).visibility == View.GONE) {
            if (supportFragmentManager.findFragmentById(R.id.fragmentContainer) is IOnBackPressed) {
                (supportFragmentManager.findFragmentById(R.id.fragmentContainer) as IOnBackPressed?)?.let {
                    // A true result means the fragment did not handle the press, so the activity
                    // goes back or moves to the background. A false result consumes it.
                    val shouldCloseApp: Boolean = it.onBackPressed(showingBack)
                    if (shouldCloseApp){
                        if(supportFragmentManager.backStackEntryCount > 1)
                            super.onBackPressed()
                        else
                            moveTaskToBack(true)
                    }
                }
            } else {
                if(supportFragmentManager.backStackEntryCount > 1){
                    // The pop runs synchronously, so the back stack has already changed when the
                    // broadcast below is sent.
                    supportFragmentManager.popBackStackImmediate()

                    // Only Stadium and Player screens broadcast previousType under "type".
                    // fragmentType itself is not changed here.
                    if (fragmentType == FragmentType.Stadium || fragmentType == FragmentType.Player) {
                        val intent = Intent("broadCastFragmentIndexChange")
                        intent.putExtra("type", previousType)
                        LocalBroadcastManager.getInstance(this).sendBroadcast(intent)
                    }
                }
                else
                    moveTaskToBack(true)
            }
        } else{
            findViewById<ConstraintLayout>(R.id.galleryContainerView).visibility = View.GONE
            findViewById<AppBarLayout>(R.id.appBarLayout).visibility = View.VISIBLE
        }
    }

//region regionCompetitions

    override fun opened(type: CompetitionSelectorItemType) {
    }

    /**
     * Picks the alert text by selector level. For competition, phase and group, a null list gives
     * the "no items" text and a loaded list gives the "cannot open" text. The when has no else, so
     * a new CompetitionSelectorItemType value must get a branch here before this compiles.
     */
    override fun cannotOpen(type: CompetitionSelectorItemType) {
        DialogHelper.getInstance().showOKAlert(this, R.string.ups, when (type) {
                CompetitionSelectorItemType.SEASON -> R.string.cannot_open_seasons
                CompetitionSelectorItemType.MODALITY -> R.string.cannot_open_modalities
                CompetitionSelectorItemType.COMPETITION -> if (competitions == null) R.string.no_competitions else R.string.cannot_open_competitions
                CompetitionSelectorItemType.PHASE -> if (phases == null) R.string.no_phases else R.string.cannot_open_phases
                CompetitionSelectorItemType.GROUP -> if (groups == null) R.string.no_groups else R.string.cannot_open_groups
            }, R.drawable.ic_warning_circle)
    }

    /**
     * Empty in this class, like the other selection callbacks; an extending class may override
     * them.
     */
    override fun competitionSelected(competition: Competition, previous: String) {
    }

    override fun closed(type: CompetitionSelectorItemType) {
    }

    override fun seasonSelected(season: Season, previous: String) {
    }

    override fun modalitySelected(modality: Modality, previous: String) {
    }

    override fun phaseSelected(phase: Phase, previous: String) {
    }

    override fun groupSelected(group: Group, previous: String) {
    }

//endregion

    /**
     * Method used to show and hide controls (Layouts)
     * @param view: view to show or hide
     * @param to: final height of the view
     * @param function: what to do when finish animation
     */

    private fun showOrHide(view: View, to: Int, function: (() -> Unit)? = null) {
        // Animates from measuredHeight, so a view that was never measured starts at 0. For
        // example, 0 to 400 grows the view over 350 ms, and layoutParams.height is rewritten on
        // every frame.
        ValueAnimator.ofInt(view.measuredHeight, to).apply{
            addListener(object: Animator.AnimatorListener{
                override fun onAnimationRepeat(animation: Animator?) {}
                override fun onAnimationCancel(animation: Animator?) {}
                override fun onAnimationStart(animation: Animator?) {}

                // Android also calls onAnimationEnd after onAnimationCancel, so function still
                // runs if the animation is cancelled.
                override fun onAnimationEnd(animation: Animator?) {
                    //by here, the animation is finished
                    function?.invoke()
                }

            });
            addUpdateListener {
                val params = view.layoutParams
                // animatedValue is an Int because the animator was made with ofInt.
                params.height = it.animatedValue as Int
                view.layoutParams = params
            }
            duration = 350L
        }.start()
    }

    /**
     * Interfaz para el control de los views que lo necesiten, Fragments por ejemplo
     */
    interface IOnBackPressed {

        /**
         * Interfaz para el control de presionar el botón de "back".
         * param showingBack: boolean to know if we are showing back button
         * @return boolean to know if we have to execute the native onBackPressed call or my execution overrides the call
         */
        fun onBackPressed(showingBack: Boolean): Boolean
    }

}
