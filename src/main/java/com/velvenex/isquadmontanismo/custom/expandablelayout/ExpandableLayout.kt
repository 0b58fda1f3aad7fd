package com.velvenex.isquadmontanismo.custom.expandablelayout

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.FrameLayout
import kotlin.math.roundToInt

/**
 * A container that folds its content away (collapse) and unfolds it again (expand), growing or
 * shrinking its height over duration milliseconds, or at once when animate is false. It starts
 * collapsed, and is GONE while fully collapsed.
 */
class ExpandableLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /** Length of the expand and collapse animations, in milliseconds. */
    var duration: Long = 300L

    /** The shown fraction of the content's height: 0 collapsed, 1 expanded. */
    private var expansion = 0f
        set(value) {
            field = value
            visibility = if (value == 0f) View.GONE else View.VISIBLE
            requestLayout()
        }

    private var animator: ValueAnimator? = null

    /** True once expand has been asked for, also while the animation still runs. */
    var isExpanded = false
        private set

    init {
        visibility = View.GONE
    }

    fun expand(animate: Boolean = true) = setExpanded(true, animate)

    fun collapse(animate: Boolean = true) = setExpanded(false, animate)

    private fun setExpanded(expand: Boolean, animate: Boolean) {
        isExpanded = expand
        val target = if (expand) 1f else 0f
        animator?.cancel()
        animator = null
        if (!animate || expansion == target) {
            expansion = target
            return
        }
        animator = ValueAnimator.ofFloat(expansion, target).apply {
            duration = this@ExpandableLayout.duration
            interpolator = AccelerateDecelerateInterpolator()
            addUpdateListener { expansion = it.animatedValue as Float }
            start()
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // The children keep their full size; only the shown part of it is given to the parent.
        setMeasuredDimension(measuredWidth, (measuredHeight * expansion).roundToInt())
    }
}
