package com.velvenex.isquadmontanismo.modules.main

import android.util.Log
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.anjlab.android.iab.v3.BillingProcessor
import com.google.android.material.appbar.AppBarLayout
import com.google.gson.Gson
import com.velvenex.isquadmontanismo.R
import com.velvenex.isquadmontanismo.entities.Federation
import com.velvenex.isquadmontanismo.entities.Photo
import com.velvenex.isquadmontanismo.helpers.ConstantsHelper
import com.velvenex.isquadmontanismo.helpers.getPrefs
import com.velvenex.isquadmontanismo.modules.competitions.CompetitionsFragment
import com.velvenex.isquadmontanismo.modules.competitions.calendar.CalendarFragment
import com.velvenex.isquadmontanismo.modules.competitions.classification.ClassificationFragment
import com.velvenex.isquadmontanismo.modules.competitions.fairplay.FairPlayFragment
import com.velvenex.isquadmontanismo.modules.competitions.results.ResultsFragment
import com.velvenex.isquadmontanismo.modules.competitions.stats.StatsFragment
import com.velvenex.isquadmontanismo.modules.cupones.CuponesFragment
import com.velvenex.isquadmontanismo.modules.favourites.FavouriteEntityFragment
import com.velvenex.isquadmontanismo.modules.favourites.FavouritesFragment
import com.velvenex.isquadmontanismo.modules.federations.FederationsFragment
import com.velvenex.isquadmontanismo.modules.home.HomeFragment
import com.velvenex.isquadmontanismo.modules.manageshortcuts.ManageShortcutsFragment
import com.velvenex.isquadmontanismo.modules.matchrecord.MatchRecordFragment
import com.velvenex.isquadmontanismo.modules.matchrecord.OfficialMatchRecordFragment
import com.velvenex.isquadmontanismo.modules.news.NewDetailsFragment
import com.velvenex.isquadmontanismo.modules.news.NewsFragment
import com.velvenex.isquadmontanismo.modules.notificationshistory.NotificationsHistoryFragment
import com.velvenex.isquadmontanismo.modules.otherapps.OtherAppsFragment
import com.velvenex.isquadmontanismo.modules.player.PlayerFragment
import com.velvenex.isquadmontanismo.modules.pruebas.PruebasFragment
import com.velvenex.isquadmontanismo.modules.rutas.RutasFragment
import com.velvenex.isquadmontanismo.modules.rutas.SenderosFragment
import com.velvenex.isquadmontanismo.modules.settings.SettingsFragment
import com.velvenex.isquadmontanismo.modules.sponsors.SponsorsFragment
import com.velvenex.isquadmontanismo.modules.stadium.StadiumFragment
import com.velvenex.isquadmontanismo.modules.team.TeamAdvancedStatsFragment
import com.velvenex.isquadmontanismo.modules.team.TeamCrewFragment
import com.velvenex.isquadmontanismo.modules.team.TeamFragment
import com.velvenex.isquadmontanismo.modules.team.TeamInfoFragment
import com.velvenex.isquadmontanismo.modules.team.TeamMatchesFragment
import com.velvenex.isquadmontanismo.modules.team.TeamStatsFragment
import com.velvenex.isquadmontanismo.modules.twitter.TwitterFragment
import com.velvenex.isquadmontanismo.modules.wannasee.WannaSeeFragment
import com.velvenex.tooolsphotogallery.views.VelvenexPdfView
import com.velvenex.tooolsphotogallery.views.VelvenexPhotoGallery
import com.velvenex.tooolsphotogallery.views.VelvenexVideoView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

