/*
 * Drives a competition screen made of a match-day picker, a tab strip and an eight-page ViewPager,
 * all fed by CompetitionsViewModel LiveData. Each resume requests the competition information, and
 * its arrival builds the pager adapter, tab titles and picker, then runs any pending notification
 * action taken from the arguments. Tab selections and picker moves request one data set for the
 * chosen day and store that day in the matching requesting* field, which retries and page updates
 * later reuse. Each observer shows a loading state, then hands the data to the page fragment only
 * while that page is current, or opens the error dialog with a retry and a "backToRoot" broadcast.
 * Match previews go through preview, then weather for future dated matches, and end in
 * ResultsFragment.previewOK.
 */
package com.velvenex.isquadmontanismo.modules.competitions

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.viewpager.widget.ViewPager
import com.getkeepsafe.taptargetview.TapTarget
import com.getkeepsafe.taptargetview.TapTargetSequence
import com.google.android.material.tabs.TabLayout
import com.velvenex.isquadmontanismo.R
import com.velvenex.isquadmontanismo.entities.Admonition
import com.velvenex.isquadmontanismo.entities.CalendarItem
import com.velvenex.isquadmontanismo.entities.Classification
import com.velvenex.isquadmontanismo.entities.CompetitionInformationResponse
import com.velvenex.isquadmontanismo.entities.FairPlayTeam
import com.velvenex.isquadmontanismo.entities.Goalkeeper
import com.velvenex.isquadmontanismo.entities.Match
import com.velvenex.isquadmontanismo.entities.MatchPreview
import com.velvenex.isquadmontanismo.entities.Resource
import com.velvenex.isquadmontanismo.entities.Sanction
import com.velvenex.isquadmontanismo.entities.Scorer
import com.velvenex.isquadmontanismo.helpers.DialogHelper
import com.velvenex.isquadmontanismo.helpers.ErrorHelper
import com.velvenex.isquadmontanismo.helpers.ErrorManagementHelper
import com.velvenex.isquadmontanismo.helpers.ThemeHelper
import com.velvenex.isquadmontanismo.helpers.prefs
import com.velvenex.isquadmontanismo.helpers.rest.RestRepository
import com.velvenex.isquadmontanismo.modules.base.BaseFragment
import com.velvenex.isquadmontanismo.modules.competitions.calendar.CalendarFragment
import com.velvenex.isquadmontanismo.modules.competitions.classification.ClassificationFragment
import com.velvenex.isquadmontanismo.modules.competitions.fairplay.FairPlayFragment
import com.velvenex.isquadmontanismo.modules.competitions.results.MatchViewHolder
import com.velvenex.isquadmontanismo.modules.competitions.results.ResultsAdapter
import com.velvenex.isquadmontanismo.modules.competitions.results.ResultsFragment
import com.velvenex.isquadmontanismo.modules.competitions.stats.StatsFragment
import com.velvenex.isquadmontanismo.modules.main.FragmentType
import com.velvenex.isquadmontanismo.modules.main.HelpFragmentInterface
import com.velvenex.isquadmontanismo.modules.main.MainActivity
import com.velvenex.isquadmontanismo.modules.main.NotificationType
import com.yarolegovich.discretescrollview.DSVOrientation
import com.yarolegovich.discretescrollview.DiscreteScrollView
import com.yarolegovich.discretescrollview.transform.ScaleTransformer
import java.util.Date
import java.util.HashMap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

const val TAG = "CompetitionsFragment"

/**
 * The host activity must implement CompetitionsFragmentInteractionListener, which onAttach checks.
 * The arguments must carry groupId, phaseId and competitionId, which onCreate checks; newInstance
 * builds such arguments.
 */
class CompetitionsFragment : BaseFragment(), HelpFragmentInterface {

    /**
     * Holds the attached activity and is cleared in onDetach. Observers, coroutines and helpers
     * cast it to Activity or Context and skip their work when the cast yields null, so deliveries
     * that arrive after detach change nothing on screen.
     */
    private var listener: CompetitionsFragmentInteractionListener? = null

    /**
     * Set only from the arguments in onCreate. If arguments is null the block there is skipped and
     * these stay uninitialised, so the first read throws UninitializedPropertyAccessException.
     */
    lateinit var groupId: String
    lateinit var phaseId: String
    lateinit var competitionId: String

    /**
     * Notification target taken from the arguments. notificationMatchDay is a 1-based day kept as
     * text and parsed with toInt in isNotifying.
     */
    private var notificationMatchDay: String? = null
    private var notificationMatchId: String? = null
    /**
     * A non-null value means a notification action is still pending; isNotifying clears it once
     * that action has run.
     */
    private var notificationType: NotificationType? = null

    /**
     * 1-based day of the results last requested; the results retry, resultsRetrieved and the
     * picker listener all read it.
     */
    var currentMatchDay = 0
    /**
     * 0-based picker position. The tab listener and matchDaySelected turn it into the day they
     * request, e.g. index 4 gives day 5.
     */
    var currentMatchDayIndex = 0

    /**
     * Assigned in onActivityCreated, which runs before onResume, the first method that uses it.
     */
    lateinit var viewModel: CompetitionsViewModel

    /**
     * Set together by matchSelected just before a preview request. The preview and weather
     * observers and their retries read them back, so a second selection before the first answer
     * replaces the target.
     */
    internal lateinit var requestingPreviewMatchId: String
    internal var requestingPreviewMatch: Match? = null
    var requestingPreviewMatchDay: Int = 0

    /**
     * Row of the match in the date-sorted results list, handed to ResultsFragment.previewOK so the
     * right row shows the preview.
     */
    private var requestingPreviewPosition: Int = 0

    /**
     * Preview kept while its weather loads, so weatherObserver can show both together. It is set
     * only when a weather request is sent.
     */
    var requestingPreview: MatchPreview? = null

    /**
     * Day of the last request for each tab. The retries repeat it, and the *Retrieved methods pass
     * it to the page fragment so that page knows which day its data belongs to. Only the tab
     * listener, matchDaySelected and refreshCalendars write these fields.
     */
    var requestingClassificationMatchDay = 0
    var requestingScorersMatchDay = 0
    var requestingGoalkeepersMatchDay = 0
    var requestingCalendarMatchDay = 0
    var requestingAdmonitionsMatchDay = 0
    var requestingSanctionsMatchDay = 0

    /**
     * Drives the first build of the screen. On SUCCESS it hides the animation and builds
     * everything. On ERROR the retry re-requests the same groupId, and cancel asks for a return to
     * the root screen through a local "backToRoot" broadcast, as in every observer below.
     */
    private val competitionInformationObserver: Observer<Resource<CompetitionInformationResponse>> = Observer { resource ->
        val listener = (listener as? Activity)
        if (listener != null) {
            when (resource.status) {
                Resource.Status.SUCCESS -> {
                    showLottieLoading(listener, requireView().findViewById(R.id.competitionsContainerView), show = false)
                    // data is passed on as nullable. With null, competitionInformationRetrieved
                    // only makes the views visible again.
                    competitionInformationRetrieved(resource.data)
                }

                Resource.Status.LOADING -> {
                    // Unlike the other observers, this LOADING branch also hides the picker.
                    // Pager, tabs and picker stay hidden until competitionInformationRetrieved
                    // shows them.
                    requireView().findViewById<ViewPager>(R.id.competitionViewPager).visibility = View.INVISIBLE
                    requireView().findViewById<TabLayout>(R.id.competitionTabLayout).visibility = View.INVISIBLE
                    requireView().findViewById<DiscreteScrollView>(R.id.horizontalPicker).visibility = View.INVISIBLE
                    showLottieLoading(listener, requireView().findViewById(R.id.competitionsContainerView))
                }

                Resource.Status.ERROR -> {
                    showLottieLoading(listener, requireView().findViewById(R.id.competitionsContainerView), show = false)
                    ErrorManagementHelper.getInstance().manageError(
                            listener,
                            resource.exception,
                            auxText = ErrorHelper.competitionError(null),
                            retry = { viewModel.competitionInformation(groupId) },
                            cancel = {
                                val intent = Intent("backToRoot")
                                LocalBroadcastManager.getInstance(listener).sendBroadcast(intent)
                            }
                    )
                }
                else -> Unit
            }
        }
    }

