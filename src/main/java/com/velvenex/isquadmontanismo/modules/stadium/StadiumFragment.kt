/*
 * Shows the details of one stadium. The name and image come from the fragment arguments and appear
 * at once, while light, surface, modality, capacity and address arrive later through
 * StadiumViewModel. onCreate reads the arguments written by newInstance, onActivityCreated
 * connects stadiumObserver to the view model, and every onResume asks for the stadium again, so
 * the observer moves through loading, then success or error. The host activity must implement
 * StadiumFragmentInteractionListener and also acts as the Context for local broadcasts about the
 * visible fragment and the help, back and toolbar-blur controls. On success, the maps label opens
 * either the stored link or the coordinates.
 */
package com.velvenex.isquadmontanismo.modules.stadium

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.core.view.ViewCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.velvenex.isquadmontanismo.Application
import com.velvenex.isquadmontanismo.R
import com.velvenex.isquadmontanismo.entities.Match
import com.velvenex.isquadmontanismo.entities.Resource
import com.velvenex.isquadmontanismo.entities.Stadium
import com.velvenex.isquadmontanismo.entities.Team
import com.velvenex.isquadmontanismo.helpers.DialogHelper
import com.velvenex.isquadmontanismo.helpers.ErrorHelper
import com.velvenex.isquadmontanismo.helpers.ErrorManagementHelper
import com.velvenex.isquadmontanismo.helpers.ThemeHelper
import com.velvenex.isquadmontanismo.helpers.capitalizeEachWord
import com.velvenex.isquadmontanismo.modules.base.BaseFragment
import com.velvenex.isquadmontanismo.modules.main.FragmentType
import com.velvenex.isquadmontanismo.modules.main.MainActivity
import jp.wasabeef.blurry.Blurry

/**
 * Declared at file level, so any code in this package refers to it as plain TAG.
 */
const val TAG = "StadiumFragment"

