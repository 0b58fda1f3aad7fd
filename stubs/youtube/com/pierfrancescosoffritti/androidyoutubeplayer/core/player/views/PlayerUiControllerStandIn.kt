// Stand-in for the one member the served android-youtube-player 11.1.0 lacks:
// YouTubePlayerView.getPlayerUiController() (the class is final there, so it is given as an
// extension property). The controller it returns takes the five show* calls YoutubeActivity makes
// and does nothing with them: no native controls are added over the served player, which plays the
// video as YoutubeActivity loads it.
package com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views

val YouTubePlayerView.playerUiController: PlayerUiControllerStandIn
    get() = PlayerUiControllerStandIn

object PlayerUiControllerStandIn {
    fun showFullscreenButton(show: Boolean) = this
    fun showSeekBar(show: Boolean) = this
    fun showYouTubeButton(show: Boolean) = this
    fun showVideoTitle(show: Boolean) = this
    fun showMenuButton(show: Boolean) = this
}
