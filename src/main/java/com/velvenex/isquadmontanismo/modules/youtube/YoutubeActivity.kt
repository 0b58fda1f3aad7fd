/*
 * Shows one YouTube video, whose id and title arrive as intent extras, in an embedded player over
 * a blurred background that is drawn by a composer held on the Application singleton. onCreate
 * reads the extras, ties the player view to the activity lifecycle and calls loadVideo. loadVideo
 * sets up the player controls, plays the video once the player is ready, and moves the player
 * container between a card layout and a rotated full-screen container. onResume wires the close
 * control, which for an "isOutstanding" launch can suppress the video permanently or until reopen
 * through shared preferences. The close paths and onDestroy clear the shared blurryComposer.
 */
package com.velvenex.isquadmontanismo.modules.youtube

import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.WindowManager
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.constraintlayout.widget.ConstraintSet.BOTTOM
import androidx.constraintlayout.widget.ConstraintSet.LEFT
import androidx.constraintlayout.widget.ConstraintSet.PARENT_ID
import androidx.constraintlayout.widget.ConstraintSet.RIGHT
import androidx.constraintlayout.widget.ConstraintSet.TOP

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.YouTubePlayerFullScreenListener
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.utils.loadOrCueVideo
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.playerUiController
import com.velvenex.isquadmontanismo.Application
import com.velvenex.isquadmontanismo.R
import com.velvenex.isquadmontanismo.helpers.ConstantsHelper
import com.velvenex.isquadmontanismo.helpers.DialogHelper
import com.velvenex.isquadmontanismo.helpers.getPrefs

import kotlinx.android.synthetic.main.youtube_outstanding_view.*

class YoutubeActivity : AppCompatActivity() {