    /**
     * Results of one match day. The retry reads currentMatchDay when it is pressed, so it repeats
     * the day last set by the tab listener or matchDaySelected. A SUCCESS must carry data because
     * of the !! below.
     */
    private val resultsObserver: Observer<Resource<List<Match>>> = Observer { resource ->
        val listener = (listener as? Activity)
        if (listener != null) {
            when (resource.status) {
                Resource.Status.SUCCESS -> {
                    showLottieLoading(listener, requireView().findViewById(R.id.competitionsContainerView), show = false)
                    // resultsRetrieved also re-enters the notification flow, so each results load
                    // may advance a pending notification.
                    resultsRetrieved(resource.data!!)
                }

                // The picker stays visible here, so the user can keep changing day while results
                // load.
                Resource.Status.LOADING -> {
                    requireView().findViewById<ViewPager>(R.id.competitionViewPager).visibility = View.INVISIBLE
                    requireView().findViewById<TabLayout>(R.id.competitionTabLayout).visibility = View.INVISIBLE
                    showLottieLoading(listener, requireView().findViewById(R.id.competitionsContainerView))
                }

                Resource.Status.ERROR -> {
                    showLottieLoading(listener, requireView().findViewById(R.id.competitionsContainerView), show = false)
                    ErrorManagementHelper.getInstance().manageError(
                            listener,
                            resource.exception,
                            auxText = ErrorHelper.resultsError(null),
                            retry = { viewModel.results(groupId, currentMatchDay) },
                            cancel = {
                                val intent = Intent("backToRoot")
                                LocalBroadcastManager.getInstance(listener).sendBroadcast(intent)
                            }
                    )
                }
                else -> Unit
            }
        }
    }

    /**
     * Classification for requestingClassificationMatchDay. The retry reads that field when
     * pressed, so it repeats the last day chosen through a tab or the picker.
     */
    private val classificationObserver: Observer<Resource<List<Classification>>> = Observer { resource ->
        val listener = (listener as? Activity)
        if (listener != null) {
            when (resource.status) {
                Resource.Status.SUCCESS -> {
                    showLottieLoading(listener, requireView().findViewById(R.id.competitionsContainerView), show = false)
                    classificationsRetrieved(resource.data!!)
                }

                Resource.Status.LOADING -> {
                    requireView().findViewById<ViewPager>(R.id.competitionViewPager).visibility = View.INVISIBLE
                    requireView().findViewById<TabLayout>(R.id.competitionTabLayout).visibility = View.INVISIBLE
                    showLottieLoading(listener, requireView().findViewById(R.id.competitionsContainerView))
                }

                Resource.Status.ERROR -> {
                    showLottieLoading(listener, requireView().findViewById(R.id.competitionsContainerView), show = false)
                    ErrorManagementHelper.getInstance().manageError(
                            listener,
                            resource.exception,
                            auxText = ErrorHelper.classificationsError(null),
                            retry = { viewModel.classification(groupId, requestingClassificationMatchDay) },
                            cancel = {
                                val intent = Intent("backToRoot")
                                LocalBroadcastManager.getInstance(listener).sendBroadcast(intent)
                            }
                    )
                }
                else -> Unit
            }
        }
    }

    /**
     * Calendar data arrives as a list of lists of items. The request carries no match day, so the
     * retry re-requests the whole calendar; the day only travels to CalendarFragment together with
     * the data.
     */
    private val calendarObserver: Observer<Resource<List<List<CalendarItem>>>> = Observer { resource ->
        val listener = (listener as? Activity)
        if (listener != null) {
            when (resource.status) {
                Resource.Status.SUCCESS -> {
                    showLottieLoading(listener, requireView().findViewById(R.id.competitionsContainerView), show = false)
                    calendarRetrieved(resource.data!!)
                }

                Resource.Status.LOADING -> {
                    requireView().findViewById<ViewPager>(R.id.competitionViewPager).visibility = View.INVISIBLE
                    requireView().findViewById<TabLayout>(R.id.competitionTabLayout).visibility = View.INVISIBLE
                    showLottieLoading(listener, requireView().findViewById(R.id.competitionsContainerView))
                }

                Resource.Status.ERROR -> {
                    showLottieLoading(listener, requireView().findViewById(R.id.competitionsContainerView), show = false)
                    ErrorManagementHelper.getInstance().manageError(
                            listener,
                            resource.exception,
                            auxText = ErrorHelper.calendarError(null),
                            retry = { viewModel.calendar(groupId) },
                            cancel = {
                                val intent = Intent("backToRoot")
                                LocalBroadcastManager.getInstance(listener).sendBroadcast(intent)
                            }
                    )
                }
                else -> Unit
            }
        }
    }

    /**
     * Scorers for requestingScorersMatchDay, delivered to the StatsFragment page at SCORERS.
     */
    private val scorersObserver: Observer<Resource<List<Scorer>>> = Observer { resource ->
        val listener = (listener as? Activity)
        if (listener != null) {
            when (resource.status) {
                Resource.Status.SUCCESS -> {
                    showLottieLoading(listener, requireView().findViewById(R.id.competitionsContainerView), show = false)
                    scorersRetrieved(resource.data!!)
                }

                Resource.Status.LOADING -> {
                    requireView().findViewById<ViewPager>(R.id.competitionViewPager).visibility = View.INVISIBLE
                    requireView().findViewById<TabLayout>(R.id.competitionTabLayout).visibility = View.INVISIBLE
                    showLottieLoading(listener, requireView().findViewById(R.id.competitionsContainerView))
                }

                Resource.Status.ERROR -> {
                    showLottieLoading(listener, requireView().findViewById(R.id.competitionsContainerView), show = false)
                    ErrorManagementHelper.getInstance().manageError(
                            listener,
                            resource.exception,
                            auxText = ErrorHelper.scorersError(null),
                            retry = { viewModel.scorers(groupId, requestingScorersMatchDay) },
                            cancel = {
                                val intent = Intent("backToRoot")
                                LocalBroadcastManager.getInstance(listener).sendBroadcast(intent)
                            }
                    )
                }
                else -> Unit
            }
        }
    }

    /**
     * Goalkeepers for requestingGoalkeepersMatchDay, delivered to the StatsFragment page at
     * GOALKEEPERS.
     */
    private val goalkeepersObserver: Observer<Resource<List<Goalkeeper>>> = Observer { resource ->
        val listener = (listener as? Activity)
        if (listener != null) {
            when (resource.status) {
                Resource.Status.SUCCESS -> {
                    showLottieLoading(listener, requireView().findViewById(R.id.competitionsContainerView), show = false)
                    goalkeepersRetrieved(resource.data!!)
                }

                Resource.Status.LOADING -> {
                    requireView().findViewById<ViewPager>(R.id.competitionViewPager).visibility = View.INVISIBLE
                    requireView().findViewById<TabLayout>(R.id.competitionTabLayout).visibility = View.INVISIBLE
                    showLottieLoading(listener, requireView().findViewById(R.id.competitionsContainerView))
                }

                Resource.Status.ERROR -> {
                    showLottieLoading(listener, requireView().findViewById(R.id.competitionsContainerView), show = false)
                    ErrorManagementHelper.getInstance().manageError(
                            listener,
                            resource.exception,
                            auxText = ErrorHelper.goalkeepersError(null),
                            retry = { viewModel.goalkeepers(groupId, requestingGoalkeepersMatchDay) },
                            cancel = {
                                val intent = Intent("backToRoot")
                                LocalBroadcastManager.getInstance(listener).sendBroadcast(intent)
                            }
                    )
                }
                else -> Unit
            }
        }
    }

