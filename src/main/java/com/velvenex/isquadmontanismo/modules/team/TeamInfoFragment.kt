/*
 * Shows one team's details on a single screen: current competitions, desired match date, stadium,
 * phone and kit colours. The Team arrives through the fragment arguments and is read once in
 * onCreate. The hosting context must implement TeamInfoFragmentInteractionListener; it gets
 * stadium and phone taps and also serves as the Context for colours, broadcasts and image loading.
 * On each onResume the fragment first applies the dark or light styling, then broadcasts that help
 * should be hidden, then fills the views from the Team, so returning to the screen refreshes both
 * theme and data.
 */
package com.velvenex.isquadmontanismo.modules.team

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.transition.Fade
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.velvenex.isquadmontanismo.R
import com.velvenex.isquadmontanismo.entities.Team
import com.velvenex.isquadmontanismo.helpers.ThemeHelper
import com.velvenex.isquadmontanismo.helpers.rest.RestRepository
import java.util.Locale

/**
 * Bundle key under which newInstance stores the Team and onCreate reads it back; both sides must
 * use this same key.
 */
private const val TEAM = "team"

class TeamInfoFragment : Fragment() {

    /**
     * Set only in onCreate from the arguments; every later method reads it, so reading it before
     * onCreate would throw because it is lateinit.
     */
    private lateinit var team: Team
    /**
     * The host itself, stored in onAttach and cleared in onDetach; a null value means the fragment
     * is detached, which makes setValues and themeManagement do nothing.
     */
    private var listener: TeamInfoFragmentInteractionListener? = null
    private var currentSeasonId: String? = null

    companion object {

        /**
         * The supported way to create the fragment: onCreate throws when the arguments hold no
         * Team, so constructing it directly and adding it fails.
         */
        fun newInstance(team: Team) =
            TeamInfoFragment().apply {
                arguments = Bundle().apply {
                    putParcelable(TEAM, team)
                }
            }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Fails fast when attached to a host that cannot get the stadium and phone callbacks,
        // instead of failing later on a tap.
        if (context is TeamInfoFragmentInteractionListener) {
            listener = context
        } else {
            throw RuntimeException("$context must implement TeamInfoFragmentInteractionListener")
        }
    }

