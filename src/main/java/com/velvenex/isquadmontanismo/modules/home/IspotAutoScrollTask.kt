/*
 * Runs on a Timer thread and, on each tick, moves the ad carousel one item past its centered ad,
 * switching to the UI thread to do the scroll.
 */
package com.velvenex.isquadmontanismo.modules.home

import androidx.recyclerview.widget.RecyclerView
import com.velvenex.isquadmontanismo.R
import com.velvenex.isquadmontanismo.custom.carrousel.CarouselLayoutManager
import com.velvenex.isquadmontanismo.entities.ISpotDirectAd
import java.util.TimerTask

class IspotAutoScrollTask(private val layoutManager: CarouselLayoutManager,
                          private val iSpotAds: List<ISpotDirectAd>,
                          private val fragment: HomeFragment) : TimerTask() {
    override fun run() {
        // Advance to the next ad, wrapping back to the first one after the last
        val position: Int = layoutManager.centerItemPosition + 1
        // Nothing happens if the fragment is detached or has no view. With 3 ads and ad 2
        // centered, position 3 is out of range, so it scrolls to 0.
        fragment.activity?.runOnUiThread {
            if (position < iSpotAds.size) {
                fragment.view?.findViewById<RecyclerView>(R.id.iSpotRecyclerView)?.smoothScrollToPosition(position)
            } else {
                fragment.view?.findViewById<RecyclerView>(R.id.iSpotRecyclerView)?.smoothScrollToPosition(0)
            }
        }
    }

}
