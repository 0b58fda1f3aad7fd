/*
 * Builds a real RecyclerView with CarouselLayoutManager and a five-item adapter, then scrolls it
 * by pixel amounts. After each scroll it checks two things: the item the manager reports at the
 * centre, and the child it actually laid out at the centre. One test uses a list that stops at its
 * ends. The other uses a circular list that wraps from the first item to the last.
 */
package com.velvenex.isquadmontanismo.custom.carrousel

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class CarouselLayoutManagerTest {

    /** A 300 x 50 list of five 100 x 50 items. */
    private fun carousel(circle: Boolean): Pair<RecyclerView, CarouselLayoutManager> {
        val context = RuntimeEnvironment.getApplication()
        val recyclerView = RecyclerView(context)
        // The second argument picks between a list that stops at its ends and one that wraps
        // around.
        val layoutManager = CarouselLayoutManager(CarouselLayoutManager.HORIZONTAL, circle)
        layoutManager.setPostLayoutListener(CarouselZoomPostLayoutListener())
        recyclerView.layoutManager = layoutManager
        recyclerView.adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
                object : RecyclerView.ViewHolder(View(context).apply { layoutParams = RecyclerView.LayoutParams(100, 50) }) {}
            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {}
            override fun getItemCount() = 5
        }
        // Measuring and laying out at exactly 300 x 50 runs the first layout pass now, so children
        // exist before any scroll.
        recyclerView.measure(
            View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(50, View.MeasureSpec.EXACTLY)
        )
        recyclerView.layout(0, 0, 300, 50)
        return recyclerView to layoutManager
    }

    /** Position of the child laid out in the middle of the list. */
    private fun middleChild(recyclerView: RecyclerView, layoutManager: CarouselLayoutManager): Int {
        // The middle child is the one whose decorated centre sits at 150, half the 300 width;
        // first throws if no child is centred there.
        val child = (0 until recyclerView.childCount).map { recyclerView.getChildAt(it) }
            .first { (layoutManager.getDecoratedLeft(it) + layoutManager.getDecoratedRight(it)) / 2 == 150 }
        return recyclerView.getChildLayoutPosition(child)
    }

    @Test
    fun reportsTheItemNearestTheCentreAndTheScrollThatCentresIt() {
        val (recyclerView, layoutManager) = carousel(circle = false)
        assertEquals(0, layoutManager.centerItemPosition)

        recyclerView.scrollBy(260, 0)         // 2.6 items along: item 3 is nearest
        assertEquals(3, layoutManager.centerItemPosition)
        // Item 3's centre lies 300 px along and the list has moved 260 px, so 40 more pixels bring
        // it to the middle.
        assertEquals(40, layoutManager.offsetCenterView)
        // Scrolling by the reported offset must leave item 3 in the centre, so the offset is the
        // exact distance, not an estimate.
        recyclerView.scrollBy(layoutManager.offsetCenterView, 0)
        assertEquals(3, middleChild(recyclerView, layoutManager))

        recyclerView.scrollBy(1000, 0)        // stops at the last item
        assertEquals(4, layoutManager.centerItemPosition)
        assertEquals(4, middleChild(recyclerView, layoutManager))
    }

    @Test
    fun aCircleGoesFromTheFirstItemBackToTheLast() {
        val (recyclerView, layoutManager) = carousel(circle = true)
        // In the circle, scrolling back one 100 px item from item 0 wraps round to item 4.
        recyclerView.scrollBy(-100, 0)
        assertEquals(4, layoutManager.centerItemPosition)
        assertEquals(4, middleChild(recyclerView, layoutManager))
        // 200 px forward goes from item 4 to 0 and then to 1.
        recyclerView.scrollBy(200, 0)
        assertEquals(1, layoutManager.centerItemPosition)
    }
}