class StadiumFragment : BaseFragment() {
    /**
     * Set in onAttach and cleared in onDetach. Most methods reach it through a safe cast and do
     * nothing while it is null, but the broadcast helpers cast it directly, so they need the
     * fragment attached.
     */
    private var listener: StadiumFragmentInteractionListener? = null
    /**
     * Filled in onCreate from the arguments, so reading it before onCreate throws
     * UninitializedPropertyAccessException. Each load and the error handler's retry use it.
     */
    lateinit var stadiumId: String
    /**
     * Shown in the title before the request finishes, and also used as the pin label in the
     * coordinates-based maps URI.
     */
    private lateinit var stadiumName: String
    /**
     * Empty when the source had no image; setUpInitialState then shows the bundled background.
     */
    private lateinit var stadiumImage: String
    /**
     * Created in onActivityCreated. onResume calls into it, so it relies on onActivityCreated
     * having run first.
     */
    lateinit var viewModel: StadiumViewModel

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The attached context is the host activity, so storing it as listener lets later code
        // cast it to Context, Activity or MainActivity as needed.
        if (context is StadiumFragmentInteractionListener) {
            listener = context
        } else {
            throw RuntimeException("$context must implement StadiumFragmentInteractionListener")
        }
    }

    override fun notifyFragmentIndex() {
        val intent = Intent("broadCastFragmentIndexChange")
        // The FragmentType.Stadium value goes under the "type" extra, so any receiver registered
        // for this action learns which screen is in front.
        intent.putExtra("type", FragmentType.Stadium)
        LocalBroadcastManager.getInstance(listener as Context).sendBroadcast(intent)
    }

    override fun themeManagement() {
        (listener as? Context)?.let {
            // Dark theme puts almostGray icons and text on an almostBlack container, and light
            // theme swaps the two colours. Each icon drawable is tinted in place. Nothing happens
            // while the fragment is detached.
            val almostGray = ContextCompat.getColor(it, R.color.almostGray)
            val almostBlack = ContextCompat.getColor(it, R.color.almostBlack)

            if (ThemeHelper.isDark(it)) {
                requireView().findViewById<ConstraintLayout>(R.id.stadiumContainerView).setBackgroundColor(almostBlack)
                DrawableCompat.setTint(requireView().findViewById<ImageView>(R.id.lightImageView).drawable, almostGray)
                requireView().findViewById<TextView>(R.id.lightAuxTextView).setTextColor(almostGray)
                requireView().findViewById<TextView>(R.id.lightTextView).setTextColor(almostGray)
                DrawableCompat.setTint(requireView().findViewById<ImageView>(R.id.surfaceImageView).drawable, almostGray)
                requireView().findViewById<TextView>(R.id.surfaceAuxTextView).setTextColor(almostGray)
                requireView().findViewById<TextView>(R.id.surfaceTextView).setTextColor(almostGray)
                DrawableCompat.setTint(requireView().findViewById<ImageView>(R.id.modalityImageView).drawable, almostGray)
                requireView().findViewById<TextView>(R.id.modalityAuxTextView).setTextColor(almostGray)
                requireView().findViewById<TextView>(R.id.modalityTextView).setTextColor(almostGray)
                DrawableCompat.setTint(requireView().findViewById<ImageView>(R.id.capacityImageView).drawable, almostGray)
                requireView().findViewById<TextView>(R.id.capacityAuxTextView).setTextColor(almostGray)
                requireView().findViewById<TextView>(R.id.capacityTextView).setTextColor(almostGray)
                DrawableCompat.setTint(requireView().findViewById<ImageView>(R.id.locationImageView).drawable, almostGray)
                requireView().findViewById<TextView>(R.id.locationAuxTextView).setTextColor(almostGray)
                requireView().findViewById<TextView>(R.id.locationTextView).setTextColor(almostGray)
                requireView().findViewById<TextView>(R.id.seeInMapsTextView).setTextColor(almostGray)
            } else {
                requireView().findViewById<ConstraintLayout>(R.id.stadiumContainerView).setBackgroundColor(almostGray)
                DrawableCompat.setTint(requireView().findViewById<ImageView>(R.id.lightImageView).drawable, almostBlack)
                requireView().findViewById<TextView>(R.id.lightAuxTextView).setTextColor(almostBlack)
                requireView().findViewById<TextView>(R.id.lightTextView).setTextColor(almostBlack)
                DrawableCompat.setTint(requireView().findViewById<ImageView>(R.id.surfaceImageView).drawable, almostBlack)
                requireView().findViewById<TextView>(R.id.surfaceAuxTextView).setTextColor(almostBlack)
                requireView().findViewById<TextView>(R.id.surfaceTextView).setTextColor(almostBlack)
                DrawableCompat.setTint(requireView().findViewById<ImageView>(R.id.modalityImageView).drawable, almostBlack)
                requireView().findViewById<TextView>(R.id.modalityAuxTextView).setTextColor(almostBlack)
                requireView().findViewById<TextView>(R.id.modalityTextView).setTextColor(almostBlack)
                DrawableCompat.setTint(requireView().findViewById<ImageView>(R.id.capacityImageView).drawable, almostBlack)
                requireView().findViewById<TextView>(R.id.capacityAuxTextView).setTextColor(almostBlack)
                requireView().findViewById<TextView>(R.id.capacityTextView).setTextColor(almostBlack)
                DrawableCompat.setTint(requireView().findViewById<ImageView>(R.id.locationImageView).drawable, almostBlack)
                requireView().findViewById<TextView>(R.id.locationAuxTextView).setTextColor(almostBlack)
                requireView().findViewById<TextView>(R.id.locationTextView).setTextColor(almostBlack)
                requireView().findViewById<TextView>(R.id.seeInMapsTextView).setTextColor(almostBlack)
            }
        }
    }

    override fun changeHelpVisibility() {
        val intent = Intent("changeHelpVisibility")
        // Carries show=false, so the host is told to hide its help control while this screen is
        // visible.
        intent.putExtra("show", false)
        LocalBroadcastManager.getInstance(listener as Context).sendBroadcast(intent)
    }

    override fun changeBackVisibility() {
        val intent = Intent("changeBackVisibility")
        // Same pattern as the help broadcast, here for the back control.
        intent.putExtra("show", false)
        LocalBroadcastManager.getInstance(listener as Context).sendBroadcast(intent)
    }

    override fun onDetach() {
        super.onDetach()
        // After this, the observer, the click handlers and the theme code see null and skip their
        // work instead of touching a detached activity.
        listener = null
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // ViewModelProviders.of(this) scopes the view model to this fragment, so it outlives
        // configuration changes and keeps its last Resource.
        viewModel = ViewModelProviders.of(this).get(StadiumViewModel::class.java)
        // Uses the fragment as lifecycle owner, so updates stop once the fragment is destroyed.
        // LiveData also hands its latest value to the observer when it becomes active.
        viewModel.stadiumLiveData.observe(this, stadiumObserver)
    }

    /**
     * Turns each Resource state into screen changes: LOADING shows the loading overlay over the
     * container, and SUCCESS or ERROR first hide it. Works only while the listener is an Activity.
     */
    private val stadiumObserver = Observer<Resource<Stadium>> {
        (listener as? Activity)?.let { activity ->
            when (it.status) {
                Resource.Status.LOADING -> {
                    showLottieLoading(activity, requireView().findViewById(R.id.stadiumContainerView))
                }
                Resource.Status.SUCCESS -> {
                    showLottieLoading(activity, requireView().findViewById(R.id.stadiumContainerView), false)
                    // A SUCCESS resource must carry data; if it is null, the !! throws.
                    stadiumRetrieved(it.data!!)
                }
                Resource.Status.ERROR -> {
                    showLottieLoading(activity, requireView().findViewById(R.id.stadiumContainerView), false)
                    // Retry reloads the same stadiumId, which sends LOADING back through this
                    // observer. Cancel broadcasts backToRoot to the activity.
                    ErrorManagementHelper.getInstance().manageError(
                        activity,
                        it.exception,
                        auxText = ErrorHelper.stadiumError(null),
                        retry = { viewModel.stadium(stadiumId) },
                        cancel = { LocalBroadcastManager.getInstance(activity).sendBroadcast(Intent("backToRoot")) }
                    )
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // All three arguments are required. A missing bundle or any missing or null key throws
        // IllegalArgumentException, so build the fragment with newInstance, which writes all three
        // keys.
        arguments?.let {
            stadiumId = it.getString(EXTRA_STADIUM_ID) ?: throw IllegalArgumentException("StadiumFragment necesita un stadiumId válido")
            stadiumName = it.getString(EXTRA_STADIUM_NAME) ?: throw IllegalArgumentException("StadiumFragment necesita un stadiumName válido")
            stadiumImage = it.getString(EXTRA_STADIUM_IMAGE) ?: throw IllegalArgumentException("StadiumFragment necesita un stadiumImage válido")
        } ?: throw IllegalArgumentException("StadiumFragment necesita un stadiumId válido")
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_stadium, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Each of these calls uses requireView(), so they have to run here rather than before the
        // view exists.
        setUpViews()
        setUpEmptyState()
        setUpInitialState()

        // The card takes 92% of the screen width
        (listener as? Activity)?.let {
            // Reads the real display size from the host activity's window manager; without an
            // Activity the card keeps its layout width.
            val display = it.windowManager.defaultDisplay
            val displayMetrics = DisplayMetrics()
            display.getMetrics(displayMetrics)

            val cardViewLayoutParams = requireView().findViewById<CardView>(R.id.stadiumCardView).layoutParams
            // For a display 1080 pixels wide: 1080 × 0.92 = 993.6, which toInt() truncates to 993
            // pixels.
            cardViewLayoutParams.width = (displayMetrics.widthPixels * 0.92f).toInt()
            // Assigning the params back requests a new layout with the changed width.
            requireView().findViewById<CardView>(R.id.stadiumCardView).layoutParams = cardViewLayoutParams
        }
    }

    private fun setUpViews() {
        // Nested scrolling is turned off, so this scroll view does not pass its scroll distances
        // on to a scrolling parent.
        ViewCompat.setNestedScrollingEnabled(requireView().findViewById(R.id.stadiumNestedScrollView), false)
    }

    private fun setUpInitialState() {
        (listener as? Context)?.let {
            // Error and placeholder are the same bundled background, so a slow download and a
            // failed download both show that image.
            val options = RequestOptions()
                .error(R.drawable.stadium_match_background)
                .placeholder(R.drawable.stadium_match_background)

            // Only values beginning with "http" count as URLs, so https addresses pass too. An
            // empty string or any other value loads the bundled background directly, with no
            // request.
            if (stadiumImage.startsWith("http")) {
                Glide.with(it)
                    .load(stadiumImage)
                    .apply(options)
                    .into(requireView().findViewById<ImageView>(R.id.stadiumImageView))
            } else {
                Glide.with(it)
                    .load(R.drawable.stadium_match_background)
                    .into(requireView().findViewById<ImageView>(R.id.stadiumImageView))
            }

            // Comes from the arguments, so the title is visible while the stadium request is still
            // running.
            requireView().findViewById<TextView>(R.id.stadiumTextView).text = stadiumName
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so coming back to this screen refreshes the data and replays
        // LOADING through the observer.
        viewModel.stadium(stadiumId)

        (listener as? MainActivity)?.let {
            // Blurred snapshot of the fragment container used as background
            Blurry.with(it)
                .radius(50)
                .color(Color.argb(150, 0, 0, 0))
                .async()
                .capture(it.findViewById<FrameLayout>(R.id.fragmentContainer))
                .into(requireView().findViewById<ImageView>(R.id.blurryImageView))

            // Asks for the toolbar blur. onPause sends show=false, so the pair runs once per
            // resume/pause cycle.
            val intent = Intent("showToolbarBlur")
            intent.putExtra("show", true)
            LocalBroadcastManager.getInstance(it).sendBroadcast(intent)
        }
    }

    override fun onPause() {
        super.onPause()

        (listener as? Activity)?.let {
            // Sent for any Activity host, including one that never received the show=true
            // broadcast.
            val intent = Intent("showToolbarBlur")
            intent.putExtra("show", false)
            LocalBroadcastManager.getInstance(it).sendBroadcast(intent)
        }
    }

    /**
     * Has no members. The host only has to declare it to pass the check in onAttach.
     */
    interface StadiumFragmentInteractionListener

    /**
     * Each nullable field is capitalized word by word when present; otherwise a matching "unknown"
     * string resource is shown.
     */
    private fun stadiumRetrieved(stadium: Stadium) {
        (listener as? Activity)?.let { activity ->
            val capacity = stadium.capacity?.let { capitalizeEachWord(it) } ?: ""
            requireView().findViewById<TextView>(R.id.lightTextView).text = stadium.light?.let { capitalizeEachWord(it) } ?: activity.getString(R.string.unknown_light)
            requireView().findViewById<TextView>(R.id.surfaceTextView).text = stadium.surface?.let { capitalizeEachWord(it) } ?: activity.getString(R.string.unknown_surface)
            requireView().findViewById<TextView>(R.id.modalityTextView).text = stadium.modalities?.let { capitalizeEachWord(it) } ?: activity.getString(R.string.unknown_modality)
            requireView().findViewById<TextView>(R.id.capacityTextView).text = if (capacity.isNotEmpty()) capacity else activity.getString(R.string.unknown_capacity)
            // The address has no fallback here; whatever fullAddress returns for this activity is
            // capitalized and shown.
            requireView().findViewById<TextView>(R.id.locationTextView).text = capitalizeEachWord(stadium.fullAddress(activity))

            // The handler captures this stadium. Each successful load sets a new handler, so a
            // click uses the most recent data.
            requireView().findViewById<TextView>(R.id.seeInMapsTextView).setOnClickListener { view ->
                // Prefer the stored maps link, then fall back to the coordinates
                if (stadium.googleMaps != null) {
                    try {
                        // Opened with a plain ACTION_VIEW intent, so any app that handles the URI
                        // may open it. If no app does, ActivityNotFoundException leads to the
                        // not-available dialog.
                        val gmmIntentUri = Uri.parse(stadium.googleMaps)
                        val mapIntent = Intent(Intent.ACTION_VIEW, gmmIntentUri)
                        activity.startActivity(mapIntent)
                    } catch (e: ActivityNotFoundException) {
                        e.printStackTrace()
                        DialogHelper.getInstance().showOKAlert(activity,
                            R.string.google_maps_not_available_title,
                            R.string.google_maps_not_available_description,
                            R.drawable.ic_warning_circle)
                    }
                } else if (stadium.longitude != null && stadium.latitude != null && stadium.longitude != 0.0 && stadium.latitude != 0.0) {
                    // Reached only when both coordinates are non-null and non-zero, so a stadium
                    // at exactly latitude or longitude 0.0 falls through to the
                    // location-not-available dialog.
                    try {
                        // Example: latitude 40.4, longitude -3.7 and name "Campo A" give
                        // geo:40.4,-3.7?q=40.4,-3.7(Campo%20A). Uri.encode escapes the spaces in
                        // the name.
                        val gmmIntentUri = Uri.parse("geo:${stadium.latitude},${stadium.longitude}?q=${stadium.latitude},${stadium.longitude}(${Uri.encode(stadiumName)})")
                        val mapIntent = Intent(Intent.ACTION_VIEW, gmmIntentUri)
                        // Limits the intent to that single maps package; if it is not installed,
                        // startActivity throws ActivityNotFoundException and the dialog below
                        // appears.
                        mapIntent.setPackage("com.google.android.apps.maps")
                        startActivity(mapIntent)
                    } catch (e: ActivityNotFoundException) {
                        DialogHelper.getInstance().showOKAlert(activity,
                            R.string.google_maps_not_available_title,
                            R.string.google_maps_not_available_description,
                            R.drawable.ic_warning_circle)
                    } catch (e: Exception) {
                        e.message
                    }
                } else {
                    // There is no link and no usable coordinates, so the user is told the location
                    // is unavailable.
                    DialogHelper.getInstance().showOKAlert(activity,
                        R.string.location_not_available_title,
                        R.string.location_not_available_description,
                        R.drawable.ic_warning_circle)
                }
            }
        }
    }

    private fun setUpEmptyState() {
    }

    companion object {
        private const val EXTRA_STADIUM_ID = "stadiumId"
        private const val EXTRA_STADIUM_NAME = "stadiumName"
        private const val EXTRA_STADIUM_IMAGE = "stadiumImage"

        /**
         * Requires match.preview to be non-null, since the !! throws otherwise. A missing image
         * URL is stored as "", so it passes onCreate's null check and shows the default
         * background.
         */
        fun newInstance(match: Match) =
            StadiumFragment().apply {
                arguments = Bundle().apply {
                    putString(EXTRA_STADIUM_ID, match.stadiumId)
                    putString(EXTRA_STADIUM_NAME, match.preview!!.stadiumName())
                    putString(EXTRA_STADIUM_IMAGE, match.preview!!.stadiumImageUrl ?: "")
                }
            }

        /**
         * Name and image always get non-null values here; a missing name becomes the
         * unknown_stadium_name string read through the application instance.
         */
        fun newInstance(team: Team) =
            StadiumFragment().apply {
                arguments = Bundle().apply {
                    putString(EXTRA_STADIUM_ID, team.stadiumIdentifier)
                    putString(EXTRA_STADIUM_NAME, team.stadiumName() ?: Application.getInstance().getString(R.string.unknown_stadium_name))
                    putString(EXTRA_STADIUM_IMAGE, team.stadiumImage ?: "")
                }
            }
    }
}
