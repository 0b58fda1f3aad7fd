/*
 * Lists the stored favourites of one kind, chosen by an int argument that
 * SubscribableEntity.entityFromValue maps in onCreate. The host activity must implement
 * FavouriteEntityFragmentInteractionListener, and it also serves as the Context for local
 * broadcasts and DatabaseRepository. generateAdapters loads the favourites on the main dispatcher
 * and installs a fresh FavouriteEntitiesAdapter or the empty text, first after the view is created
 * and again on each databaseItemsChanged broadcast. Taps from the adapter return through
 * FavouriteEntitySelectionListener: viewing is forwarded to the host, while deleting and adding go
 * out as local broadcasts. Both receivers live from onCreateView to onDestroyView.
 */
package com.velvenex.isquadmontanismo.modules.favourites

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.velvenex.isquadmontanismo.R
import com.velvenex.isquadmontanismo.entities.SubscribableEntity
import com.velvenex.isquadmontanismo.entities.room.FavouriteClub
import com.velvenex.isquadmontanismo.entities.room.FavouriteCompetition
import com.velvenex.isquadmontanismo.entities.room.FavouritePlayer
import com.velvenex.isquadmontanismo.entities.room.FavouriteTeam
import com.velvenex.isquadmontanismo.helpers.DatabaseRepository
import com.velvenex.isquadmontanismo.helpers.ThemeHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * Argument key under which newInstance stores the kind's int value and onCreate reads it back.
 */
private const val Entity = "entity"

class FavouriteEntityFragment : Fragment(), FavouriteEntitySelectionListener {

	/**
	 * Implemented by the host. seeFavouriteEntity calls ddbbEntityClicked with exactly one
	 * non-null favourite, plus the tapped row's image and text views.
	 */
	interface FavouriteEntityFragmentInteractionListener {
		fun ddbbEntityClicked(club: FavouriteClub?, competition: FavouriteCompetition?, player: FavouritePlayer?, team: FavouriteTeam?, imageview: ImageView?, textview: TextView?)
	}

	private var entity: SubscribableEntity? = null
	private var listener: FavouriteEntityFragmentInteractionListener? = null

	/**
	 * The last lists loaded by generateAdapters; each call overwrites only the list for this
	 * fragment's kind.
	 */
	internal var favouriteClubs: List<FavouriteClub>? = null
	internal var favouriteCompetitions: List<FavouriteCompetition>? = null
	internal var favouritePlayers: List<FavouritePlayer>? = null
	internal var favouriteTeams: List<FavouriteTeam>? = null

	// Hides the "add" button and the empty text while the favourites search is shown
	private val showingFavouritesSearchReceiver = object : BroadcastReceiver() {
		override fun onReceive(context: Context?, intent: Intent?) {
			if ((intent != null) && (intent.action != null)) {
				intent.extras?.let { extras ->
					(extras.get("show") as? Boolean)?.let { show ->
						view?.findViewById<TextView>(R.id.addNewEntityTextView)?.visibility = if (show) View.INVISIBLE else View.VISIBLE
						if (show) {
							view?.findViewById<TextView>(R.id.noEntitiesTextView)?.visibility = View.INVISIBLE
						}
						else {
							// When the search closes, the empty text is shown unless the current
							// FavouriteEntitiesAdapter holds items. With no such adapter, the
							// comparison with true fails and the text is shown.
							view?.findViewById<TextView>(R.id.noEntitiesTextView)?.visibility = if ((view?.findViewById<RecyclerView>(R.id.favouriteEntitiesRecyclerView)?.adapter as? FavouriteEntitiesAdapter)?.entities?.isNotEmpty() == true) View.INVISIBLE else View.VISIBLE
						}
					}
				}
			}
		}
	}

	private val databaseItemsChangedReceiver = object : BroadcastReceiver() {
		override fun onReceive(context: Context?, intent: Intent?) {
			// The coroutine runs in GlobalScope, not tied to the fragment. If the host has
			// detached by then, generateAdapters finds no listener and loads nothing.
			GlobalScope.launch(Dispatchers.Main) {
				generateAdapters()
			}
		}
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		// Without arguments, entity stays null, and generateAdapters, the empty-text message and
		// the add button then do nothing.
		arguments?.let { arguments ->
			entity = SubscribableEntity.entityFromValue(arguments.getInt(Entity))
		}
	}