    /**
     * Admonitions for requestingAdmonitionsMatchDay, delivered to the StatsFragment page at
     * ADMONITIONS.
     */
    private val admonitionsObserver: Observer<Resource<List<Admonition>>> = Observer { resource ->
        val listener = (listener as? Activity)
        if (listener != null) {
            when (resource.status) {
                Resource.Status.SUCCESS -> {
                    showLottieLoading(listener, requireView().findViewById(R.id.competitionsContainerView), show = false)
                    admonitionsRetrieved(resource.data!!)
                }

                Resource.Status.LOADING -> {
                    requireView().findViewById<ViewPager>(R.id.competitionViewPager).visibility = View.INVISIBLE
                    requireView().findViewById<TabLayout>(R.id.competitionTabLayout).visibility = View.INVISIBLE
                    showLottieLoading(listener, requireView().findViewById(R.id.competitionsContainerView))
                }

                Resource.Status.ERROR -> {
                    showLottieLoading(listener, requireView().findViewById(R.id.competitionsContainerView), show = false)
                    ErrorManagementHelper.getInstance().manageError(
                            listener,
                            resource.exception,
                            auxText = ErrorHelper.admonitionsError(null),
                            retry = { viewModel.admonitions(groupId, requestingAdmonitionsMatchDay) },
                            cancel = {
                                val intent = Intent("backToRoot")
                                LocalBroadcastManager.getInstance(listener).sendBroadcast(intent)
                            }
                    )
                }
                else -> Unit
            }
        }
    }

    /**
     * Sanctions for requestingSanctionsMatchDay. Its retry passes false in the third argument, the
     * slot the refresh methods fill with shouldClearPreviousData. Its error text comes from
     * ErrorHelper.committeError.
     */
    private val sanctionsObserver: Observer<Resource<List<Sanction>>> = Observer { resource ->
        val listener = (listener as? Activity)
        if (listener != null) {
            when (resource.status) {
                Resource.Status.SUCCESS -> {
                    showLottieLoading(listener, requireView().findViewById(R.id.competitionsContainerView), show = false)
                    sanctionsRetrieved(resource.data!!)
                }

                Resource.Status.LOADING -> {
                    requireView().findViewById<ViewPager>(R.id.competitionViewPager).visibility = View.INVISIBLE
                    requireView().findViewById<TabLayout>(R.id.competitionTabLayout).visibility = View.INVISIBLE
                    showLottieLoading(listener, requireView().findViewById(R.id.competitionsContainerView))
                }

                Resource.Status.ERROR -> {
                    showLottieLoading(listener, requireView().findViewById(R.id.competitionsContainerView), show = false)
                    ErrorManagementHelper.getInstance().manageError(
                            listener,
                            resource.exception,
                            auxText = ErrorHelper.committeError(null),
                            retry = { viewModel.sanctions(groupId, requestingSanctionsMatchDay, false) },
                            cancel = {
                                val intent = Intent("backToRoot")
                                LocalBroadcastManager.getInstance(listener).sendBroadcast(intent)
                            }
                    )
                }
                else -> Unit
            }
        }
    }

    /**
     * Fair play has no match day, so no requesting field exists for it. Its retry re-requests the
     * group with false in the slot refreshFairPlay fills with shouldClearPreviousData.
     */
    private val fairPlayObserver: Observer<Resource<List<FairPlayTeam>>> = Observer { resource ->
        val listener = (listener as? Activity)
        if (listener != null) {
            when (resource.status) {
                Resource.Status.SUCCESS -> {
                    showLottieLoading(listener, requireView().findViewById(R.id.competitionsContainerView), show = false)
                    fairPlayRetrieved(resource.data!!)
                }

                Resource.Status.LOADING -> {
                    requireView().findViewById<ViewPager>(R.id.competitionViewPager).visibility = View.INVISIBLE
                    requireView().findViewById<TabLayout>(R.id.competitionTabLayout).visibility = View.INVISIBLE
                    showLottieLoading(listener, requireView().findViewById(R.id.competitionsContainerView))
                }

                Resource.Status.ERROR -> {
                    showLottieLoading(listener, requireView().findViewById(R.id.competitionsContainerView), show = false)
                    ErrorManagementHelper.getInstance().manageError(
                            listener,
                            resource.exception,
                            auxText = ErrorHelper.fairPlayError(null),
                            retry = { viewModel.fairPlay(groupId, false) },
                            cancel = {
                                val intent = Intent("backToRoot")
                                LocalBroadcastManager.getInstance(listener).sendBroadcast(intent)
                            }
                    )
                }
                else -> Unit
            }
        }
    }

    /**
     * Ends a preview request started by matchSelected. LOADING uses the modal loading alert
     * instead of the animation, so the pager stays visible. On SUCCESS, a preview with an
     * aemetCode for a match dated in the future is stored and followed by a weather request, and
     * weatherObserver then shows it. Every other preview is shown at once, without weather.
     */
    private val previewObserver: Observer<Resource<MatchPreview>> = Observer { resource ->
        val listener = (listener as? Activity)
        if (listener != null) {
            when (resource.status) {
                Resource.Status.SUCCESS -> {
                    // Set once the aemetCode branch has handled the preview, either by asking for
                    // weather or by posting it, so the fallback below does not show it a second
                    // time.
                    var retrievedInBackground = false
                    resource.data?.let { preview ->
                        preview.aemetCode?.let { aemetCode ->
                            retrievedInBackground = true
                            val matchDate = requestingPreviewMatch?.matchDate()
                            // Both conditions are needed to ask for weather. Example: a match
                            // dated tomorrow with a code leads to viewModel.weather, while a match
                            // dated yesterday, or one with no date, goes to the else branch.
                            if (matchDate != null && requestingPreviewMatch!!.matchDate()!!.after(Date())) {
                                requestingPreview = resource.data
                                // The fourth argument is true only for a known hour: "18:30:00"
                                // gives true, while null or "00:00:00" gives false. The loading
                                // alert stays open until weatherObserver closes it on SUCCESS or
                                // ERROR.
                                viewModel.weather(aemetCode,
                                        requestingPreviewMatch!!,
                                        groupId,
                                        preview.hour != null && preview.hour != "00:00:00",
                                        requestingPreviewMatchDay)
                            } else {
                                // Closes the alert opened by the LOADING branch before the preview
                                // is shown.
                                DialogHelper.getInstance().showLoadingAlert(listener, null, false)
                                // The no-argument Handler binds to the current thread's looper,
                                // which is the main one for LiveData callbacks. The page lookup
                                // therefore runs on a later main-loop pass, after this delivery
                                // returns.
                                Handler().post {
                                    // The preview is only handed over while the results page is
                                    // current; on any other page it is dropped.
                                    if (requireView().findViewById<ViewPager>(R.id.competitionViewPager).currentItem == RESULTS) {
                                        // instantiateItem serves as a lookup of the page fragment
                                        // at RESULTS. If the page is of another type, the as? cast
                                        // yields null and nothing is shown.
                                        val resultsFragment = requireView().findViewById<ViewPager>(R.id.competitionViewPager).adapter?.instantiateItem(requireView().findViewById<ViewPager>(R.id.competitionViewPager), RESULTS) as? ResultsFragment
                                        resultsFragment?.previewOK(requestingPreviewPosition, preview)
                                    }
                                }
                            }
                        }
                    }
                    // Reached when no aemetCode was found, which includes a null data.
                    if (!retrievedInBackground) {
                        DialogHelper.getInstance().showLoadingAlert(listener, null, false)
                        Handler().post {
                            if (requireView().findViewById<ViewPager>(R.id.competitionViewPager).currentItem == RESULTS) {
                                val resultsFragment = requireView().findViewById<ViewPager>(R.id.competitionViewPager).adapter?.instantiateItem(requireView().findViewById<ViewPager>(R.id.competitionViewPager), RESULTS) as? ResultsFragment
                                resultsFragment?.previewOK(requestingPreviewPosition, resource.data!!)
                            }
                        }
                    }
                }
                // Preview loading shows the modal alert. It is closed again by the SUCCESS and
                // ERROR branches here or by weatherObserver.
                Resource.Status.LOADING -> DialogHelper.getInstance().showLoadingAlert(listener, null, true)

                // The retry repeats the preview with the stored day and match id, and cancel
                // broadcasts "backToRoot" like the other observers.
                Resource.Status.ERROR -> {
                    DialogHelper.getInstance().showLoadingAlert(listener, null, false)
                    ErrorManagementHelper.getInstance().manageError(
                            listener,
                            resource.exception,
                            auxText = ErrorHelper.previewError(null),
                            retry = { viewModel.preview(groupId, requestingPreviewMatchDay, requestingPreviewMatchId) },
                            cancel = {
                                val intent = Intent("backToRoot")
                                LocalBroadcastManager.getInstance(listener).sendBroadcast(intent)
                            }
                    )
                }
                else -> Unit
            }
        }
    }

