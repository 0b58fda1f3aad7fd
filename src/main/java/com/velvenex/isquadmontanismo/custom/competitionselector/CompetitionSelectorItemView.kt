/*
 * A collapsible selector row for one level of a season, modality, competition, phase and group
 * chain, set to a single level by the itemType given to initialSetup. The row keeps a list for
 * every level, but only the list that matches itemType decides whether the row may open. When a
 * level has exactly one entry it is selected at once; otherwise the entries go to a RecyclerView
 * through a CompetitionSelectorItemAdapter whose callbacks map a tapped index back to an entity.
 * Opening, closing, refused opens and selections are all reported to the
 * CompetitionSelectorItemInterface, so initialSetup must run before the row does anything useful.
 */
package com.velvenex.isquadmontanismo.custom.competitionselector

import android.content.Context
import android.graphics.PorterDuff
import android.os.Build
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.velvenex.isquadmontanismo.R
import com.velvenex.isquadmontanismo.entities.Competition
import com.velvenex.isquadmontanismo.entities.Group
import com.velvenex.isquadmontanismo.entities.Modality
import com.velvenex.isquadmontanismo.entities.Phase
import com.velvenex.isquadmontanismo.entities.Season
import kotlinx.android.synthetic.main.competition_selector_item_view.view.*

class CompetitionSelectorItemView: ConstraintLayout {
    // data
    private var competitionSelector: CompetitionSelectorItemInterface? = null
    // True while the option list is hidden. Changed by the button, open() and close().
    // isClickEnabled only checks list size while this is true.
    private var isClosed = true

    // data-source
    private var itemType: CompetitionSelectorItemType = CompetitionSelectorItemType.SEASON
    // Filled by initialSetup or the goOnWith methods. isClickEnabled reads only the list that
    // matches itemType.
    internal var seasons: List<Season>? = null
    internal var modalities: List<Modality>? = null
    var competitions: List<Competition>? = null
    var phases: List<Phase>? = null
    var groups: List<Group>? = null

    // cells
    private var adapter: CompetitionSelectorItemAdapter? = null
    // Receives the row index tapped in the adapter. A null list or an index past the end does
    // nothing, so with three seasons index 3 is ignored.
    private val seasonSelected: (Int) -> Unit = {
        this.seasons?.let { seasons ->
            if (seasons.size > it) {
                selectSeason(seasons[it])
            }
        }
    }
    // Same index guard as seasonSelected, resolved against modalities.
    private val modalitySelected: (Int) -> Unit = {
        this.modalities?.let { modalities ->
            if (modalities.size > it) {
                selectModality(modalities[it])
            }
        }
    }
    // Same index guard, resolved against competitions.
    private val competitionSelected: (Int) -> Unit = {
        this.competitions?.let { competitions ->
            if (competitions.size > it) {
                selectCompetition(competitions[it])
            }
        }
    }
    // Same index guard, resolved against phases.
    private val phaseSelected: (Int) -> Unit = {
        this.phases?.let { phases ->
            if (phases.size > it) {
                selectPhase(phases[it])
            }
        }
    }
    // Same index guard, resolved against groups.
    private val groupSelected: (Int) -> Unit = {
        this.groups?.let { groups ->
            if (groups.size > it) {
                selectGroup(groups[it])
            }
        }
    }

    // style
    private var isCornerRadius = false
    // isLightMode picks the text colour, tint colour and icon variants. isCornerRadius only
    // decides whether lightAndRadius replaces the root background.
    private var isLightMode = false

    // Inflates with attachToRoot false and then calls addView, so the layout root becomes the
    // single child of this view.
    constructor(context: Context): super(context) {
        LayoutInflater.from(context).inflate(R.layout.competition_selector_item_view, this, false).also { addView(it) }

        button.setOnClickListener {
            if (isClickEnabled()) {
                // The flag flips before the interface call, so closed and opened report the row's
                // new state.
                isClosed = !isClosed
                if (isClosed) {
                    competitionSelector?.closed(itemType)
                } else {
                    competitionSelector?.opened(itemType)
                }
                val b = !isClosed
                // In Android state sets a positive attribute means the state is on and a negative
                // one means it is off. Opening gives [state_checked] and closing gives
                // [-state_checked], which the arrow drawable uses to pick its image.
                val state = intArrayOf(android.R.attr.state_checked * (if (b) 1 else -1))
                arrowImageView.setImageState(state, true)
            } else {
                // Reached only while the row is closed and its level has zero or one entries, for
                // example groups of size 1.
                competitionSelector?.cannotOpen(itemType)
            }
        }
    }

