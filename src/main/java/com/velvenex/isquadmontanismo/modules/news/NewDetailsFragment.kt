/*
 * Shows one news item. The New passed in the arguments is drawn at once into the header and a
 * WebView, then the view model fetches the full content and the observer draws the WebView again
 * with it. The host activity must implement the listener interface. The fragment talks to the host
 * through that interface and through local broadcasts, and it receives text-to-speech status and
 * share requests back the same way. The broadcast receivers follow the view's lifetime and the app
 * bar listener follows resume and pause. Scroll from the nested scroll view is added to the app
 * bar offset and reported only after the details have loaded.
 */
package com.velvenex.isquadmontanismo.modules.news

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.JavascriptInterface
import android.webkit.WebSettings

import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.core.view.ViewCompat
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.flaviofaria.kenburnsview.KenBurnsView
import com.google.android.material.appbar.AppBarLayout
import com.velvenex.isquadmontanismo.R
import com.velvenex.isquadmontanismo.entities.New
import com.velvenex.isquadmontanismo.entities.Resource
import com.velvenex.isquadmontanismo.helpers.ErrorHelper
import com.velvenex.isquadmontanismo.helpers.ErrorManagementHelper
import com.velvenex.isquadmontanismo.helpers.ShareHelper
import com.velvenex.isquadmontanismo.helpers.ShareType
import com.velvenex.isquadmontanismo.helpers.ThemeHelper
import com.velvenex.isquadmontanismo.helpers.getPrefs
import com.velvenex.isquadmontanismo.modules.base.BaseFragment
import com.velvenex.isquadmontanismo.modules.main.FragmentType
import com.velvenex.isquadmontanismo.modules.main.MainActivity

import kotlinx.android.synthetic.main.fragment_new_details.view.*
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

import kotlin.math.abs

class NewDetailsFragment : BaseFragment() {

    /**
     * Callbacks the host activity must provide; onAttach throws when it does not implement them.
     */
    interface NewsDetailsFragmentInteractionListener {
        fun readAloudNew(new: New)
        fun stopReadingAloud()
        fun shareNew(new: New)
        fun scrollChanged(scrollY: Int)
    }

    /**
     * Set to the host in onAttach and cleared in onDetach. It is cast to Context, Activity or
     * MainActivity wherever the fragment needs one, and the safe casts turn those uses into no-ops
     * while it is null.
     */
    var listener: NewsDetailsFragmentInteractionListener? = null
    /**
     * Read from the arguments in onCreate. Its content is replaced on SUCCESS, so later html()
     * calls render the fetched text.
     */
    private var selectedNew: New? = null
    private lateinit var viewModel: NewDetailsViewModel
    /**
     * Last vertical scroll of the nested scroll view, kept so the app bar callback can add it. For
     * example, scrollY 300 with verticalOffset -120 reports 420.
     */
    private var scrollY: Int = 0
    /**
     * Stays false until the first SUCCESS, so barListener sends no scroll reports while only the
     * preview is shown.
     */
    private var detailsLoaded = false



