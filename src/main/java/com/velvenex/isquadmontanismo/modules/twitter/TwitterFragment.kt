/*
 * Shows a Twitter panel for a fixed account: its handle, follower count and avatar, a
 * follow/unfollow label for the signed-in user's relationship to it, a button that opens a
 * prefilled tweet composer, and a search timeline with pull-to-refresh. The host activity, stored
 * as listener, also serves as the Context and Activity for UI calls, and several of those calls
 * are skipped when it is null. Data flows through TwitterViewModel. onResume requests user data,
 * and the user observer then requests the friendship list whether user data succeeded or failed.
 * The friends observer sets the following flag and label. Tapping the label sends follow or
 * unfollow, and the follow observer flips the flag again.
 */
package com.velvenex.isquadmontanismo.modules.twitter

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.google.gson.JsonObject
import com.velvenex.isquadmontanismo.R
import com.velvenex.isquadmontanismo.entities.Resource
import com.velvenex.isquadmontanismo.entities.TwitterFriendship
import com.velvenex.isquadmontanismo.helpers.ErrorManagementHelper
import com.velvenex.isquadmontanismo.helpers.ThemeHelper
import com.velvenex.isquadmontanismo.modules.base.BaseFragment
import com.velvenex.isquadmontanismo.modules.main.FragmentType
import com.twitter.sdk.android.core.Callback
import com.twitter.sdk.android.core.Result
import com.twitter.sdk.android.core.TwitterException
import com.twitter.sdk.android.core.models.Tweet
import com.twitter.sdk.android.core.models.User
import com.twitter.sdk.android.tweetcomposer.TweetComposer
import com.twitter.sdk.android.tweetui.SearchTimeline
import com.twitter.sdk.android.tweetui.TimelineResult
import com.twitter.sdk.android.tweetui.TweetTimelineRecyclerViewAdapter

const val TAG = "TwitterFragment"

class TwitterFragment : BaseFragment() {

    companion object {
        @JvmStatic
        fun newInstance() = TwitterFragment()
    }

    /**
     * The host activity must implement this member-less interface; onAttach rejects any host that
     * does not.
     */
    interface TwitterFragmentInteractionListener

