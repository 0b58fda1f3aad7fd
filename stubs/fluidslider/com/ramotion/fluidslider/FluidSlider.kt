// Stand-in for FluidSlider (com.ramotion.fluidslider.FluidSlider): a slider View keeping its position
// (0..1), bubble text and start/end texts, drawn plainly (a bar with the texts at its ends and a
// bubble with its text at the position). Touching or dragging moves the position and tells the
// position listener; lifting the finger tells the end-tracking listener.
package com.ramotion.fluidslider

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.util.TypedValue
import android.view.MotionEvent
import android.view.View

/**
 * Lays out touch and drawing on the same track, from the bubble's centre at one radius inside the
 * left padding to one radius inside the right. A touch at that point gives position 0, and a touch
 * one track length further gives 1. Position, bubble and texts change in one step and redraw
 * unanimated, where the library's slider animates its bubble rising from the bar while tracking.
 */
class FluidSlider @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    var position = 0.5f
        set(value) {
            field = value.coerceIn(0f, 1f)
            invalidate()
        }

    var bubbleText: String? = null
        set(value) {
            field = value
            invalidate()
        }

    var startText: String? = null
        set(value) {
            field = value
            invalidate()
        }

    var endText: String? = null
        set(value) {
            field = value
            invalidate()
        }

    private var positionListener: ((Float) -> Unit)? = null
    private var endTrackingListener: (() -> Unit)? = null

    private val barPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.parseColor("#6168E7") }
    private val bubblePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.WHITE }
    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12f, resources.displayMetrics)
    }

    fun setPositionListener(listener: ((Float) -> Unit)?) {
        positionListener = listener
    }

    fun setEndTrackingListener(listener: (() -> Unit)?) {
        endTrackingListener = listener
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (!isEnabled) return false
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE -> {
                parent?.requestDisallowInterceptTouchEvent(true)
                val radius = (height - paddingTop - paddingBottom) / 2f
                val track = (width - paddingLeft - paddingRight - 2 * radius).coerceAtLeast(1f)
                position = (event.x - paddingLeft - radius) / track
                positionListener?.invoke(position)
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                parent?.requestDisallowInterceptTouchEvent(false)
                endTrackingListener?.invoke()
                if (event.actionMasked == MotionEvent.ACTION_UP) performClick()
            }
        }
        return true
    }

    override fun performClick(): Boolean = super.performClick()

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val left = paddingLeft.toFloat()
        val right = (width - paddingRight).toFloat()
        val top = paddingTop.toFloat()
        val bottom = (height - paddingBottom).toFloat()
        if (right <= left || bottom <= top) return
        val radius = (bottom - top) / 2f
        val centreY = top + radius
        val textY = centreY - (textPaint.descent() + textPaint.ascent()) / 2f
        canvas.drawRoundRect(left, top, right, bottom, radius, radius, barPaint)

        textPaint.color = Color.WHITE
        textPaint.textAlign = Paint.Align.LEFT
        startText?.let { canvas.drawText(it, left + radius, textY, textPaint) }
        textPaint.textAlign = Paint.Align.RIGHT
        endText?.let { canvas.drawText(it, right - radius, textY, textPaint) }

        val bubbleX = left + radius + (right - left - 2 * radius) * position
        canvas.drawCircle(bubbleX, centreY, radius * 0.9f, bubblePaint)
        textPaint.color = barPaint.color
        textPaint.textAlign = Paint.Align.CENTER
        bubbleText?.let { canvas.drawText(it, bubbleX, textY, textPaint) }
    }
}