    // The only constructor that reads the view's styled attributes.
    constructor(context: Context, attributeSet: AttributeSet): super(context, attributeSet) {
        LayoutInflater.from(context).inflate(R.layout.competition_selector_item_view, this, false).also { addView(it) }

        button.setOnClickListener {
            if (isClickEnabled()) {
                isClosed = !isClosed
                if (isClosed) {
                    competitionSelector?.closed(itemType)
                } else {
                    competitionSelector?.opened(itemType)
                }
                val b = !isClosed
                val state = intArrayOf(android.R.attr.state_checked * (if (b) 1 else -1))
                arrowImageView.setImageState(state, true)
            } else {
                competitionSelector?.cannotOpen(itemType)
            }
        }

        // styleable: index 0 is the light mode flag, index 1 the corner radius flag
        val styleable = context.obtainStyledAttributes(attributeSet, R.styleable.CompetitionSelectorItemView)
        val indexCount = styleable.indexCount
        // attr is the attribute's position inside the CompetitionSelectorItemView styleable array.
        // Styling is reapplied after each flag is read, so setting just one of the two attributes
        // still takes effect.
        if (indexCount > 0) {
            for (i in 0 until indexCount) {
                val attr = styleable.getIndex(i)
                when (attr) {
                    0 -> {
                        isLightMode = styleable.getBoolean(attr, false)
                        lightAndRadius()
                    }
                    1 -> {
                        isCornerRadius = styleable.getBoolean(attr, false)
                        lightAndRadius()
                    }
                }
            }
        }
        // A TypedArray must be recycled once reading is done. Every value has already been copied
        // into fields at this point.
        styleable.recycle()
    }

    // Does not read styled attributes, so both style flags start false until setLightMode or
    // syncState is called.
    constructor(context: Context, attributeSet: AttributeSet, def: Int): super(context, attributeSet, def) {
        LayoutInflater.from(context).inflate(R.layout.competition_selector_item_view, this, false).also { addView(it) }

        button.setOnClickListener {
            if (isClickEnabled()) {
                isClosed = !isClosed
                if (isClosed) {
                    competitionSelector?.closed(itemType)
                } else {
                    competitionSelector?.opened(itemType)
                }
                val b = !isClosed
                val state = intArrayOf(android.R.attr.state_checked * (if (b) 1 else -1))
                arrowImageView.setImageState(state, true)
            } else {
                competitionSelector?.cannotOpen(itemType)
            }
        }
    }

    // Reapplies colours, background and the icon for the current itemType. Useful after
    // initialSetup or after style flags change.
    fun syncState() {
        lightAndRadius()
    }

    fun setLightMode(value: Boolean) {
        isLightMode = value
        lightAndRadius()
    }

    // When isCornerRadius is false the background from the layout is left alone. MODALITY and
    // COMPETITION share the ic_one icons.
    private fun lightAndRadius() {
        // style
        val textColor = ResourcesCompat.getColor(context.resources, if (isLightMode) R.color.colorPrimary else R.color.almostGray, null)
        val otherColor = ResourcesCompat.getColor(context.resources, if (isLightMode) R.color.blackTransparentBackground else R.color.transAlmostGray, null)

        if (isCornerRadius) {
            ViewCompat.setBackground(
                competitionsSelectorItemView,
                ResourcesCompat.getDrawable(
                    context.resources,
                    if (isLightMode)
                        R.drawable.competition_selector_view_light_radius_background
                    else
                        R.drawable.competition_selector_view_radius_background,
                    null
                )
            )
        }
        // SRC_IN keeps the arrow's shape and alpha and replaces its colour with otherColor.
        arrowImageView.setColorFilter(otherColor, PorterDuff.Mode.SRC_IN)
        separatorView.setBackgroundColor(otherColor)
        valueTextView.setTextColor(textColor)
        titleTextView.setTextColor(textColor)

        when(itemType) {
            CompetitionSelectorItemType.SEASON -> iconImageView.setImageResource(if (isLightMode) R.drawable.ic_calendar_dark else R.drawable.ic_calendar)
            CompetitionSelectorItemType.MODALITY -> iconImageView.setImageResource(if (isLightMode) R.drawable.ic_one_dark else R.drawable.ic_one)
            CompetitionSelectorItemType.COMPETITION -> iconImageView.setImageResource(if (isLightMode) R.drawable.ic_one_dark else R.drawable.ic_one)
            CompetitionSelectorItemType.PHASE -> iconImageView.setImageResource(if (isLightMode) R.drawable.ic_two_dark else R.drawable.ic_two)
            CompetitionSelectorItemType.GROUP -> iconImageView.setImageResource(if (isLightMode) R.drawable.ic_three_dark else R.drawable.ic_three)
        }
    }

