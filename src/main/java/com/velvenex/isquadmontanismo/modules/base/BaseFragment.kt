package com.velvenex.isquadmontanismo.modules.base

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.airbnb.lottie.LottieAnimationView
import com.velvenex.isquadmontanismo.R

/**
 * Base of the screens shown in MainActivity. Each time a screen comes to the front it tells the
 * host which section it is (notifyFragmentIndex), whether the toolbar shows help and back
 * (changeHelpVisibility, changeBackVisibility), and colours itself for the current theme
 * (themeManagement). The screens do that through LocalBroadcasts that MainActivity receives.
 */
abstract class BaseFragment : Fragment() {

    /** The activity this screen is attached to, null while detached. */
    val lifecycleActivity: FragmentActivity?
        get() = activity

    abstract fun notifyFragmentIndex()

    abstract fun changeHelpVisibility()

    abstract fun changeBackVisibility()

    abstract fun themeManagement()

    /**
     * The host registers its receivers in onStart, so the broadcasts sent from here reach it.
     */
    override fun onResume() {
        super.onResume()
        themeManagement()
        notifyFragmentIndex()
        changeHelpVisibility()
        changeBackVisibility()
    }

    /**
     * Covers container with the loading animation (show = true) or removes it (show = false).
     * Showing twice keeps a single animation.
     */
    fun showLottieLoading(context: Context, container: ViewGroup, show: Boolean = true) {
        val current = container.findViewWithTag<View>(LOTTIE_LOADING_TAG)
        if (show) {
            if (current == null) {
                val loading = LayoutInflater.from(context).inflate(R.layout.dialog_loading, container, false)
                loading.tag = LOTTIE_LOADING_TAG
                // Touches on the covered views are taken by the loading view.
                loading.isClickable = true
                container.addView(
                    loading,
                    ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                )
                loading.findViewById<LottieAnimationView>(R.id.lottieAnimationView).playAnimation()
            }
        } else if (current != null) {
            current.findViewById<LottieAnimationView>(R.id.lottieAnimationView).cancelAnimation()
            container.removeView(current)
        }
    }

    companion object {
        private const val LOTTIE_LOADING_TAG = "lottieLoading"
    }
}
