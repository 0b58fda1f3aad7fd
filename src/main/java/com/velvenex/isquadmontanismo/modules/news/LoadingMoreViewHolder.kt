/*
 * Wraps the recycler_loading_more footer row and keeps its Lottie view, so NewsAdapter can resume
 * the animation whenever the footer is bound.
 */
package com.velvenex.isquadmontanismo.modules.news

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.airbnb.lottie.LottieAnimationView
import com.velvenex.isquadmontanismo.R

class LoadingMoreViewHolder(val view: View) :
    RecyclerView.ViewHolder(view) {
    val lottieLoadingView: LottieAnimationView = view.findViewById(R.id.loadingMoreAnimationView)
}
