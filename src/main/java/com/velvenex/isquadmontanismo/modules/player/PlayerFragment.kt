/*
 * Shows one player's details inside a host activity that must implement
 * PlayerFragmentInteractionListener; the listener field doubles as the host Context for
 * broadcasts, header views and team taps. newInstance packs a string map into the arguments,
 * onCreate requires it, and onResume asks PlayerViewModel for the player by the map's "playerId"
 * entry and loads the header images. The three LiveData streams observed from onActivityCreated
 * drive the screen: the player stream fills the seasons, stats, teams and sanctions lists through
 * playerRetrieved, while the subscribe and unsubscribe streams show dialogs, update the local
 * favourites database and animate the host's favourite icon. currentSeasonId is shared state:
 * picking a season in the panel changes it and reloads the player for that season, and onResume
 * resets it to the active season.
 */
package com.velvenex.isquadmontanismo.modules.player

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.OvershootInterpolator
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.core.view.ViewCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.transition.ChangeBounds
import androidx.transition.TransitionManager

import com.airbnb.lottie.LottieAnimationView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.flaviofaria.kenburnsview.KenBurnsView
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.velvenex.isquadmontanismo.R
import com.velvenex.isquadmontanismo.entities.PlayerDetails
import com.velvenex.isquadmontanismo.entities.PlayerTeam
import com.velvenex.isquadmontanismo.entities.Resource
import com.velvenex.isquadmontanismo.entities.SubscribeToEntityResponse
import com.velvenex.isquadmontanismo.entities.room.FavouritePlayer
import com.velvenex.isquadmontanismo.helpers.DatabaseRepository
import com.velvenex.isquadmontanismo.helpers.DialogHelper
import com.velvenex.isquadmontanismo.helpers.ErrorHelper
import com.velvenex.isquadmontanismo.helpers.ErrorManagementHelper
import com.velvenex.isquadmontanismo.helpers.ThemeHelper
import com.velvenex.isquadmontanismo.helpers.rest.RestRepository
import com.velvenex.isquadmontanismo.helpers.smallYears
import com.velvenex.isquadmontanismo.modules.base.BaseFragment
import com.velvenex.isquadmontanismo.modules.main.FragmentType
import com.velvenex.isquadmontanismo.modules.main.MainActivity
import com.velvenex.isquadmontanismo.modules.team.TeamPlayerSeasonsAdapter

