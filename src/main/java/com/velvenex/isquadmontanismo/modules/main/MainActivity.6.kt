package com.velvenex.isquadmontanismo.modules.main

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.speech.tts.TextToSpeech
import android.speech.tts.UtteranceProgressListener
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.drawerlayout.widget.DrawerLayout
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.anjlab.android.iab.v3.BillingProcessor
import com.velvenex.isquadmontanismo.Application
import com.velvenex.isquadmontanismo.R
import com.velvenex.isquadmontanismo.entities.ISpotDirectAd
import com.velvenex.isquadmontanismo.entities.New
import com.velvenex.isquadmontanismo.entities.Video
import com.velvenex.isquadmontanismo.entities.room.FavouriteClub
import com.velvenex.isquadmontanismo.entities.room.FavouriteCompetition
import com.velvenex.isquadmontanismo.entities.room.FavouritePlayer
import com.velvenex.isquadmontanismo.entities.room.FavouriteTeam
import com.velvenex.isquadmontanismo.helpers.DialogHelper
import com.velvenex.isquadmontanismo.helpers.ShareHelper
import com.velvenex.isquadmontanismo.helpers.ShareType
import com.velvenex.isquadmontanismo.helpers.prefs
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
import com.velvenex.isquadmontanismo.modules.youtube.YoutubeActivity
import java.util.Locale
import jp.wasabeef.blurry.Blurry
import kotlinx.coroutines.CoroutineScope

