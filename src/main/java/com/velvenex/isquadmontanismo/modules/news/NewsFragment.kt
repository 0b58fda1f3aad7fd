/*
 * Shows the paged news list by reacting to NewsViewModel's Resource stream. The first page builds
 * the adapter and an endless-scroll listener, later pages are appended, and scrolling near the end
 * requests the next page while a footer spinner shows. Pull-to-refresh empties the adapter and
 * restarts from page 0, and an empty first result shows an animated empty state with a retry
 * button. Selecting an item records its position and hands the item to the host activity; onResume
 * then rebuilds the adapter over the same list and scrolls back to that position.
 */
package com.velvenex.isquadmontanismo.modules.news

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.core.view.ViewCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.velvenex.isquadmontanismo.R
import com.velvenex.isquadmontanismo.entities.New
import com.velvenex.isquadmontanismo.entities.Resource
import com.velvenex.isquadmontanismo.helpers.EndlessRecyclerViewScrollListener
import com.velvenex.isquadmontanismo.helpers.ErrorHelper
import com.velvenex.isquadmontanismo.helpers.ErrorManagementHelper
import com.velvenex.isquadmontanismo.helpers.ThemeHelper
import com.velvenex.isquadmontanismo.modules.base.BaseFragment
import com.velvenex.isquadmontanismo.modules.main.FragmentType
import kotlinx.android.synthetic.main.fragment_news.*

const val TAG = "NewsFragment"

class NewsFragment : BaseFragment() {
    /**
     * The host activity, set in onAttach and cleared in onDetach; it also serves as the Context
     * for broadcasts, adapters and colours.
     */
    private var listener: NewsFragmentInteractionListener? = null
    // Set before each loadMore() call and cleared when its page arrives, so that a LOADING status
    // shows the footer spinner instead of the full-screen loader.
    private var isLoadingMore = false
    /**
     * scrollListener and layoutManager are created together in newsRetrieved, and again in
     * onResume, before any use.
     */
    private lateinit var scrollListener: EndlessRecyclerViewScrollListener
    private lateinit var layoutManager: LinearLayoutManager
    /**
     * Stays null until the first non-empty page arrives; onActivityCreated checks it to skip the
     * initial fetch when the list already exists.
     */
    private var adapter: NewsAdapter? = null
    private var news: List<New>? = null
    /**
     * -1 means nothing is pending; the field is set to the tapped position and consumed once by
     * onResume.
     */
    private var goingToDetailsPosition = -1
    lateinit var viewModel: NewsViewModel

    override fun notifyFragmentIndex() {
        val intent = Intent("broadCastFragmentIndexChange")
        intent.putExtra("type", FragmentType.News)
        // Casts listener to Context, so this needs the fragment to be attached.
        LocalBroadcastManager.getInstance(listener as Context).sendBroadcast(intent)
    }

    override fun themeManagement() {
        (listener as? Context)?.let {
            // A dark theme uses almostGray with an almostBlack retry label and a light theme uses
            // the reverse, so the retry text always contrasts with its card.
            val whiteColor = ContextCompat.getColor(it, R.color.almostGray)
            val blackColor = ContextCompat.getColor(it, R.color.almostBlack)
            if(ThemeHelper.isDark(it)) {
                DrawableCompat.setTint(emptyStateImageView.drawable, whiteColor)
                emptyStateTitleView.setTextColor(whiteColor)
                emptyStateDescriptionView.setTextColor(whiteColor)
                emptyStateRetryCardView.setCardBackgroundColor(whiteColor)
                emptyStateRetryTextView.setTextColor(blackColor)
            }
            else {
                DrawableCompat.setTint(emptyStateImageView.drawable, blackColor)
                emptyStateTitleView.setTextColor(blackColor)
                emptyStateDescriptionView.setTextColor(blackColor)
                emptyStateRetryCardView.setCardBackgroundColor(blackColor)
                emptyStateRetryTextView.setTextColor(whiteColor)
            }
        }
    }

    override fun changeHelpVisibility() {
        val intent = Intent("changeHelpVisibility")
        // Asks the host to hide the help control; changeBackVisibility does the same for the back
        // control.
        intent.putExtra("show", false)
        LocalBroadcastManager.getInstance(listener as Context).sendBroadcast(intent)
    }