    // Stays null when the "videoId" extra is absent, so it must be set before the player reports
    // ready, where it is asserted non-null; it also serves as a preference key.
    var videoId:String? = null
    private var videoTitle:String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.youtube_outstanding_view)
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        val extras = intent.extras
        if (extras != null) {
            val value = extras.getString("videoId")
            if (value != null) {
                videoId = value
            }
        }
        val extrasData = intent.extras

        if (extrasData != null) {
            val value = extrasData.getString("videoTitle")

            if (value != null) {
                videoTitle = value
                // The title view is only overwritten when the extra is present; otherwise it keeps
                // the layout's text.
                findViewById<TextView>(R.id.youtubeTitleTextView).text = videoTitle
            }
        }
        lifecycle.addObserver(youtubePlayerView)

        loadVideo()


        // The loading animation is stopped and hidden once the player has been set up.
        lottieAnimationView.cancelAnimation()
        lottieAnimationView.visibility = View.GONE
    }

    override fun onResume() {
        super.onResume()
        Log.e("ON", "RESUME: $videoId")
        lottieAnimationView.playAnimation()
        youtubePlayerView.visibility = View.VISIBLE
        // Replaces any listener set on an earlier resume, so only one close handler is active.
        closeOutstandingView.setOnClickListener {
            val extras = intent.extras
            // A missing "isOutstanding" extra counts as false and takes the plain close branch.
            if(extras?.getBoolean("isOutstanding") == true){
                DialogHelper.getInstance().showThreeButtonsAlert(
                    this,
                    R.string.close_youtube_video_title,
                    R.string.close_youtube_video_description,
                    R.drawable.ic_warning_circle,
                    R.string.close_forever,
                    {
                        // Stores true under the video id itself, marking this video as closed for
                        // good.
                        getPrefs(this).edit().putBoolean(videoId, true).apply()
                        Application.getInstance().blurryComposer = null
                        finish()
                    },
                    R.string.close_until_reopen,
                    {
                        // Appends ",id" to a comma-separated list; starting from nothing, ids
                        // "abc" then "def" give ",abc,def", so the list always begins with a
                        // comma.
                        getPrefs(this).edit().putString("dontOpenUntilReopen", getPrefs(this).getString("dontOpenUntilReopen", "")
                            .orEmpty() + "," + videoId).apply()
                        Application.getInstance().blurryComposer = null
                        finish()
                    },
                    R.string.cancel
                )
            } else {
                Application.getInstance().blurryComposer = null
                finish()
            }

        }
        // Deferred with post so the blur is applied after the view is laid out; a null composer
        // leaves the background untouched.
        youtubeBackgroundImageView.post({
            val blurryComposer = Application.getInstance().blurryComposer
            blurryComposer?.into(youtubeBackgroundImageView)
        })
    }


    fun loadVideo(){
        lifecycle.addObserver(youtubePlayerView)
        youtubePlayerView.playerUiController.showFullscreenButton(true)
        youtubePlayerView.playerUiController.showSeekBar(true)
        youtubePlayerView.playerUiController.showYouTubeButton(false)
        youtubePlayerView.playerUiController.showVideoTitle(false)
        youtubePlayerView.playerUiController.showMenuButton(false)
        youtubePlayerView.initialize(object : AbstractYouTubePlayerListener() {
            override fun onReady(youTubePlayer: YouTubePlayer) {
                Log.e("Youtube Ready: ", videoId.toString())
                // With the lifecycle passed, the library autoplays when the activity is resumed
                // and otherwise only cues the video, starting at 0 seconds.
                youTubePlayer.loadOrCueVideo(lifecycle, videoId!!, 0f)
            }

            override fun onError(youTubePlayer: YouTubePlayer, error: PlayerConstants.PlayerError) {
                Log.e("Youtube Error: ", error.toString())
                super.onError(youTubePlayer, error)
            }
        })
        youtubePlayerView.addFullScreenListener(object: YouTubePlayerFullScreenListener {
            override fun onYouTubePlayerEnterFullScreen() {
                // The container is moved from the card into the outer container and pinned to its
                // four edges. It is rotated 90 degrees with width and height swapped, so on a
                // 1080x1920 portrait screen it becomes 1920 wide and 1080 high and fills the
                // screen sideways.
                findViewById<ConstraintLayout>(R.id.youtubeConstraintLayout)?.let {
                    findViewById<ConstraintLayout>(R.id.youtubeCardViewConstraintLayout).removeView(it)
                    findViewById<ConstraintLayout>(R.id.youtubeOutstandingContainerView).addView(it)
                    findViewById<CardView>(R.id.youtubeCardView).visibility = View.GONE

                    var set = ConstraintSet()
                    set.connect(it.id, TOP, PARENT_ID, TOP, 0)
                    set.connect(it.id, BOTTOM, PARENT_ID, BOTTOM, 0)
                    set.connect(it.id, LEFT, PARENT_ID, LEFT, 0)
                    set.connect(it.id, RIGHT, PARENT_ID, RIGHT, 0)
                    set.applyTo(findViewById<ConstraintLayout>(R.id.youtubeOutstandingContainerView))
                    it.rotation = 90f
                    it.layoutParams.height = ConstantsHelper.getWidhtScreen(this@YoutubeActivity)
                    it.layoutParams.width = ConstantsHelper.getHeightScreen(this@YoutubeActivity)
                }
            }

            // Reverses full screen by moving the container back into the card and unrotating it.
            // The width is the screen width minus 64dp, and the height is 202/360 of the screen
            // width, so a 1080px-wide screen gives a height of 606px.
            override fun onYouTubePlayerExitFullScreen() {
                findViewById<ConstraintLayout>(R.id.youtubeConstraintLayout)?.let {
                    findViewById<ConstraintLayout>(R.id.youtubeOutstandingContainerView).removeView(it)
                    findViewById<ConstraintLayout>(R.id.youtubeCardViewConstraintLayout).addView(it)
                    findViewById<CardView>(R.id.youtubeCardView).visibility = View.VISIBLE
                    var set = ConstraintSet()
                    set.connect(it.id, TOP, PARENT_ID, TOP, 0)
                    set.connect(it.id, BOTTOM, PARENT_ID, BOTTOM, 0)
                    set.connect(it.id, LEFT, PARENT_ID, LEFT, 0)
                    set.connect(it.id, RIGHT, PARENT_ID, RIGHT, 0)
                    set.applyTo(findViewById<ConstraintLayout>(R.id.youtubeCardViewConstraintLayout))
                    it.rotation = 0f
                    it.layoutParams.width = ConstantsHelper.getWidhtScreen(this@YoutubeActivity) - ConstantsHelper.dpToPx(this@YoutubeActivity, 64)
                    it.layoutParams.height = ConstantsHelper.getWidhtScreen(this@YoutubeActivity) * 202 / 360
                }
            }
        })
    }

    override fun onBackPressed() {

        // Back first leaves full screen, and only a second press closes the activity.
        if(youtubePlayerView.isFullScreen()){
            youtubePlayerView.exitFullScreen()
        } else {
            super.onBackPressed()
        }
    }

    override fun onPause()
    {
        super.onPause()
        // Passing zero for both animations removes the transition when this activity leaves the
        // foreground.
        overridePendingTransition(0, 0)
    }

    override fun onDestroy()
    {
        super.onDestroy()
        // Also clears the composer when the activity closes by a back press, and releases the
        // player's resources.
        Application.getInstance().blurryComposer = null
        youtubePlayerView?.release()
    }
}