class MainActivity : MainBaseActivity(),
    CoroutineScope,
    HomeFragment.HomeFragmentInteractionListener,
    SettingsFragment.SettingsFragmentInteractionListener,
    SponsorsFragment.SponsorsFragmentInteractionListener,
    CuponesFragment.CuponesFragmentInteractionListener,
    TwitterFragment.TwitterFragmentInteractionListener,
    FavouritesFragment.FavouritesFragmentInteractionListener,
    FavouriteEntityFragment.FavouriteEntityFragmentInteractionListener,
    NotificationsHistoryFragment.NotificationsHistoryFragmentInteractionListener,
    CompetitionsFragment.CompetitionsFragmentInteractionListener,
    ResultsFragment.ResultsFragmentInteractionListener,
    ClassificationFragment.ClassificationFragmentInteractionListener,
    CalendarFragment.CalendarFragmentInteractionListener,
    StatsFragment.StatsFragmentInteractionListener,
    FairPlayFragment.FairPlayFragmentInteractionListener,
    NewsFragment.NewsFragmentInteractionListener,
    NewDetailsFragment.NewsDetailsFragmentInteractionListener,
    OtherAppsFragment.OtherAppsFragmentInteractionListener,
    StadiumFragment.StadiumFragmentInteractionListener,
    PlayerFragment.PlayerFragmentInteractionListener,
    MatchRecordFragment.MatchRecordFragmentInteractionListener,
    TeamFragment.TeamFragmentInteractionListener,
    TeamInfoFragment.TeamInfoFragmentInteractionListener,
    TeamCrewFragment.TeamCrewFragmentInteractionListener,
    TeamMatchesFragment.TeamMatchesFragmentInteractionListener,
    TeamStatsFragment.TeamStatsFragmentInteractionListener,
    ManageShortcutsFragment.ManageShortcutsFragmentInteractionListener,
    BillingProcessor.IBillingHandler,
    TeamAdvancedStatsFragment.TeamAdvancedStatsFragmentInteractionListener,
    OfficialMatchRecordFragment.OfficialMatchRecordFragmentInteractionListener,
    PruebasFragment.PreubasFragmentInteractionListener,
