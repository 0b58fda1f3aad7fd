package com.velvenex.isquadmontanismo.custom.carrousel

import android.graphics.PointF
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.roundToInt
import kotlin.math.sign

/**
 * Lays the items out in a row (HORIZONTAL) or a column (VERTICAL) with one item in the centre of
 * the list and up to maxVisibleItems on each side of it, all of the size of the first item.
 * Scrolling moves the items through the centre; centerItemPosition is the adapter position of the
 * item nearest to it. With circleLayout the last item is followed by the first one again, so the
 * list can be scrolled for ever in both directions.
 *
 * After laying out each item the post-layout listener, if any, gives it its scale and translation
 * from its distance to the centre (in items: 0 in the centre, 1 for the next one, -1 for the
 * previous one). The nearest items are drawn on top.
 */
class CarouselLayoutManager(private val orientation: Int, private val circleLayout: Boolean) :
    RecyclerView.LayoutManager(), RecyclerView.SmoothScroller.ScrollVectorProvider {

    companion object {
        const val HORIZONTAL = RecyclerView.HORIZONTAL
        const val VERTICAL = RecyclerView.VERTICAL
    }

    interface PostLayoutListener {
        fun transformChild(child: View, itemPositionToCenterDiff: Float, orientation: Int): ItemTransformation
    }

    private var postLayoutListener: PostLayoutListener? = null
    private var maxVisibleItems = 2

    private var itemWidth = 0
    private var itemHeight = 0

    /** How far the list has scrolled, in pixels along the orientation; item n is centred at n * itemSize. */
    private var scrollOffset = 0
    private var pendingPosition = RecyclerView.NO_POSITION

    private val isHorizontal get() = orientation == HORIZONTAL
    private val itemSize get() = if (isHorizontal) itemWidth else itemHeight

    /** The scroll in items: 2.5 is halfway between item 2 and item 3. */
    private val currentScrollPosition: Float
        get() = if (itemSize == 0) 0f else scrollOffset.toFloat() / itemSize

    /** Adapter position of the item that is (or is nearest to) the centre. */
    val centerItemPosition: Int
        get() = if (itemCount == 0) 0 else adapterPosition(currentScrollPosition.roundToInt(), itemCount)

    /** Pixels to scroll so that the item nearest to the centre sits exactly in it. */
    val offsetCenterView: Int
        get() = ((currentScrollPosition.roundToInt() - currentScrollPosition) * itemSize).roundToInt()

    fun setPostLayoutListener(postLayoutListener: PostLayoutListener?) {
        this.postLayoutListener = postLayoutListener
        requestLayout()
    }

    fun setMaxVisibleItems(maxVisibleItems: Int) {
        this.maxVisibleItems = maxVisibleItems
        requestLayout()
    }

    override fun generateDefaultLayoutParams(): RecyclerView.LayoutParams =
        RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)

    // The list takes the size of its items when it wraps its content.
    override fun isAutoMeasureEnabled(): Boolean = true

    override fun canScrollHorizontally(): Boolean = isHorizontal

    override fun canScrollVertically(): Boolean = !isHorizontal

    override fun onLayoutChildren(recycler: RecyclerView.Recycler, state: RecyclerView.State) {
        if (state.itemCount == 0) {
            removeAndRecycleAllViews(recycler)
            scrollOffset = 0
            return
        }
        // Every item takes the size of the first one.
        val first = recycler.getViewForPosition(0)
        addView(first)
        measureChildWithMargins(first, 0, 0)
        itemWidth = getDecoratedMeasuredWidth(first)
        itemHeight = getDecoratedMeasuredHeight(first)
        detachAndScrapView(first, recycler)

        if (pendingPosition != RecyclerView.NO_POSITION) {
            scrollOffset = pendingPosition.coerceIn(0, state.itemCount - 1) * itemSize
            pendingPosition = RecyclerView.NO_POSITION
        } else if (!circleLayout) {
            scrollOffset = scrollOffset.coerceIn(0, (state.itemCount - 1) * itemSize)
        }
        fill(recycler, state.itemCount)
    }

    override fun scrollHorizontallyBy(dx: Int, recycler: RecyclerView.Recycler, state: RecyclerView.State): Int =
        scrollBy(dx, recycler, state)

    override fun scrollVerticallyBy(dy: Int, recycler: RecyclerView.Recycler, state: RecyclerView.State): Int =
        scrollBy(dy, recycler, state)

    private fun scrollBy(delta: Int, recycler: RecyclerView.Recycler, state: RecyclerView.State): Int {
        if (childCount == 0 || state.itemCount == 0 || itemSize == 0) {
            return 0
        }
        val scrolled = if (circleLayout) {
            delta
        } else {
            (scrollOffset + delta).coerceIn(0, (state.itemCount - 1) * itemSize) - scrollOffset
        }
        scrollOffset += scrolled
        if (circleLayout) {
            // Keeps the offset within one turn of the circle.
            val turn = state.itemCount * itemSize
            scrollOffset = ((scrollOffset % turn) + turn) % turn
        }
        fill(recycler, state.itemCount)
        return scrolled
    }

    override fun scrollToPosition(position: Int) {
        pendingPosition = position
        requestLayout()
    }

    override fun smoothScrollToPosition(recyclerView: RecyclerView, state: RecyclerView.State, position: Int) {
        val scroller = object : LinearSmoothScroller(recyclerView.context) {
            override fun calculateDxToMakeVisible(view: View, snapPreference: Int): Int =
                if (isHorizontal) -offsetToCenter(view) else 0

            override fun calculateDyToMakeVisible(view: View, snapPreference: Int): Int =
                if (isHorizontal) 0 else -offsetToCenter(view)
        }
        scroller.targetPosition = position
        startSmoothScroll(scroller)
    }

    override fun computeScrollVectorForPosition(targetPosition: Int): PointF? {
        if (itemCount == 0 || itemSize == 0) {
            return null
        }
        val direction = sign(nearestIndex(targetPosition, itemCount) - currentScrollPosition)
        return if (isHorizontal) PointF(direction, 0f) else PointF(0f, direction)
    }

    /** Distance in pixels from the centre of the list to the centre of view, along the orientation. */
    private fun offsetToCenter(view: View): Int = if (isHorizontal) {
        (getDecoratedLeft(view) + getDecoratedRight(view)) / 2 - (paddingLeft + (width - paddingLeft - paddingRight) / 2)
    } else {
        (getDecoratedTop(view) + getDecoratedBottom(view)) / 2 - (paddingTop + (height - paddingTop - paddingBottom) / 2)
    }

    /** Index (possibly outside 0 until count in a circle) of position's place nearest to the current scroll. */
    private fun nearestIndex(position: Int, count: Int): Int =
        if (circleLayout) position + count * ((currentScrollPosition - position) / count).roundToInt() else position

    private fun adapterPosition(index: Int, count: Int): Int = ((index % count) + count) % count

    private fun fill(recycler: RecyclerView.Recycler, count: Int) {
        detachAndScrapAttachedViews(recycler)

        val current = currentScrollPosition
        val center = current.roundToInt()
        // Places around the centre, nearest first, each adapter position once.
        val shown = LinkedHashMap<Int, Int>()
        ((center - maxVisibleItems)..(center + maxVisibleItems))
            .filter { circleLayout || it in 0 until count }
            .sortedBy { abs(it - current) }
            .forEach { index -> shown.getOrPut(adapterPosition(index, count)) { index } }

        val centerX = paddingLeft + (width - paddingLeft - paddingRight) / 2
        val centerY = paddingTop + (height - paddingTop - paddingBottom) / 2
        // The farthest are added first, so the nearest are drawn over them.
        for ((position, index) in shown.entries.reversed()) {
            val view = recycler.getViewForPosition(position)
            addView(view)
            measureChildWithMargins(view, 0, 0)
            val diff = index - current
            val left: Int
            val top: Int
            if (isHorizontal) {
                left = centerX - itemWidth / 2 + (diff * itemWidth).roundToInt()
                top = paddingTop + max(0, (height - paddingTop - paddingBottom - itemHeight) / 2)
            } else {
                left = paddingLeft + max(0, (width - paddingLeft - paddingRight - itemWidth) / 2)
                top = centerY - itemHeight / 2 + (diff * itemHeight).roundToInt()
            }
            layoutDecoratedWithMargins(view, left, top, left + itemWidth, top + itemHeight)

            val transformation = postLayoutListener?.transformChild(view, diff, orientation)
            view.scaleX = transformation?.mScaleX ?: 1f
            view.scaleY = transformation?.mScaleY ?: 1f
            view.translationX = transformation?.mTranslationX ?: 0f
            view.translationY = transformation?.mTranslationY ?: 0f
        }

        // Views that left the visible places go back to the pool.
        for (holder in ArrayList(recycler.scrapList)) {
            recycler.recycleView(holder.itemView)
        }
    }
}
