/*
 * Extends LinearSnapHelper so that both the choice of target and the distance to move are measured
 * from the item's start edge, on each axis the layout manager can scroll. findSnapView picks the
 * view and calculateDistanceToFinalSnap turns it into an x/y offset. Both use an OrientationHelper
 * per axis, cached in the two fields and shared between the calls.
 */
package com.velvenex.isquadmontanismo.helpers.grouplayoutmanager

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.OrientationHelper
import androidx.recyclerview.widget.RecyclerView

/**
 * Snaps a list so that an item starts at its start edge (instead of being centred): the first
 * visible item when at least half of it shows, else the one after it. Once the last item is fully
 * shown there is nothing left to snap.
 */
class StartSnapHelper : LinearSnapHelper() {

    /**
     * An OrientationHelper is bound to the layout manager it was created for, so each cached one
     * is reused only while the list keeps that same layout manager.
     */
    private var horizontalHelper: OrientationHelper? = null
    private var verticalHelper: OrientationHelper? = null

    /**
     * Only an axis the layout manager can scroll gets a distance; the other stays 0, so a
     * horizontal list never moves vertically.
     */
    override fun calculateDistanceToFinalSnap(layoutManager: RecyclerView.LayoutManager, targetView: View): IntArray {
        val out = IntArray(2)
        if (layoutManager.canScrollHorizontally()) {
            out[0] = distanceToStart(targetView, horizontalHelper(layoutManager))
        }
        if (layoutManager.canScrollVertically()) {
            out[1] = distanceToStart(targetView, verticalHelper(layoutManager))
        }
        return out
    }

    override fun findSnapView(layoutManager: RecyclerView.LayoutManager): View? {
        // Other layout managers get LinearSnapHelper's centring behaviour.
        if (layoutManager !is LinearLayoutManager) {
            return super.findSnapView(layoutManager)
        }
        val helper = if (layoutManager.canScrollHorizontally()) {
            horizontalHelper(layoutManager)
        } else {
            verticalHelper(layoutManager)
        }
        val firstPosition = layoutManager.findFirstVisibleItemPosition()
        // Returning null means no snap: nothing is laid out, or the last item is already fully
        // visible, so the list is left where it stopped at its end.
        if (firstPosition == RecyclerView.NO_POSITION ||
            layoutManager.findLastCompletelyVisibleItemPosition() == layoutManager.itemCount - 1
        ) {
            return null
        }
        val first = layoutManager.findViewByPosition(firstPosition) ?: return null
        // The decorated end is how far the item reaches past the list's start. For an item 200 px
        // long, an end at 120 keeps this item (120 >= 100), and an end at 80 moves on to the next
        // one.
        return if (helper.getDecoratedEnd(first) >= helper.getDecoratedMeasurement(first) / 2 &&
            helper.getDecoratedEnd(first) > 0
        ) {
            first
        } else {
            // This is null when the next item is not laid out, and then there is no snap.
            layoutManager.findViewByPosition(firstPosition + 1)
        }
    }

    /**
     * The result is positive when the item starts past the padded start edge. For example, a start
     * at 40 with 16 px of padding gives 24, which scrolls it exactly to the edge.
     */
    private fun distanceToStart(targetView: View, helper: OrientationHelper): Int =
        helper.getDecoratedStart(targetView) - helper.startAfterPadding

    private fun horizontalHelper(layoutManager: RecyclerView.LayoutManager): OrientationHelper =
        horizontalHelper?.takeIf { it.layoutManager === layoutManager }
            ?: OrientationHelper.createHorizontalHelper(layoutManager).also { horizontalHelper = it }

    private fun verticalHelper(layoutManager: RecyclerView.LayoutManager): OrientationHelper =
        verticalHelper?.takeIf { it.layoutManager === layoutManager }
            ?: OrientationHelper.createVerticalHelper(layoutManager).also { verticalHelper = it }
}
