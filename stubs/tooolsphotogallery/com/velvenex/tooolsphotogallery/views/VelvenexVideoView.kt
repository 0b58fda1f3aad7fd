// Stand-in for the maker's VelvenexVideoView (com.velvenex.tooolsphotogallery.views): the title bar
// with its back button (calling endFunction) over the served ExoPlayer's PlayerView, which plays the
// URL given to setUrlVideo, starting by itself when autoPlay is set. fullScreen gives it a black
// background. clearPlayer releases the player.
package com.velvenex.tooolsphotogallery.views

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.widget.LinearLayout
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.ui.PlayerView

class VelvenexVideoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    fullScreen: Boolean = false,
    title: String = "",
    private val autoPlay: Boolean = false,
    endFunction: () -> Unit = {}
) : LinearLayout(context, attrs) {

    private val playerView = PlayerView(context)
    private var player: SimpleExoPlayer? = null

    init {
        orientation = VERTICAL
        if (fullScreen) setBackgroundColor(Color.BLACK)
        addView(viewerHeader(context, title, endFunction),
            LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        addView(playerView, LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f))
    }

    fun setUrlVideo(videoURL: String) {
        val exoPlayer = player ?: SimpleExoPlayer.Builder(context).build().also {
            player = it
            playerView.player = it
        }
        exoPlayer.setMediaItem(MediaItem.fromUri(videoURL))
        exoPlayer.prepare()
        exoPlayer.playWhenReady = autoPlay
    }

    fun clearPlayer() {
        playerView.player = null
        player?.release()
        player = null
    }
}
