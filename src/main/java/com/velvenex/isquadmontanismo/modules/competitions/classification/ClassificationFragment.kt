/*
 * Shows the standings table for one group and match day inside a parent CompetitionsFragment,
 * which owns the view model and does every reload. The fragment reads its group and match day from
 * its arguments in onCreate. Once its view exists, it draws any classifications the parent's view
 * model already holds. New results arrive later through updateClassifications, which also records
 * the group and match day now on screen; the retry button, pull-to-refresh and sharing all reuse
 * those values. Team taps and share requests come back from the adapter as lambdas: taps go to the
 * hosting activity, and sharing sends either a screenshot or a formatted text, depending on
 * whether storage permission is granted.
 */
package com.velvenex.isquadmontanismo.modules.competitions.classification

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.core.view.ViewCompat
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.transition.Fade
import com.karumi.dexter.Dexter
import com.karumi.dexter.PermissionToken
import com.karumi.dexter.listener.PermissionDeniedResponse
import com.karumi.dexter.listener.PermissionGrantedResponse
import com.karumi.dexter.listener.PermissionRequest
import com.karumi.dexter.listener.single.PermissionListener
import com.velvenex.isquadmontanismo.R
import com.velvenex.isquadmontanismo.entities.Classification
import com.velvenex.isquadmontanismo.helpers.ConstantsHelper
import com.velvenex.isquadmontanismo.helpers.ThemeHelper
import com.velvenex.isquadmontanismo.helpers.htmlFormatted
import com.velvenex.isquadmontanismo.modules.base.BaseFragment
import com.velvenex.isquadmontanismo.modules.competitions.CompetitionsFragment
import kotlinx.android.synthetic.main.fragment_classification.*

private const val GROUP_ID = "groupId"
private const val GROUP_NAME = "groupName"
private const val MATCH_DAY = "matchDay"

class ClassificationFragment : BaseFragment() {
    /**
     * The hosting activity, set in onAttach and cleared in onDetach. It is also cast to Context or
     * Activity for theming, broadcasts and sharing, so the blocks behind "as?" casts are skipped
     * once the fragment is detached.
     */
    private var listener: ClassificationFragmentInteractionListener? = null
    private var classificationsAdapter: ClassificationsAdapter? = null

    /**
     * Both are filled only in onCreate from the arguments, so reading them before onCreate, or
     * when no arguments were set, throws.
     */
    lateinit var groupId: String
    lateinit var groupName: String
    /**
     * Bundle.getInt returns 0 when the key is absent, so a fragment built without newInstance
     * starts on match day 0.
     */
    private var initialMatchDay: Int = 0

    /**
     * These hold the group and match day of the last data given to updateClassifications; they
     * stay null until the first update, and refresh code then falls back to the argument values.
     */
    var showingGroupId: String? = null
    var showingMatchDay: Int? = null

    interface ClassificationFragmentInteractionListener {
        fun teamPicked(teamImageView: View, teamTextView: View, classification: Classification)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Only an activity that implements the listener interface can host this fragment; any
        // other host fails as soon as it attaches.
        if (context is ClassificationFragmentInteractionListener) {
            listener = context
        } else {
            throw RuntimeException("$context must implement ClassificationFragmentInteractionListener")
        }
    }

    override fun onDetach() {
        super.onDetach()
        listener = null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // A missing key throws at once rather than leaving the lateinit property unset.
            groupId = it.getString(GROUP_ID) ?: throw IllegalArgumentException("ClassificationFragment necesita un groupId válido!!!!")
            groupName = it.getString(GROUP_NAME) ?: throw IllegalArgumentException("ClassificationFragment necesita un groupName válido!!!!")
            initialMatchDay = it.getInt(MATCH_DAY)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_classification, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The empty state is hidden first, so that only an empty result from updateClassifications
        // can reveal it.
        setUpEmptyState()
        setUpViews()
        (parentFragment as? CompetitionsFragment)?.viewModel?.classifications(groupId, initialMatchDay)?.let {
            // If the parent has nothing cached, the lookup yields null and the view waits for the
            // parent to push data.
            updateClassifications(it, groupId, initialMatchDay)
        }
    }