    /**
     * Pair of weather description and icon for the preview stored by previewObserver.
     * requestingPreview is set just before every weather request; a new instance after rotation
     * has no requestingPreview and shows nothing.
     */
    private val weatherObserver: Observer<Resource<Pair<String, Int>>> = Observer { resource ->
        val listener = (listener as? Activity)
        if (listener != null) {
            when (resource.status) {
                Resource.Status.SUCCESS -> {
                    // Closes the loading alert that has stayed open since the preview request.
                    DialogHelper.getInstance().showLoadingAlert(listener, null, false)
                    Handler().post {
                        // Same results-page check as in the preview path. On another page, both
                        // the weather and the stored preview are dropped.
                        if (requireView().findViewById<ViewPager>(R.id.competitionViewPager).currentItem == RESULTS) {
                            val resultsFragment = requireView().findViewById<ViewPager>(R.id.competitionViewPager).adapter?.instantiateItem(requireView().findViewById<ViewPager>(R.id.competitionViewPager), RESULTS) as? ResultsFragment
                            resultsFragment?.previewOK(requestingPreviewPosition, requestingPreview, resource.data!!.first, resource.data.second)
                        }
                    }
                }
                // Retry requests the whole preview again, not only the weather. cancel is a
                // no-op here, so a weather failure never sends "backToRoot".
                Resource.Status.ERROR -> {
                    DialogHelper.getInstance().showLoadingAlert(listener, null, false)
                    ErrorManagementHelper.getInstance().manageError(
                            listener,
                            resource.exception,
                            auxText = ErrorHelper.previewError(null),
                            retry = { viewModel.preview(groupId, requestingPreviewMatchDay, requestingPreviewMatchId) },
                            cancel = {}
                    )
                }
                else -> Unit
            }
        }
    }

    /**
     * CompetitionsFragmentInteractionListener declares no members, so this check only enforces the
     * host's type. A host without it fails as soon as it attaches.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is CompetitionsFragmentInteractionListener) {
            listener = context
        } else {
            throw RuntimeException("$context must implement CompetitionsFragmentInteractionListener")
        }
    }

    /**
     * Broadcasts that the competition screen is now the one showing. The cast of listener to
     * Context fails when listener is null, so this must only be called while attached.
     */
    override fun notifyFragmentIndex() {
        val intent = Intent("broadCastFragmentIndexChange")
        intent.putExtra("type", FragmentType.Competition)
        LocalBroadcastManager.getInstance(listener as Context).sendBroadcast(intent)
    }

    /**
     * Colours the tab strip, title bar, picker and triangle for the current theme; nothing happens
     * while detached. Only the light branch sets lowView's background, and the dark branch leaves
     * whatever the layout gave it.
     */
    override fun themeManagement() {
        (listener as? Context)?.let { ctx ->
            val almostGray = ContextCompat.getColor(ctx, R.color.almostGray)
            val almostBlack = ContextCompat.getColor(ctx, R.color.almostBlack)

            if (ThemeHelper.isDark(ctx)) {
                requireView().findViewById<TabLayout>(R.id.competitionTabLayout).setTabTextColors(almostGray, Color.WHITE)
                requireView().findViewById<TabLayout>(R.id.competitionTabLayout).setSelectedTabIndicatorColor(Color.WHITE)
                requireView().findViewById<TextView>(R.id.competitionNameTextView).setBackgroundColor(ContextCompat.getColor(ctx, R.color.colorPrimary))
                requireView().findViewById<TextView>(R.id.competitionNameTextView).setTextColor(almostGray)
                requireView().findViewById<DiscreteScrollView>(R.id.horizontalPicker).setBackgroundColor(almostGray)
                requireView().findViewById<View>(R.id.triangleView).setBackgroundResource(R.drawable.triangle)
            } else {
                requireView().findViewById<View>(R.id.lowView).setBackgroundResource(R.drawable.match_day_selected_background_light)
                requireView().findViewById<TabLayout>(R.id.competitionTabLayout).setTabTextColors(almostBlack, Color.BLACK)
                requireView().findViewById<TabLayout>(R.id.competitionTabLayout).setSelectedTabIndicatorColor(Color.BLACK)
                requireView().findViewById<TextView>(R.id.competitionNameTextView).setBackgroundColor(ContextCompat.getColor(ctx, R.color.colorPrimaryAlt))
                requireView().findViewById<TextView>(R.id.competitionNameTextView).setTextColor(almostBlack)
                requireView().findViewById<DiscreteScrollView>(R.id.horizontalPicker).setBackgroundColor(almostBlack)
                requireView().findViewById<View>(R.id.triangleView).setBackgroundResource(R.drawable.triangle_light)
            }
        }
    }

    /**
     * Asks the host, by local broadcast, to show its help control. It must be called while
     * attached, as notifyFragmentIndex must.
     */
    override fun changeHelpVisibility() {
        val intent = Intent("changeHelpVisibility")
        intent.putExtra("show", true)
        LocalBroadcastManager.getInstance(listener as Context).sendBroadcast(intent)
    }

    /**
     * Asks the host, by local broadcast, to hide its back control. It must be called while
     * attached.
     */
    override fun changeBackVisibility() {
        val intent = Intent("changeBackVisibility")
        intent.putExtra("show", false)
        LocalBroadcastManager.getInstance(listener as Context).sendBroadcast(intent)
    }

    /**
     * From here on, every observer, coroutine and helper in this class finds no listener and skips
     * its UI work.
     */
    override fun onDetach() {
        super.onDetach()
        listener = null
    }

