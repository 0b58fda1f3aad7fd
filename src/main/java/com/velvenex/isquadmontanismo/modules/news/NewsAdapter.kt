/*
 * Renders the paged news list with three row kinds: a highlighted layout for every seventh item, a
 * regular layout for the rest, and an optional loading footer after the last item. The fragment
 * drives it by appending pages with addNews, toggling the footer with loadingMore and emptying it
 * with clearNews, and every one of these calls notifyDataSetChanged. Theme colours are read once
 * at construction, so a theme change needs a new adapter. Tapping a row reports the item and its
 * position through selected.
 */
package com.velvenex.isquadmontanismo.modules.news

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.velvenex.isquadmontanismo.R
import com.velvenex.isquadmontanismo.entities.New
import com.velvenex.isquadmontanismo.helpers.ThemeHelper
import com.velvenex.isquadmontanismo.helpers.getPrefs

/**
 * selected receives the tapped item and the adapter position it was bound at.
 */
class NewsAdapter(
    private val context: Context,
    var news: MutableList<New>,
    val selected: (New, Int) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    // Attributes
    private companion object {
        const val FIRST_NEW_TYPE = 0
        const val NEW_TYPE = 1
        const val LOADING_TYPE = 2
    }

    /**
     * When true, getItemCount adds one row at index news.size, and that row is the loading footer.
     */
    private var isLoadingMore = false

    // Theme dependants
    private var isDark = false
    private var tintColor: Int
    private var pseudoTintColor: Int

    /**
     * tintColor is almostGray on a dark theme and almostBlack on a light one; pseudoTintColor
     * takes the opposite colour.
     */
    init {
        isDark = ThemeHelper.isDark(context)
        tintColor = ContextCompat.getColor(
            context,
            if (isDark)
                R.color.almostGray
            else
                R.color.almostBlack
        )
        pseudoTintColor = ContextCompat.getColor(
            context,
            if (isDark)
                R.color.almostBlack
            else
                R.color.almostGray
        )
    }

    /**
     * The footer check comes first, so it wins over the modulo rule. For example, with 14 items
     * and loading on, position 14 is the footer even though 14 % 7 == 0, positions 0 and 7 use the
     * first layout, and positions 1–6 and 8–13 use the regular one.
     */
    override fun getItemViewType(position: Int): Int {
        if (isLoadingMore && position == news.size) return LOADING_TYPE
        if (position % 7 == 0) return FIRST_NEW_TYPE
        return NEW_TYPE
    }

    /**
     * Any type other than FIRST_NEW_TYPE and NEW_TYPE, which here can only be LOADING_TYPE,
     * inflates the footer.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            FIRST_NEW_TYPE -> FirstNewViewHolder(
                LayoutInflater.from(context).inflate(R.layout.recycler_new_first, parent, false)
            )

            NEW_TYPE -> NewsViewHolder(
                LayoutInflater.from(context).inflate(R.layout.recycler_new, parent, false)
            )

            else -> LoadingMoreViewHolder(
                LayoutInflater.from(context).inflate(R.layout.recycler_loading_more, parent, false)
            )
        }
    }

    /**
     * Repeats the tests of getItemViewType in the same order, so each position is bound with the
     * holder type it was created with; the safe casts skip binding if the two ever differ.
     */
    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        if (isLoadingMore && position == news.size) {
            val loadingMoreViewHolder = viewHolder as? LoadingMoreViewHolder
            // Resumes the footer animation each time the footer is bound.
            loadingMoreViewHolder?.let {
                it.lottieLoadingView.resumeAnimation()
            }
        } else if (position % 7 == 0) {
            val new = news.get(position)
            val holder = viewHolder as? FirstNewViewHolder
            // The read marker comes from a boolean preference keyed by the item's title: a missing
            // or false value shows ic_dot, and true shows ic_tick.
            holder?.let {
                // Strings
                it.titleTextView.text = new.title

                // Dates
                it.dateTextView.text = new.formattedDate()

                // Images
                Glide.with(context)
                    .load(new.imagen)
                    .apply(
                        RequestOptions()
                            .error(R.drawable.default_ispot_banner)
                    )
                    .into(it.newsItemImageView)

                // Has been read
                it.readOrNotReadImageView.setImageResource(
                    if (!context.getPrefs().getBoolean(new.title, false)) R.drawable.ic_dot else R.drawable.ic_tick
                )

                // Time to read
                it.timeToReadTextView.text = "2\'"

                // Selection
                it.newsContainerView.setOnClickListener {
                    // position is captured when the row is bound and is the index into news that
                    // is passed to selected.
                    selected(new, position)
                }

                // The tint is applied after setImageResource so that it reaches the drawable just
                // set for the read marker.
                DrawableCompat.setTint(
                    it.readOrNotReadImageView.drawable,
                    tintColor
                )
            }
        } else {
            val new = news.get(position)
            val holder = viewHolder as? NewsViewHolder
            holder?.let {
                // Regular rows restyle themselves from isDark on every bind, whereas first rows
                // only tint their read marker.
                it.dateTextView.setTextColor(tintColor)

                it.newBackgroundView.setBackgroundColor(
                    ContextCompat.getColor(
                        context, if (isDark)
                            R.color.transPrimaryColor
                        else
                            R.color.transPrimaryAltColor
                    )
                )

                it.timeToReadTextView.setTextColor(tintColor)

                DrawableCompat.setTint(
                    it.timeToReadImageView.drawable,
                    tintColor
                )

                it.titleTextView.setTextColor(
                    if (isDark) Color.WHITE else Color.BLACK
                )

                it.separatorView.setBackgroundResource(
                    if (isDark) R.drawable.news_gradient_overlay
                    else R.drawable.news_gradient_overlay_light
                )

                DrawableCompat.setTint(
                    it.readOrNotReadImageView.drawable,
                    tintColor
                )

                // Strings
                it.titleTextView.text = new.title

                // Dates
                it.dateTextView.text = new.formattedDate()

                // Images
                Glide.with(context)
                    .load(new.imagen)
                    .apply(
                        RequestOptions()
                            .error(R.drawable.default_ispot_banner)
                    )
                    .into(it.newsItemImageView)

                // Has been read
                it.readOrNotReadImageView.setImageResource(
                    if (!context.getPrefs().getBoolean(new.title, false)) R.drawable.ic_dot else R.drawable.ic_tick
                )

                // Time to read
                it.timeToReadTextView.text = "2\'"

                // Selection
                it.newsContainerView.setOnClickListener {
                    selected(new, position)
                }

                // Tinted again after setImageResource so the newly set read-marker drawable
                // carries tintColor.
                DrawableCompat.setTint(
                    it.readOrNotReadImageView.drawable,
                    tintColor
                )
            }
        }
    }

    /**
     * Example: 20 items with loading on gives 21 rows, and the last row is the footer.
     */
    override fun getItemCount(): Int = news.size + (if (isLoadingMore) 1 else 0)

    // Dynamic functions
    fun addNews(newNews: List<New>) {
        // Appends in place to the current list.
        news.addAll(newNews)
        notifyDataSetChanged()
    }

    /**
     * Called with no argument to show the footer and with false to hide it.
     */
    fun loadingMore(show: Boolean = true) {
        isLoadingMore = show
        notifyDataSetChanged()
    }

    fun clearNews() {
        // Assigns a new empty list instead of clearing the old one, so any list taken earlier from
        // news keeps its items.
        news = ArrayList()
        notifyDataSetChanged()
    }
}