    override fun themeManagement() {
        (listener as? Context)?.let { context ->
            val grayColor = ContextCompat.getColor(context, R.color.almostGray)
            val blackColor = ContextCompat.getColor(context, R.color.almostBlack)
            // Dark and light themes swap gray and black, so the empty-state content contrasts with
            // the background and the retry label contrasts with its own card.
            if (ThemeHelper.isDark(context)) {
                DrawableCompat.setTint(emptyStateImageView.drawable, grayColor)
                emptyStateTitleView.setTextColor(grayColor)
                emptyStateDescriptionView.setTextColor(grayColor)
                emptyStateRetryCardView.setCardBackgroundColor(grayColor)
                emptyStateRetryTextView.setTextColor(blackColor)
            } else {
                DrawableCompat.setTint(emptyStateImageView.drawable, blackColor)
                emptyStateTitleView.setTextColor(blackColor)
                emptyStateDescriptionView.setTextColor(blackColor)
                emptyStateRetryCardView.setCardBackgroundColor(blackColor)
                emptyStateRetryTextView.setTextColor(grayColor)
            }
        }
    }

    override fun changeHelpVisibility() {
        // A local broadcast with this action and a "show" flag asks the host to show its help
        // control; the host must register for the same action string.
        val intent = Intent("changeHelpVisibility")
        intent.putExtra("show", true)
        LocalBroadcastManager.getInstance(listener as Context).sendBroadcast(intent)
    }

    override fun changeBackVisibility() {
        // Same scheme as above, here asking the host to hide its back control.
        val intent = Intent("changeBackVisibility")
        intent.putExtra("show", false)
        LocalBroadcastManager.getInstance(listener as Context).sendBroadcast(intent)
    }

    override fun notifyFragmentIndex() {}

    private fun setUpEmptyState() {
        emptyStateContainerView.visibility = View.GONE
        emptyStateTitleView.text = getString(R.string.no_classifications_for_match_day_title)
        emptyStateDescriptionView.text =
            String.format(getString(R.string.no_classifications_for_match_day_description), getString(R.string.app_name))
        // Retry reloads whichever group and match day were last shown, passing true as the third
        // argument, as pull-to-refresh does.
        emptyStateRetryCardView.setOnClickListener {
            (parentFragment as? CompetitionsFragment)?.refreshClassifications(showingGroupId ?: "" , showingMatchDay ?: 0, true)
        }
    }

    private fun setUpViews() {
        classificationSwipeLayout.setColorSchemeResources(R.color.federationColorLighter, R.color.federationColor, R.color.federationColorDarker)
        classificationSwipeLayout.setOnRefreshListener {
            classificationSwipeLayout.isRefreshing = true
            // The list is cleared before the parent reloads, so old rows do not stay visible under
            // the spinner; updateClassifications stops the spinner.
            classificationsAdapter?.resetClassifications(emptyList())
            (parentFragment as? CompetitionsFragment)?.refreshClassifications(showingGroupId ?: groupId, showingMatchDay ?: initialMatchDay, true)
        }
    }

