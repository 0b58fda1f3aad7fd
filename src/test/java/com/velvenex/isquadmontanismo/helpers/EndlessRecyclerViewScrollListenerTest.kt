/*
 * Drives EndlessRecyclerViewScrollListener with a layout manager whose item count and last visible
 * position are set by hand, calling onScrolled directly. It records every onLoadMore request, with
 * its page and item count, to check three things: a page is asked for once, it is only asked for
 * when fewer than five items are left below, and the count starts over when the list shrinks.
 */
package com.velvenex.isquadmontanismo.helpers

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class EndlessRecyclerViewScrollListenerTest {

    /**
     * Overriding getItemCount and findLastVisibleItemPosition lets the test set the list's state
     * without real children.
     */
    private class ListState : LinearLayoutManager(RuntimeEnvironment.getApplication()) {
        var count = 0
        var lastVisible = 0
        override fun getItemCount() = count
        override fun findLastVisibleItemPosition() = lastVisible
    }

    @Test
    fun asksForEachNextPageOnceWhenFewerThanFiveItemsAreLeftBelow() {
        val list = ListState()
        val pages = mutableListOf<Pair<Int, Int>>()
        // Each onLoadMore call is recorded as a page and item count pair, in the order it came.
        val listener = object : EndlessRecyclerViewScrollListener(list) {
            override fun onLoadMore(page: Int, totalItemsCount: Int, view: RecyclerView) {
                pages.add(page to totalItemsCount)
            }
        }
        val view = RecyclerView(RuntimeEnvironment.getApplication())
        // Each step sets the list's state and then reports a 10 px scroll down, as a user scroll
        // would.
        fun scrollTo(lastVisible: Int, count: Int) {
            list.lastVisible = lastVisible
            list.count = count
            listener.onScrolled(view, 0, 10)
        }

        scrollTo(15, 20)          // five items still below: no request
        assertEquals(emptyList<Pair<Int, Int>>(), pages)
        scrollTo(16, 20)          // four left: page 1
        scrollTo(19, 20)          // page 1 not in yet: no second request
        assertEquals(listOf(1 to 20), pages)
        scrollTo(20, 40)          // page 1 arrived, far from the new end
        scrollTo(36, 40)          // near the end again: page 2
        assertEquals(listOf(1 to 20, 2 to 40), pages)
        scrollTo(6, 10)           // the list starts over (refresh): counting starts over
        assertEquals(listOf(1 to 20, 2 to 40, 1 to 10), pages)
    }
}