    /**
     * The view model is scoped to this fragment, so it outlives a configuration change. LiveData
     * replays its latest value to each observer when it is registered, which is how a recreated
     * fragment sees the last result of each stream. Values are delivered only while this fragment
     * is at least started.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        viewModel = ViewModelProviders.of(this)[CompetitionsViewModel::class.java]
        viewModel.competitionInformationLiveData.observe(this, competitionInformationObserver)
        viewModel.resultsLiveData.observe(this, resultsObserver)
        viewModel.previewLiveData.observe(this, previewObserver)
        viewModel.weatherLiveData.observe(this, weatherObserver)
        viewModel.classificationLiveData.observe(this, classificationObserver)
        viewModel.calendarLiveData.observe(this, calendarObserver)
        viewModel.scorersLiveData.observe(this, scorersObserver)
        viewModel.goalkeepersLiveData.observe(this, goalkeepersObserver)
        viewModel.admonitionsLiveData.observe(this, admonitionsObserver)
        viewModel.sanctionsLiveData.observe(this, sanctionsObserver)
        viewModel.fairPlayLiveData.observe(this, fairPlayObserver)
    }

    /**
     * A missing groupId, phaseId or competitionId throws IllegalArgumentException. Each
     * shouldOpen* key only needs to be present, and its value is ignored. If several were present
     * the last check would win, so Calendar would override the others.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            groupId = it.getString("groupId") ?: throw IllegalArgumentException("CompetitionsFragment necesita un groupId válido!!!!")
            phaseId = it.getString("phaseId") ?: throw IllegalArgumentException("CompetitionsFragment necesita un phaseId válido!!!!")
            competitionId = it.getString("competitionId")
                    ?: throw IllegalArgumentException("CompetitionsFragment necesita un competitionId válido!!!!")
            it.getString("matchDay")?.let {
                notificationMatchDay = it
            }
            it.getString("matchId")?.let {
                notificationMatchId = it
            }
            it.getString("shouldOpenPreview")?.let {
                notificationType = NotificationType.Preview
            }
            it.getString("shouldOpenRecord")?.let {
                notificationType = NotificationType.Record
            }
            it.getString("shouldOpenClassification")?.let {
                notificationType = NotificationType.Classification
            }
            it.getString("shouldOpenCalendar")?.let {
                notificationType = NotificationType.Calendar
            }
        }
    }

    /**
     * Runs a two-step TapTargetSequence, only when the host is MainActivity: first the selected
     * day cell of the picker, then the tab strip. continueOnCancel lets the sequence move on when
     * a target is dismissed, and the preference is written only when the sequence finishes.
     */
    override fun helpPressed() {
        val listener = (listener as? MainActivity)
        if (listener != null) {
            val colorHelpDim = ContextCompat.getColor(listener, R.color.federationColorLighter)
            val dimColor = ContextCompat.getColor(listener, R.color.almostBlack)
            val textColorHelp = ContextCompat.getColor(listener, android.R.color.black)

            // The first target is the MatchDayViewHolder at currentMatchDayIndex. When that
            // position has no holder of that type, the whole picker is highlighted instead.
            TapTargetSequence(listener)
                    .targets(
                            TapTarget.forView(
                                    (requireView().findViewById<DiscreteScrollView>(R.id.horizontalPicker).getViewHolder(currentMatchDayIndex) as? MatchDayViewHolder)?.containerView
                                            ?: requireView().findViewById<View>(R.id.horizontalPicker),
                                    listener.getString(R.string.home_help_9_title),
                                    listener.getString(R.string.home_help_9_description))
                                    .outerCircleColorInt(colorHelpDim)
                                    .textColorInt(textColorHelp)
                                    .tintTarget(false)
                                    .dimColorInt(dimColor)
                                    .descriptionTextColorInt(dimColor),
                            TapTarget.forView(requireView().findViewById(R.id.competitionTabLayout),
                                    listener.getString(R.string.home_help_10_title),
                                    listener.getString(R.string.home_help_10_description))
                                    .outerCircleColorInt(colorHelpDim)
                                    .textColorInt(textColorHelp)
                                    .tintTarget(false)
                                    .dimColorInt(dimColor)
                                    .descriptionTextColorInt(dimColor))
                    .listener(object : TapTargetSequence.Listener {
                        override fun onSequenceFinish() {
                            // the welcome help is only offered automatically once
                            listener.prefs.edit().putBoolean("CompetitionFragmentHelpShowed", true).apply()
                        }

                        override fun onSequenceStep(lastTarget: TapTarget?, targetClicked: Boolean) {}

                        override fun onSequenceCanceled(lastTarget: TapTarget?) {}
                    })
                    .continueOnCancel(true)
                    .start()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_competitions, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initialSetUp()
    }

    /**
     * When the fragment is launched from a notification, the modal loading alert opens here. It
     * covers the one-second wait in isNotifying and is closed there.
     */
    private fun initialSetUp() {
        ViewCompat.setNestedScrollingEnabled(requireView().findViewById(R.id.competitionNestedScrollView), false)
        if (notificationType != null) {
            val listener = (listener as? Activity)
            if (listener != null) {
                DialogHelper.getInstance().showLoadingAlert(listener, null, true)
            }
        }
    }

    /**
     * Competition information is requested again on every resume, so coming back rebuilds the
     * adapter and picker from fresh data. The title is set in a Dispatchers.Main coroutine that
     * runs on a later loop pass, which is why the view is checked again before requireView is
     * used.
     */
    override fun onResume() {
        super.onResume()
        viewModel.competitionInformation(groupId)
        GlobalScope.launch(Dispatchers.Main) {
            (listener as? Context)?.let { context ->
                if (view?.findViewById<TextView>(R.id.competitionNameTextView) != null) {
                    // The title is the full name that RestRepository builds from the competition,
                    // phase and group ids.
                    requireView().findViewById<TextView>(R.id.competitionNameTextView).text = RestRepository.getInstance().fullName(context, competitionId, phaseId, groupId)
                }
            }
        }
    }

    /**
     * Order matters here. initPagerAndTabLayout only launches a Dispatchers.Main coroutine whose
     * body runs after this method returns, so the adapter it builds already sees the
     * currentMatchDay set two lines later. initHorizontalPicker runs at once, with the new index.
     */
    private fun competitionInformationRetrieved(competitionInformationResponse: CompetitionInformationResponse?) {
        if (listener is Activity) {
            requireView().findViewById<ViewPager>(R.id.competitionViewPager).visibility = View.VISIBLE
            requireView().findViewById<TabLayout>(R.id.competitionTabLayout).visibility = View.VISIBLE
            requireView().findViewById<DiscreteScrollView>(R.id.horizontalPicker).visibility = View.VISIBLE
            competitionInformationResponse?.let {
                initPagerAndTabLayout(it)
                // Example: a current day of 5 gives index 4 and day 5, while a null day gives
                // index 0 but day 0.
                currentMatchDayIndex = (it.currentMatchDay ?: 1) - 1
                currentMatchDay = it.currentMatchDay ?: 0
                initHorizontalPicker(it)
                // compareBy puts matches with a null date first, which is the same order the
                // results page receives from the adapter.
                isNotifying(it.matches?.sortedWith(compareBy<Match> { match -> match.matchDate() }))
            }
        }
        (listener as? Activity)?.let { activity ->
            if (!activity.prefs.getBoolean("CompetitionFragmentHelpShowed", false)) {
                // This welcome alert comes back on every delivery until the help sequence has
                // finished once, because only onSequenceFinish writes the preference. Its OK
                // action starts the help.
                DialogHelper.getInstance().showOKAlert(activity,
                        R.string.comps_welcome_title,
                        R.string.comps_welcome_description) { helpPressed() }
            }
        }
    }

    private fun initPagerAndTabLayout(competitionInformationResponse: CompetitionInformationResponse) {
        // Builds a new adapter on every call. It passes childFragmentManager, so the pages are
        // children of this fragment, and the full group name as the group title.
        GlobalScope.launch(Dispatchers.Main) {
            (listener as? Context)?.let { ctx ->
                requireView().findViewById<ViewPager>(R.id.competitionViewPager).adapter = CompetitionsFragmentAdapter(ctx, groupId, RestRepository.getInstance().fullName(ctx, competitionId, phaseId, groupId), competitionInformationResponse, currentMatchDay, childFragmentManager)
                // setupWithViewPager rebuilds the tabs from the adapter, which supplies no page
                // titles, so each title is set by position afterwards.
                requireView().findViewById<TabLayout>(R.id.competitionTabLayout).setupWithViewPager(requireView().findViewById(R.id.competitionViewPager))
                // Tab positions are the RESULTS..FAIR_PLAY constants, which must match the
                // adapter's page order. getTabAt returns null for a missing tab, and the safe call
                // then skips the title.
                requireView().findViewById<TabLayout>(R.id.competitionTabLayout).getTabAt(RESULTS)?.text = getString(R.string.competition_title_results)
                requireView().findViewById<TabLayout>(R.id.competitionTabLayout).getTabAt(CLASSIFICATION)?.text = getString(R.string.competition_title_classification)
                requireView().findViewById<TabLayout>(R.id.competitionTabLayout).getTabAt(CALENDAR)?.text = getString(R.string.competition_title_calendar)
                requireView().findViewById<TabLayout>(R.id.competitionTabLayout).getTabAt(SCORERS)?.text = getString(R.string.competition_title_scorers)
                requireView().findViewById<TabLayout>(R.id.competitionTabLayout).getTabAt(GOALKEEPERS)?.text = getString(R.string.competition_title_goalkeepers)
                requireView().findViewById<TabLayout>(R.id.competitionTabLayout).getTabAt(ADMONITIONS)?.text = getString(R.string.competition_title_admonitions)
                requireView().findViewById<TabLayout>(R.id.competitionTabLayout).getTabAt(SANCTIONS)?.text = getString(R.string.competition_title_sanctions)
                requireView().findViewById<TabLayout>(R.id.competitionTabLayout).getTabAt(FAIR_PLAY)?.text = getString(R.string.competition_title_fair_play)
                // Reselecting the current tab does nothing; only a change of tab loads data. This
                // also covers ViewPager swipes, since setupWithViewPager keeps tab and page in
                // step.
                requireView().findViewById<TabLayout>(R.id.competitionTabLayout).addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                    // loads the data of the newly selected tab for the current match day
                    override fun onTabSelected(tab: TabLayout.Tab?) {
                        // The day comes from the picker index. For results it also becomes
                        // currentMatchDay, so the loaded day matches the highlighted one.
                        val matchDay = currentMatchDayIndex + 1
                        when (tab?.position) {
                            RESULTS -> {
                                currentMatchDay = matchDay
                                viewModel.results(groupId, currentMatchDay)
                            }
                            CLASSIFICATION -> {
                                requestingClassificationMatchDay = matchDay
                                viewModel.classification(groupId, matchDay)
                            }
                            CALENDAR -> {
                                requestingCalendarMatchDay = matchDay
                                // The calendar request takes no day. The day is stored only so
                                // that CalendarFragment receives it with the data.
                                viewModel.calendar(groupId)
                            }
                            SCORERS -> {
                                requestingScorersMatchDay = matchDay
                                viewModel.scorers(groupId, matchDay)
                            }
                            GOALKEEPERS -> {
                                requestingGoalkeepersMatchDay = matchDay
                                viewModel.goalkeepers(groupId, matchDay)
                            }
                            ADMONITIONS -> {
                                requestingAdmonitionsMatchDay = matchDay
                                viewModel.admonitions(groupId, matchDay)
                            }
                            SANCTIONS -> {
                                requestingSanctionsMatchDay = matchDay
                                viewModel.sanctions(groupId, matchDay)
                            }
                            // Fair play takes no day, so nothing is stored for it.
                            FAIR_PLAY -> viewModel.fairPlay(groupId)
                        }
                    }

                    override fun onTabUnselected(tab: TabLayout.Tab?) {}

                    override fun onTabReselected(tab: TabLayout.Tab?) {}
                })
            }
        }
    }

    /**
     * The picker lists competitionInformation.matchDays, or nothing when that is null, with
     * currentMatchDayIndex preselected. Flings slide between items above a threshold of 1000,
     * transitions take 150 ms, and side items shrink to 70% scale.
     */
    private fun initHorizontalPicker(competitionInformationResponse: CompetitionInformationResponse) {
        (listener as? Activity)?.let { activity ->
            val adapter = MatchDayAdapter(activity,
                    competitionInformationResponse.matchDays ?: listOf(),
                    currentMatchDayIndex) { index ->
                // callback when a match day is selected by the user in the horizontal picker
                matchDaySelected(index)
            }
            requireView().findViewById<DiscreteScrollView>(R.id.horizontalPicker).also { picker ->
                picker.setOrientation(DSVOrientation.HORIZONTAL)
                picker.setSlideOnFling(true)
                picker.setSlideOnFlingThreshold(1000)
                picker.setItemTransitionTimeMillis(150)
                picker.setItemTransformer(ScaleTransformer.Builder()
                        .setMinScale(0.7f)
                        .build())

                // Outside the results page, any change of item reloads the current page for the
                // new day. On the results page it reloads only when the day differs. For example,
                // with currentMatchDay 5, settling on position 4 requests nothing, while settling
                // on position 5 requests day 6.
                picker.addOnItemChangedListener { _, position ->
                    if (requireView().findViewById<ViewPager>(R.id.competitionViewPager).currentItem != RESULTS) {
                        matchDaySelected(position)
                    } else if (currentMatchDay != position + 1) {
                        matchDaySelected(position)
                    }
                }
                picker.adapter = adapter
            }
            // Starts centred on the current day; for example, day 5 scrolls to position 4.
            requireView().findViewById<DiscreteScrollView>(R.id.horizontalPicker).scrollToPosition((competitionInformationResponse.currentMatchDay
                    ?: 0) - 1)
        }
    }

    /**
     * Re-entrant notification handling, called after the competition info arrives and again after
     * every results delivery. Each results delivery runs it again until a Preview or Record
     * notification has found its match, or a Classification or Calendar one has shown its page;
     * notificationType is cleared then. A match day on another picker page is reached in two
     * passes: this pass scrolls the picker, the picker listener loads that day's results, and
     * resultsRetrieved calls back in with the picker now on the right index.
     */
    private fun isNotifying(matches: List<Match>?) {
        if (notificationType != null) {
            GlobalScope.launch(context = Dispatchers.Main) {
                // Waits one second before reading the view, the picker index and the results page,
                // all of which change after the competition information arrives.
                delay(1000)
                // Gone from the screen meanwhile: only the loading alert is closed.
                if (view == null) {
                    (listener as? Activity)?.let { listener ->
                        DialogHelper.getInstance().showLoadingAlert(listener, null, false)
                    }
                    return@launch
                }
                // Preview and Record first need the right match day in the picker, while
                // Classification and Calendar only switch page.
                if (notificationType == NotificationType.Preview || notificationType == NotificationType.Record) {
                    // Example: notificationMatchDay "7" needs currentMatchDayIndex 6, and a null
                    // day counts as 1, so it needs index 0. A value that toInt cannot parse throws
                    // NumberFormatException.
                    if (currentMatchDayIndex == (notificationMatchDay?.toInt() ?: 1) - 1) {
                        var matchFound = false
                        // Sorting by date gives the same row order that ResultsFragment received
                        // from resultsRetrieved, so index is the match's row.
                        matches?.sortedBy { it.matchDate() }?.let { sortedMatches ->
                            for ((index, match) in sortedMatches.withIndex()) {
                                if (match.identifier == notificationMatchId) {
                                    val viewPager = requireView().findViewById<ViewPager>(R.id.competitionViewPager)
                                    // The match is only acted on while the results page is
                                    // current. Otherwise the loop goes on and the match ends up
                                    // counted as not found.
                                    if (viewPager.currentItem == RESULTS) {
                                        val resultsFragment = viewPager.adapter?.instantiateItem(
                                                viewPager,
                                                viewPager.currentItem) as? ResultsFragment
                                        // Brings the row into view before the preview or record is
                                        // opened for it.
                                        resultsFragment?.resultsRecyclerView?.scrollToPosition(index)
                                        if (notificationType == NotificationType.Preview) {
                                            // matchSelected either shows a cached preview or
                                            // requests one, so the preview flow and its loading
                                            // alert take over from here.
                                            matchSelected(match, index)
                                        } else if (notificationType == NotificationType.Record) {
                                            // The record opens through the adapter's
                                            // recordSelection callback with the row's holder. When
                                            // that row has no holder yet, nothing is invoked, but
                                            // the match still counts as found.
                                            resultsFragment?.resultsRecyclerView?.findViewHolderForAdapterPosition(index)?.let { holder ->
                                                if (holder is MatchViewHolder) {
                                                    (resultsFragment?.resultsRecyclerView?.adapter as? ResultsAdapter)?.recordSelection?.invoke(holder, match)
                                                }
                                            }
                                        }

                                        matchFound = true
                                        break
                                    }
                                }
                            }
                        }
                        when {
                            // Not found covers two cases: no match on that day has the identifier,
                            // or the results page was not current.
                            !matchFound -> {
                                Toast.makeText(lifecycleActivity, R.string.match_not_found, Toast.LENGTH_LONG).show()
                                (listener as? Activity)?.let { listener ->
                                    DialogHelper.getInstance().showLoadingAlert(listener, null, false)
                                }
                            }
                            else -> {
                                notificationType = null
                                (listener as? Activity)?.let { listener ->
                                    DialogHelper.getInstance().showLoadingAlert(listener, null, false)
                                }
                            }
                        }
                    } else {
                        // Example: notificationMatchDay "7" while index 2 is shown scrolls the
                        // picker to position 6.
                        requireView().findViewById<DiscreteScrollView>(R.id.horizontalPicker).smoothScrollToPosition((notificationMatchDay?.toInt()
                                ?: 1) - 1)
                    }
                } else if (notificationType == NotificationType.Classification) {
                    // Setting currentItem also selects the tab through setupWithViewPager, so the
                    // tab listener requests the classification for currentMatchDayIndex + 1.
                    requireView().findViewById<ViewPager>(R.id.competitionViewPager)?.let { viewPager ->
                        viewPager.currentItem = CLASSIFICATION
                        notificationType = null
                        (listener as? Activity)?.let { listener ->
                            DialogHelper.getInstance().showLoadingAlert(listener, null, false)
                        }
                    }
                } else if (notificationType == NotificationType.Calendar) {
                    // Setting currentItem selects the calendar tab, and the tab listener then
                    // requests the calendar.
                    requireView().findViewById<ViewPager>(R.id.competitionViewPager)?.let { viewPager ->
                        viewPager.currentItem = CALENDAR
                        notificationType = null
                        (listener as? Activity)?.let { listener ->
                            DialogHelper.getInstance().showLoadingAlert(listener, null, false)
                        }
                    }
                }
            }
        }
    }

    /**
     * currentMatchDayIndex changes at once, and the rest goes through runOnUiThread, which runs
     * immediately when already on the main thread. If the picker adapter already has this index
     * selected, nothing else happens, so a repeated callback for the same day does not reload.
     * Otherwise the selection moves and the current page alone requests data for day index + 1.
     * FAIR_PLAY has no branch, so picking a day there loads nothing.
     */
    private fun matchDaySelected(index: Int) {
        currentMatchDayIndex = index
        (listener as? Activity)?.let { activity ->
            activity.runOnUiThread {

                if ((requireView().findViewById<DiscreteScrollView>(R.id.horizontalPicker).adapter as? MatchDayAdapter)?.selectedItem != index) {
                    val display = DisplayMetrics()
                    activity.windowManager.defaultDisplay.getMetrics(display)
                    requireView().findViewById<DiscreteScrollView>(R.id.horizontalPicker).scrollToPosition(index)
                    (requireView().findViewById<DiscreteScrollView>(R.id.horizontalPicker).adapter as? MatchDayAdapter)?.selectedItem = index
                    (requireView().findViewById<DiscreteScrollView>(R.id.horizontalPicker).adapter as? MatchDayAdapter)?.notifyItemChanged(index)
                    // The neighbours at index - 1 and index + 1 are redrawn too, each only when it
                    // exists; for example, index 0 redraws items 0 and 1.
                    if (index > 0) {
                        (requireView().findViewById<DiscreteScrollView>(R.id.horizontalPicker).adapter as? MatchDayAdapter)?.notifyItemChanged(index - 1)
                    }
                    // Without a MatchDayAdapter the size counts as 0, so no right neighbour is
                    // redrawn.
                    if (index + 1 < (requireView().findViewById<DiscreteScrollView>(R.id.horizontalPicker).adapter as? MatchDayAdapter)?.matchDays?.size ?: 0) {
                        (requireView().findViewById<DiscreteScrollView>(R.id.horizontalPicker).adapter as? MatchDayAdapter)?.notifyItemChanged(index + 1)
                    }

                    when (requireView().findViewById<ViewPager>(R.id.competitionViewPager).currentItem) {
                        RESULTS -> {
                            // Example: index 4 sets currentMatchDay to 5 and requests the results
                            // for day 5.
                            currentMatchDay = index + 1
                            viewModel.results(groupId, currentMatchDay)
                        }
                        CLASSIFICATION -> {
                            requestingClassificationMatchDay = index + 1
                            viewModel.classification(groupId, index + 1)
                        }
                        CALENDAR -> {
                            requestingCalendarMatchDay = index + 1
                            viewModel.calendar(groupId)
                        }
                        SCORERS -> {
                            requestingScorersMatchDay = index + 1
                            viewModel.scorers(groupId, index + 1)
                        }
                        GOALKEEPERS -> {
                            requestingGoalkeepersMatchDay = index + 1
                            viewModel.goalkeepers(groupId, index + 1)
                        }
                        ADMONITIONS -> {
                            requestingAdmonitionsMatchDay = index + 1
                            viewModel.admonitions(groupId, index + 1)
                        }
                        SANCTIONS -> {
                            requestingSanctionsMatchDay = index + 1
                            viewModel.sanctions(groupId, index + 1)
                        }
                    }
                }
            }
        }
    }

    /**
     * Shows the pager and tabs again after LOADING hid them, and updates the results page only if
     * it is current. The matches are sorted by date, the same order isNotifying uses for row
     * positions. isNotifying always runs afterwards and may move the picker or open a preview.
     */
    private fun resultsRetrieved(results: List<Match>) {
        val viewPager = requireView().findViewById<ViewPager>(R.id.competitionViewPager)
        requireView().findViewById<ViewPager>(R.id.competitionViewPager).visibility = View.VISIBLE
        requireView().findViewById<TabLayout>(R.id.competitionTabLayout).visibility = View.VISIBLE
        if (viewPager.currentItem == RESULTS) {
            (viewPager.adapter?.instantiateItem(viewPager, RESULTS) as? ResultsFragment)
                    ?.updateMatches(results.sortedBy { it.matchDate() }, groupId, currentMatchDay)
        }
        isNotifying(results)
    }

    /**
     * Every *Retrieved method below follows this pattern: show the pager and tabs, then update the
     * page only while it is current. Data for a page that is not current is dropped, and the next
     * change to that tab requests it afresh through the tab listener.
     */
    private fun classificationsRetrieved(results: List<Classification>) {
        val viewPager = requireView().findViewById<ViewPager>(R.id.competitionViewPager)
        requireView().findViewById<ViewPager>(R.id.competitionViewPager).visibility = View.VISIBLE
        requireView().findViewById<TabLayout>(R.id.competitionTabLayout).visibility = View.VISIBLE
        if (viewPager.currentItem == CLASSIFICATION) {
            (viewPager.adapter?.instantiateItem(viewPager, CLASSIFICATION) as? ClassificationFragment)
                    ?.updateClassifications(results, groupId, requestingClassificationMatchDay)
        }
    }

    private fun calendarRetrieved(results: List<List<CalendarItem>>) {
        val viewPager = requireView().findViewById<ViewPager>(R.id.competitionViewPager)
        requireView().findViewById<ViewPager>(R.id.competitionViewPager).visibility = View.VISIBLE
        requireView().findViewById<TabLayout>(R.id.competitionTabLayout).visibility = View.VISIBLE
        if (viewPager.currentItem == CALENDAR) {
            (viewPager.adapter?.instantiateItem(viewPager, CALENDAR) as? CalendarFragment)
                    ?.updateCalendars(results, groupId, requestingCalendarMatchDay)
        }
    }

    /**
     * Scorers, goalkeepers, admonitions and sanctions all go to StatsFragment pages, which are
     * told apart only by their pager position.
     */
    private fun scorersRetrieved(results: List<Scorer>) {
        val viewPager = requireView().findViewById<ViewPager>(R.id.competitionViewPager)
        requireView().findViewById<ViewPager>(R.id.competitionViewPager).visibility = View.VISIBLE
        requireView().findViewById<TabLayout>(R.id.competitionTabLayout).visibility = View.VISIBLE
        if (viewPager.currentItem == SCORERS) {
            (viewPager.adapter?.instantiateItem(viewPager, SCORERS) as? StatsFragment)
                    ?.updateScorers(results, groupId, requestingScorersMatchDay)
        }
    }

    /**
     * Goes to the StatsFragment at GOALKEEPERS, together with the day stored when the data was
     * requested.
     */
    private fun goalkeepersRetrieved(results: List<Goalkeeper>) {
        val viewPager = requireView().findViewById<ViewPager>(R.id.competitionViewPager)
        requireView().findViewById<ViewPager>(R.id.competitionViewPager).visibility = View.VISIBLE
        requireView().findViewById<TabLayout>(R.id.competitionTabLayout).visibility = View.VISIBLE
        if (viewPager.currentItem == GOALKEEPERS) {
            (viewPager.adapter?.instantiateItem(viewPager, GOALKEEPERS) as? StatsFragment)
                    ?.updateGoalkeepers(results, groupId, requestingGoalkeepersMatchDay)
        }
    }

    /**
     * Goes to the StatsFragment at ADMONITIONS, together with the day stored when the data was
     * requested.
     */
    private fun admonitionsRetrieved(results: List<Admonition>) {
        val viewPager = requireView().findViewById<ViewPager>(R.id.competitionViewPager)
        requireView().findViewById<ViewPager>(R.id.competitionViewPager).visibility = View.VISIBLE
        requireView().findViewById<TabLayout>(R.id.competitionTabLayout).visibility = View.VISIBLE
        if (viewPager.currentItem == ADMONITIONS) {
            (viewPager.adapter?.instantiateItem(viewPager, ADMONITIONS) as? StatsFragment)
                    ?.updateAdmonitions(results, groupId, requestingAdmonitionsMatchDay)
        }
    }

    /**
     * Goes to the StatsFragment at SANCTIONS, together with the day stored when the data was
     * requested.
     */
    private fun sanctionsRetrieved(results: List<Sanction>) {
        val viewPager = requireView().findViewById<ViewPager>(R.id.competitionViewPager)
        requireView().findViewById<ViewPager>(R.id.competitionViewPager).visibility = View.VISIBLE
        requireView().findViewById<TabLayout>(R.id.competitionTabLayout).visibility = View.VISIBLE
        if (viewPager.currentItem == SANCTIONS) {
            (viewPager.adapter?.instantiateItem(viewPager, SANCTIONS) as? StatsFragment)
                    ?.updateSanctions(results, groupId, requestingSanctionsMatchDay)
        }
    }

    /**
     * The fair play page receives only the group, with no day.
     */
    private fun fairPlayRetrieved(results: List<FairPlayTeam>) {
        val viewPager = requireView().findViewById<ViewPager>(R.id.competitionViewPager)
        requireView().findViewById<ViewPager>(R.id.competitionViewPager).visibility = View.VISIBLE
        requireView().findViewById<TabLayout>(R.id.competitionTabLayout).visibility = View.VISIBLE
        if (viewPager.currentItem == FAIR_PLAY) {
            (viewPager.adapter?.instantiateItem(viewPager, FAIR_PLAY) as? FairPlayFragment)
                    ?.updateFairPlay(results, groupId)
        }
    }

    /**
     * Also called by isNotifying for a Preview notification. A preview already on the match is
     * shown at once, with the weather stored on the match and no request. A match with an
     * identifier records the target in the requesting* fields and requests the preview, which
     * previewObserver finishes. A match with neither only gets a toast.
     */
    fun matchSelected(match: Match, position: Int) {
        when {
            match.preview != null -> {
                (requireView().findViewById<ViewPager>(R.id.competitionViewPager).adapter?.instantiateItem(
                        requireView().findViewById<ViewPager>(R.id.competitionViewPager),
                        RESULTS) as? ResultsFragment)?.previewOK(position, match.preview!!, match.weatherDescription, match.weatherIcon)
            }
            match.identifier != null -> {
                requestingPreviewMatch = match
                // The day comes from the picker adapter's selectedItem, e.g. 3 gives day 4.
                // Without a MatchDayAdapter, the day becomes 0.
                requestingPreviewMatchDay = ((requireView().findViewById<DiscreteScrollView>(R.id.horizontalPicker).adapter as? MatchDayAdapter)?.selectedItem
                        ?: -1) + 1
                requestingPreviewMatchId = match.identifier!!
                requestingPreviewPosition = position
                viewModel.preview(groupId, requestingPreviewMatchDay, requestingPreviewMatchId)
            }
            else -> {
                val listener = (listener as? Activity)
                if (listener != null) {
                    Toast.makeText(listener, listener.getString(R.string.preview_not_available_still), Toast.LENGTH_LONG).show()
                }
            }
        }
    }

    /**
     * The refresh entry points pass the caller's groupId and day straight to the view model, and
     * the observers above still deliver the result. Apart from refreshCalendars, they update
     * neither currentMatchDay nor a requesting* field. A later retry or page update therefore uses
     * the day stored by the last tab or picker request.
     */
    fun refreshMatches(groupId: String, matchDay: Int, shouldClearPreviousData: Boolean = false) {
        viewModel.results(groupId, matchDay, shouldClearPreviousData)
    }

    fun refreshClassifications(groupId: String, matchDay: Int, shouldClearPreviousData: Boolean = false) {
        viewModel.classification(groupId, matchDay, shouldClearPreviousData)
    }

    /**
     * The day must be stored here because the calendar request carries none, and calendarRetrieved
     * passes this field on to the page.
     */
    fun refreshCalendars(groupId: String, matchDay: Int, shouldClearPreviousData: Boolean = false) {
        requestingCalendarMatchDay = matchDay
        viewModel.calendar(groupId, shouldClearPreviousData)
    }

    fun refreshScorers(groupId: String, matchDay: Int, shouldClearPreviousData: Boolean = false) {
        viewModel.scorers(groupId, matchDay, shouldClearPreviousData)
    }

    fun refreshGoalkeepers(groupId: String, matchDay: Int, shouldClearPreviousData: Boolean = false) {
        viewModel.goalkeepers(groupId, matchDay, shouldClearPreviousData)
    }

    fun refreshAdmonitions(groupId: String, matchDay: Int, shouldClearPreviousData: Boolean = false) {
        viewModel.admonitions(groupId, matchDay, shouldClearPreviousData)
    }

    fun refreshSanctions(groupId: String, matchDay: Int, shouldClearPreviousData: Boolean = false) {
        viewModel.sanctions(groupId, matchDay, shouldClearPreviousData)
    }

    /**
     * Fair play takes no day, so only the group and the clearing flag are passed.
     */
    fun refreshFairPlay(groupId: String, shouldClearPreviousData: Boolean = false) {
        viewModel.fairPlay(groupId, shouldClearPreviousData)
    }

    /**
     * Declares no members; it only marks a host that onAttach accepts.
     */
    interface CompetitionsFragmentInteractionListener

    /**
     * Pager positions, which must match the order in CompetitionsFragmentAdapter.getItem, where
     * positions 3 to 6 are all StatsFragment pages.
     */
    companion object {
        const val RESULTS = 0
        const val CLASSIFICATION = 1
        const val CALENDAR = 2
        const val SCORERS = 3
        const val GOALKEEPERS = 4
        const val ADMONITIONS = 5
        const val SANCTIONS = 6
        const val FAIR_PLAY = 7

        /**
         * Copies competitionId, phaseId and groupId as given; a missing key stores null, and
         * onCreate then throws. matchId and matchDay are copied only as a pair. Only the first
         * shouldOpen* key found is copied, checked in the order Record, Preview, Classification,
         * Calendar, so a map with both shouldOpenRecord and shouldOpenPreview yields a Record
         * notification.
         */
        @JvmStatic
        fun newInstance(map: HashMap<String, String>) =
                CompetitionsFragment().apply {
                    val bundle = Bundle()
                    bundle.putString("competitionId", map["competitionId"])
                    bundle.putString("phaseId", map["phaseId"])
                    bundle.putString("groupId", map["groupId"])
                    if (map.containsKey("matchId") && map.containsKey("matchDay")) {
                        bundle.putString("matchId", map["matchId"])
                        bundle.putString("matchDay", map["matchDay"])
                    }

                    when {
                        map.containsKey("shouldOpenRecord") -> bundle.putString("shouldOpenRecord", map["shouldOpenRecord"])
                        map.containsKey("shouldOpenPreview") -> bundle.putString("shouldOpenPreview", map["shouldOpenPreview"])
                        map.containsKey("shouldOpenClassification") -> bundle.putString("shouldOpenClassification", map["shouldOpenClassification"])
                        map.containsKey("shouldOpenCalendar") -> bundle.putString("shouldOpenCalendar", map["shouldOpenCalendar"])
                    }

                    arguments = bundle
                }
    }
}