    /**
     * Fails fast with a RuntimeException naming the context if the host lacks the interface.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        listener =
            if (context is NewsDetailsFragmentInteractionListener) {
                context
            } else {
                throw RuntimeException(
                    context.toString() +
                            " must implement NewsDetailsFragmentInteractionListener"
                )
            }
    }
    /**
     * Announces by local broadcast that the visible fragment is NewDetails, sent in the "type"
     * extra.
     */
    override fun notifyFragmentIndex() {
        Intent("broadCastFragmentIndexChange").also {
            it.putExtra("type", FragmentType.NewDetails)
            LocalBroadcastManager.getInstance(listener as Context).sendBroadcast(it)
        }
    }
    /**
     * Recolours the title, date, the share and play icons and the separator for a dark or light
     * theme; it does nothing while detached.
     */
    override fun themeManagement() {
        val context = listener as? Context
        if (context != null) {
            val lightGray = ContextCompat.getColor(context, R.color.almostGray)
            val lightBlack = ContextCompat.getColor(context, R.color.almostBlack)

            if (ThemeHelper.isDark(context)) {
                requireView().titleTextView.setTextColor(Color.WHITE)
                requireView().dateTextView.setTextColor(lightGray)

                DrawableCompat.setTint(requireView().shareImageView.drawable, lightGray)
                DrawableCompat.setTint(requireView().playPauseImageView.drawable, lightGray)

                requireView().separatorView.setBackgroundColor(lightGray)
            } else {
                requireView().titleTextView.setTextColor(Color.BLACK)
                requireView().dateTextView.setTextColor(lightBlack)

                DrawableCompat.setTint(requireView().shareImageView.drawable, lightBlack)
                DrawableCompat.setTint(requireView().playPauseImageView.drawable, lightBlack)

                requireView().separatorView.setBackgroundColor(lightBlack)
            }
        }
    }
    /**
     * Asks the host to hide its help control on this screen.
     */
    override fun changeHelpVisibility() {
        Intent("changeHelpVisibility").also {
            it.putExtra("show", false)
            LocalBroadcastManager.getInstance(listener as Context).sendBroadcast(it)
        }
    }
    /**
     * Asks the host to show its back control on this screen.
     */
    override fun changeBackVisibility() {
        Intent("changeBackVisibility").also {
            it.putExtra("show", true)
            LocalBroadcastManager.getInstance(listener as Context).sendBroadcast(it)
        }
    }
    override fun onDetach() {
        super.onDetach()
        listener = null
    }
    /**
     * The observer is bound to viewLifecycleOwner, so it stops with the view. The request follows
     * right after, and it uses an empty string when there is no item or URL.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        viewModel = ViewModelProviders.of(this)
            .get(NewDetailsViewModel::class.java)

        viewModel.newDetailsLiveData.observe(viewLifecycleOwner, newDetailsObserver)
        viewModel.newdetails(selectedNew?.url ?: "")
    }


    /**
     * Restores the item stored by newInstance under the same "selectedNew" key.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            selectedNew = it.getParcelable("selectedNew")
        }
    }
    /**
     * Receivers registered here are unregistered in onDestroyView, so each view registers once.
     * Neither is registered if the fragment is not attached.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val context = listener as? Context
        if (context != null) {
            LocalBroadcastManager.getInstance(context).registerReceiver(
                textToSpeechStatusChangedReceiver,
                IntentFilter("textToSpeechStatusChanged")
            )

            LocalBroadcastManager.getInstance(context).registerReceiver(
                sharePressedReceiver,
                IntentFilter("sharePressed")
            )
        }

        return inflater.inflate(R.layout.fragment_new_details, container, false)
    }

    override fun onDestroyView() {
        val context = listener as? Context
        if (context != null) {
            LocalBroadcastManager.getInstance(context).unregisterReceiver(sharePressedReceiver)
            LocalBroadcastManager.getInstance(context).unregisterReceiver(textToSpeechStatusChangedReceiver)
        }

        super.onDestroyView()
    }
    /**
     * setUpViews runs before loadNewData so the JavaScript bridge is already added when the first
     * page loads, which is when WebView exposes it.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        ViewCompat.setNestedScrollingEnabled(requireView().newDetailsNestedScrollView, true)


        setUpViews()
        loadNewData()
        setUpListeners()
    }
    private fun setUpViews() {
        requireView().apply {
            contentWebView.setBackgroundColor(Color.TRANSPARENT)
            contentWebView.settings.builtInZoomControls = true
            contentWebView.settings.javaScriptEnabled = true


            // Lets the page's images ask the activity to open them in the photo viewer
            contentWebView.addJavascriptInterface(object : Any() {
                // Called from page script on a WebView background thread, so the broadcast is
                // posted on the Main dispatcher. The URL goes in the "url" extra of a
                // "showPhotoView" broadcast.
                @JavascriptInterface
                fun performClick(strl: String) {
                    GlobalScope.launch(Dispatchers.Main) {
                        val context = listener as? Context
                        if (context != null) {
                            Intent("showPhotoView").also {
                                it.putExtra("url", strl)
                                LocalBroadcastManager.getInstance(context).sendBroadcast(it)
                            }
                        }
                    }
                }
            }, "img")
        }
    }


    /**
     * Needs the host to be MainActivity. It marks the item by storing true in prefs under its
     * title, and it loads the banner into the activity's KenBurnsView with a default image on
     * error. It then fills the title and date and renders the preview HTML before the fetched
     * content arrives.
     */
    private fun loadNewData() {
        val activity = listener as? MainActivity
        if (activity != null) {
            selectedNew?.let { new ->
                activity.getPrefs().edit().putBoolean(new.title, true).apply()

                Glide.with(activity).load(new.imagen).apply(
                    RequestOptions().error(R.drawable.default_ispot_banner)
                ).into(activity.findViewById<KenBurnsView>(R.id.kenBurgsToolbarView))

                requireView().titleTextView.text = new.title
                requireView().dateTextView.text = new.formattedDate(true)
                requireView().contentWebView.let {
                    it.clearCache(true)
                    it.clearFormData()
                    it.settings.javaScriptEnabled = true

                    // mixedContentMode exists only from API 21, hence the version check.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        it.settings.mixedContentMode = WebSettings.MIXED_CONTENT_ALWAYS_ALLOW
                    }

                    // The page is built from the current selectedNew; an empty document is loaded
                    // if it became null.
                    it.loadDataWithBaseURL(  "http://www.newsportal.example" , selectedNew?.html(activity) ?: "", "text/html", "utf-8", null)
                }
            }
        }
    }
    /**
     * Wires play, scroll tracking and share. Each click handler reads selectedNew at click time
     * and does nothing when it is null.
     */
    private fun setUpListeners() {
        requireView().playPauseImageView.setOnClickListener {
            selectedNew?.let {
                listener?.readAloudNew(it)
            }
        }

        // Only the new vertical position is kept; barListener reads it.
        requireView().newDetailsNestedScrollView.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener {  _, _, y, _, _ ->
            scrollY = y
        })

        // barListener is removed before shareNew and added back 200 ms later, so app bar offset
        // changes in that window are not reported as scroll.
        requireView().shareImageView.setOnClickListener {
            selectedNew?.let { new ->

                (listener as? MainActivity)?.let {
                    it.findViewById<AppBarLayout>(R.id.appBarLayout)?.removeOnOffsetChangedListener(barListener)
                }

                listener?.shareNew(new)

                Handler().postDelayed({
                    (listener as? MainActivity)?.let {
                        it.findViewById<AppBarLayout>(R.id.appBarLayout)?.addOnOffsetChangedListener(barListener)
                    }
                }, 200)
            }
        }
    }
    /**
     * Pairs with onPause, so the app bar listener is attached only while the fragment is resumed.
     */
    override fun onResume() {
        super.onResume()
        (listener as? MainActivity)?.let {
            it.findViewById<AppBarLayout>(R.id.appBarLayout)?.addOnOffsetChangedListener(barListener)
        }
    }
    override fun onPause() {
        super.onPause()
        (listener as? MainActivity)?.let {
            it.findViewById<AppBarLayout>(R.id.appBarLayout)?.removeOnOffsetChangedListener(barListener)
        }
    }
    /**
     * Stops any read-aloud session once the fragment is no longer visible.
     */
    override fun onStop() {
        super.onStop()
        listener?.stopReadingAloud()
    }


    companion object {
        /**
         * Builds the fragment with the item under the "selectedNew" key that onCreate reads.
         */
        @JvmStatic
        fun newInstance(new: New) = NewDetailsFragment()
            .apply { arguments = Bundle().apply { putParcelable("selectedNew", new) } }
    }



    /**
     * Drives the loading animation and the WebView from the view model's resource; it is ignored
     * while detached.
     */
    private val newDetailsObserver = object : Observer<Resource<String>> {
        override fun onChanged(resource: Resource<String>) {
            val activity = listener as? Activity

            if (activity != null) {
                when (resource.status) {
                    Resource.Status.LOADING -> {
                        showLottieLoading(activity, requireView().newDetailsLoadingContainerView, true)
                    }

                    // Sets detailsLoaded first, so scroll reports start with the full content.
                    Resource.Status.SUCCESS -> {
                        detailsLoaded = true
                        // Storing the fetched content on the item makes the html() call below
                        // include it.
                        selectedNew?.content = resource.data
                        showLottieLoading(activity, requireView().newDetailsLoadingContainerView, false)

                        requireView().contentWebView.let {
                            it.clearCache(true)
                            it.clearFormData()
                            it.settings.javaScriptEnabled = true

                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                                it.settings.mixedContentMode = WebSettings.MIXED_CONTENT_ALWAYS_ALLOW
                            }

                            it.loadDataWithBaseURL(  "http://www.newsportal.example" , selectedNew?.html(activity) ?: "", "text/html", "utf-8", null)
                        }
                    }

                    // Hides the loader and hands the error to the shared handler; retry repeats
                    // the same request through the view model.
                    Resource.Status.ERROR -> {
                        showLottieLoading(activity, requireView().newDetailsLoadingContainerView, false)

                        ErrorManagementHelper.getInstance().manageError(
                            activity,
                            resource.exception,
                            auxText = ErrorHelper.newDetailsError,
                            retry = {
                                viewModel.newdetails(selectedNew?.url ?: "")
                            },
                            cancel = {}
                        )
                    }

                    else -> {}
                }
            }
        }
    }



    /**
     * Reports total scroll as the nested scroll position plus the absolute app bar offset, only
     * after details have loaded.
     */
    private val barListener = AppBarLayout.OnOffsetChangedListener { _, verticalOffset ->
            if (detailsLoaded) {
                listener?.scrollChanged(scrollY + abs(verticalOffset))
            }
    }

    /**
     * Swaps the play/pause icon from a Boolean "playing" extra; a missing key or a non-Boolean
     * value is ignored.
     */
    private val textToSpeechStatusChangedReceiver = object : BroadcastReceiver() {
        override fun onReceive(contxt: Context, intent: Intent?) {
            intent?.extras?.let {
                if (it.containsKey("playing")) {
                    (it["playing"] as? Boolean)?.let { playing ->
                        requireView().playPauseImageView.setImageResource(if (playing)  R.drawable.exo_icon_pause else  R.drawable.exo_icon_play)
                    }
                }
            }
        }
    }

    /**
     * Shares the current item when a ShareType arrives in the "shareType" extra; other extras, or
     * no item or activity, do nothing.
     */
    private val sharePressedReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent?) {
            intent?.extras?.let {
                val shareType = it["shareType"] as? ShareType

                if (shareType != null) {
                    selectedNew?.let { new ->
                        (listener as? Activity)?.let { activity ->
                            val newsUrl = new.url ?: getString(R.string.default_news_url)
                            val url = if (!newsUrl.startsWith("http")) getString(R.string.default_news_url) + newsUrl else newsUrl
                            // A missing title falls back to the default title string.
                            val title = new.title ?: getString(R.string.default_news_title)

                            ShareHelper.share(
                                type = shareType,
                                activity = activity,
                                url = url,
                                title = title
                            )
                        }
                    }
                }
            }
        }
    }
}