    override fun changeBackVisibility() {
        val intent = Intent("changeBackVisibility")
        intent.putExtra("show", false)
        LocalBroadcastManager.getInstance(listener as Context).sendBroadcast(intent)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is NewsFragmentInteractionListener) {
            listener = context
        } else {
            // Fails at once when the host cannot receive selections.
            throw RuntimeException("$context must implement NewsFragmentInteractionListener")
        }
    }

    override fun onDetach() {
        super.onDetach()
        listener = null
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Scoped to this fragment, so the view model and its page counter persist across view
        // recreation while the fragment lives.
        this.viewModel = ViewModelProviders.of(this)[NewsViewModel::class.java]
        viewModel.newsLiveData.observe(this, newsObserver)
        // A reused view already holds its adapter and items, so only a first creation fetches the
        // current page.
        if(adapter == null) {
            viewModel.news()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Reuse the already created view so the list keeps its state
        if(view != null) {
            return view!!
        }
        return inflater.inflate(R.layout.fragment_news, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setUpViews()
        setUpEmptyState()
    }

    private fun setUpViews() {
        newsSwipeLayout.setColorSchemeResources(R.color.federationColorLighter, R.color.federationColor, R.color.federationColorDarker)
        // The adapter is cleared before refresh resets the page to 0, so page 0 arrives into an
        // empty list and is appended through addNews.
        newsSwipeLayout.setOnRefreshListener {
            newsSwipeLayout.isRefreshing = true
            adapter?.clearNews()
            viewModel.refresh()
        }
    }

    private fun setUpEmptyState() {
        emptyStateTitleView.text = getString(R.string.no_news_title)
        emptyStateDescriptionView.text = getString(R.string.no_news_description)
        // Retries the current page, which is not necessarily page 0.
        emptyStateRetryCardView.setOnClickListener {
            viewModel.news()
        }
    }

    /**
     * Does nothing while no Activity host is attached.
     */
    private val newsObserver = Observer<Resource<List<New>>> {
        (listener as? Activity)?.let { activity ->
            when (it.status) {
                Resource.Status.LOADING -> {
                    // The full-screen loader appears only for page 0 without pull-to-refresh.
                    // During a refresh the swipe indicator already shows progress, and during
                    // loadMore the footer is shown instead.
                    if((newsSwipeLayout.isRefreshing.not()) && viewModel.page == 0) {
                        emptyStateContainerView.visibility = View.GONE
                        newsRecyclerView.visibility = View.GONE
                        showLottieLoading(activity, newsContainerView)
                    }
                    else if(isLoadingMore) {
                        adapter?.loadingMore()
                    }
                }
                Resource.Status.SUCCESS -> {
                    // The footer is removed before newsRetrieved appends, so new items never land
                    // after the spinner.
                    if(isLoadingMore) {
                        adapter?.loadingMore(false)
                        isLoadingMore = false
                    }
                    newsSwipeLayout.isRefreshing = false
                    showLottieLoading(activity, newsContainerView, false)
                    it.data?.let { it1 -> newsRetrieved(it1) }
                }
                Resource.Status.ERROR -> {
                    if(isLoadingMore) {
                        adapter?.loadingMore(false)
                        isLoadingMore = false
                    }
                    newsSwipeLayout.isRefreshing = false
                    showLottieLoading(activity, newsContainerView, false)
                    // Retry requests the same page again; no cancel text is given, and the
                    // trailing callback does nothing.
                    ErrorManagementHelper.getInstance().manageError(activity, it.exception, auxText = ErrorHelper.newsError, retry = { viewModel.news() }, cancelText = null) {

                    }
                }
                else -> {}
            }
        }
    }

    private fun newsRetrieved(newNews: List<New>) {
        (listener as? Context)?.let {
            if(newNews.isNotEmpty()) {
                emptyStateContainerView.visibility = View.GONE
                newsRecyclerView.visibility = View.VISIBLE
                // The first non-empty page sets up the layout manager, scroll listener and adapter
                // once; later pages take the else branch.
                if(adapter == null) {
                    layoutManager = LinearLayoutManager(it)
                    newsRecyclerView.layoutManager = layoutManager
                    scrollListener = object : EndlessRecyclerViewScrollListener(layoutManager) {
                        override fun onLoadMore(page: Int, totalItemsCount: Int, view: RecyclerView) {
                            // Must be set before loadMore, because news() sets LOADING
                            // synchronously and the observer reads this flag at that moment.
                            isLoadingMore = true
                            viewModel.loadMore()
                        }
                    }
                    newsRecyclerView.addOnScrollListener(scrollListener)
                    // The adapter gets its own mutable copy of the first page, and later pages are
                    // added to that copy.
                    adapter = NewsAdapter(it, newNews.toMutableList(), { newItem, position ->
                        goingToDetailsPosition = position
                        // Captures the adapter's current list at the moment of selection.
                        news = adapter!!.news
                        listener?.newSelected(newItem)
                    })
                    newsRecyclerView.adapter = adapter
                }
                else {
                    adapter?.addNews(newNews)
                }
            }
            else {
                // An empty page after loaded items (the end of the list) leaves them in place.
                if(adapter?.news.isNullOrEmpty().not()) return@let
                // Reached only when no items are loaded yet, for example after an empty first page
                // or a refresh that returned nothing.
                emptyStateContainerView.visibility = View.VISIBLE
                newsRecyclerView.visibility = View.GONE
                val animation = AnimationUtils.loadAnimation(it,R.anim.expand)
                emptyStateImageView.startAnimation(animation)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        ViewCompat.setNestedScrollingEnabled(newsNestedScrollView, false)
        // Coming back from a detail: rebuild the list and restore the selected position
        if(goingToDetailsPosition >= 0) {
            // Rebuilds the layout manager, scroll listener and adapter over the same news list, so
            // no request is made.
            layoutManager = LinearLayoutManager(context)
            newsRecyclerView.layoutManager = layoutManager
            scrollListener = object : EndlessRecyclerViewScrollListener(layoutManager) {
                override fun onLoadMore(page: Int, totalItemsCount: Int, view: RecyclerView) {
                    isLoadingMore = true
                    viewModel.loadMore()
                }
            }
            newsRecyclerView.addOnScrollListener(scrollListener)
            // adapter!! relies on an item having been tapped, which can only happen once an
            // adapter exists.
            adapter = NewsAdapter(listener as Context, adapter!!.news , { newItem, position ->
                goingToDetailsPosition = position
                news = adapter!!.news
                listener?.newSelected(newItem)
            })
            newsRecyclerView.adapter = adapter
            // Example: returning after tapping position 9 scrolls back to row 9, then the marker
            // is reset so later resumes skip this block.
            newsRecyclerView.scrollToPosition(goingToDetailsPosition)
            goingToDetailsPosition = -1
        }
    }

    interface NewsFragmentInteractionListener {
        /**
         * Receives the tapped item; the parameter is nullable, though the adapter always passes an
         * item.
         */
        fun newSelected(selectedNew: New?)
    }

    companion object {
        @JvmStatic
        fun newInstance() = NewsFragment()
    }
}