import java.util.HashMap

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class PlayerFragment : BaseFragment() {
	/**
	 * Implemented by the host activity; teamPicked is called from the teams list with the tapped
	 * row's image view, text view and team.
	 */
	interface PlayerFragmentInteractionListener {
		fun teamPicked(teamImageView: ImageView, teamTextView: TextView, team: PlayerTeam)
	}

	/**
	 * True after an unsubscribe has reversed the favourite animation's speed; the next successful
	 * subscribe flips the speed back before playing, so the icon animates forward again.
	 */
	var isAnimationReversed = false

	/**
	 * Season whose data is on screen. It falls back to the current season's identifier, then to an
	 * empty string, when no active season id exists.
	 */
	private lateinit var currentSeasonId: String

	lateinit var viewModel: PlayerViewModel
	private var listener: PlayerFragmentInteractionListener? = null
	/**
	 * Set only in onCreate from the arguments; the keys read are "playerName", "playerId" and
	 * "playerImage".
	 */
	lateinit var playerDetails: HashMap<String, String>

	private var playerStatsAdapter: PlayerStatsAdapter? = null
	private var playerSanctionsAdapter: PlayerSanctionsAdapter? = null
	private var playerTeamsAdapter: PlayerTeamsAdapter? = null
	/**
	 * Kept as a field so the season-pick callback can update its currentSeason after a new pick.
	 */
	private var seasonsAdapter: TeamPlayerSeasonsAdapter? = null

	/**
	 * Last player delivered by a successful load; replaced on each SUCCESS.
	 */
	private var player: PlayerDetails? = null

	/**
	 * Rejects any host that does not implement the listener, so the later casts of listener to
	 * Context succeed while attached.
	 */
	override fun onAttach(context: Context) {
		super.onAttach(context)
		if (context is PlayerFragmentInteractionListener) {
			listener = context
		} else {
			throw RuntimeException(context.toString() + " must implement PlayerFragmentInteractionListener")
		}
	}

	/**
	 * Sends a local broadcast tagged FragmentType.Player; the non-null cast of listener means this
	 * must run only while attached.
	 */
	override fun notifyFragmentIndex() {
		val intent = Intent("broadCastFragmentIndexChange")
		intent.putExtra("type", FragmentType.Player)
		LocalBroadcastManager.getInstance(listener as Context).sendBroadcast(intent)
	}

	/**
	 * Both branches tint the same nine labels and the seasons button. Dark theme uses almostGray
	 * for text and icon and lighterAlmostBlack for the button background; light theme uses
	 * almostBlack and darkerAlmostGray. Every lookup is forced with !!, so the view must already
	 * exist.
	 */
	override fun themeManagement() {
		(listener as? Context)?.also {
			//pick color
			val themeOrange = ContextCompat.getColor(it, R.color.almostGray)
			val themeGreen = ContextCompat.getColor(it, R.color.almostBlack)
			val lightSectionNormal = ContextCompat.getColor(it, R.color.darkerAlmostGray)
			val darkSectionNormal = ContextCompat.getColor(it, R.color.lighterAlmostBlack)
			if (ThemeHelper.isDark(it)) {
				view?.findViewById<TextView>(R.id.playerStatsHeaderTextView)!!.setTextColor(themeOrange)
				view?.findViewById<TextView>(R.id.noPlayerStatsTextView)!!.setTextColor(themeOrange)
				view?.findViewById<TextView>(R.id.playerTeamsHeaderTextView)!!.setTextColor(themeOrange)
				view?.findViewById<TextView>(R.id.noPlayerTeamsTextView)!!.setTextColor(themeOrange)
				view?.findViewById<TextView>(R.id.playerSanctionsHeaderTextView)!!.setTextColor(themeOrange)
				view?.findViewById<TextView>(R.id.noPlayerSanctionsTextView)!!.setTextColor(themeOrange)
				view?.findViewById<TextView>(R.id.playerAdvancedStatsHeaderTextView)!!.setTextColor(themeOrange)
				view?.findViewById<TextView>(R.id.noPlayerAdvancedStatsTextView)!!.setTextColor(themeOrange)
				view?.findViewById<TextView>(R.id.otherSeasonsTextView)!!.setTextColor(themeOrange)

				DrawableCompat.setTint(view?.findViewById<FloatingActionButton>(R.id.seasonsFloatingButton)!!.drawable, themeOrange)
				view?.findViewById<FloatingActionButton>(R.id.seasonsFloatingButton)!!.backgroundTintList = ColorStateList.valueOf(darkSectionNormal)
			} else {
				view?.findViewById<TextView>(R.id.playerStatsHeaderTextView)!!.setTextColor(themeGreen)
				view?.findViewById<TextView>(R.id.noPlayerStatsTextView)!!.setTextColor(themeGreen)
				view?.findViewById<TextView>(R.id.playerTeamsHeaderTextView)!!.setTextColor(themeGreen)
				view?.findViewById<TextView>(R.id.noPlayerTeamsTextView)!!.setTextColor(themeGreen)
				view?.findViewById<TextView>(R.id.playerSanctionsHeaderTextView)!!.setTextColor(themeGreen)
				view?.findViewById<TextView>(R.id.noPlayerSanctionsTextView)!!.setTextColor(themeGreen)
				view?.findViewById<TextView>(R.id.playerAdvancedStatsHeaderTextView)!!.setTextColor(themeGreen)
				view?.findViewById<TextView>(R.id.noPlayerAdvancedStatsTextView)!!.setTextColor(themeGreen)
				view?.findViewById<TextView>(R.id.otherSeasonsTextView)!!.setTextColor(themeGreen)

				DrawableCompat.setTint(view?.findViewById<FloatingActionButton>(R.id.seasonsFloatingButton)!!.drawable, themeGreen)
				view?.findViewById<FloatingActionButton>(R.id.seasonsFloatingButton)!!.backgroundTintList = ColorStateList.valueOf(lightSectionNormal)
			}
		}
	}

	/**
	 * Asks the host to hide its help control while this screen is shown.
	 */
	override fun changeHelpVisibility() {
		val intent = Intent("changeHelpVisibility")
		intent.putExtra("show", false)
		LocalBroadcastManager.getInstance(listener as Context).sendBroadcast(intent)
	}

	/**
	 * Asks the host to show its back control while this screen is shown.
	 */
	override fun changeBackVisibility() {
		val intent = Intent("changeBackVisibility")
		intent.putExtra("show", true)
		LocalBroadcastManager.getInstance(listener as Context).sendBroadcast(intent)
	}

	/**
	 * With listener cleared, the observers' as? casts yield null and their callbacks do nothing
	 * after detach.
	 */
	override fun onDetach() {
		super.onDetach()
		listener = null
	}

	/**
	 * The view model is scoped to this fragment, and the observers are tied to the fragment's own
	 * lifecycle; onResume depends on viewModel being set here first.
	 */
	override fun onActivityCreated(savedInstanceState: Bundle?) {
		super.onActivityCreated(savedInstanceState)
		viewModel = ViewModelProviders.of(this).get(PlayerViewModel::class.java)
		viewModel.playerLiveData.observe(this, playerObserver)
		viewModel.subscribeToPlayerLiveData.observe(this, subscribeToPlayerObserver)
		viewModel.unsubscribeToPlayerLiveData.observe(this, unsubscribeToPlayerObserver)
	}

	/**
	 * Throws IllegalArgumentException when arguments are missing or lack a serializable
	 * "playerDetails" map. Otherwise it stores the map and writes the header as team_header with
	 * the player name and the season name shortened by smallYears, preferring activeSeason, then
	 * currentSeason's name, then an empty string.
	 */
	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		arguments?.let {
			(it.getSerializable("playerDetails") as? HashMap<String, String>)?.let { details ->
				playerDetails = details
				// Same fallback chain as in onResume and in the teams adapter's season check, so
				// all three agree on which season is active.
				currentSeasonId = RestRepository.getInstance().activeSeasonId() ?: RestRepository.getInstance().currentSeason()?.identifier ?: ""

				(listener as? MainActivity)?.let { mainActivity ->
					mainActivity.findViewById<TextView>(R.id.collapsingCenterTextView).text = String.format(resources.getString(R.string.team_header),
					playerDetails["playerName"], (RestRepository.getInstance().activeSeason() ?: RestRepository.getInstance().currentSeason()?.name
					?: "").smallYears())
				}
			} ?: throw IllegalArgumentException("PlayerFragment necesita details válido")
		} ?: throw IllegalArgumentException("PlayerFragment necesita un stadiumId válido")
	}

	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
		return inflater.inflate(R.layout.fragment_player, container, false)
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		setUpViews()
		setUpListeners()
	}

	private fun setUpViews() {
		// Turns on nested scrolling for the scroll view so its scroll events are dispatched to
		// nested-scrolling parents.
		ViewCompat.setNestedScrollingEnabled(view!!.findViewById<View>(R.id.playerNestedScrollView), true)
	}

	private fun setUpListeners() {
		// Toggles the seasons panel by swapping the container's constraints for those of the
		// closed or opened layout, animated with a 350 ms ChangeBounds and a mild overshoot.
		view?.findViewById<FloatingActionButton>(R.id.seasonsFloatingButton)!!.setOnClickListener {
			(listener as? Context)?.also {
				val closeSet = ConstraintSet()
				closeSet.clone(view?.findViewById<ConstraintLayout>(R.id.playerContainerView))
				val openSet = ConstraintSet()
				// While the panel is open the closed layout's constraints are loaded, and the
				// opened layout's constraints otherwise.
				openSet.clone(it, if (isSeasonsOpened) R.layout.fragment_player_closed else R.layout.fragment_player_opened)
				val transition = ChangeBounds()
				transition.duration = 350
				transition.interpolator = OvershootInterpolator(0.8f)
				// beginDelayedTransition must come before applyTo, or the constraint change jumps
				// into place without animating.
				TransitionManager.beginDelayedTransition(view!!.findViewById<ViewGroup>(R.id.playerContainerView), transition)
				openSet.applyTo(view?.findViewById(R.id.playerContainerView))

				if (isSeasonsOpened) {
					view?.findViewById<FloatingActionButton>(R.id.seasonsFloatingButton)!!.setImageResource(R.drawable.ic_arrow_down)
				} else {
					view?.findViewById<FloatingActionButton>(R.id.seasonsFloatingButton)!!.setImageResource(R.drawable.ic_arrow_up)
				}
				// setImageResource installs a fresh drawable, so the theme tint applied in
				// themeManagement is lost and is set again here.
				DrawableCompat.setTint(view?.findViewById<FloatingActionButton>(R.id.seasonsFloatingButton)!!.drawable, ContextCompat.getColor(it, if (ThemeHelper.isDark(it)) R.color.almostGray else R.color.almostBlack))
				// The icon above is chosen before this flip. While the panel is open, the arrow
				// points up, showing that the next tap closes it.
				isSeasonsOpened = !isSeasonsOpened
				// Calls show() after the layout swap so the button ends up visible.
				view?.findViewById<FloatingActionButton>(R.id.seasonsFloatingButton)!!.show()
			}
		}
	}

	/**
	 * Each resume resets currentSeasonId to the active season and reloads the player by id alone,
	 * so a season picked earlier is not kept across resumes.
	 */
	override fun onResume() {
		super.onResume()
		currentSeasonId = RestRepository.getInstance().activeSeasonId() ?: RestRepository.getInstance().currentSeason()?.identifier ?: ""
		viewModel.player(playerDetails["playerId"] ?: "")

		playerDetails["playerImage"]?.let { picture ->
			val mainActivity = listener as? MainActivity
			mainActivity?.also {
				// The wide header image is center-cropped into the KenBurnsView, with
				// default_player shown while loading and on failure.
				val collapsingRequestOptions = RequestOptions()
				.error(R.drawable.default_player)
				.placeholder(R.drawable.default_player)
				.centerCrop()

				// The small header image is circle-cropped, with the circular default shown while
				// loading and on failure.
				val onScrollRequestOptions = RequestOptions()
				.error(R.drawable.default_player_circle)
				.placeholder(R.drawable.default_player_circle)
				.apply(RequestOptions.circleCropTransform())
				if (picture.startsWith("http")) {
					if (picture.toLowerCase().contains("default")) {//CASO DE LOS JUGADORES DEL DEFAULT, CARGO LOS PLACHOLDER
						// Loads the bundled defaults into both header views; the small view gets
						// no request options in this branch.
						Glide.with(this)
							.load(R.drawable.default_player)
							.apply(collapsingRequestOptions)
							.into(it.findViewById<KenBurnsView>(R.id.kenBurgsToolbarView))

						Glide.with(this)
							.load(R.drawable.default_player_circle).into(it.findViewById<ImageView>(R.id.collapsingCenterImageView))
					} else {
						Glide.with(this).load(picture).apply(collapsingRequestOptions).into(it.findViewById<KenBurnsView>(R.id.kenBurgsToolbarView))
						Glide.with(this).load(picture).apply(onScrollRequestOptions).into(it.findViewById<ImageView>(R.id.collapsingCenterImageView))
					}
				} else {
					Glide.with(this)
						.load(R.drawable.default_player)
						.apply(collapsingRequestOptions)
						.into(it.findViewById<KenBurnsView>(R.id.kenBurgsToolbarView))

					Glide.with(this)
						.load(R.drawable.default_player_circle).into(it.findViewById<ImageView>(R.id.collapsingCenterImageView))
				}
			}
		}

		val mainActivity = listener as? MainActivity
		// Rewrites the header label with the active or current season, matching the season reset
		// at the top of this method.
		mainActivity?.findViewById<TextView>(R.id.collapsingCenterTextView)?.text = String.format(resources.getString(R.string.team_header),
		playerDetails["playerName"], (RestRepository.getInstance().activeSeason() ?: RestRepository.getInstance().currentSeason()?.name
		?: "").smallYears())
	}

	/**
	 * Observers are held as fields so each stream gets the same instance every time it is
	 * observed.
	 */
	private val playerObserver = Observer<Resource<PlayerDetails>> { onPlayerResource(it) }

	/**
	 * LOADING hides the three sections behind a Lottie loader; SUCCESS and ERROR both show them
	 * again and remove the loader. SUCCESS requires non-null data for playerRetrieved.
	 */
	private fun onPlayerResource(resource: Resource<PlayerDetails>) {
		(listener as? Activity)?.also { activity ->
			when (resource.status) {
				Resource.Status.LOADING -> {
					view?.findViewById<ConstraintLayout>(R.id.playerStatsContainerView)!!.visibility = View.GONE
					view?.findViewById<ConstraintLayout>(R.id.playerTeamsContainerView)!!.visibility = View.GONE
					view?.findViewById<ConstraintLayout>(R.id.playerSanctionsContainerView)!!.visibility = View.GONE
					showLottieLoading(activity, view?.findViewById(R.id.scrollContainerView)!!)
				}
				Resource.Status.SUCCESS -> {
					view?.findViewById<ConstraintLayout>(R.id.playerStatsContainerView)!!.visibility = View.VISIBLE
					view?.findViewById<ConstraintLayout>(R.id.playerTeamsContainerView)!!.visibility = View.VISIBLE
					view?.findViewById<ConstraintLayout>(R.id.playerSanctionsContainerView)!!.visibility = View.VISIBLE
					showLottieLoading(activity, view?.findViewById(R.id.scrollContainerView)!!, false)
					playerRetrieved(resource.data!!)
				}
				Resource.Status.ERROR -> {
					view?.findViewById<ConstraintLayout>(R.id.playerStatsContainerView)!!.visibility = View.VISIBLE
					view?.findViewById<ConstraintLayout>(R.id.playerTeamsContainerView)!!.visibility = View.VISIBLE
					view?.findViewById<ConstraintLayout>(R.id.playerSanctionsContainerView)!!.visibility = View.VISIBLE
					showLottieLoading(activity, view?.findViewById(R.id.scrollContainerView)!!, false)
					// Retry asks for the player by id without a season id, unlike a season pick;
					// cancel broadcasts "backToRoot" to leave the screen.
					ErrorManagementHelper.getInstance().manageError(activity, resource.exception,
					auxText = ErrorHelper.playerError(null), retry = {
						viewModel.player(playerDetails["playerId"] ?: "")
					}, cancelText = null, cancel = {
						LocalBroadcastManager.getInstance(activity).sendBroadcast(Intent("backToRoot"))
					})
				}
			}
		}
	}

	private val subscribeToPlayerObserver = Observer<Resource<SubscribeToEntityResponse>> { onSubscribeResource(it) }

	/**
	 * Mirrors onUnsubscribeResource: a loading dialog while the request runs, then a local
	 * database change and the favourite animation on success, or the error helper with a retry of
	 * the same subscribe.
	 */
	private fun onSubscribeResource(resource: Resource<SubscribeToEntityResponse>) {
		(listener as? Activity)?.also { activity ->
			when (resource.status) {
				Resource.Status.LOADING -> {
					DialogHelper.getInstance().showLoadingAlert(activity, R.string.loading, true)
				}
				Resource.Status.SUCCESS -> {
					DialogHelper.getInstance().showLoadingAlert(activity, R.string.loading, false)
					// The insert runs in a main-dispatcher coroutine, and the confirmation alert
					// is shown only after it returns.
					GlobalScope.launch(Dispatchers.Main) {
						DatabaseRepository(activity).insert(FavouritePlayer(viewModel.playerToSubscribe))
						DialogHelper.getInstance().showOKAlert(activity, R.string.subscription_changed_title, R.string.subscribed_to_player, R.drawable.ic_favourite_player, null, {
							// Inside the alert's callback the app is told through
							// "databaseItemsChanged" that favourites changed, then the icon
							// animates at double speed.
							LocalBroadcastManager.getInstance(activity).sendBroadcast(Intent("databaseItemsChanged"))
							(activity as? MainActivity)?.also { activity ->
								if (isAnimationReversed == true) {
									// Flipping the sign here undoes the reversal made by the last
									// unsubscribe.
									isAnimationReversed = false
									activity.findViewById<LottieAnimationView>(R.id.favouriteOrNotLottieAnimationView).reverseAnimationSpeed()
								}
								// setSpeed(2f) sets a positive speed, so playAnimation runs the
								// icon forward toward the favourite state.
								activity.findViewById<LottieAnimationView>(R.id.favouriteOrNotLottieAnimationView).setSpeed(2f)
								activity.findViewById<LottieAnimationView>(R.id.favouriteOrNotLottieAnimationView).playAnimation()
							}
						})
					}
				}
				Resource.Status.ERROR -> {
					DialogHelper.getInstance().showLoadingAlert(activity, R.string.loading, false)
					ErrorManagementHelper.getInstance().manageError(activity, resource.exception,
					auxText = ErrorHelper.subscribeToEntityError(null, true), retry = {
						viewModel.subscribeToPlayer(viewModel.playerToSubscribe)
					}, cancelText = null, cancel = {})
				}
			}
		}
	}

	private val unsubscribeToPlayerObserver = Observer<Resource<SubscribeToEntityResponse>> { onUnsubscribeResource(it) }

	private fun onUnsubscribeResource(resource: Resource<SubscribeToEntityResponse>) {
		(listener as? Activity)?.also { activity ->
			when (resource.status) {
				Resource.Status.LOADING -> {
					DialogHelper.getInstance().showLoadingAlert(activity, R.string.loading, true)
				}
				Resource.Status.SUCCESS -> {
					DialogHelper.getInstance().showLoadingAlert(activity, R.string.loading, false)
					GlobalScope.launch(Dispatchers.Main) {
						// Deletes by the id the view model stored when the unsubscribe was
						// requested, then shows the confirmation.
						DatabaseRepository(activity).deletePlayer(viewModel.playerToUnsubscribeId)
						DialogHelper.getInstance().showOKAlert(activity, R.string.subscription_changed_title, R.string.unsubscribed_to_player, R.drawable.ic_favourite_player, null, {
							LocalBroadcastManager.getInstance(activity).sendBroadcast(Intent("databaseItemsChanged"))
							(activity as? MainActivity)?.also { activity ->
								isAnimationReversed = true
								// Speed 2 reversed gives -2, so playAnimation runs the icon
								// backward toward the not-favourite state; isAnimationReversed
								// records that for the next subscribe.
								activity.findViewById<LottieAnimationView>(R.id.favouriteOrNotLottieAnimationView).setSpeed(2f)
								activity.findViewById<LottieAnimationView>(R.id.favouriteOrNotLottieAnimationView).reverseAnimationSpeed()
								activity.findViewById<LottieAnimationView>(R.id.favouriteOrNotLottieAnimationView).playAnimation()
							}
						})
					}
				}
				Resource.Status.ERROR -> {
					// Unlike the other error branches, the loading dialog is dismissed with a null
					// text.
					DialogHelper.getInstance().showLoadingAlert(activity, null, false)
					ErrorManagementHelper.getInstance().manageError(activity, resource.exception,
					auxText = ErrorHelper.subscribeToEntityError(null, false), retry = {
						viewModel.unsubscribeToPlayer(viewModel.playerToUnsubscribeId)
					}, cancelText = null, cancel = {

					})
				}
			}
		}
	}

	/**
	 * Rebuilds the whole screen from one loaded player: favourite icon state and click action,
	 * seasons panel, then stats, teams and sanctions lists, each with its empty-state label.
	 * Layout managers and adapters are created anew on every load.
	 */
	private fun playerRetrieved(player: PlayerDetails) {
		this.player = player

		(listener as? MainActivity)?.also { activity ->

			GlobalScope.launch(Dispatchers.Main) {
				// Progress 1.0 shows the icon's end frame and 0.0 its start frame, matching the
				// stored favourite state.
				if (player.isFavourite()) {
					activity.findViewById<LottieAnimationView>(R.id.favouriteOrNotLottieAnimationView).setProgress(1.0f)
				} else {
					activity.findViewById<LottieAnimationView>(R.id.favouriteOrNotLottieAnimationView).setProgress(0.0f)
				}
			}

			// The click handler captures this load's player, so favourite state is checked on that
			// object at click time; unsubscribing passes its identifier as a Long.
			activity.findViewById<LottieAnimationView>(R.id.favouriteOrNotLottieAnimationView).setOnClickListener {
				GlobalScope.launch(Dispatchers.Main) {
					if (player.isFavourite() == true) {
						viewModel.unsubscribeToPlayer(player.identifier.toLong())
					} else {
						viewModel.subscribeToPlayer(player)
					}
				}
			}

			// With no seasons, the panel button is hidden so the panel cannot be opened.
			val seasons = player.seasons()
			if (seasons != null && seasons.isNotEmpty()) {
				view?.findViewById<FloatingActionButton>(R.id.seasonsFloatingButton)!!.show()
				view?.findViewById<RecyclerView>(R.id.otherSeasonsRecyclerView)!!.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)
				view?.findViewById<RecyclerView>(R.id.otherSeasonsRecyclerView)!!.setHasFixedSize(true)
				seasonsAdapter = TeamPlayerSeasonsAdapter(activity, seasons, currentSeasonId) {
					// Tapping a season first toggles the panel through the button's own listener.
					// A different season, say "10" while "12" is shown, updates currentSeasonId
					// and the adapter, reloads the player for "10" and relabels the header;
					// tapping "12" again only toggles the panel.
					view?.findViewById<FloatingActionButton>(R.id.seasonsFloatingButton)!!.performClick()
					if (it.identifier != currentSeasonId) {
						currentSeasonId = it.identifier
						seasonsAdapter?.currentSeason = currentSeasonId
						viewModel.player(player.identifier, currentSeasonId)
						activity.findViewById<TextView>(R.id.collapsingCenterTextView).text = String.format(resources.getString(R.string.team_header),
						player.name(), it.name.smallYears())
					}
				}
				view?.findViewById<RecyclerView>(R.id.otherSeasonsRecyclerView)!!.adapter = seasonsAdapter
			} else {
				view?.findViewById<FloatingActionButton>(R.id.seasonsFloatingButton)!!.hide()
			}

			//STATS
			if (!player.stats.isNullOrEmpty()) {
				view?.findViewById<RecyclerView>(R.id.playerStatsRecyclerView)!!.visibility = View.VISIBLE
				view?.findViewById<TextView>(R.id.noPlayerStatsTextView)!!.visibility = View.GONE
				view?.findViewById<RecyclerView>(R.id.playerStatsRecyclerView)!!.layoutManager = LinearLayoutManager(activity)
				playerStatsAdapter = PlayerStatsAdapter(activity, player.stats, view?.findViewById<RecyclerView>(R.id.playerStatsRecyclerView)!!)
				view?.findViewById<RecyclerView>(R.id.playerStatsRecyclerView)!!.adapter = playerStatsAdapter
			} else {
				view?.findViewById<RecyclerView>(R.id.playerStatsRecyclerView)!!.visibility = View.GONE
				view?.findViewById<TextView>(R.id.noPlayerStatsTextView)!!.visibility = View.VISIBLE
			}

			//TEAMS
			if (!player.teams.isNullOrEmpty()) {
				view?.findViewById<RecyclerView>(R.id.playerTeamsRecyclerView)!!.visibility = View.VISIBLE
				view?.findViewById<TextView>(R.id.noPlayerTeamsTextView)!!.visibility = View.GONE
				view?.findViewById<RecyclerView>(R.id.playerTeamsRecyclerView)!!.layoutManager = LinearLayoutManager(activity)
				// A player with exactly one team has that team marked as main with setMainTeam(1).
				if (player.teams.size == 1) {
					player.teams.get(0).setMainTeam(1)
				}
				// The adapter is told whether the shown season is the active one; after picking an
				// older season this flag is false until a resume resets currentSeasonId.
				playerTeamsAdapter = PlayerTeamsAdapter(activity, player.teams, view?.findViewById<RecyclerView>(R.id.playerTeamsRecyclerView)!!, currentSeasonId == (RestRepository.getInstance().activeSeasonId()
				?: RestRepository.getInstance().currentSeason()?.identifier ?: "")) { imageView, teamTextView, team ->
						listener?.teamPicked(imageView, teamTextView, team)
				}
				view?.findViewById<RecyclerView>(R.id.playerTeamsRecyclerView)!!.adapter = playerTeamsAdapter
			} else {
				view?.findViewById<RecyclerView>(R.id.playerTeamsRecyclerView)!!.visibility = View.GONE
				view?.findViewById<TextView>(R.id.noPlayerTeamsTextView)!!.visibility = View.VISIBLE
			}

			//SANCTIONS
			if (!player.sanctions.isNullOrEmpty()) {
				view?.findViewById<RecyclerView>(R.id.playerSanctionsRecyclerView)!!.visibility = View.VISIBLE
				view?.findViewById<TextView>(R.id.noPlayerSanctionsTextView)!!.visibility = View.GONE
				view?.findViewById<RecyclerView>(R.id.playerSanctionsRecyclerView)!!.layoutManager = LinearLayoutManager(activity)
				playerSanctionsAdapter = PlayerSanctionsAdapter(activity, player.sanctions, view?.findViewById<RecyclerView>(R.id.playerSanctionsRecyclerView)!!)
				view?.findViewById<RecyclerView>(R.id.playerSanctionsRecyclerView)!!.adapter = playerSanctionsAdapter
			} else {
				view?.findViewById<RecyclerView>(R.id.playerSanctionsRecyclerView)!!.visibility = View.GONE
				view?.findViewById<TextView>(R.id.noPlayerSanctionsTextView)!!.visibility = View.VISIBLE
			}
		}
	}

	/**
	 * Panel state; it starts closed and is flipped only by the seasons button listener.
	 */
	private var isSeasonsOpened = false

	companion object {
		/**
		 * Stores the map under "playerDetails", the key onCreate reads; HashMap is Serializable,
		 * so it fits in the Bundle.
		 */
		fun newInstance(dictionary: HashMap<String, String>): PlayerFragment {
			val fragment = PlayerFragment()
			val args = Bundle()
			args.putSerializable("playerDetails", dictionary)
			fragment.arguments = args
			return fragment
		}
	}
}
