package com.velvenex.isquadmontanismo.modules.main

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.TextView
import com.anjlab.android.iab.v3.BillingProcessor
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.karumi.dexter.Dexter
import com.velvenex.isquadmontanismo.R
import com.velvenex.isquadmontanismo.entities.CalendarItem
import com.velvenex.isquadmontanismo.entities.Classification
import com.velvenex.isquadmontanismo.entities.Goalkeeper
import com.velvenex.isquadmontanismo.entities.ISpotDirectAd
import com.velvenex.isquadmontanismo.entities.Match
import com.velvenex.isquadmontanismo.entities.Prueba
import com.velvenex.isquadmontanismo.entities.Scorer
import com.velvenex.isquadmontanismo.helpers.DialogHelper
import com.velvenex.isquadmontanismo.helpers.RFEFApp
import com.velvenex.isquadmontanismo.modules.competitions.CompetitionsFragment
import com.velvenex.isquadmontanismo.modules.competitions.calendar.CalendarFragment
import com.velvenex.isquadmontanismo.modules.competitions.classification.ClassificationFragment
import com.velvenex.isquadmontanismo.modules.competitions.fairplay.FairPlayFragment
import com.velvenex.isquadmontanismo.modules.competitions.results.MatchViewHolder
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
import com.velvenex.isquadmontanismo.modules.pruebas.PruebaViewHolder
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
import java.util.Date
import kotlinx.coroutines.CoroutineScope

/**
 * Each value names a screen that loadFragment can show. The menu listeners below map
 * bottom-navigation item ids onto these values.
 */
enum class FragmentType {
    Home, Settings, Sponsors, Cupones, Twitter, Competitions, Results, Calendar, Classification, Scorers, Tiebreaker, Stats, Fairplay, DisciplinaryRecord, News, NewDetails,
    OtherApps, Favourites, Record, FavouriteEntity, NotificationsHistory, Stadium, Player, MatchRecord, Team, TeamStats, TeamCrew, TeamInfo, TeamMatches, Shortcuts
    , TeamAdvancedStats, OfficialMatchRecord, Pruebas, WannaSee, Senderos, Rutas, Federations
}

/**
 * This activity implements the callback interface of every hosted fragment. Fragments report taps
 * here, and the activity decides which screen or intent follows.
 */