    // A closed row opens only if its level has two or more entries, and a null list counts as 0.
    // An open row may always be closed.
    private fun isClickEnabled(): Boolean {
        return if (isClosed) {
            when (itemType) {
                CompetitionSelectorItemType.SEASON -> (seasons?.size ?: 0) > 1
                CompetitionSelectorItemType.MODALITY -> (modalities?.size ?: 0) > 1
                CompetitionSelectorItemType.COMPETITION -> (competitions?.size ?: 0) > 1
                CompetitionSelectorItemType.PHASE -> (phases?.size ?: 0) > 1
                CompetitionSelectorItemType.GROUP -> (groups?.size ?: 0) > 1
            }
        } else {
            true
        }
    }

    // Updates the flag and the arrow but, unlike a button tap, sends nothing to the interface.
    // This lets a caller drive the row from outside.
    fun open() {
        isClosed = false
        val state = intArrayOf(android.R.attr.state_checked * if (!isClosed) 1 else -1)
        arrowImageView.setImageState(state, true)
    }

    fun close() {
        isClosed = true
        val state = intArrayOf(android.R.attr.state_checked * if (!isClosed) 1 else -1)
        arrowImageView.setImageState(state, true)
    }

    // Stores all five lists and sets the title and icon for itemType, but only the seasons list
    // triggers auto-selection or list building here. The other levels are fed later through the
    // goOnWith methods.
    fun initialSetup(
        selector: CompetitionSelectorItemInterface,
        itemType: CompetitionSelectorItemType,
        seasons: List<Season>? = null,
        modalities: List<Modality>? = null,
        competitions: List<Competition>? = null,
        phases: List<Phase>? = null,
        groups: List<Group>? = null
    ) {
        this.competitionSelector = selector
        this.itemType = itemType
        this.seasons = seasons
        this.modalities = modalities
        this.competitions = competitions
        this.phases = phases
        this.groups = groups

        when(itemType) {
            CompetitionSelectorItemType.SEASON -> {
                titleTextView.text = context.getString(R.string.competition_selector_seasons_title)
                iconImageView.setImageResource(if (isLightMode) R.drawable.ic_calendar_dark else R.drawable.ic_calendar)
            }
            CompetitionSelectorItemType.MODALITY -> {
                titleTextView.text = context.getString(R.string.competition_selector_modalities_title)
                iconImageView.setImageResource(if (isLightMode) R.drawable.ic_one_dark else R.drawable.ic_one)
            }
            CompetitionSelectorItemType.COMPETITION -> {
                titleTextView.text = context.getString(R.string.competition_selector_competitions_title)
                iconImageView.setImageResource(if (isLightMode) R.drawable.ic_one_dark else R.drawable.ic_one)
            }
            CompetitionSelectorItemType.PHASE -> {
                titleTextView.text = context.getString(R.string.competition_selector_phases_title)
                iconImageView.setImageResource(if (isLightMode) R.drawable.ic_two_dark else R.drawable.ic_two)
            }
            CompetitionSelectorItemType.GROUP -> {
                titleTextView.text = context.getString(R.string.competition_selector_groups_title)
                iconImageView.setImageResource(if (isLightMode) R.drawable.ic_three_dark else R.drawable.ic_three)
            }
        }

        seasons?.let { seasons ->
            if (seasons.size == 1) {
                // A single season is selected immediately and no list is built, so the interface
                // hears seasonSelected during setup.
                selectSeason(seasons[0])
            } else {
                // The adapter is created once per view. Later calls only swap the list on it and
                // refresh it with notifyDataSetChanged.
                if (adapter == null) {
                    recyclerView.layoutManager = LinearLayoutManager(context)
                    adapter = CompetitionSelectorItemAdapter(context, isLightMode, seasons, null, null, null, null, seasonSelected)
                    recyclerView.adapter = adapter
                } else {
                    adapter?.seasons = seasons
                    adapter?.notifyDataSetChanged()
                }
            }
        }
    }

    // Stores the list, then either auto-selects its only entry or shows the entries in the shared
    // adapter, following the same pattern as the seasons branch of initialSetup.
    fun goOnWithModalities(modalities: List<Modality>) {
        this.modalities = modalities
        if (modalities.size == 1) {
            selectModality(modalities[0])
        } else {
            if (adapter == null) {
                recyclerView.layoutManager = LinearLayoutManager(context)
                adapter = CompetitionSelectorItemAdapter(context, isLightMode, null, modalities, null, null, null, modalitySelected)
                recyclerView.adapter = adapter
            } else {
                adapter?.modalities = modalities
                adapter?.notifyDataSetChanged()
            }
        }
    }

    // Same single-entry shortcut and shared-adapter handling, for competitions.
    fun goOnWithCompetitions(competitions: List<Competition>) {
        this.competitions = competitions
        if (competitions.size == 1) {
            selectCompetition(competitions[0])
        } else {
            if (adapter == null) {
                recyclerView.layoutManager = LinearLayoutManager(context)
                adapter = CompetitionSelectorItemAdapter(context, isLightMode, null, null, competitions, null, null, competitionSelected)
                recyclerView.adapter = adapter
            } else {
                adapter?.competitions = competitions
                adapter?.notifyDataSetChanged()
            }
        }
    }

