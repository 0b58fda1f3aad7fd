package com.velvenex.isquadmontanismo.modules.main

import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.drawerlayout.widget.DrawerLayout
import androidx.lifecycle.Observer
import com.anjlab.android.iab.v3.BillingProcessor
import com.google.android.material.navigation.NavigationView
import com.google.gson.Gson
import com.velvenex.isquadmontanismo.R
import com.velvenex.isquadmontanismo.entities.Admonition
import com.velvenex.isquadmontanismo.entities.FairPlayTeam
import com.velvenex.isquadmontanismo.entities.Goalkeeper
import com.velvenex.isquadmontanismo.entities.IsquadLogin
import com.velvenex.isquadmontanismo.entities.Match
import com.velvenex.isquadmontanismo.entities.Player
import com.velvenex.isquadmontanismo.entities.PlayerSanction
import com.velvenex.isquadmontanismo.entities.PlayerTeam
import com.velvenex.isquadmontanismo.entities.Resource
import com.velvenex.isquadmontanismo.entities.Team
import com.velvenex.isquadmontanismo.entities.TeamMember
import com.velvenex.isquadmontanismo.helpers.DatabaseRepository
import com.velvenex.isquadmontanismo.helpers.DialogHelper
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
import com.velvenex.isquadmontanismo.modules.partesaccidentes.PartesFragment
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
import com.twitter.sdk.android.core.TwitterCore
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * Hosts every fragment and implements all of their interaction listeners, so each fragment's picks
 * and actions are routed through this activity. It also handles billing and Twitter activity
 * results.
 */
class MainActivity : MainBaseActivity(), CoroutineScope, HomeFragment.HomeFragmentInteractionListener, SettingsFragment.SettingsFragmentInteractionListener, SponsorsFragment.SponsorsFragmentInteractionListener, CuponesFragment.CuponesFragmentInteractionListener, TwitterFragment.TwitterFragmentInteractionListener, FavouritesFragment.FavouritesFragmentInteractionListener, FavouriteEntityFragment.FavouriteEntityFragmentInteractionListener, NotificationsHistoryFragment.NotificationsHistoryFragmentInteractionListener, CompetitionsFragment.CompetitionsFragmentInteractionListener, ResultsFragment.ResultsFragmentInteractionListener, ClassificationFragment.ClassificationFragmentInteractionListener, CalendarFragment.CalendarFragmentInteractionListener, StatsFragment.StatsFragmentInteractionListener, FairPlayFragment.FairPlayFragmentInteractionListener, NewsFragment.NewsFragmentInteractionListener, NewDetailsFragment.NewsDetailsFragmentInteractionListener, OtherAppsFragment.OtherAppsFragmentInteractionListener, StadiumFragment.StadiumFragmentInteractionListener, PlayerFragment.PlayerFragmentInteractionListener, MatchRecordFragment.MatchRecordFragmentInteractionListener, TeamFragment.TeamFragmentInteractionListener, TeamInfoFragment.TeamInfoFragmentInteractionListener, TeamCrewFragment.TeamCrewFragmentInteractionListener, TeamMatchesFragment.TeamMatchesFragmentInteractionListener, TeamStatsFragment.TeamStatsFragmentInteractionListener, ManageShortcutsFragment.ManageShortcutsFragmentInteractionListener, BillingProcessor.IBillingHandler, TeamAdvancedStatsFragment.TeamAdvancedStatsFragmentInteractionListener, OfficialMatchRecordFragment.OfficialMatchRecordFragmentInteractionListener, PruebasFragment.PreubasFragmentInteractionListener, SenderosFragment.SenderosFragmentInteractionListener, WannaSeeFragment.WannaSeeFragmentInteractionListener, RutasFragment.RutasFragmentInteractionListener, FederationsFragment.FederationsFragmentInteractionListener {
    // Stays null when there is no billing processor; onActivityResult then passes results straight
    // to super.
    private var bp: BillingProcessor? = null
    // Created once and kept, so activity results can be forwarded to the same instance while the
    // partes screen is shown.
    var parteFragment: PartesFragment = PartesFragment.newInstance()

