/*
 * Shows a list of team standings as RecyclerView rows, each with a collapsible detail panel. The
 * adapter resolves its theme colours once, when it is built. Each bind then repaints every themed
 * view of the row. It fills the row from the matching Classification entry and wires click
 * handlers that report back through the constructor callbacks. Which rows are open is held in the
 * position set unfoldedIndexes. The bind step, the row click handlers, resetClassifications and
 * registerToggle all read or change that set, so positions stay valid only until the list is
 * replaced.
 */
package com.velvenex.isquadmontanismo.modules.competitions.classification

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.velvenex.isquadmontanismo.R
import com.velvenex.isquadmontanismo.entities.Classification
import com.velvenex.isquadmontanismo.helpers.ThemeHelper

/**
 * The teamSelection callback receives the holder and its entry when the more-info area is tapped.
 * The share callback receives the entry's position text and name. The list can be swapped in place
 * through resetClassifications, which also drops the open-row state.
 */
class ClassificationsAdapter(
	private val context: Context,
	var classifications: List<Classification>,
	val teamSelection: (ClassificationViewHolder, Classification) -> Unit,
	val share: (String, String) -> Unit,
	val recyclerView: RecyclerView
) : RecyclerView.Adapter<ClassificationViewHolder>() {


	/**********************
	 * ADAPTER NUCLEUS
	 **********************/

	// MEMBRES
	private val unfoldedIndexes = HashSet<Int>()
	/**
	 * Every colour is resolved once, from the context's theme at construction time, so a theme
	 * change shows only in a newly built adapter.
	 */
	private val auxBackground2 = ContextCompat.getColor(context, R.color.auxBackground2)
	private val auxBackground2Light = ContextCompat.getColor(context, R.color.auxBackground2Light)
	private val isDark = ThemeHelper.isDark(context)
	/**
	 * tintColor and pseudoTintColor swap resources by theme: the main row text gets one and the
	 * detail panel text gets the other.
	 */
	private val tintColor = ContextCompat.getColor(context, if (isDark) R.color.almostGray else R.color.almostBlack)
	private val pseudoTintColor = ContextCompat.getColor(context, if (isDark) R.color.almostBlack else R.color.almostGray)
	private val primaryColor = ContextCompat.getColor(context, if (isDark) R.color.colorPrimary else R.color.colorPrimaryAlt)

	// CONTROL
	override fun getItemCount(): Int {
		return classifications.size
	}

	/**
	 * The view is inflated with attachToRoot false because the RecyclerView attaches item views
	 * itself.
	 */
	override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ClassificationViewHolder {
		val view = LayoutInflater.from(context).inflate(R.layout.recycler_classifications, parent, false)
		return ClassificationViewHolder(view)
	}

	/**
	 * Holders are recycled, so every visibility, colour, text and listener is set again on each
	 * bind; any branch that skipped a property would leave the previous row's value showing.
	 */
	override fun onBindViewHolder(viewHolder: ClassificationViewHolder, position: Int) {

		// FOLDS
		when {
			// Restores the fold state saved in unfoldedIndexes for this adapter position and picks
			// the matching open or closed background for the header container.
			unfoldedIndexes.contains(position) -> {
				viewHolder.expandedView.expand(false)
				viewHolder.unfoldedContainerView1.setBackgroundResource(
					if (isDark) R.drawable.match_background_unfolded else R.drawable.match_background_unfolded_light
				)
			}
			else -> {
				viewHolder.expandedView.collapse(false)
				viewHolder.unfoldedContainerView1.setBackgroundResource(
					if (isDark) R.drawable.match_background else R.drawable.match_background_light
				)
			}
		}
		// CELL
		with(viewHolder) {
			// The themed drawables and text colours depend only on isDark, yet they are set on
			// every bind along with the data.
			teamImageView.setBackgroundResource(
				if (isDark) R.drawable.player_background
				else R.drawable.player_background_light)
			variationTextView.setTextColor(tintColor)
			teamTextView.setTextColor(tintColor)
			pointsTextView.setTextColor(tintColor)
		}

		// EXPANDED VIEW
		with(viewHolder) {
			expandedView.setBackgroundResource(
				if (isDark) R.drawable.match_unfolded_white
				else R.drawable.match_unfolded_black
			)
			lowContainerView.setBackgroundResource(
				if (isDark) R.drawable.bottom_buttons_expanded
				else R.drawable.bottom_buttons_expanded_light)
			DrawableCompat.setTint(shareIconImageView.drawable, pseudoTintColor)
			shareTextView.setTextColor(pseudoTintColor)
			moreTeamInfoTextView.setTextColor(pseudoTintColor)
			moreInfoView.setBackgroundResource(
				if (isDark) R.drawable.cardview_aux_button_background
				else R.drawable.cardview_aux_button_background_light
			)
			shareView.setBackgroundColor(
				if (isDark) auxBackground2
				else auxBackground2Light)

			// DETAILS
			playedGamesAuxTextView.setTextColor(pseudoTintColor)
			scoredGoalsAuxTextView.setTextColor(pseudoTintColor)
			concededGoalsAuxTextView.setTextColor(pseudoTintColor)
			DrawableCompat.setTint(viewHolder.concededGoalsImageView.drawable, pseudoTintColor)
			wonGamesAuxTextView.setTextColor(pseudoTintColor)
			drawGamesAuxTextView.setTextColor(pseudoTintColor)
			lostGamesAuxTextView.setTextColor(pseudoTintColor)
			playedGamesTextView.setTextColor(pseudoTintColor)
			scoredGoalsTextView.setTextColor(pseudoTintColor)
			concededGoalsTextView.setTextColor(pseudoTintColor)
			wonGamesTextView.setTextColor(pseudoTintColor)
			drawGamesTextView.setTextColor(pseudoTintColor)
			lostGamesTextView.setTextColor(pseudoTintColor)
		}

		// CLASSIFICATION
		with(classifications[position]) {

			// VARIATION
			when {
				// A null evolution hides all three arrows and the number, so no variation is shown
				// at all.
				evolution == null -> {
					viewHolder.variationUpImageView.visibility = View.GONE
					viewHolder.variationTextView.visibility = View.GONE
					viewHolder.variationDownImageView.visibility = View.GONE
					viewHolder.variationEqualImageView.visibility = View.GONE
				}
				else -> {
					// The non-null assertion holds because the null case was taken by the previous
					// branch.
					val evolutionInt = evolution!!.toInt()
					when {
						evolutionInt == 0 -> {
							viewHolder.variationUpImageView.visibility = View.GONE
							viewHolder.variationTextView.visibility = View.GONE
							viewHolder.variationDownImageView.visibility = View.GONE
							viewHolder.variationEqualImageView.visibility = View.VISIBLE
						}
						evolutionInt > 0 -> {
							// A positive change shows the formatted number in the won colour with
							// the up arrow. For example, 2 is formatted through
							// positive_evolution.
							viewHolder.variationTextView.text = String.format(context.getString(R.string.positive_evolution), evolutionInt)
							viewHolder.variationTextView.setTextColor(ContextCompat.getColor(context, R.color.won))
							viewHolder.variationUpImageView.visibility = View.VISIBLE
							viewHolder.variationTextView.visibility = View.VISIBLE
							viewHolder.variationDownImageView.visibility = View.GONE
							viewHolder.variationEqualImageView.visibility = View.GONE
						}
						else -> {
							// The negative value keeps its own minus sign when formatted. If the
							// template also puts a minus before the number, the doubled sign is
							// collapsed. For example, a template with a leading minus and -3 gives
							// "--3", which becomes "-3".
							viewHolder.variationTextView.text = String.format(context.getString(R.string.negative_evolution), evolutionInt).replace("--", "-")
							viewHolder.variationTextView.setTextColor(ContextCompat.getColor(context, R.color.lost))
							viewHolder.variationUpImageView.visibility = View.GONE
							viewHolder.variationTextView.visibility = View.VISIBLE
							viewHolder.variationDownImageView.visibility = View.VISIBLE
							viewHolder.variationEqualImageView.visibility = View.GONE
						}
					}
				}
			}

			// Both request options use a circle-crop transform and show the same default drawable
			// while loading and on error, one large and one mini.
			val circleOptions = RequestOptions().error(R.drawable.default_team_circular)
				.placeholder(R.drawable.default_team_circular)
				.apply(RequestOptions.circleCropTransform())

			val miniCircleOptions = RequestOptions().error(R.drawable.default_team_mini_circular)
				.placeholder(R.drawable.default_team_mini_circular)
				.apply(RequestOptions.circleCropTransform())

			// An image reference containing "sinescudo" is not requested at all; the two default
			// circular drawables are loaded instead.
			if (!image.contains("sinescudo")) {
				Glide.with(context).load(image).apply(miniCircleOptions).into(viewHolder.teamThumbnailImageView)
				Glide.with(context).load(image).apply(circleOptions).into(viewHolder.teamImageView)
			} else {
				Glide.with(context).load(R.drawable.default_team_mini_circular).into(viewHolder.teamThumbnailImageView)
				Glide.with(context).load(R.drawable.default_team_circular).into(viewHolder.teamImageView)
			}

			// Inside this with block, this.position is the entry's own field, while a bare
			// position is the adapter index passed to the bind. A null entry position is shown as
			// an empty string here.
			viewHolder.teamTextView.text = String.format(
				context.getString(R.string.classification_name), this.position ?: "", name()
			)

			// BOTTOM BUTTONS -- EXPAND
			viewHolder.moreInfoView.setOnClickListener { teamSelection(viewHolder, this) }
			// The share callback gets "?" for a missing position, unlike the title, which uses an
			// empty string.
			viewHolder.shareView.setOnClickListener { share(this.position ?: "?", name()) }

			// STATS
			viewHolder.pointsTextView.text = points ?: "-"

			// LAST GAMES
			when (lastMatches().size) {
				// A list of one to five recent results shows that many spots in order, each given
				// the drawable id that background returns for its entry. Any other size, including
				// zero or more than five, falls to the last branch.
				5 -> {
					viewHolder.streakSpotContainerView.visibility = View.VISIBLE
					viewHolder.firstStreakSpotView.visibility = View.VISIBLE
					viewHolder.secondStreakSpotView.visibility = View.VISIBLE
					viewHolder.thirdStreakSpotView.visibility = View.VISIBLE
					viewHolder.fourthStreakSpotView.visibility = View.VISIBLE
					viewHolder.fifthStreakSpotView.visibility = View.VISIBLE
					viewHolder.firstStreakSpotView.setBackgroundResource(background(lastMatches()[0]))
					viewHolder.secondStreakSpotView.setBackgroundResource(background(lastMatches()[1]))
					viewHolder.thirdStreakSpotView.setBackgroundResource(background(lastMatches()[2]))
					viewHolder.fourthStreakSpotView.setBackgroundResource(background(lastMatches()[3]))
					viewHolder.fifthStreakSpotView.setBackgroundResource(background(lastMatches()[4]))
				}
				4 -> {
					viewHolder.streakSpotContainerView.visibility = View.VISIBLE
					viewHolder.firstStreakSpotView.visibility = View.VISIBLE
					viewHolder.secondStreakSpotView.visibility = View.VISIBLE
					viewHolder.thirdStreakSpotView.visibility = View.VISIBLE
					viewHolder.fourthStreakSpotView.visibility = View.VISIBLE
					viewHolder.fifthStreakSpotView.visibility = View.GONE
					viewHolder.firstStreakSpotView.setBackgroundResource(background(lastMatches()[0]))
					viewHolder.secondStreakSpotView.setBackgroundResource(background(lastMatches()[1]))
					viewHolder.thirdStreakSpotView.setBackgroundResource(background(lastMatches()[2]))
					viewHolder.fourthStreakSpotView.setBackgroundResource(background(lastMatches()[3]))
				}
				3 -> {
					viewHolder.streakSpotContainerView.visibility = View.VISIBLE
					viewHolder.firstStreakSpotView.visibility = View.VISIBLE
					viewHolder.secondStreakSpotView.visibility = View.VISIBLE
					viewHolder.thirdStreakSpotView.visibility = View.VISIBLE
					viewHolder.fourthStreakSpotView.visibility = View.GONE
					viewHolder.fifthStreakSpotView.visibility = View.GONE
					viewHolder.firstStreakSpotView.setBackgroundResource(background(lastMatches()[0]))
					viewHolder.secondStreakSpotView.setBackgroundResource(background(lastMatches()[1]))
					viewHolder.thirdStreakSpotView.setBackgroundResource(background(lastMatches()[2]))
				}
				2 -> {
					viewHolder.streakSpotContainerView.visibility = View.VISIBLE
					viewHolder.firstStreakSpotView.visibility = View.VISIBLE
					viewHolder.secondStreakSpotView.visibility = View.VISIBLE
					viewHolder.thirdStreakSpotView.visibility = View.GONE
					viewHolder.fourthStreakSpotView.visibility = View.GONE
					viewHolder.fifthStreakSpotView.visibility = View.GONE
					viewHolder.firstStreakSpotView.setBackgroundResource(background(lastMatches()[0]))
					viewHolder.secondStreakSpotView.setBackgroundResource(background(lastMatches()[1]))
				}
				1 -> {
					viewHolder.streakSpotContainerView.visibility = View.VISIBLE
					viewHolder.firstStreakSpotView.visibility = View.VISIBLE
					viewHolder.secondStreakSpotView.visibility = View.GONE
					viewHolder.thirdStreakSpotView.visibility = View.GONE
					viewHolder.fourthStreakSpotView.visibility = View.GONE
					viewHolder.fifthStreakSpotView.visibility = View.GONE
					viewHolder.firstStreakSpotView.setBackgroundResource(background(lastMatches()[0]))
				}
				else -> {
					// No recent results hides the container and all five spots, so a recycled
					// holder doesn't keep stale spots.
					viewHolder.streakSpotContainerView.visibility = View.GONE
					viewHolder.firstStreakSpotView.visibility = View.GONE
					viewHolder.secondStreakSpotView.visibility = View.GONE
					viewHolder.thirdStreakSpotView.visibility = View.GONE
					viewHolder.fourthStreakSpotView.visibility = View.GONE
					viewHolder.fifthStreakSpotView.visibility = View.GONE
				}
			}

			// EXPAND / COLLAPSE
			viewHolder.unfoldedContainerView1.setOnClickListener {
				// The listener captures the adapter position from this bind. It flips that index
				// in unfoldedIndexes, animates the panel, then calls notifyItemChanged, which
				// rebinds the row so the header background matches the new state.
				if (unfoldedIndexes.contains(position)) {
					unfoldedIndexes.remove(position)
					viewHolder.expandedView.collapse()
					notifyItemChanged(position)
				} else {
					unfoldedIndexes.add(position)
					viewHolder.expandedView.expand()
					notifyItemChanged(position)
				}
			}

			// Tapping the open panel itself toggles exactly as the header does, so either area can
			// close it.
			viewHolder.expandedView.setOnClickListener {
				if (unfoldedIndexes.contains(position)) {
					unfoldedIndexes.remove(position)
					viewHolder.expandedView.collapse()
					notifyItemChanged(position)
				} else {
					unfoldedIndexes.add(position)
					viewHolder.expandedView.expand()
					notifyItemChanged(position)
				}
			}

			// DETAILS
			viewHolder.playedGamesTextView.text = played ?: "-"
			// Each missing count is shown as "-" rather than left blank.
			viewHolder.scoredGoalsTextView.text = scoredGoals ?: "-"
			viewHolder.concededGoalsTextView.text = concededGoals ?: "-"
			viewHolder.wonGamesTextView.text = won ?: "-"
			viewHolder.drawGamesTextView.text = draw ?: "-"
			viewHolder.lostGamesTextView.text = lost ?: "-"

			// PIEVIEWS
			val pieViewsInnerBackgroudColor = primaryColor
			// All three pies share primaryColor as the inner colour, and each gets its own won,
			// draw or lost colour for the filled share.
			viewHolder.wonGamesPieView.setInnerBackgroundColor(pieViewsInnerBackgroudColor)
			viewHolder.drawGamesPieView.setInnerBackgroundColor(pieViewsInnerBackgroudColor)
			viewHolder.lostGamesPieView.setInnerBackgroundColor(pieViewsInnerBackgroudColor)
			viewHolder.wonGamesPieView.setPercentageBackgroundColor(ContextCompat.getColor(context, R.color.won))
			viewHolder.drawGamesPieView.setPercentageBackgroundColor(ContextCompat.getColor(context, R.color.draw))
			viewHolder.lostGamesPieView.setPercentageBackgroundColor(ContextCompat.getColor(context, R.color.lost))

			// Each pie shows its count as a share of games played. For example, played 10 and won
			// 6 gives 100f * 6 / 10 = 60f. The float literal keeps the division from truncating.
			if (this@with.played != null) {

				// The non-null assertion is covered by the enclosing null check.
				val realPlayed = this@with.played!!.toInt()

				if (this@with.won == null) viewHolder.wonGamesPieView.setPercentage(0f)
				else {
					val realWon = this@with.won!!.toInt()
					// A played count of zero or less, or a negative won count, gives 0 rather than
					// dividing by zero or drawing a negative share.
					if (realPlayed > 0 && realWon >= 0) {
						viewHolder.wonGamesPieView.setPercentage(100f * realWon / realPlayed)
					} else {
						viewHolder.wonGamesPieView.setPercentage(0f)
					}
				}
				if (this@with.draw == null) viewHolder.drawGamesPieView.setPercentage(0f)
				else {
					val realDraw = this@with.draw!!.toInt()
					if (realPlayed > 0 && realDraw >= 0) {
						viewHolder.drawGamesPieView.setPercentage(100f * realDraw / realPlayed)
					} else {
						viewHolder.drawGamesPieView.setPercentage(0f)
					}
				}
				if (this@with.lost == null) viewHolder.lostGamesPieView.setPercentage(0f)
				else {
					val realLost = this@with.lost!!.toInt()
					if (realPlayed > 0 && realLost >= 0) {
						viewHolder.lostGamesPieView.setPercentage(100f * realLost / realPlayed)
					} else {
						viewHolder.lostGamesPieView.setPercentage(0f)
					}
				}
			} else {
				// Without a played count no share can be derived, so all three pies are reset to
				// empty.
				viewHolder.wonGamesPieView.setPercentage(0f)
				viewHolder.drawGamesPieView.setPercentage(0f)
				viewHolder.lostGamesPieView.setPercentage(0f)
			}
		}
	}

	/****************
	 * ADAPTER UTILS
	 ****************/

	// CONTROL
	fun resetClassifications(classifications: List<Classification>) {
		// Open-row indexes refer to positions in the old list, so they are cleared before the full
		// refresh.
		this.classifications = classifications
		unfoldedIndexes.clear()
		notifyDataSetChanged()
	}

	// FOLDING ANIMATION
	fun registerToggle(position: Int) {
		// Only flips the recorded state for the position and requests no redraw, so the caller
		// must animate or notify the row itself.
		if (unfoldedIndexes.contains(position)) {
			registerFold(position)
		} else {
			registerUnfold(position)
		}
	}

	/**
	 * Drops the index so the next bind of this position draws it collapsed.
	 */
	private fun registerFold(position: Int) {
	    unfoldedIndexes.remove(position)
	}

	/**
	 * Records the index so the next bind of this position draws it expanded.
	 */
	private fun registerUnfold(position: Int) {
		unfoldedIndexes.add(position)
	}
}