/**
 * The single host activity that receives callbacks from every fragment listed here and from the
 * billing processor.
 */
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
    FederationsFragment.FederationsFragmentInteractionListener{

    // Created on the first read-aloud request and reused for every later one.
    private var speech: TextToSpeech? = null

    private fun sendEmail(isFederation: Boolean) {
        // The recipient is either the federation address or the app's address. The subject carries
        // the stored push id, or "ANDROID" when none is saved.
        ShareHelper.share(ShareType.Email,
                this,
                recipients = arrayOf(getString(if (isFederation) R.string.federation_email_address else R.string.mobile_email_address)),
                subject = "${getString(R.string.email_subject)}(${prefs.getString("PUSH_ID", "ANDROID")})",
                text = String.format(getString(R.string.email_signature),
                        packageManager.getPackageInfo(packageName, 0).versionName,
                        Build.MODEL
                ))
    }

    // Each non-null entity is handled independently, so one call with several set triggers several
    // actions. The player and team branches require image and text and throw if they are null.
    override fun ddbbEntityClicked(ddbbClub: FavouriteClub?, ddbbCompetition: FavouriteCompetition?, ddbbPlayer: FavouritePlayer?, ddbbTeam: FavouriteTeam?, image: ImageView?, text: TextView?) {
        if (ddbbClub != null) {
            Toast.makeText(this, R.string.shortly_available, Toast.LENGTH_LONG).show()
        }

        if (ddbbCompetition != null) {
            val competition = HashMap<String, String>()
            competition["competitionId"] = ddbbCompetition.competitionId
            competition["phaseId"] = ddbbCompetition.phaseId
            // A null group becomes an empty string, because the map only holds non-null strings.
            competition["groupId"] = ddbbCompetition.groupId?.toString() ?: ""
            loadCompetition(competition, false, true)
        }

        if (ddbbPlayer != null) {
            val data = HashMap<String, String>()
            // A missing id is sent as "-1", because the map only holds strings.
            data["playerId"] = "${ddbbPlayer.id ?: -1}"
            data["playerName"] = ddbbPlayer.name
            data["playerImage"] = ddbbPlayer.image
            loadPlayer(Triple(image!!, text!!, data), true)
        }

        if (ddbbTeam != null) {
            val data = HashMap<String, String>()
            data["teamId"] = "${ddbbTeam.id ?: -1}"
            data["teamName"] = ddbbTeam.name
            data["teamImage"] = ddbbTeam.image
            loadTeam(team = Triple(image!!, text!!, data), forceReload = false, shouldShowInterstitial = true)
        }
    }

    // If no installed app can handle the link, startActivity throws ActivityNotFoundException.
    override fun adPressed(ad: ISpotDirectAd) {
        val url = ad.link
        val i = Intent(Intent.ACTION_VIEW)
        i.data = Uri.parse(url)
        startActivity(i)
    }

    override fun loadHomeFragment(fragment: FragmentType) {
        loadFragment(fragment)
    }

    // A null item opens the news list instead of a detail page.
    override fun newSelected(item: New?) {
        if (item == null) {
            loadFragment(FragmentType.News)
        } else {
            loadFragment(type = FragmentType.NewDetails, newItem = item)
        }
    }

    override fun videoSelected(video: Video?) {
        if (video == null) {
            val i = Intent(Intent.ACTION_VIEW)
            i.data = Uri.parse("http://media.example/videos/")
            startActivity(i)
        } else {
            // The drawer is captured and blurred before YoutubeActivity starts, so the snapshot
            // shows this screen. It is handed over through Application.instance.
            Application.instance.blurryComposer = Blurry.with(this)
                    .radius(40)
                    .capture(findViewById<DrawerLayout>(R.id.drawerLayout))
            val youtubeIntent = Intent(this, YoutubeActivity::class.java)
            youtubeIntent.putExtra("videoId", video.id)
            youtubeIntent.putExtra("videoTitle", video.titulo)
            youtubeIntent.putExtra("isOutstanding", false)
            startActivity(youtubeIntent)
            // Turns off the window transition, so the new screen appears at once over the blurred
            // snapshot.
            overridePendingTransition(0, 0)
        }
    }

    // Engine start-up is asynchronous, so the first request shows a loader until the init callback
    // reports a status. Later requests reuse the engine and go straight to readNew.
    override fun readAloudNew(item: New) {
        if (speech == null) {
            DialogHelper.instance.showLoadingAlert(context = this, message = R.string.loading, showLoader = true)
            speech = TextToSpeech(this) { status ->
                DialogHelper.instance.showLoadingAlert(context = this, message = R.string.loading, showLoader = false)
                if (status != TextToSpeech.ERROR) {
                    // Reading is always in Spanish (Spain). If that voice data is missing or
                    // unsupported, listeners are told playback is off instead of reading.
                    val result = speech?.setLanguage(Locale("es", "ES"))
                    if (result == TextToSpeech.LANG_MISSING_DATA || result == TextToSpeech.LANG_NOT_SUPPORTED) {
                        DialogHelper.instance.showOKAlert(context = this, message = R.string.error_speeching_not_supported, title = R.string.ups)
                        val intent = Intent("textToSpeechStatusChanged")
                        intent.putExtra("playing", false)
                        LocalBroadcastManager.getInstance(this).sendBroadcast(intent)
                    } else {
                        readNew(item)
                    }
                } else {
                    DialogHelper.instance.showOKAlert(context = this, message = R.string.error_speeching_new, title = R.string.ups)
                }
            }
        } else {
            readNew(item)
        }
    }

    // Only stops speech that is in progress; if nothing is being read, the call does nothing.
    override fun stopReadingAloud() {
        if (speech?.isSpeaking == true) {
            speech?.stop()
        }
    }

    // Toggles playback: while the engine is speaking, a call stops it; otherwise it reads the
    // title, a one-second pause, then the body.
    private fun readNew(item: New) {
        speech?.let { textToSpeech ->
            textToSpeech.setOnUtteranceProgressListener(object : UtteranceProgressListener() {
                override fun onStart(utteranceId: String) {
                    val intent1 = Intent("textToSpeechStatusChanged")
                    intent1.putExtra("playing", true)
                    LocalBroadcastManager.getInstance(this@MainActivity).sendBroadcast(intent1)
                }
                override fun onDone(utteranceId: String) {
                    // Only the content utterance is tagged with the description, so this marks the end of the reading
                    if (utteranceId == item.description) {
                        val intent2 = Intent("textToSpeechStatusChanged")
                        intent2.putExtra("playing", false)
                        LocalBroadcastManager.getInstance(this@MainActivity).sendBroadcast(intent2)
                    }
                }

                @Deprecated("")
                override fun onError(utteranceId: String?) {
                    DialogHelper.instance.showOKAlert(context = this@MainActivity, message = R.string.error_speeching_new, title = R.string.ups)
                    val intent = Intent("textToSpeechStatusChanged")
                    intent.putExtra("playing", false)
                    LocalBroadcastManager.getInstance(this@MainActivity).sendBroadcast(intent)
                }

                override fun onError(utteranceId: String?, errorCode: Int) {
                    DialogHelper.instance.showOKAlert(context = this@MainActivity, message = R.string.error_speeching_new, title = R.string.ups)
                    val intent = Intent("textToSpeechStatusChanged")
                    intent.putExtra("playing", false)
                    LocalBroadcastManager.getInstance(this@MainActivity).sendBroadcast(intent)
                }
            })


            // The status is broadcast before stopping or speaking, so "playing" is the negation of
            // the current state: true when reading is about to start, false when it is about to
            // stop.
            val intent = Intent("textToSpeechStatusChanged")
            intent.putExtra("playing", !textToSpeech.isSpeaking)
            LocalBroadcastManager.getInstance(this).sendBroadcast(intent)

            if (textToSpeech.isSpeaking) {
                textToSpeech.stop()
            } else {
                val params = Bundle()
                params.putString(TextToSpeech.Engine.KEY_PARAM_UTTERANCE_ID, "")
                // The title is spoken with a null utterance id, so its onDone never matches the
                // check in onDone and does not end the reading early.
                textToSpeech.speak(item.title, TextToSpeech.QUEUE_FLUSH, null, null)
                // QUEUE_FLUSH on the title drops anything still queued; the silence and the body
                // use QUEUE_ADD so they follow it in order.
                textToSpeech.playSilentUtterance(1000, TextToSpeech.QUEUE_ADD, null)
                // item.description is the utterance id that onDone compares against, so the body
                // is what ends the reading.
                textToSpeech.speak(item.plainContent(), TextToSpeech.QUEUE_ADD, params, item.description)
            }
        }
    }

    override fun shareNew(item: New) {
        findViewById<LinearLayout>(R.id.shareContainerView).visibility = View.VISIBLE

        val params = findViewById<LinearLayout>(R.id.shareContainerView).layoutParams as CoordinatorLayout.LayoutParams
        // The resting margin matches what scrollChanged reaches at full scroll: the button height
        // when not public, 0 when public.
        params.bottomMargin = if (!prefs.getBoolean("isPublic", false))
            resources.getDimensionPixelOffset(R.dimen.default_button_height)
        else
            0

        findViewById<LinearLayout>(R.id.shareContainerView).layoutParams = params
    }

    // Slides the share bar in over the first part of a scroll. For example, with addHeight 40 and
    // defaultHeight 56 in non-public mode, scrollY 30 hides it, scrollY 70 gives margin 14, and
    // scrollY 120 rests at 56.
    override fun scrollChanged(scrollY: Int) {
        val params = findViewById<LinearLayout>(R.id.shareContainerView).layoutParams as CoordinatorLayout.LayoutParams
        val addHeight = resources.getDimensionPixelOffset(R.dimen.default_mini_button_height)
        val defaultHeight = resources.getDimensionPixelOffset(R.dimen.default_button_height)

        // In public mode there is no button-height offset, so the bar appears from scrollY 1 and
        // rests at margin 0.
        if (prefs.getBoolean("isPublic", false)) {
            if (scrollY <= 0) {
                findViewById<LinearLayout>(R.id.shareContainerView).visibility = View.GONE
                params.bottomMargin = -addHeight
            } else if (scrollY <= addHeight) {
                findViewById<LinearLayout>(R.id.shareContainerView).visibility = View.VISIBLE
                params.bottomMargin = scrollY
            } else {
                findViewById<LinearLayout>(R.id.shareContainerView).visibility = View.VISIBLE
                params.bottomMargin = 0
            }
        } else {
            // Thresholds are shifted by the button height, so the bar only appears after that much
            // scrolling and rests above the button at defaultHeight.
            if (scrollY <= defaultHeight) {
                findViewById<LinearLayout>(R.id.shareContainerView).visibility = View.GONE
                params.bottomMargin = -addHeight - defaultHeight
            } else if (scrollY <= addHeight + defaultHeight) {
                findViewById<LinearLayout>(R.id.shareContainerView).visibility = View.VISIBLE
                params.bottomMargin = scrollY - defaultHeight
            } else {
                findViewById<LinearLayout>(R.id.shareContainerView).visibility = View.VISIBLE
                params.bottomMargin = defaultHeight
            }
        }

        findViewById<LinearLayout>(R.id.shareContainerView).layoutParams = params
    }

    override fun sponsorPressed(sponsor: ISpotDirectAd) {
        val url = sponsor.link
        val i = Intent(Intent.ACTION_VIEW)
        i.data = Uri.parse(url)
        startActivity(i)
    }

}