    // Each picker turns its entity into the playerId/playerName/playerImage map passed to
    // loadPlayer. A null image becomes an empty string.
    override fun playerPicked(playerImageView: View, playerTextView: View, goalkeeper: Goalkeeper) {
        loadPlayer(Triple(playerImageView, playerTextView, hashMapOf<String, String>().apply {
            this["playerId"] = goalkeeper.identifier
            this["playerName"] = goalkeeper.name()
            this["playerImage"] = goalkeeper.image ?: ""
        }), false)
    }

    // Team pickers build the matching teamId/teamName/teamImage map and always call loadTeam with
    // both flags false.
    override fun teamPicked(teamImageView: View, teamTextView: View, admonition: Admonition) {
        loadTeam(Triple(teamImageView, teamTextView, hashMapOf<String, String>().apply {
            this["teamId"] = admonition.teamId
            this["teamName"] = admonition.teamName()
            this["teamImage"] = admonition.teamImage
        }), false, false)
    }

    override fun playerPicked(playerImageView: View, playerTextView: View, admonition: Admonition) {
        loadPlayer(Triple(playerImageView, playerTextView, hashMapOf<String, String>().apply {
            this["playerId"] = admonition.identifier
            this["playerName"] = admonition.name()
            this["playerImage"] = admonition.image ?: ""
        }), false)
    }

    // Every sanction team field may be null, so each one falls back to an empty string.
    override fun teamPicked(teamImageView: View, teamTextView: View, sanction: PlayerSanction) {
        loadTeam(Triple(teamImageView, teamTextView, hashMapOf<String, String>().apply {
            this["teamId"] = sanction.teamId ?: ""
            this["teamName"] = sanction.teamName ?: ""
            this["teamImage"] = sanction.teamImage ?: ""
        }), false, false)
    }

    override fun playerPicked(playerImageView: View, playerTextView: View, sanction: PlayerSanction) {
        loadPlayer(Triple(playerImageView, playerTextView, hashMapOf<String, String>().apply {
            this["playerId"] = sanction.identifier
            this["playerName"] = sanction.name()
            this["playerImage"] = sanction.image ?: ""
        }), false)
    }

    override fun teamPicked(teamImageView: View, teamTextView: View, fairPlay: FairPlayTeam) {
        loadTeam(Triple(teamImageView, teamTextView, hashMapOf<String, String>().apply {
            this["teamId"] = fairPlay.identifier
            this["teamName"] = fairPlay.name()
            this["teamImage"] = fairPlay.image ?: ""
        }), false, false)
    }

    override fun teamPicked(teamImageView: ImageView, teamTextView: TextView, team: PlayerTeam) {
        loadTeam(Triple(teamImageView, teamTextView, hashMapOf<String, String>().apply {
            this["teamId"] = team.identifier
            this["teamName"] = team.name()
            this["teamImage"] = team.image
        }), false, false)
    }

    override fun playerPicked(imageView: ImageView, textview: TextView, player: Player) {
        loadPlayer(Triple(imageView, textview, hashMapOf<String, String>().apply {
            this["playerId"] = player.identifier
            this["playerName"] = player.name()
            this["playerImage"] = player.image ?: ""
        }), false)
    }

    override fun officialRecordPicked(match: Match) {
        loadFragment(FragmentType.OfficialMatchRecord, match = match)
    }

    override fun playerPicked(playerImageView: View, playerTextView: View, player: TeamMember) {
        loadPlayer(Triple(playerImageView, playerTextView, hashMapOf<String, String>().apply {
            this["playerId"] = player.identifier
            this["playerName"] = player.name()
            this["playerImage"] = player.image ?: ""
        }), false)
    }

    override fun phonePressed(phone: String?) {
        // Null and empty numbers both show a toast. ACTION_DIAL only opens the dialer with the
        // number filled in; it does not place the call.
        if (phone != null && phone.isNotEmpty()) {
            startActivity(Intent(Intent.ACTION_DIAL).also {
                it.data = Uri.parse("tel:$phone")
            })
        } else {
            Toast.makeText(this, R.string.not_valid_phone, Toast.LENGTH_LONG).show()
        }
    }

    override fun stadiumPicked(stadiumImageView: View, stadiumTextView: View, team: Team) {
        // A stadium identifier of "0" is treated as no stadium, and a warning is shown instead of
        // the stadium screen.
        if (team.stadiumIdentifier != "0") {
            loadFragment(FragmentType.Stadium, stadium = Triple(stadiumImageView, stadiumTextView, team))
        } else DialogHelper.getInstance().showOKAlert(this, R.string.stadium_not_available_title, R.string.stadium_not_available_description, R.drawable.ic_warning_circle)
    }

