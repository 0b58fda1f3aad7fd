/*
 * Wires click handling to the carousel's lifecycle of child views. initCenterItemListener builds
 * one instance and registers it as a child attach listener. Each attached item view then gets that
 * same instance as its click listener, and loses it when detached. A click goes through the
 * RecyclerView's smooth scroll, which uses the LinearSmoothScroller built in the layout manager,
 * and that scroller aims at the centre.
 */
package com.velvenex.isquadmontanismo.custom.carrousel

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Taps on the items of a carousel: the centre item reports itself to the listener, any other item
 * scrolls to the centre.
 */
class DefaultChildSelectionListener private constructor(
    private val listener: OnCenterItemClickListener,
    private val recyclerView: RecyclerView,
    private val carouselLayoutManager: CarouselLayoutManager
) : View.OnClickListener, RecyclerView.OnChildAttachStateChangeListener {

    interface OnCenterItemClickListener {
        fun onCenterItemClicked(recyclerView: RecyclerView, carouselLayoutManager: CarouselLayoutManager, v: View)
    }

    companion object {
        fun initCenterItemListener(
            listener: OnCenterItemClickListener,
            recyclerView: RecyclerView,
            carouselLayoutManager: CarouselLayoutManager
        ): DefaultChildSelectionListener {
            val selectionListener = DefaultChildSelectionListener(listener, recyclerView, carouselLayoutManager)
            recyclerView.addOnChildAttachStateChangeListener(selectionListener)
            return selectionListener
        }
    }

    override fun onClick(v: View) {
        // centerItemPosition stays between 0 and itemCount - 1, and is 0 for an empty list. A view
        // with NO_POSITION therefore never matches it and falls through to the second check, which
        // does nothing.
        val position = recyclerView.getChildLayoutPosition(v)
        if (position == carouselLayoutManager.centerItemPosition) {
            listener.onCenterItemClicked(recyclerView, carouselLayoutManager, v)
        } else if (position != RecyclerView.NO_POSITION) {
            recyclerView.smoothScrollToPosition(position)
        }
    }

    override fun onChildViewAttachedToWindow(view: View) {
        view.setOnClickListener(this)
    }

    override fun onChildViewDetachedFromWindow(view: View) {
        view.setOnClickListener(null)
    }
}