	/**
	 * Registration uses the host as Context, which onAttach has already set; the matching
	 * unregister is in onDestroyView.
	 */
	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
		(listener as? Context)?.let { listener ->
			LocalBroadcastManager.getInstance(listener).registerReceiver(showingFavouritesSearchReceiver, IntentFilter("showingFavouritesSearch"))
			LocalBroadcastManager.getInstance(listener).registerReceiver(databaseItemsChangedReceiver, IntentFilter("databaseItemsChanged"))
		}
		return inflater.inflate(R.layout.fragment_favourite_entity, container, false)
	}

	override fun onAttach(context: Context) {
		super.onAttach(context)
		// Rejects any host that does not implement the interface, so listener is non-null from
		// here until onDetach.
		if (context is FavouriteEntityFragmentInteractionListener) {
			listener = context
		}
		else {
			throw RuntimeException("$context must implement FavouriteEntityFragmentInteractionListener")
		}
	}

	override fun onDestroyView() {
		(listener as? Context)?.let { listener ->
			LocalBroadcastManager.getInstance(listener).unregisterReceiver(showingFavouritesSearchReceiver)
			LocalBroadcastManager.getInstance(listener).unregisterReceiver(databaseItemsChangedReceiver)
		}
		super.onDestroyView()
	}

	override fun onDetach() {
		super.onDetach()
		listener = null
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		(listener as? Context)?.let { listener ->
			this.view?.findViewById<RecyclerView>(R.id.favouriteEntitiesRecyclerView)?.layoutManager = LinearLayoutManager(listener)
			// Sets the add button's text and background for this kind.
			entity?.let { entity ->
				GlobalScope.launch(Dispatchers.Main) {
					when (entity) {
						SubscribableEntity.Team -> {
							this@FavouriteEntityFragment.view?.findViewById<TextView>(R.id.addNewEntityTextView)?.text = getString(R.string.add_favourite_team)
							this@FavouriteEntityFragment.view?.findViewById<TextView>(R.id.addNewEntityTextView)?.setBackgroundResource(R.drawable.add_favourite_team_background)
						}
						SubscribableEntity.Club -> {
							this@FavouriteEntityFragment.view?.findViewById<TextView>(R.id.addNewEntityTextView)?.text = getString(R.string.add_favourite_club)
							this@FavouriteEntityFragment.view?.findViewById<TextView>(R.id.addNewEntityTextView)?.setBackgroundResource(R.drawable.add_favourite_club_background)
						}
						SubscribableEntity.Player -> {
							this@FavouriteEntityFragment.view?.findViewById<TextView>(R.id.addNewEntityTextView)?.text = getString(R.string.add_favourite_player)
							this@FavouriteEntityFragment.view?.findViewById<TextView>(R.id.addNewEntityTextView)?.setBackgroundResource(R.drawable.add_favourite_player_background)
						}
						SubscribableEntity.Competition -> {
							this@FavouriteEntityFragment.view?.findViewById<TextView>(R.id.addNewEntityTextView)?.text = getString(R.string.add_favourite_competition)
							this@FavouriteEntityFragment.view?.findViewById<TextView>(R.id.addNewEntityTextView)?.setBackgroundResource(R.drawable.add_favourite_competition_background)
						}
						else -> {}
					}
				}
			}
		}
		// Initial load; later reloads come from the databaseItemsChanged receiver.
		generateAdapters()
		// The add button broadcasts addNewFavouriteEntity with this fragment's kind under type;
		// nothing is sent while entity is null.
		this.view?.findViewById<TextView>(R.id.addNewEntityTextView)?.setOnClickListener {
			entity?.let { entity ->
				(listener as? Context)?.let { listener ->
					val intent = Intent("addNewFavouriteEntity")
					intent.putExtra("type", entity)
					LocalBroadcastManager.getInstance(listener).sendBroadcast(intent)
				}
			}
		}
	}
	
	/**
	 * Each call queries a new DatabaseRepository and installs a new adapter, so the rows' fold
	 * state starts empty after every reload. A null or empty result shows the empty text, which
	 * also clears any previous adapter's items.
	 */
	internal fun generateAdapters() {
		(listener as? Context)?.let { listener ->
			entity?.let { entity ->
				GlobalScope.launch(Dispatchers.Main) {
					when (entity) {
						SubscribableEntity.Team -> {
							favouriteTeams = DatabaseRepository(listener).teams()
							favouriteTeams?.let { favouriteTeams ->
								if (favouriteTeams.isNotEmpty()) {
									view?.findViewById<RecyclerView>(R.id.favouriteEntitiesRecyclerView)?.adapter = FavouriteEntitiesAdapter(listener, this@FavouriteEntityFragment, SubscribableEntity.Team, favouriteTeams)
									showEmptyView(false)
								}
								else {
									showEmptyView()
								}
							} ?: run {
								showEmptyView()
							}
						}
						SubscribableEntity.Club -> {
							favouriteClubs = DatabaseRepository(listener).clubs()
							favouriteClubs?.let { favouriteClubs ->
								if (favouriteClubs.isNotEmpty()) {
									view?.findViewById<RecyclerView>(R.id.favouriteEntitiesRecyclerView)?.adapter = FavouriteEntitiesAdapter(listener, this@FavouriteEntityFragment, SubscribableEntity.Club, favouriteClubs)
									showEmptyView(false)
								}
								else {
									showEmptyView()
								}
							} ?: run {
								showEmptyView()
							}
						}
						SubscribableEntity.Player -> {
							favouritePlayers = DatabaseRepository(listener).players()
							favouritePlayers?.let { favouritePlayers ->
								if (favouritePlayers.isNotEmpty()) {
									// Only the player branch checks for the RecyclerView first. If
									// the view is gone, it falls through to showEmptyView, whose
									// lookups then also find nothing.
									if (view?.findViewById<RecyclerView>(R.id.favouriteEntitiesRecyclerView) != null) {
										view?.findViewById<RecyclerView>(R.id.favouriteEntitiesRecyclerView)?.adapter = FavouriteEntitiesAdapter(listener, this@FavouriteEntityFragment, SubscribableEntity.Player, favouritePlayers)
										showEmptyView(false)
									}
									else {
										showEmptyView()
									}
								}
								else {
									showEmptyView()
								}
							} ?: run {
								showEmptyView()
							}
						}
						SubscribableEntity.Competition -> {
							favouriteCompetitions = DatabaseRepository(listener).competitions()
							favouriteCompetitions?.let { favouriteCompetitions ->
								if (favouriteCompetitions.isNotEmpty()) {
									view?.findViewById<RecyclerView>(R.id.favouriteEntitiesRecyclerView)?.adapter = FavouriteEntitiesAdapter(listener, this@FavouriteEntityFragment, SubscribableEntity.Competition, favouriteCompetitions)
									showEmptyView(false)
								}
								else {
									showEmptyView()
								}
							} ?: run {
								showEmptyView()
							}
						}
						else -> {}
					}
				}
			}
		}
	}

	/**
	 * Sets the kind's empty message, and when showing it also clears the current adapter so stale
	 * rows disappear. Hiding sets the text to GONE rather than INVISIBLE, and the RecyclerView's
	 * own visibility is not changed here.
	 */
	internal fun showEmptyView(show: Boolean = true) {
		entity?.let { entity ->
			when (entity) {
				SubscribableEntity.Team -> {
					view?.findViewById<TextView>(R.id.noEntitiesTextView)?.text = getString(R.string.no_favourite_teams_still)
				}
				SubscribableEntity.Club -> {
					view?.findViewById<TextView>(R.id.noEntitiesTextView)?.text = getString(R.string.no_favourite_clubs_still)
				}
				SubscribableEntity.Player -> {
					view?.findViewById<TextView>(R.id.noEntitiesTextView)?.text = getString(R.string.no_favourite_players_still)
				}
				SubscribableEntity.Competition -> {
					view?.findViewById<TextView>(R.id.noEntitiesTextView)?.text = getString(R.string.no_favourite_competitions_still)
				}
				else -> {}
			}
		}
		if (show) {
			(view?.findViewById<RecyclerView>(R.id.favouriteEntitiesRecyclerView)?.adapter as? FavouriteEntitiesAdapter)?.clear()
		}
		view?.findViewById<TextView>(R.id.noEntitiesTextView)?.visibility = if (show) View.VISIBLE else View.GONE
	}

	companion object {
		@JvmStatic
		fun newInstance(subscribableEntityIdentifier: Int): FavouriteEntityFragment {
			val fragment = FavouriteEntityFragment()
			val bundle = Bundle()
			bundle.putInt(Entity, subscribableEntityIdentifier)
			fragment.arguments = bundle
			return fragment
		}
	}

	/**
	 * Forwards only the first non-null favourite, checked in the order club, competition, player,
	 * team. For example, given both a club and a team, only the club reaches the host. With no
	 * attached host it returns at once.
	 */
	override fun seeFavouriteEntity(club: FavouriteClub?, competition: FavouriteCompetition?, player: FavouritePlayer?, team: FavouriteTeam?, imageview: ImageView?, textview: TextView?) {
		val listener = listener as? Context ?: return
		club?.let {
			(listener as? FavouriteEntityFragmentInteractionListener)?.ddbbEntityClicked(club, null, null, null, imageview, textview)
		} ?: run {
			competition?.let {
				(listener as? FavouriteEntityFragmentInteractionListener)?.ddbbEntityClicked(null, competition, null, null, imageview, textview)
			}
				?: run {
					player?.let {
						(listener as? FavouriteEntityFragmentInteractionListener)?.ddbbEntityClicked(null, null, player, null, imageview, textview)
					} ?: run {
						team?.let {
							(listener as? FavouriteEntityFragmentInteractionListener)?.ddbbEntityClicked(null, null, null, team, imageview, textview)
						}
					}
				}
		}
	}
	
	/**
	 * Broadcasts unsubscribeToEntity with the favourite's kind under type and its id under
	 * entityId, or -1 when the id is null; competitions send groupId. The same club-first order
	 * applies, and if all four are null the intent goes out with no extras.
	 */
	override fun deleteFavouriteEntity(club: FavouriteClub?, competition: FavouriteCompetition?, player: FavouritePlayer?, team: FavouriteTeam?) {
		(listener as? Context)?.let { listener ->
			val intent = Intent("unsubscribeToEntity")
			club?.let {
				intent.putExtra("type", SubscribableEntity.Club)
				intent.putExtra("entityId", club.id ?: -1)
			} ?: run {
				competition?.let {
					intent.putExtra("type", SubscribableEntity.Competition)
					intent.putExtra("entityId", competition.groupId ?: -1)
				}
					?: run {
						player?.let {
							intent.putExtra("type", SubscribableEntity.Player)
							intent.putExtra("entityId", player.id ?: -1)
						} ?: run {
							team?.let {
								intent.putExtra("type", SubscribableEntity.Team)
								intent.putExtra("entityId", team.id ?: -1)
							}
						}
					}
			}
			LocalBroadcastManager.getInstance(listener).sendBroadcast(intent)
		}
	}

	override fun onResume() {
		super.onResume()
		// Reapplied on every resume, so the empty text's colour follows the theme in effect at
		// that moment.
		themeManagement()
	}

	private fun themeManagement() {
		(listener as? Context)?.let { listener ->
			val normalGray = ContextCompat.getColor(listener, R.color.almostGray)
			val almostBlack = ContextCompat.getColor(listener, R.color.almostBlack)
			if (ThemeHelper.isDark(listener)) {
				view?.findViewById<TextView>(R.id.noEntitiesTextView)?.setTextColor(normalGray)
			}
			else {
				view?.findViewById<TextView>(R.id.noEntitiesTextView)?.setTextColor(almostBlack)
			}
		}
	}
}