class MainActivity : MainBaseActivity(), CoroutineScope, HomeFragment.HomeFragmentInteractionListener,
    SettingsFragment.SettingsFragmentInteractionListener, SponsorsFragment.SponsorsFragmentInteractionListener
    , CuponesFragment.CuponesFragmentInteractionListener, TwitterFragment.TwitterFragmentInteractionListener
    , FavouritesFragment.FavouritesFragmentInteractionListener, FavouriteEntityFragment.FavouriteEntityFragmentInteractionListener
    , NotificationsHistoryFragment.NotificationsHistoryFragmentInteractionListener
    , CompetitionsFragment.CompetitionsFragmentInteractionListener, ResultsFragment.ResultsFragmentInteractionListener, ClassificationFragment.ClassificationFragmentInteractionListener
    , CalendarFragment.CalendarFragmentInteractionListener, StatsFragment.StatsFragmentInteractionListener, FairPlayFragment.FairPlayFragmentInteractionListener
    , NewsFragment.NewsFragmentInteractionListener, NewDetailsFragment.NewsDetailsFragmentInteractionListener, OtherAppsFragment.OtherAppsFragmentInteractionListener
    , StadiumFragment.StadiumFragmentInteractionListener, PlayerFragment.PlayerFragmentInteractionListener, MatchRecordFragment.MatchRecordFragmentInteractionListener
    , TeamFragment.TeamFragmentInteractionListener, TeamInfoFragment.TeamInfoFragmentInteractionListener, TeamCrewFragment.TeamCrewFragmentInteractionListener
    , TeamMatchesFragment.TeamMatchesFragmentInteractionListener, TeamStatsFragment.TeamStatsFragmentInteractionListener, ManageShortcutsFragment.ManageShortcutsFragmentInteractionListener
    , BillingProcessor.IBillingHandler, TeamAdvancedStatsFragment.TeamAdvancedStatsFragmentInteractionListener, OfficialMatchRecordFragment.OfficialMatchRecordFragmentInteractionListener
    , PruebasFragment.PreubasFragmentInteractionListener, SenderosFragment.SenderosFragmentInteractionListener
    , WannaSeeFragment.WannaSeeFragmentInteractionListener, RutasFragment.RutasFragmentInteractionListener
    , FederationsFragment.FederationsFragmentInteractionListener {


    // Settings is the only item here loaded without the second argument, so it takes
    // loadFragment's default. The other four pass true.
    private val onNavigationItemSelectedListener =
        BottomNavigationView.OnNavigationItemSelectedListener { item ->
            when(item.itemId) {
                R.id.mainMenuItem -> { loadFragment(FragmentType.Home,true) }
                R.id.competitionsMenuItem -> { loadFragment(FragmentType.Competitions,true) }
                // The teams item opens the Federations screen, not a Team screen.
                R.id.teamsMenuItem -> { loadFragment(FragmentType.Federations,true) }
                // The extras item opens Rutas, the same screen as rutasMenuItem in the extras
                // menu.
                R.id.extrasMenuItem -> { loadFragment(FragmentType.Rutas,true)}
                R.id.settingsMenuItem -> { loadFragment(FragmentType.Settings) }
            }

            // Returning true marks the tapped item as selected, even for an id no branch handles.
            return@OnNavigationItemSelectedListener true
        }

    // None of these entries pass the second loadFragment argument, so all of them use its default.
    private val onExtrasNavigationItemSelectedListener =
        BottomNavigationView.OnNavigationItemSelectedListener {item ->
            when(item.itemId) {
                R.id.sponsorsMenuItem -> { loadFragment(FragmentType.Sponsors)}
                R.id.cuponsMenuItem -> { loadFragment(FragmentType.Cupones) }
                R.id.twitterMenuItem -> { loadFragment(FragmentType.Twitter) }
                R.id.favouritesMenuItem -> { loadFragment(FragmentType.Favourites) }
                R.id.newsMenuItem -> { loadFragment(FragmentType.News) }
                R.id.otherAppsMenuItem -> { loadFragment(FragmentType.OtherApps)}
                R.id.pruebasMenuItem -> { loadFragment(FragmentType.Pruebas)}
                R.id.wannaSeeMenuItem -> { loadFragment(FragmentType.WannaSee)}
                R.id.rutasMenuItem -> { loadFragment(FragmentType.Rutas)}
            }
            return@OnNavigationItemSelectedListener true
        }

    // Every competition tab passes true as the second loadFragment argument.
    private val onCompetitionNavigationItemSelectedListener =
        BottomNavigationView.OnNavigationItemSelectedListener { item ->
            when (item.itemId) {
                R.id.resultsMenuItem -> { loadFragment(FragmentType.Results,true) }
                R.id.calendarMenuItem -> { loadFragment(FragmentType.Calendar,true) }
                R.id.classificationMenuItem -> { loadFragment(FragmentType.Classification,true) }
                R.id.statsMenuItem -> { loadFragment(FragmentType.Stats,true) }
                R.id.fairPlayMenuItem -> { loadFragment(FragmentType.Fairplay,true) }
            }

            return@OnNavigationItemSelectedListener true
        }


    override fun cuponesPressed(cupon: ISpotDirectAd) {
        val url = cupon.link
        val cuponIntent = Intent(Intent.ACTION_VIEW)
        cuponIntent.data = Uri.parse(url)
        startActivity(cuponIntent)
    }

    override fun appSelected(app: RFEFApp) {
        // The package name is placed unencoded into both store URIs.
        val packageName = app.packageName
        // Falls back to the web store page when no market app can handle the intent
        try {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName")))
        } catch (anfe: android.content.ActivityNotFoundException) {
            // The https store page can be opened by any browser when no app handles market: URIs.
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=$packageName")))
        }
    }

    override fun stadiumPicked(stadiumImageView: View, stadiumTextView: View, match: Match) {
        // A stadium id of "0" means the match has no stadium, so an alert is shown instead of
        // opening the stadium screen.
        if (match.stadiumId != "0") {
            loadFragment(FragmentType.Stadium, stadiumPicker = Triple(stadiumImageView, stadiumTextView, match))
        } else {
            DialogHelper.getInstance().showOKAlert(this, R.string.stadium_not_available_title, R.string.stadium_not_available_description, R.drawable.ic_warning_circle)
        }
    }

    override fun teamPicked(teamImageView: View, teamNameTextView: View, match: Match, isLocal: Boolean, forceFragmentReload: Boolean) {
        val extras = HashMap<String, String>()
        // The extras map holds non-null Strings, so a missing team id or shield URL is stored as
        // an empty string.
        extras["teamId"] = (if (isLocal) match.localTeamId else match.visitorTeamId) ?: ""
        extras["teamName"] = if (isLocal) match.localName() else match.visitorName()
        extras["teamImage"] = (if (isLocal) match.localShieldUrl else match.visitorShieldUrl) ?: ""
        // Only this overload passes true as the second argument to loadTeam. The classification,
        // calendar, scorer and goalkeeper pickers all pass false.
        loadTeam(Triple(teamImageView, findViewById<TextView>(R.id.teamTextView), extras), true, false)
    }

    override fun matchRecordPicked(localViews: List<View>, visitorViews: List<View>, resultsTextView: View, match: Match) {
        // The match-record screen opens only once the record is uploaded. Otherwise an alert
        // explains that there is no record yet.
        if (match.isRecordUploaded()) {
            loadFragment(type = FragmentType.MatchRecord, matchImagesPicker = Pair(Triple(localViews, visitorViews, resultsTextView), match))
        } else {
            DialogHelper.getInstance().showOKAlert(this, R.string.no_record_still_title, R.string.no_record_still_description, R.drawable.ic_warning_circle)
        }
    }

    // A null date gives the "date unknown" alert. A future date with a known hour asks for
    // confirmation before adding the match. Any other case gets an OK-only alert. The comparison
    // is against the current time at the moment of the call.
    override fun addMatchToCalendar(match: Match, matchDay: Int, groupName: String) {
        val date = match.matchDate()

        date?.let {
            if (date.after(Date()) && match.isHourKnown()) {
                DialogHelper.getInstance().showTwoButtonsAlert(this, R.string.add_match_to_calendar_title, R.string.add_match_to_calendar_description,
                        R.drawable.ic_warning_circle, R.string.ok, AddMatchToCalendarAction(match, this, matchDay, groupName, date), R.string.cancel)
            } else {
                // The unknown-hour case is checked before the past-date case. A past match with no
                // known hour therefore reports "date unknown", not "already past".
                if (!match.isHourKnown()) {
                    DialogHelper.getInstance().showOKAlert(this, R.string.cannot_add_to_calendar_cause_date_unknown_title, R.string.cannot_add_to_calendar_cause_date_unknown_description, R.drawable.ic_warning_circle)
                } else {
                    DialogHelper.getInstance().showOKAlert(this, R.string.cannot_add_to_calendar_cause_is_past_title, R.string.cannot_add_to_calendar_cause_is_past_description, R.drawable.ic_warning_circle)
                }
            }
        } ?: run {
            DialogHelper.getInstance().showOKAlert(this, R.string.cannot_add_to_calendar_cause_date_unknown_title, R.string.cannot_add_to_calendar_cause_date_unknown_description, R.drawable.ic_warning_circle)
        }
    }

    // The sharing itself happens inside the permission listener, after Dexter reports whether
    // write access to external storage was granted.
    override fun shareMatch(viewHolder: MatchViewHolder, match: Match) {
        Dexter.withActivity(this)
                .withPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .withListener(ShareMatchPermissionListener(viewHolder, this, match)).check()
    }

    override fun sharePrueba(viewHolder: PruebaViewHolder, prueba: Prueba) {
        Dexter.withActivity(this)
                .withPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .withListener(SharePruebaPermissionListener(viewHolder, this, prueba)).check()
    }

    override fun addCalendarPrueba(prueba: Prueba) {
        val date = prueba.getFechaIniDate()

        date?.let {
            // Unlike matches, pruebas have no hour check, so only a start date strictly after now
            // leads to the confirmation dialog.
            if (date.after(Date())) {
                // The dialog reuses the match title string but uses the prueba-specific
                // description.
                DialogHelper.getInstance().showTwoButtonsAlert(this, R.string.add_match_to_calendar_title, R.string.add_prueba_to_calendar_description,
                        R.drawable.ic_warning_circle, R.string.ok, AddCalendarPruebaAction(prueba, date, this), R.string.cancel)
            } else {
                DialogHelper.getInstance().showOKAlert(this, R.string.cannot_add_to_calendar_cause_is_past_title, R.string.cannot_add_to_calendar_cause_is_past_description, R.drawable.ic_warning_circle)
            }
        } ?: run {
            DialogHelper.getInstance().showOKAlert(this, R.string.cannot_add_to_calendar_cause_date_unknown_title, R.string.cannot_add_to_calendar_cause_date_unknown_description, R.drawable.ic_warning_circle)
        }
    }

    override fun locationPrueba(prueba: Prueba) {
        // Nothing is opened when latitud is null.
        prueba.latitud?.let {
            val gmmIntentUri = Uri.parse("geo:" + prueba.latitud + "," + prueba.longitud)
            val mapIntent = Intent(Intent.ACTION_VIEW, gmmIntentUri)
            // Setting the Maps package means only that app is asked to resolve the geo: URI.
            mapIntent.setPackage("com.google.android.apps.maps")
            startActivity(mapIntent)
        }
    }

    override fun inscripcionPrueba(prueba: Prueba) {
        // No intent is started when the prueba has no inscription URL.
        prueba.urlInscripcion?.let {
            val inscripcionIntent = Intent(Intent.ACTION_VIEW)
            inscripcionIntent.data = Uri.parse(it)
            startActivity(inscripcionIntent)
        }
    }

    // This overload differs from the one above only by the wannasee PruebaViewHolder type. It
    // routes sharing through a separate permission listener.
    override fun sharePrueba(viewHolder: com.velvenex.isquadmontanismo.modules.wannasee.PruebaViewHolder, prueba: Prueba) {
        Dexter.withActivity(this)
                .withPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .withListener(SharePruebaWannaSeePermissionListener(viewHolder, this, prueba)).check()
    }

    // Classification fields are copied as they are, with no null fallback, unlike the match-based
    // picker.
    override fun teamPicked(teamImageView: View, teamTextView: View, classification: Classification) {
        val extras = HashMap<String, String>()
        extras["teamId"] = classification.id
        extras["teamName"] = classification.name()
        extras["teamImage"] = classification.image
        loadTeam(Triple(teamImageView, teamTextView, extras), false, false)
    }

    override fun teamPicked(teamImageView: View, teamTextView: View, calendar: CalendarItem, isLocal: Boolean) {
        val extras = HashMap<String, String>()
        extras["teamId"] = if (isLocal) calendar.localTeamId else calendar.visitorTeamId
        extras["teamName"] = if (isLocal) calendar.localName() else calendar.visitorName()
        extras["teamImage"] = if (isLocal) calendar.localImageUrl else calendar.visitorImageUrl
        loadTeam(Triple(teamImageView, teamTextView, extras), false, false)
    }

    override fun teamPicked(teamImageView: View, teamTextView: View, scorer: Scorer) {
        val extras = HashMap<String, String>()
        extras["teamId"] = scorer.teamId
        extras["teamName"] = scorer.teamName()
        extras["teamImage"] = scorer.teamImage
        loadTeam(Triple(teamImageView, teamTextView, extras), false, false)
    }

    override fun playerPicked(playerImageView: View, playerTextView: View, scorer: Scorer) {
        val extras = HashMap<String, String>()
        extras["playerId"] = scorer.identifier
        extras["playerName"] = scorer.name()
        // A missing scorer image is stored as an empty string, because the extras map cannot hold
        // null.
        extras["playerImage"] = scorer.image ?: ""
        loadPlayer(Triple(playerImageView, playerTextView, extras), false)
    }

    override fun teamPicked(teamImageView: View, teamTextView: View, goalkeeper: Goalkeeper) {
        val extras = HashMap<String, String>()
        extras["teamId"] = goalkeeper.teamId
        extras["teamName"] = goalkeeper.teamName()
        extras["teamImage"] = goalkeeper.teamImage
        loadTeam(Triple(teamImageView, teamTextView, extras), false, false)
    }


}