    override fun deleteShortcut(identifier: Long) {
        val repository = DatabaseRepository(this)
        // GlobalScope is not tied to this activity, so the deletion keeps running even if the
        // activity is finished.
        GlobalScope.launch(Dispatchers.Main) {
            repository.deleteShortcut(identifier)
        }
    }

    override fun cargarMapaSendero() {
        loadFragment(FragmentType.MapaSendero)
    }

    // Does nothing when no login is stored under "loginIsquadUser".
    fun mostrarLicenica() {
        val isquadLogin = getPrefs(this).getString("loginIsquadUser", null)
        if (isquadLogin != null) {
            val login = Gson().fromJson(isquadLogin, IsquadLogin::class.java)
            val urlBase = "https://licencias.example/imprimir_licencia.php?id_jugador=#idJugador&marcar=0"
            // The #idJugador placeholder is replaced with the stored login id, e.g. id 42 gives
            // id_jugador=42.
            val url = urlBase.replace("#idJugador", login.id.toString())

            // The navigation drawer is closed before the licence screen is loaded.
            findViewById<DrawerLayout>(R.id.drawerLayout).closeDrawer(findViewById<NavigationView>(R.id.navigationView))
            loadFragment(FragmentType.licencia, partesUrl = url)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // The partes fragment is notified before billing gets a chance to handle the result,
        // whatever billing does with it.
        if (fragmentType == FragmentType.partes) {
            parteFragment.onActivityResult(requestCode, resultCode, intent)
        }
        // Billing gets the first claim on the result. Super runs only when billing does not
        // consume it or there is no processor.
        bp?.let {
            if (!it.handleActivityResult(requestCode, resultCode, data)) {
                super.onActivityResult(requestCode, resultCode, data)
            }
        } ?: kotlin.run {
            super.onActivityResult(requestCode, resultCode, data)
        }

        // The Twitter auth client sees every result, including ones billing already consumed.
        mTwitterAuthClient?.onActivityResult(requestCode, resultCode, data)
        // Once a Twitter session exists after login, a fresh TwitterFragment replaces the current
        // one so it is built with the session. It is tagged and back-stacked under the fragment
        // type name.
        if (fragmentType == FragmentType.Twitter && TwitterCore.getInstance().sessionManager.activeSession != null) {
            supportFragmentManager
                .beginTransaction()
                .replace(R.id.fragmentContainer, TwitterFragment.newInstance(), fragmentType.toString())
                .addToBackStack(fragmentType.toString())
                .commit()
        }
    }

    // An intent without extras is ignored. Before the initial data has loaded, the extras start
    // that load; afterwards they are handled as a notification.
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        intent?.extras?.let { bundle ->
            if (!viewModel.initialDataOK()) viewModel.initialData(bundle)
            else manageNotification(bundle)
        }
    }

    override fun onResume() {
        super.onResume()

        // Only handle the launch extras when they differ from the notification already processed
        val extras = intent.extras?.toString()
        val notificationExtras = viewModel.notificationBundle?.toString()
        if (intent != null && intent.extras != null && extras != notificationExtras) {
            // Same split as onNewIntent: the extras either start the initial load or are handled
            // as a notification.
            if (!viewModel.initialDataOK()) viewModel.initialData(intent.extras!!)
            else manageNotification(intent.extras!!)
        }
    }

    // SUCCESS handles the pending notification bundle before loading seasons. ERROR offers a retry
    // that reruns initialData() without a bundle.
    private val initialDataObserver = Observer<Resource<MainActivity>> { resource ->
        when (resource.status) {
            Resource.Status.LOADING -> DialogHelper.getInstance().showLoadingAlert(this, show = true)
            Resource.Status.SUCCESS -> {
                DialogHelper.getInstance().showLoadingAlert(this, show = false)
                manageNotification(viewModel.notificationBundle)
                getSeasons()
            }
            Resource.Status.ERROR -> {
                DialogHelper.getInstance().showLoadingAlert(this, show = false)
                DialogHelper.getInstance().showOKAlert(
                        this, R.string.ups, R.string.initial_data_error, R.drawable.ic_warning_circle, R.string.retry, {
                    viewModel.initialData()
                }
                )
            }
            else -> {
            }
        }
    }
}