    /**
     * Sets backgrounds, text colours and icon tints for six sections to match the dark or light
     * theme. It needs an inflated view (requireView) and is skipped entirely when the fragment is
     * detached. It only touches the shirt3, pants2 and socks2 images, while setValues tints
     * shirt1, shirt2, pants1 and socks1, so the two methods do not overwrite each other's tints.
     */
    fun themeManagement() {
        (listener as? Context)?.let {

            // Both colours are resolved once and reused; which one goes where flips between the
            // two branches to keep text readable on the chosen background.
            val almostGray = ContextCompat.getColor(it, R.color.almostGray)
            val almostBlack = ContextCompat.getColor(it, R.color.almostBlack)

            // Dark theme: dark backgrounds, white headings and gray values.
            if (ThemeHelper.isDark(it)) {
                requireView().apply {
                    findViewById<ConstraintLayout>(R.id.currentCompetitionsContainerView).setBackgroundResource(
                        R.drawable.match_background
                    )
                    findViewById<TextView>(R.id.currentCompetitionsAuxTextView).setTextColor(Color.WHITE)
                    findViewById<TextView>(R.id.currentCompetitionsTextView).setTextColor(
                        almostGray
                    )

                    findViewById<ConstraintLayout>(R.id.desiredMatchsContainerView).setBackgroundResource(
                        R.drawable.match_background
                    )
                    findViewById<TextView>(R.id.desiredMatchsAuxTextView).setTextColor(Color.WHITE)
                    findViewById<TextView>(R.id.desiredMatchsTextView).setTextColor(
                        almostGray
                    )

                    findViewById<ConstraintLayout>(R.id.stadiumTopContainerView).setBackgroundResource(
                        R.drawable.match_background_unfolded
                    )
                    findViewById<TextView>(R.id.stadiumAuxTextView).setTextColor(Color.WHITE)
                    findViewById<TextView>(R.id.stadiumTextView).setTextColor(
                        almostGray
                    )
                    // The lower stadium strip uses an inverted (white) background in dark mode, so
                    // its icon and label use almostBlack rather than gray to stay visible on it.
                    findViewById<ConstraintLayout>(R.id.stadiumBottomContainerView).setBackgroundResource(
                        R.drawable.match_unfolded_white
                    )
                    DrawableCompat.setTint(
                        findViewById<ImageView>(R.id.stadiumIconImageView).drawable,
                        almostBlack
                    )
                    findViewById<TextView>(R.id.stadiumInfoAuxTextView).setTextColor(
                        almostBlack
                    )

                    findViewById<ConstraintLayout>(R.id.phoneContainerView).setBackgroundResource(
                        R.drawable.match_background
                    )
                    findViewById<TextView>(R.id.phoneAuxTextView).setTextColor(Color.WHITE)
                    findViewById<TextView>(R.id.phoneTextView).setTextColor(
                        almostGray
                    )

                    findViewById<ConstraintLayout>(R.id.equipationContainerView).setBackgroundResource(
                        R.drawable.match_background
                    )
                    DrawableCompat.setTint(
                        findViewById<ImageView>(R.id.shirt3ImageView).drawable,
                        almostGray
                    )
                    DrawableCompat.setTint(
                        findViewById<ImageView>(R.id.pants2ImageView).drawable,
                        almostGray
                    )
                    DrawableCompat.setTint(
                        findViewById<ImageView>(R.id.socks2ImageView).drawable,
                        almostGray
                    )
                    findViewById<TextView>(R.id.equipationAuxTextView).setTextColor(
                        almostGray
                    )
                }
            } else {
                // Light theme mirrors the dark branch: light backgrounds, black headings and
                // almostBlack values.
                requireView().apply {
                    findViewById<ConstraintLayout>(R.id.currentCompetitionsContainerView).setBackgroundResource(
                        R.drawable.match_background_light
                    )
                    findViewById<TextView>(R.id.currentCompetitionsAuxTextView).setTextColor(Color.BLACK)
                    findViewById<TextView>(R.id.currentCompetitionsTextView).setTextColor(
                        almostBlack
                    )

                    findViewById<ConstraintLayout>(R.id.desiredMatchsContainerView).setBackgroundResource(
                        R.drawable.match_background_light
                    )
                    findViewById<TextView>(R.id.desiredMatchsAuxTextView).setTextColor(Color.BLACK)
                    findViewById<TextView>(R.id.desiredMatchsTextView).setTextColor(
                        almostBlack
                    )

                    findViewById<ConstraintLayout>(R.id.stadiumTopContainerView).setBackgroundResource(
                        R.drawable.match_background_unfolded_light
                    )
                    findViewById<TextView>(R.id.stadiumAuxTextView).setTextColor(Color.BLACK)
                    findViewById<TextView>(R.id.stadiumTextView).setTextColor(
                        almostBlack
                    )
                    // Inverted again here: a black lower strip, so its icon and label switch to
                    // almostGray.
                    findViewById<ConstraintLayout>(R.id.stadiumBottomContainerView).setBackgroundResource(
                        R.drawable.match_unfolded_black
                    )
                    DrawableCompat.setTint(
                        findViewById<ImageView>(R.id.stadiumIconImageView).drawable,
                        almostGray
                    )
                    findViewById<TextView>(R.id.stadiumInfoAuxTextView).setTextColor(
                        almostGray
                    )

                    findViewById<ConstraintLayout>(R.id.phoneContainerView).setBackgroundResource(
                        R.drawable.match_background_light
                    )
                    findViewById<TextView>(R.id.phoneAuxTextView).setTextColor(Color.BLACK)
                    findViewById<TextView>(R.id.phoneTextView).setTextColor(
                        almostBlack
                    )

                    findViewById<ConstraintLayout>(R.id.equipationContainerView).setBackgroundResource(
                        R.drawable.match_background_light
                    )
                    DrawableCompat.setTint(
                        findViewById<ImageView>(R.id.shirt3ImageView).drawable,
                        almostBlack
                    )
                    DrawableCompat.setTint(
                        findViewById<ImageView>(R.id.pants2ImageView).drawable,
                        almostBlack
                    )
                    DrawableCompat.setTint(
                        findViewById<ImageView>(R.id.socks2ImageView).drawable,
                        almostBlack
                    )
                    findViewById<TextView>(R.id.equipationAuxTextView).setTextColor(
                        almostBlack
                    )
                }
            }
        }
    }