    fun updateClassifications(classifications: List<Classification>, groupId: String, matchDay: Int) {
        // The spinner is stopped and the showing state recorded before the view check. A result
        // that arrives after the view is gone therefore still updates the current group and match
        // day, and the safe call covers a missing layout.
        classificationSwipeLayout?.isRefreshing = false
        showingGroupId = groupId
        showingMatchDay = matchDay
        if (view == null) return
        (listener as? Context)?.let { context ->
            if (classifications.isNotEmpty()) {
                classificationRecyclerView.visibility = View.VISIBLE
                emptyStateContainerView.visibility = View.GONE
                // Every non-empty update builds a fresh layout manager and adapter instead of
                // changing the existing ones.
                classificationRecyclerView.layoutManager = LinearLayoutManager(context)
                classificationsAdapter = ClassificationsAdapter(
                        context,
                        classifications,
                        {holder, classification ->
                            ViewCompat.setTransitionName(holder.teamImageView, "teamImageView")
                            ViewCompat.setTransitionName(holder.teamTextView, "teamTextView")

                            // The rest of this fragment fades out while the picked team's views
                            // carry over.
                            exitTransition = Fade()

                            listener?.teamPicked(holder.teamImageView, holder.teamTextView, classification)
                        },
                        { classificationPosition, teamName ->
                            shareClassification(classificationPosition, teamName)
                        },
                        classificationRecyclerView
                )
                classificationRecyclerView.adapter = classificationsAdapter
            } else {
                emptyStateContainerView.visibility = View.VISIBLE
                classificationRecyclerView.visibility = View.GONE
            }
        }
    }

    /**
     * Builds a share intent from the table. Dexter first checks write access to external storage;
     * the image path runs only when access is granted, and the text path runs when it is denied.
     */
    private fun shareClassification(classificationPosition: String, teamName: String) {
        val activity = listener as? Activity

        activity?.let {
            Dexter.withActivity(activity)
                    .withPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    .withListener(object :  PermissionListener{
                        override fun onPermissionGranted(response: PermissionGrantedResponse) {
                            // The screenshot of the list is stored in the media store, titled with
                            // the match day and group name. If insertImage returns null, the
                            // function returns and nothing is shared.
                            val bitmap = ConstantsHelper.getScreenShot(classificationRecyclerView)

                            val path = MediaStore.Images.Media.insertImage(
                                    activity.contentResolver,
                                    bitmap,
                                    String.format(activity.getString(R.string.share_classification_title), showingMatchDay, groupName),
                                    null
                            ) ?: return
                            val screenshotUri = Uri.parse(path)

                            val intent = Intent(Intent.ACTION_SEND)
                            intent.putExtra(Intent.EXTRA_STREAM, screenshotUri)
                            intent.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=com.velvenex.isquadmontanismo")
                            // This flag lets the receiving app read the media-store image behind
                            // the stream URI.
                            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                            intent.type = "image/png"

                            startActivity(intent)
                        }

                        override fun onPermissionRationaleShouldBeShown(permission: PermissionRequest, token: PermissionToken) {
                            // No rationale is shown; the system permission request simply goes
                            // ahead.
                            token.continuePermissionRequest()
                        }

                        override fun onPermissionDenied(response: PermissionDeniedResponse) {
                            // Without storage access, only text is shared: team name, position,
                            // group, match day, the store link and the app name are put into the
                            // format string, and htmlFormatted converts the result.
                            val intent = Intent(Intent.ACTION_SEND)
                            intent.putExtra(Intent.EXTRA_TEXT,
                                    String.format(
                                            activity.getString(R.string.share_classification_without_image),
                                            teamName,
                                            classificationPosition,
                                            groupName,
                                            showingMatchDay,
                                            "https://play.google.com/store/apps/details?id=com.velvenex.isquadmontanismo",
                                            activity.getString(R.string.app_name)
                                    ).htmlFormatted())
                            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                            intent.type = "text/html"

                            startActivity(intent)
                        }
                    }).check()
        }


    }

    companion object {
        @JvmStatic
        fun newInstance(groupId: String, groupName: String, matchDay: Int) =
                ClassificationFragment().apply {
                    // The three values go into the arguments bundle so they survive recreation;
                    // onCreate reads them back under the same keys.
                    arguments = Bundle().apply {
                        putString(GROUP_ID, groupId)
                        putString(GROUP_NAME, groupName)
                        putInt(MATCH_DAY, matchDay)
                    }
                }
    }
}