SenderosFragment.SenderosFragmentInteractionListener,
    WannaSeeFragment.WannaSeeFragmentInteractionListener,
    RutasFragment.RutasFragmentInteractionListener,
    FederationsFragment.FederationsFragmentInteractionListener
{

     // Each load call replaces these references. They only let the view's own callback reach the
     // instance it was created with.
     var velvenexPhotoGallery: VelvenexPhotoGallery? = null
     var velvenexVideoView: VelvenexVideoView? = null


    override fun federationsPressed(federation: Federation) {
        val federationJson = Gson()
        val federationString = federationJson.toJson(federation)
        // Falls back to storing the federation when none was stored yet or it has no client id
        this.getPrefs().getString("constanteFederacion", null)?.let { idFede ->
            this.getPrefs().edit().putString("constanteFederacion", federationString).apply()
            // Reads back the JSON just written rather than the argument, so only fields Gson
            // serialized reach the refresh calls.
            federationJson.fromJson(federationString, Federation::class.java).let {
                Log.e(
                    "MainActivity",
                    " Federación pulsada: " + it.idFederacion
                )
                // idFede holds the previously stored federation JSON, not an id.
                Log.e("MainActivity", " idFede: $idFede")
                // Nothing is refreshed when the federation has no idClienteIspot.
                it.idClienteIspot?.let { idClient ->
                    getViewModel().refreshClientData(idClient)
                    getViewModel().refreshDirectAds(idClient)
                }
            }
 
        } ?: this.getPrefs().edit().putString("constanteFederacion", federationString).apply()

    }

     // Opens a full-screen gallery over the content and hides the app bar. The back callback
     // undoes both and empties the container. A null nombreSendero is formatted into the title as
     // the text "null".
     fun loadScrollGalleryPhoto(
        listFotos: List<Photo>,
        nombreSendero: String?
    ) {


        // The container and app bar visibility changes here must stay paired with the reversal in
        // onBackFunction, or the app bar stays hidden after closing.
        this.velvenexPhotoGallery = VelvenexPhotoGallery(
            this,
            null,
            fullScreen = true,
            title = getString(R.string.fotos_del_sendero, nombreSendero),
            onBackFunction = {
                this.velvenexPhotoGallery?.removeAllViews()
                findViewById<ConstraintLayout>(R.id.galleryContainerView).removeAllViews()
                findViewById<ConstraintLayout>(R.id.galleryContainerView).visibility = View.GONE
                findViewById<AppBarLayout>(R.id.appBarLayout).visibility = View.VISIBLE
            })
        // Photos without a url are dropped, so an empty or all-null list opens a gallery with no
        // images.
        this.velvenexPhotoGallery?.setImages(listFotos.mapNotNull { it.url }, supportFragmentManager)
        findViewById<ConstraintLayout>(R.id.galleryContainerView).addView(this.velvenexPhotoGallery)
        // layoutParams are only non-null after addView has attached the view to a parent, so
        // sizing must follow addView or these assignments are skipped.
        this.velvenexPhotoGallery?.layoutParams?.height = ConstantsHelper.getHeightScreen(this)
        this.velvenexPhotoGallery?.layoutParams?.width = ConstantsHelper.getWidhtScreen(this)
        findViewById<ConstraintLayout>(R.id.galleryContainerView).visibility = View.VISIBLE
        findViewById<AppBarLayout>(R.id.appBarLayout).visibility = View.GONE
    }

     // Same overlay flow as the gallery, but playback waits for the user because autoPlay is
     // false. The view is kept in velvenexVideoView so its end callback can release the player after
     // the container is emptied.
     fun loadVideoSendero(urlVideo: String, nombreSendero: String?) {

        this.velvenexVideoView = VelvenexVideoView(
             this,
             null,
             fullScreen = true,
             title = getString(R.string.video_del_sendero, nombreSendero),
            autoPlay = false,
            endFunction = {
                findViewById<ConstraintLayout>(R.id.galleryContainerView).removeAllViews()
                findViewById<ConstraintLayout>(R.id.galleryContainerView).visibility = View.GONE
                findViewById<AppBarLayout>(R.id.appBarLayout).visibility = View.VISIBLE
                this.velvenexVideoView?.clearPlayer()
            }).also { it.setUrlVideo(videoURL = urlVideo)  }

        findViewById<ConstraintLayout>(R.id.galleryContainerView).addView(this.velvenexVideoView)
        this.velvenexVideoView?.layoutParams?.height = ConstantsHelper.getHeightScreen(this)
        this.velvenexVideoView?.layoutParams?.width = ConstantsHelper.getWidhtScreen(this)
        findViewById<ConstraintLayout>(R.id.galleryContainerView).visibility = View.VISIBLE
        findViewById<AppBarLayout>(R.id.appBarLayout).visibility = View.GONE
    }

     // The PDF view is held only locally because its end callback needs no reference to it, unlike
     // the video player.
     fun loadPdfSendero(urlPdf: String, nombreSendero: String?) {

        val velvenexPdfView = VelvenexPdfView(
             this,
             null,
             fullScreen = true,
             title = getString(R.string.pdf_sendero, nombreSendero),
            endFunction = {
                findViewById<ConstraintLayout>(R.id.galleryContainerView).removeAllViews()
                findViewById<ConstraintLayout>(R.id.galleryContainerView).visibility = View.GONE
                findViewById<AppBarLayout>(R.id.appBarLayout).visibility = View.VISIBLE
            })

        // Dispatchers.Main dispatches instead of running inline, so the PDF load starts after this
        // method returns and the view is already in the container.
        launch {
            velvenexPdfView.loadPdfInto(urlPdf)
        }
        findViewById<ConstraintLayout>(R.id.galleryContainerView).addView(velvenexPdfView)
        velvenexPdfView.layoutParams?.height = ConstantsHelper.getHeightScreen(this)
        velvenexPdfView.layoutParams?.width = ConstantsHelper.getWidhtScreen(this)
        findViewById<ConstraintLayout>(R.id.galleryContainerView).visibility = View.VISIBLE
        findViewById<AppBarLayout>(R.id.appBarLayout).visibility = View.GONE
    }

     // Every launch here runs on the main thread and is cancelled along with job, including a PDF
     // load still in progress.
     override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main + job

    override fun onBillingError(errorCode: Int, error: Throwable?) {

    }


}