    private var listener: TwitterFragmentInteractionListener? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // Attaching to any other context throws, so listener is non-null only between onAttach and
        // onDetach, and the hard casts of it elsewhere depend on that.
        if (context is TwitterFragmentInteractionListener) {
            listener = context
        } else {
            throw RuntimeException(context.toString() + " must implement TwitterFragmentInteractionListener")
        }
    }

    override fun notifyFragmentIndex() {
        // Announces through a local broadcast that the Twitter fragment is current; the hard cast
        // of listener throws if this runs after onDetach has cleared it.
        val intent = Intent("broadCastFragmentIndexChange")
        intent.putExtra("type", FragmentType.Twitter)
        LocalBroadcastManager.getInstance(listener as Context).sendBroadcast(intent)
    }

    override fun themeManagement() {
        // The safe cast makes theming a no-op when detached, but the view!! lookups below still
        // require the view to exist.
        val context = listener as? Context

        context?.let { ctx ->
            val almostGrayColor = ContextCompat.getColor(ctx, R.color.almostGray)
            val almostBlackColor = ContextCompat.getColor(ctx, R.color.almostBlack)

            // The dark theme uses light gray text, white tweet-button text and translucent gray
            // panels; the light branch mirrors it with near-black colors and black text.
            if (ThemeHelper.isDark(ctx)) {
                view!!.findViewById<ConstraintLayout>(R.id.twitterUpPanelContainerView).setBackgroundColor(ContextCompat.getColor(ctx, R.color.transAlmostGray))

                view!!.findViewById<TextView>(R.id.footballFederationTextView).setTextColor(almostGrayColor)
                view!!.findViewById<TextView>(R.id.footballFederationFollowersTextView).setTextColor(almostGrayColor)
                view!!.findViewById<TextView>(R.id.sendTweetTextView).setTextColor(Color.WHITE)
                view!!.findViewById<TextView>(R.id.sendTweetTextView).setBackgroundColor(ContextCompat.getColor(ctx, R.color.transAlmostGray))


            } else {
                view!!.findViewById<ConstraintLayout>(R.id.twitterUpPanelContainerView).setBackgroundColor(ContextCompat.getColor(ctx, R.color.transAlmostBlack))

                view!!.findViewById<TextView>(R.id.footballFederationTextView).setTextColor(almostBlackColor)
                view!!.findViewById<TextView>(R.id.footballFederationFollowersTextView).setTextColor(almostBlackColor)
                view!!.findViewById<TextView>(R.id.sendTweetTextView).setTextColor(Color.BLACK)
                view!!.findViewById<TextView>(R.id.sendTweetTextView).setBackgroundColor(ContextCompat.getColor(ctx, R.color.transAlmostBlack))
            }
        }
    }

    override fun changeHelpVisibility() {
        //Broadcast Help Intent
        val intent = Intent("changeHelpVisibility")
        // Sends show=false under the "changeHelpVisibility" action; changeBackVisibility below
        // sends the same extra under its own action.
        intent.putExtra("show", false)
        LocalBroadcastManager.getInstance(listener as Context).sendBroadcast(intent)
    }

    override fun changeBackVisibility() {
        val intent = Intent("changeBackVisibility")
        intent.putExtra("show", false)
        LocalBroadcastManager.getInstance(listener as Context).sendBroadcast(intent)
    }

    override fun onDetach() {
        super.onDetach()
        // Cleared so no reference to a detached activity is kept; every later cast of listener
        // then yields null.
        listener = null
    }

    //region Attributes
    lateinit var viewModel: TwitterViewModel

    //endregion

    //region Observers
    private val userObserver = Observer<Resource<User>> { resource ->

        (listener as? Activity)?.let { activity ->
            when (resource.status) {
                // LOADING only shows the overlay, and SUCCESS does not hide it; the friends
                // request started afterwards shows and then clears the overlay in its own
                // observer.
                Resource.Status.LOADING -> {
                    showLoading()
                }
                Resource.Status.SUCCESS -> {
                    // A null user leaves the header as it was, but friends is still requested.
                    // Example: screenName "ExampleClub" is shown as "@exampleclub", and an avatar
                    // URL ending "_normal.jpg" loads as "_bigger.jpg"; replace changes every
                    // "normal" in the URL.
                    resource.data?.let { user ->
                        //Set federation name
                        view!!.findViewById<TextView>(R.id.footballFederationTextView).text = String.format("@%s", user.screenName.toLowerCase())

                        //Set followers count
                        view!!.findViewById<TextView>(R.id.footballFederationFollowersTextView).text = String.format(getString(R.string.followers_count), user.followersCount)

                        //Set image
                        (listener as? Context)?.let { context ->
                            Glide
                                .with(context)
                                .load(user.profileImageUrlHttps.replace("normal", "bigger"))
                                .apply(RequestOptions().transforms(CenterCrop(), RoundedCorners(context.resources.getDimensionPixelSize(R.dimen.default_corner_radius_mini))))
                                .into(view!!.findViewById<ImageView>(R.id.footballFederationImageView))
                        }
                    }
                    // Friendship is fetched after every user result, success or error, so the
                    // follow label is resolved either way.
                    viewModel.friends("ExampleClub")
                }
                Resource.Status.ERROR -> {
                    showLoading(false)
                    // The lambda after R.string.retry shows the overlay again and repeats
                    // userData. The last lambda makes disabledContainerView visible, and tapping
                    // that view (see setUpListeners) hides it and retries as well.
                    ErrorManagementHelper.getInstance().manageError(activity, resource.exception, R.string.ups, String.format(getString(R.string.problem_twitter_user_data), "ExampleClub"), 0, R.string.retry, {
                        showLoading()
                        viewModel.userData()
                    }, null, {
                        view!!.findViewById<RelativeLayout>(R.id.disabledContainerView).visibility = View.VISIBLE
                    })

                    viewModel.friends("ExampleClub")
                }
            }
        }
    }

    /**
     * Shared by the friends and follow observers and the label click: true means the label offers
     * "follow" and a tap calls follow(true). Round trip: label "follow", tap, follow(true) sets
     * viewModel.following to true, success sets this to false, label "unfollow".
     */
    private var following: Boolean = true
    private val friendsObserver = Observer<Resource<List<TwitterFriendship>>> { resource ->
        (listener as? Activity)?.let { activity ->
            when (resource.status) {
                Resource.Status.LOADING -> {
                    showLoading()
                }
                Resource.Status.SUCCESS -> {
                    showLoading(false)
                    //After we get the association between the user and the official account we retrieve if we are're following it or not
                    following = true

                    // Reset to true first; any entry whose connections contain "following" turns
                    // it false. Empty or null data keeps true, so the label reads "follow".
                    // Example: two entries, one with no connections and one containing
                    // "following", give false and "unfollow".
                    resource.data?.let { twitterFriendshipList ->
                        for (twitterFriendship in twitterFriendshipList) {
                            // The null check skips entries without connections, so they count as
                            // not following.
                            if (twitterFriendship.connections != null && twitterFriendship.connections!!.contains("following")) {
                                //If we are following the authedUser we retrieve false because we want to enable the follow action.
                                following = false
                            }
                        }
                    }

                    //Set text depending follow or unfollow status
                    view!!.findViewById<TextView>(R.id.followUnfollowTextView).text = getString(if (following) R.string.follow else R.string.unfollow)
                }
                Resource.Status.ERROR -> {
                    showLoading(false)
                    // Retry repeats only the friends request, not the user data.
                    ErrorManagementHelper.getInstance().manageError(activity, resource.exception, R.string.ups, String.format(getString(R.string.problem_twitter_user_data), "ExampleClub"), 0, R.string.retry, {
                        showLoading()
                        viewModel.friends("ExampleClub")
                    }, null, {
                        view!!.findViewById<RelativeLayout>(R.id.disabledContainerView).visibility = View.VISIBLE
                    })
                }
            }
        }
    }

    private val followObserver = Observer<Resource<JsonObject?>> { resource ->
        (listener as? Activity)?.let { activity ->
            when (resource.status) {
                Resource.Status.LOADING -> {
                    showLoading()
                }
                Resource.Status.SUCCESS -> {
                    showLoading(false)
                    if (resource.data != null) {
                        // The flag is taken from the view model only when data is non-null. A null
                        // body leaves both the flag and the label unchanged. The view model's flag
                        // tells the account is now followed, this one is inverted.
                        following = !viewModel.following
                        //Set text depending follow or unfollow status
                        view!!.findViewById<TextView>(R.id.followUnfollowTextView).text = getString(if (following) R.string.follow else R.string.unfollow)
                    }
                }
                Resource.Status.ERROR -> {
                    // The message and the retry both read viewModel.following, so the retry
                    // repeats the direction that failed; the friends request below then drives the
                    // overlay and resets the label from the server's answer.
                    ErrorManagementHelper.getInstance().manageError(activity, resource.exception, R.string.ups, getString(if (viewModel.following) R.string.problem_twitter_following else R.string.problem_twitter_unfollowing), 0, R.string.retry, {
                        showLoading()
                        viewModel.follow(viewModel.following)
                    }, null, {
                        view!!.findViewById<RelativeLayout>(R.id.disabledContainerView).visibility = View.VISIBLE
                    })

                    viewModel.friends("ExampleClub")
                }
            }
        }
    }
    //endregion

    //region Lifecycle
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // ViewModelProviders.of(this) scopes the view model to this fragment, so it and its last
        // LiveData values survive configuration changes. The observers are registered before
        // onResume calls userData, so they receive its first loading state.
        viewModel = ViewModelProviders.of(this).get(TwitterViewModel::class.java)
        viewModel.followLiveData.observe(this, followObserver)
        viewModel.friendsLiveData.observe(this, friendsObserver)
        viewModel.userLiveData.observe(this, userObserver)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_twitter, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        //Initializing the twitter scroll list
        (listener as? Context)?.let { context ->
            view!!.findViewById<RecyclerView>(R.id.twitterRecyclerView).layoutManager = LinearLayoutManager(context)
            // The timeline searches for "ExampleClub" and asks for up to 50 tweets per request.
            val query = SearchTimeline.Builder().query("ExampleClub").maxItemsPerRequest(50).build()

            // The tweet style is picked from the theme once, when the view is created.
            val adapter = TweetTimelineRecyclerViewAdapter.Builder(context)
                .setTimeline(query)
                .setViewStyle(if (ThemeHelper.isDark(context)) R.style.tw__TweetDarkWithActionsStyle else R.style.tw__TweetLightWithActionsStyle)
                .build()

            view!!.findViewById<RecyclerView>(R.id.twitterRecyclerView).adapter = adapter

            view!!.findViewById<SwipeRefreshLayout>(R.id.twitterSwipeLayout).setColorSchemeResources(R.color.federationColorLighter, R.color.federationColor, R.color.federationColorDarker)
            view!!.findViewById<SwipeRefreshLayout>(R.id.twitterSwipeLayout).setOnRefreshListener {
                // Shows the spinner while the adapter reloads the timeline. The refresh's callback
                // clears it, on success or failure.
                view!!.findViewById<SwipeRefreshLayout>(R.id.twitterSwipeLayout).isRefreshing = true

                adapter.refresh(object : Callback<TimelineResult<Tweet>>() {
                    override fun success(result: Result<TimelineResult<Tweet>>) {
                        view!!.findViewById<SwipeRefreshLayout>(R.id.twitterSwipeLayout).isRefreshing = false
                    }

                    override fun failure(exception: TwitterException) {
                        // On failure the spinner is stopped with a null-safe lookup, and the toast
                        // is shown only if an Activity is still attached.
                        view?.findViewById<SwipeRefreshLayout>(R.id.twitterSwipeLayout)?.isRefreshing = false
                        (listener as? Activity)?.let { activity ->
                            Toast.makeText(
                                activity,
                                String.format(getString(R.string.twitter_problem_refreshing), "ExampleClub"),
                                Toast.LENGTH_LONG
                            ).show()
                        }
                    }
                })
            }
        }

        ViewCompat.setNestedScrollingEnabled(view.findViewById(R.id.twitterNestedScrollView), false)

        // The listeners read viewModel only when tapped, which happens after onActivityCreated has
        // assigned it.
        setUpListeners()
    }

    private fun setUpListeners() {
        // Tapping the error overlay dismisses it and restarts the chain from user data through
        // friends.
        view!!.findViewById<RelativeLayout>(R.id.disabledContainerView).setOnClickListener {
            view!!.findViewById<RelativeLayout>(R.id.disabledContainerView).visibility = View.GONE
            viewModel.userData()
        }

        // Opens the composer with "@ExampleClub" already typed; it needs an Activity, so a tap
        // while detached does nothing.
        view!!.findViewById<TextView>(R.id.sendTweetTextView).setOnClickListener {
            (listener as? Activity)?.let { activity ->
                TweetComposer.Builder(activity)
                    .text("@ExampleClub")
                    .show()
            }
        }

        view!!.findViewById<TextView>(R.id.followUnfollowTextView).setOnClickListener {
            // When the label reads "follow", following is true and follow(true) is requested.
            viewModel.follow(following)
        }
    }

    override fun onResume() {
        super.onResume()

        // Runs on every resume, so returning to the screen refreshes the profile and, through the
        // user observer, the follow state.
        viewModel.userData()
    }
    //endregion

    //region Utils
    private fun showLoading(show: Boolean = true) {
        (listener as? Context)?.let { context ->
            showLottieLoading(context, view!!.findViewById<ViewGroup>(R.id.twitterUpPanelContainerView), show = show)
        }
    }
}
