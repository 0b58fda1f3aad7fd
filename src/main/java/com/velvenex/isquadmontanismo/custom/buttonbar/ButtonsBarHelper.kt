/*
 * Builds button-bar items and rebuilds the user's saved button list. item maps an int to a
 * ButtonsBarType and wraps it in a view that takes an equal share of the bar's width. typesList
 * rebuilds the saved order and on/off choices from two comma-separated strings. It checks them
 * against a default list for the sport, keeps only ids found in that list, and falls back to the
 * defaults when the input is missing or malformed.
 */
package com.velvenex.isquadmontanismo.custom.buttonbar

import android.content.Context
import android.widget.LinearLayout
import com.velvenex.isquadmontanismo.R

class ButtonsBarHelper {

    companion object {

        fun item(context: Context, typeValue: Int): ButtonsBarItem {
            // Any value that matches none of the ids below, such as -1, leaves FavouriteTeams.
            var type: ButtonsBarType = ButtonsBarType.FavouriteTeams

            if (typeValue == ButtonsBarType.FavouriteTeams.id) {
                type = ButtonsBarType.FavouriteTeams
            } else if (typeValue == ButtonsBarType.Shortcuts.id) {
                type = ButtonsBarType.Shortcuts
            } else if (typeValue == ButtonsBarType.News.id) {
                type = ButtonsBarType.News
            } else if (typeValue == ButtonsBarType.LiveNow.id) {
                type = ButtonsBarType.LiveNow
            } else if (typeValue == ButtonsBarType.Iberdrola.id) {
                type = ButtonsBarType.Iberdrola
            } else if (typeValue == ButtonsBarType.Contact.id) {
                type = ButtonsBarType.Contact
            } else if (typeValue == ButtonsBarType.ManageFavourites.id) {
                type = ButtonsBarType.ManageFavourites
            } else if (typeValue == ButtonsBarType.Senderos.id) {
                type = ButtonsBarType.Senderos
            } else if (typeValue == ButtonsBarType.Twitter.id) {
                type = ButtonsBarType.Twitter
            } else if (typeValue == ButtonsBarType.Youtube.id) {
                type = ButtonsBarType.Youtube
            } else if (typeValue == ButtonsBarType.Settings.id) {
                type = ButtonsBarType.Settings
            } else if (typeValue == ButtonsBarType.WannaSeeHandball.id) {
                type = ButtonsBarType.WannaSeeHandball
            } else if (typeValue == ButtonsBarType.FavouriteCompetitions.id) {
                type = ButtonsBarType.FavouriteCompetitions
            } else if (typeValue == ButtonsBarType.FavouritePlayers.id) {
                type = ButtonsBarType.FavouritePlayers
            } else if (typeValue == ButtonsBarType.Clinics.id) {
                type = ButtonsBarType.Clinics
            } else if (typeValue == ButtonsBarType.Circulars.id) {
                type = ButtonsBarType.Circulars
            } else if (typeValue == ButtonsBarType.FavouriteClubs.id) {
                type = ButtonsBarType.FavouriteClubs
            }

            // Create parameters to add to tab icon.
            val buttonBarHeight = context.resources.getDimensionPixelOffset(R.dimen.buttons_bar_height)
            // A width of 0 with weight 1 makes the items split a horizontal LinearLayout evenly;
            // with 5 items, each gets a fifth.
            val layoutParams = LinearLayout.LayoutParams(0, buttonBarHeight)
            layoutParams.weight = 1f

            val item = ButtonsBarItem(context)
            item.type = type
            item.layoutParams = layoutParams

            return item
        }

        /**
         * Only Football yields buttons; any other compatibility returns an empty list, which
         * typesList then returns as well.
         */
        private fun listOfButtons(compatibility: SportsCompatibility): MutableList<ButtonsBarType> {
            val buttons = mutableListOf<ButtonsBarType>()

            when (compatibility) {
                SportsCompatibility.Football -> {
                    buttons.add(ButtonsBarType.Shortcuts)
                    buttons.add(ButtonsBarType.News)
                    buttons.add(ButtonsBarType.Contact)
                    buttons.add(ButtonsBarType.Senderos)
                    buttons.add(ButtonsBarType.Twitter)
                    buttons.add(ButtonsBarType.Youtube)
                    buttons.add(ButtonsBarType.Settings)
                }
                else -> {
                }
            }

            return buttons
        }

        fun typesList(
            appVector: String?,
            appOrder: String?,
            compatibility: SportsCompatibility = SportsCompatibility.Football
        ): List<ButtonsBarType> {

            // Create list with default.
            val defaultTypes = listOfButtons(compatibility)

            // If either string is null, the defaults come back with whatever isOn they already
            // hold.
            return if (appVector != null && appOrder != null) {

                // Create cheks.
                val checks = appVector.split(",")

                // Create order.
                val order = appOrder.split(",")

                // Creates buttons.
                if (checks.size == order.size) {
                    // Each order entry is matched as text against a default type's id. With vector
                    // "1,0" and order "3,99", where 3 matches a default type and 99 matches none,
                    // the result is that one type, switched on. Defaults missing from the order
                    // are left out.
                    order.mapIndexed { index, id ->
                        val type = defaultTypes.firstOrNull { it.id.toString() == id }
                        type?.apply {
                            // This changes the instance taken from the default list. Any value
                            // other than exactly "1", including one with spaces, means off.
                            this.isOn = checks[index] == "1"
                        }
                        type
                    }.filterNotNull()
                } else {
                    defaultTypes
                }
            } else {
                defaultTypes
            }
        }
    }
}