    // Same single-entry shortcut and shared-adapter handling, for phases.
    fun goOnWithPhases(phases: List<Phase>) {
        this.phases = phases
        if (phases.size == 1) {
            selectPhase(phases[0])
        } else {
            if (adapter == null) {
                recyclerView.layoutManager = LinearLayoutManager(context)
                adapter = CompetitionSelectorItemAdapter(context, isLightMode, null, null, null, phases, null, phaseSelected)
                recyclerView.adapter = adapter
            } else {
                adapter?.phases = phases
                adapter?.notifyDataSetChanged()
            }
        }
    }

    // Same single-entry shortcut and shared-adapter handling, for groups.
    fun goOnWithGroups(groups: List<Group>) {
        this.groups = groups
        if (groups.size == 1) {
            selectGroup(groups[0])
        } else {
            if (adapter == null) {
                recyclerView.layoutManager = LinearLayoutManager(context)
                adapter = CompetitionSelectorItemAdapter(context, isLightMode, null, null, null, null, groups, groupSelected)
                recyclerView.adapter = adapter
            } else {
                adapter?.groups = groups
                adapter?.notifyDataSetChanged()
            }
        }
    }

    // While loading, the button is disabled so taps cannot open or close the row, and the Lottie
    // animation takes the arrow's place. The arrow uses INVISIBLE rather than GONE, so it keeps
    // its space in the layout.
    fun showLoading(value: Boolean) {
        if (value) {
            itemLoadingLottieView.visibility = View.VISIBLE
            itemLoadingLottieView.speed = 1.6f
            itemLoadingLottieView.playAnimation()
            arrowImageView.visibility = View.INVISIBLE
            button.isEnabled = false
        } else {
            arrowImageView.visibility = View.VISIBLE
            itemLoadingLottieView.cancelAnimation()
            itemLoadingLottieView.visibility = View.INVISIBLE
            button.isEnabled = true
            // Asks for a new layout pass once the arrow is visible again.
            arrowImageView.requestLayout()
        }
    }

    // Reads the text shown before it is overwritten: the previous selection's name, or whatever
    // the layout started with. That text goes to the interface as the second argument.
    internal fun selectSeason(season: Season) {
        val temp = valueTextView.text.toString()
        valueTextView.text = season.name
        // Switches the title to its small style and reveals the value line under it.
        animateLayoutChange()
        competitionSelector?.seasonSelected(season, temp)
    }

    internal fun selectModality(modality: Modality) {
        val temp = valueTextView.text.toString()
        valueTextView.text = modality.name()
        animateLayoutChange()
        competitionSelector?.modalitySelected(modality, temp)
    }

    internal fun selectCompetition(competition: Competition) {
        val temp = valueTextView.text.toString()
        valueTextView.text = competition.name()
        animateLayoutChange()
        competitionSelector?.competitionSelected(competition, temp)
    }

    internal fun selectPhase(phase: Phase) {
        val temp = valueTextView.text.toString()
        valueTextView.text = phase.name()
        animateLayoutChange()
        competitionSelector?.phaseSelected(phase, temp)
    }

    internal fun selectGroup(group: Group) {
        val temp = valueTextView.text.toString()
        valueTextView.text = group.name()
        animateLayoutChange()
        competitionSelector?.groupSelected(group, temp)
    }

    // Called after every selection, so the title and value layout always match a selected state.
    private fun animateLayoutChange() {
        changeTypeface(true)
        valueTextView.visibility = View.VISIBLE
    }

    // API 23 and up use the resource-only setTextAppearance; older versions need the overload that
    // takes a Context.
    private fun changeTypeface(small: Boolean) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            titleTextView.setTextAppearance(if (small) R.style.whiteSmallTitleFont else R.style.whiteTitleFont)
        } else {
            titleTextView.setTextAppearance(context, if (small) R.style.whiteSmallTitleFont else R.style.whiteTitleFont)
        }
        // Applying a text appearance style can replace the title's colour, so the light or dark
        // colour is set again afterwards.
        titleTextView.setTextColor(ResourcesCompat.getColor(context.resources, if (isLightMode) R.color.colorPrimary else R.color.almostGray, null))
    }

    // Only hides the value and restores the large title; the text itself stays. The next select
    // call therefore still passes the old name as the previous value.
    fun clearIfNeeded() {
        if (valueTextView.text.isNotEmpty()) {
            changeTypeface(false)
            valueTextView.visibility = View.GONE
        }
    }
}
