// Stand-in for DiscreteScrollView (com.yarolegovich.discretescrollview.DiscreteScrollView): a
// RecyclerView with a linear layout in the given orientation that snaps the nearest item to the
// centre. It keeps a current item and tells the item-changed listeners when it changes: after a
// scroll settles on another item, and on the main thread's next turn after setAdapter/scrollToPosition
// (one call for both when they come together). The item transformer is applied to every child by its
// distance from the centre. The fling and transition-time settings are kept but not applied: flings
// and smooth scrolls run as RecyclerView's own snapping and scrolling do.
package com.yarolegovich.discretescrollview

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.yarolegovich.discretescrollview.transform.DiscreteScrollItemTransformer

class DiscreteScrollView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr) {

    fun interface OnItemChangedListener<T : RecyclerView.ViewHolder> {
        fun onCurrentItemChanged(viewHolder: T?, adapterPosition: Int)
    }

    private val linearLayoutManager = LinearLayoutManager(context, HORIZONTAL, false)
    private val snapHelper = LinearSnapHelper()
    private val itemChangedListeners = mutableListOf<OnItemChangedListener<ViewHolder>>()
    private var itemTransformer: DiscreteScrollItemTransformer? = null
    private var currentItem = NO_POSITION
    private var notifyPending = false
    private val mainHandler = Handler(Looper.getMainLooper())

    private var slideOnFling = false
    private var slideOnFlingThreshold = 2100
    private var itemTransitionTimeMillis = 150

    init {
        layoutManager = linearLayoutManager
        snapHelper.attachToRecyclerView(this)
    }

    fun setOrientation(orientation: DSVOrientation) {
        linearLayoutManager.orientation = orientation.recyclerOrientation
    }

    fun setSlideOnFling(slideOnFling: Boolean) {
        this.slideOnFling = slideOnFling
    }

    fun setSlideOnFlingThreshold(threshold: Int) {
        slideOnFlingThreshold = threshold
    }

    fun setItemTransitionTimeMillis(millis: Int) {
        itemTransitionTimeMillis = millis
    }

    fun setItemTransformer(transformer: DiscreteScrollItemTransformer) {
        itemTransformer = transformer
        applyTransformer()
    }

    fun addOnItemChangedListener(listener: OnItemChangedListener<ViewHolder>) {
        itemChangedListeners.add(listener)
    }

    fun getViewHolder(position: Int): ViewHolder? = findViewHolderForLayoutPosition(position)

    override fun setAdapter(adapter: Adapter<*>?) {
        super.setAdapter(adapter)
        currentItem = if ((adapter?.itemCount ?: 0) > 0) 0 else NO_POSITION
        notifyAfterLayout()
    }

    override fun scrollToPosition(position: Int) {
        if (position < 0 || position >= (adapter?.itemCount ?: 0)) return
        super.scrollToPosition(position)
        if (position != currentItem) {
            currentItem = position
            notifyAfterLayout()
        }
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        super.onLayout(changed, l, t, r, b)
        applyTransformer()
    }

    override fun onScrolled(dx: Int, dy: Int) {
        super.onScrolled(dx, dy)
        applyTransformer()
    }

    override fun onScrollStateChanged(state: Int) {
        super.onScrollStateChanged(state)
        if (state != SCROLL_STATE_IDLE) return
        val snapped = snapHelper.findSnapView(linearLayoutManager) ?: return
        val position = getChildAdapterPosition(snapped)
        if (position != NO_POSITION && position != currentItem) {
            currentItem = position
            notifyItemChanged()
        }
    }

    private fun notifyAfterLayout() {
        if (notifyPending) return
        notifyPending = true
        mainHandler.post {
            notifyPending = false
            notifyItemChanged()
        }
    }

    private fun notifyItemChanged() {
        if (currentItem == NO_POSITION) return
        val holder = getViewHolder(currentItem)
        itemChangedListeners.forEach { it.onCurrentItemChanged(holder, currentItem) }
    }

    private fun applyTransformer() {
        val transformer = itemTransformer ?: return
        val horizontal = linearLayoutManager.orientation == HORIZONTAL
        val center = if (horizontal) width / 2f else height / 2f
        for (i in 0 until childCount) {
            val child: View = getChildAt(i)
            val childCenter = if (horizontal) (child.left + child.right) / 2f else (child.top + child.bottom) / 2f
            val size = if (horizontal) child.width else child.height
            val position = if (size > 0) ((childCenter - center) / size).coerceIn(-1f, 1f) else 0f
            transformer.transformItem(child, position)
        }
    }
}