    /**
     * Broadcasts locally that help should be hidden; any receiver registered for the
     * "changeHelpVisibility" action reads the boolean extra "show".
     */
    fun changeHelpVisibility() {
        val localIntent: Intent =
            Intent("changeHelpVisibility")
                .putExtra("show", false)
        // The cast needs a non-null listener, so this may only run while attached, which holds
        // when it is called from onResume.
        LocalBroadcastManager.getInstance(listener as Context).sendBroadcast(localIntent)
    }

    override fun onDetach() {
        super.onDetach()
        // Clearing the reference keeps the detached host from being used; setValues and
        // themeManagement check for this through their safe casts.
        listener = null
    }

    /**
     * Reads the Team from the arguments and throws IllegalArgumentException when either the Bundle
     * or the Team inside it is missing.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // The inner throw covers a Bundle without the Team; the outer throw covers arguments
            // that are null.
            it.getParcelable<Team>(TEAM)?.let { parcelable ->
                team = parcelable
                currentSeasonId = RestRepository.instance.activeSeasonId() ?: RestRepository.instance.currentSeason()?.identifier ?: ""
            } ?: throw IllegalArgumentException("TeamInfoFragment necesita un team válido")
        } ?: throw IllegalArgumentException("TeamInfoFragment necesita un team válido")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Only inflates the layout; all filling and styling waits until onResume, when requireView
        // is sure to succeed.
        return inflater.inflate(R.layout.fragment_team_info, container, false)
    }

    /**
     * Runs every time the fragment becomes visible, so theme and values are applied again after a
     * theme change or on return from another screen.
     */
    override fun onResume() {
        super.onResume()

        // Theme first, then values; the two touch different image views, so swapping them would
        // not change the result.
        themeManagement()

        changeHelpVisibility()

        setValues()

    }

    /**
     * Writes the Team's data into the views and wires the stadium and phone taps. It does nothing
     * when the fragment is detached. Kit images are tinted only when the colour lists have the
     * expected size; otherwise the layout's own images stay as they are.
     */
    private fun setValues() {

        (listener as? Context)?.let {
            requireView().apply {

                // Competition names and desired date are written as the Team returns them, with no
                // fallback text.
                findViewById<TextView>(R.id.currentCompetitionsTextView).text = team.competitiNames()

                findViewById<TextView>(R.id.desiredMatchsTextView).text = team.desiredDate()

                // A null stadium name shows the localized unknown-stadium string.
                findViewById<TextView>(R.id.stadiumTextView).text =
                    team.stadiumName() ?: getString(R.string.unknown_stadium_name)

                // The stadium background drawable appears while the remote image loads and also
                // replaces it when loading fails.
                val options = RequestOptions()
                    .error(R.drawable.stadium_match_background)
                    .placeholder(R.drawable.stadium_match_background)

                val finalImage = team.stadiumImage

                if (finalImage != null && finalImage.startsWith("http")) {
                    Glide
                        .with(it)
                        .load(finalImage)
                        .apply(options)
                        .into(findViewById(R.id.stadiumImageView))
                } else {
                    // Without a usable URL the same drawable that serves as placeholder is shown
                    // directly, so the image view never stays empty.
                    Glide
                        .with(it)
                        .load(R.drawable.stadium_match_background)
                        .into(findViewById(R.id.stadiumImageView))
                }

                // Tapping the lower stadium strip hands the stadium image and name views to the
                // host together with the Team.
                findViewById<ConstraintLayout>(R.id.stadiumBottomContainerView).setOnClickListener {
                    // Transition names are set right before the callback, so the host can use
                    // these two views as shared elements of the transition to the next screen.
                    ViewCompat.setTransitionName(findViewById(R.id.stadiumImageView), "stadiumImageView")
                    ViewCompat.setTransitionName(findViewById(R.id.stadiumTextView), "stadiumTextView")

                    // This fragment fades out while the shared views move.
                    exitTransition = Fade()

                    // The safe call skips the callback if the fragment was detached before the tap
                    // arrived.
                    listener?.stadiumPicked(findViewById(R.id.stadiumImageView), findViewById(R.id.stadiumTextView), team)
                }

                // Both a null and an empty phone show the unknown-phone string; for example "" and
                // null both display that placeholder, "600" displays itself.
                findViewById<TextView>(R.id.phoneTextView).text = team.phone?.ifEmpty { it.getString(R.string.phone_unknown) }?: it.getString(R.string.phone_unknown)

                findViewById<CardView>(R.id.phoneCardView).setOnClickListener {
                    // The raw value goes to the host, so it may still receive null or an empty
                    // string; only the displayed text is replaced.
                    listener?.phonePressed(team.phone)
                }

                // Socks and pants are tinted only when exactly one colour is known; a null list,
                // an empty list or several colours leave the default image.
                team.socksColors()?.let { socksColors ->
                    if (socksColors.size == 1) {
                        DrawableCompat.setTint(
                            findViewById<ImageView>(R.id.socks1ImageView).drawable,
                            socksColors[0]
                        )
                    }
                }

                // Same single-colour rule as the socks, applied to the pants image.
                team.pantsColors()?.let { pantsColors ->
                    if (pantsColors.size == 1) {
                        DrawableCompat.setTint(
                            findViewById<ImageView>(R.id.pants1ImageView).drawable,
                            pantsColors[0]
                        )
                    }
                }

                // The shirt type text decides which pattern drawable shirt2ImageView shows;
                // shirt1ImageView always gets the first colour.
                val shirtType = team.unformattedShirtType

                if (!shirtType.isNullOrEmpty()) {
                    // Matching is on the lowercased text, so "Rayas Verticales" and "rayas
                    // verticales" pick the same branch. Each named pattern needs exactly two
                    // colours: the first tints shirt1, the pattern drawable is set on shirt2 and
                    // tinted with the second. With one or three colours nothing changes in that
                    // branch.
                    when ((shirtType.lowercase(Locale.getDefault()))) {
                        "dos colores horizontales" -> {
                            // Example: colours [red, white] give shirt1 tinted red and shirt2 set
                            // to the horizontal two-colour drawable tinted white.
                            team.shirtColors()?.let { shirtColors ->
                                if (shirtColors.size == 2) {
                                    DrawableCompat.setTint(
                                        findViewById<ImageView>(R.id.shirt1ImageView).drawable,
                                        shirtColors[0]
                                    )
                                    // The drawable is set before tinting, because setTint acts on
                                    // whatever drawable the view holds at that moment.
                                    findViewById<ImageView>(R.id.shirt2ImageView).setImageResource(
                                        R.drawable.football_shirt_two_horizontal_colours
                                    )
                                    DrawableCompat.setTint(
                                        findViewById<ImageView>(R.id.shirt2ImageView).drawable,
                                        shirtColors[1]
                                    )
                                }
                            }
                        }
                        "dos colores verticales" -> {
                            team.shirtColors()?.let { shirtColors ->
                                if (shirtColors.size == 2) {
                                    DrawableCompat.setTint(
                                        findViewById<ImageView>(R.id.shirt1ImageView).drawable,
                                        shirtColors[0]
                                    )
                                    findViewById<ImageView>(R.id.shirt2ImageView).setImageResource(
                                        R.drawable.football_shirt_two_vertical_colours
                                    )
                                    DrawableCompat.setTint(
                                        findViewById<ImageView>(R.id.shirt2ImageView).drawable,
                                        shirtColors[1]
                                    )
                                }
                            }
                        }
                        "dos colores (cuadrados)" -> {
                            team.shirtColors()?.let { shirtColors ->
                                if (shirtColors.size == 2) {
                                    DrawableCompat.setTint(
                                        findViewById<ImageView>(R.id.shirt1ImageView).drawable,
                                        shirtColors[0]
                                    )
                                    findViewById<ImageView>(R.id.shirt2ImageView).setImageResource(
                                        R.drawable.football_shirt_squares
                                    )
                                    DrawableCompat.setTint(
                                        findViewById<ImageView>(R.id.shirt2ImageView).drawable,
                                        shirtColors[1]
                                    )
                                }
                            }
                        }
                        "dos colores en diagonal" -> {
                            team.shirtColors()?.let { shirtColors ->
                                if (shirtColors.size == 2) {
                                    DrawableCompat.setTint(
                                        findViewById<ImageView>(R.id.shirt1ImageView).drawable,
                                        shirtColors[0]
                                    )
                                    findViewById<ImageView>(R.id.shirt2ImageView).setImageResource(
                                        R.drawable.football_shirt_two_diagonal_colours
                                    )
                                    DrawableCompat.setTint(
                                        findViewById<ImageView>(R.id.shirt2ImageView).drawable,
                                        shirtColors[1]
                                    )
                                }
                            }
                        }
                        "rayas verticales" -> {
                            team.shirtColors()?.let { shirtColors ->
                                if (shirtColors.size == 2) {
                                    DrawableCompat.setTint(
                                        findViewById<ImageView>(R.id.shirt1ImageView).drawable,
                                        shirtColors[0]
                                    )
                                    findViewById<ImageView>(R.id.shirt2ImageView).setImageResource(
                                        R.drawable.football_shirt_vertical_lines
                                    )
                                    DrawableCompat.setTint(
                                        findViewById<ImageView>(R.id.shirt2ImageView).drawable,
                                        shirtColors[1]
                                    )
                                }
                            }
                        }
                        "rayas horizontales" -> {
                            team.shirtColors()?.let { shirtColors ->
                                if (shirtColors.size == 2) {
                                    DrawableCompat.setTint(
                                        findViewById<ImageView>(R.id.shirt1ImageView).drawable,
                                        shirtColors[0]
                                    )
                                    findViewById<ImageView>(R.id.shirt2ImageView).setImageResource(
                                        R.drawable.football_shirt_horizontal_lines
                                    )
                                    DrawableCompat.setTint(
                                        findViewById<ImageView>(R.id.shirt2ImageView).drawable,
                                        shirtColors[1]
                                    )
                                }
                            }
                        }
                        "franja horizontal" -> {
                            team.shirtColors()?.let { shirtColors ->
                                if (shirtColors.size == 2) {
                                    DrawableCompat.setTint(
                                        findViewById<ImageView>(R.id.shirt1ImageView).drawable,
                                        shirtColors[0]
                                    )
                                    findViewById<ImageView>(R.id.shirt2ImageView).setImageResource(
                                        R.drawable.football_shirt_horizontal_line
                                    )
                                    DrawableCompat.setTint(
                                        findViewById<ImageView>(R.id.shirt2ImageView).drawable,
                                        shirtColors[1]
                                    )
                                }
                            }
                        }
                        "franja diagonal" -> {
                            team.shirtColors()?.let { shirtColors ->
                                if (shirtColors.size == 2) {
                                    DrawableCompat.setTint(
                                        findViewById<ImageView>(R.id.shirt1ImageView).drawable,
                                        shirtColors[0]
                                    )
                                    findViewById<ImageView>(R.id.shirt2ImageView).setImageResource(
                                        R.drawable.football_shirt_diagonal_line
                                    )
                                    DrawableCompat.setTint(
                                        findViewById<ImageView>(R.id.shirt2ImageView).drawable,
                                        shirtColors[1]
                                    )
                                }
                            }
                        }
                        "arlequinada" -> {
                            team.shirtColors()?.let { shirtColors ->
                                if (shirtColors.size == 2) {
                                    DrawableCompat.setTint(
                                        findViewById<ImageView>(R.id.shirt1ImageView).drawable,
                                        shirtColors[0]
                                    )
                                    findViewById<ImageView>(R.id.shirt2ImageView).setImageResource(
                                        R.drawable.football_shirt_arlequin
                                    )
                                    DrawableCompat.setTint(
                                        findViewById<ImageView>(R.id.shirt2ImageView).drawable,
                                        shirtColors[1]
                                    )
                                }
                            }
                        }
                        else -> {
                            // Any type not listed above, such as a plain single colour, falls back
                            // to a full shirt in the first colour; here one colour is enough, and
                            // any colours after the first are ignored.
                            team.shirtColors()?.let { shirtColors ->
                                if (shirtColors.isNotEmpty()) {
                                    DrawableCompat.setTint(
                                        findViewById<ImageView>(R.id.shirt1ImageView).drawable,
                                        shirtColors[0]
                                    )
                                    // Both shirt images get the same first colour, so the shirt
                                    // looks solid whatever shirt2 showed before.
                                    findViewById<ImageView>(R.id.shirt2ImageView).setImageResource(
                                        R.drawable.football_shirt_full
                                    )
                                    DrawableCompat.setTint(
                                        findViewById<ImageView>(R.id.shirt2ImageView).drawable,
                                        shirtColors[0]
                                    )
                                }
                            }
                        }
                    }
                } else {
                    // No shirt type given: pick the pattern from the number of colours
                    team.shirtColors()?.let { shirtColors ->
                        if (shirtColors.size == 1) {
                            DrawableCompat.setTint(
                                findViewById<ImageView>(R.id.shirt1ImageView).drawable,
                                shirtColors[0]
                            )
                            findViewById<ImageView>(R.id.shirt2ImageView).setImageResource(
                                R.drawable.football_shirt_full
                            )
                            DrawableCompat.setTint(
                                findViewById<ImageView>(R.id.shirt2ImageView).drawable,
                                shirtColors[0]
                            )
                        } else if (shirtColors.size == 2) {
                            // Two colours with no type are shown as vertical halves; a list of
                            // three or more colours, or an empty list, leaves the shirt images
                            // unchanged.
                            DrawableCompat.setTint(
                                findViewById<ImageView>(R.id.shirt1ImageView).drawable,
                                shirtColors[0]
                            )
                            findViewById<ImageView>(R.id.shirt2ImageView).setImageResource(
                                R.drawable.football_shirt_two_vertical_colours
                            )
                            DrawableCompat.setTint(
                                findViewById<ImageView>(R.id.shirt2ImageView).drawable,
                                shirtColors[1]
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * Callbacks the host must provide; onAttach enforces it, and the fragment calls them from its
     * click listeners only.
     */
    interface TeamInfoFragmentInteractionListener {
        /**
         * Receives the stadium image and name views after their transition names are set, plus the
         * Team whose stadium was tapped.
         */
        fun stadiumPicked(stadiumImageView: View, stadiumTextView: View, team: Team)
        /**
         * Receives the Team's phone as stored, which can be null or empty even though the screen
         * shows a placeholder then.
         */
        fun phonePressed(phone: String?)
    }
}
