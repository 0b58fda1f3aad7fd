/*
 * Each constant lists a bar button: a numeric id, an icon resource, whether it opens a list of
 * contents, which sport it belongs to, and a mutable isOn flag. title turns the numeric id into
 * display text.
 */
package com.velvenex.isquadmontanismo.custom.buttonbar

import com.velvenex.isquadmontanismo.Application
import com.velvenex.isquadmontanismo.R
import com.velvenex.isquadmontanismo.helpers.getString

/**
 * isOn is a var on enum constants. Each constant is a single instance, so a write is seen by every
 * user of that constant in the process.
 */
enum class ButtonsBarType(val id: Int, val icon: Int, val hasContents: Boolean, val compatibility: SportsCompatibility, var isOn: Boolean) {

    /** FOOTBALL & HANDBALL **/

    FavouriteTeams(1, R.drawable.ic_favourite_teams, true, SportsCompatibility.Football, false),
    Shortcuts(2, R.drawable.ic_shortcuts, true, SportsCompatibility.All, false),
    News(3, R.drawable.ic_news, false, SportsCompatibility.All, false),
    LiveNow(4, R.drawable.ic_live, false, SportsCompatibility.Handball, false),
    Iberdrola(5, R.drawable.ic_iberdrola, false, SportsCompatibility.Handball, false),
    Contact(6, R.drawable.ic_contact, false, SportsCompatibility.All, false),
    ManageFavourites(7, R.drawable.ic_notifications, false, SportsCompatibility.All, false),
    Twitter(8, R.drawable.ic_twitter_stroke, false, SportsCompatibility.All, false),
    Youtube(9, R.drawable.ic_youtube, false, SportsCompatibility.All, false),
    /**
     * The ids run 1–9 and then 11–18, so no constant has id 10. Resource names built from ids
     * follow these numbers, not the ordinal.
     */
    Settings(11, R.drawable.ic_settings, false, SportsCompatibility.All, false),

    /** HANDBALL **/

    WannaSeeHandball(12, R.drawable.ic_wanna_see_handball, false, SportsCompatibility.Handball, false),

    /** ALL **/

    FavouriteCompetitions(13, R.drawable.ic_favourite_competitions, true, SportsCompatibility.All, false),

    /** FOOTBALL **/

    FavouritePlayers(14, R.drawable.ic_favourite_players, true, SportsCompatibility.Football, false),
    Clinics(15, R.drawable.ic_clinics, false, SportsCompatibility.Football, false),
    Circulars(16, R.drawable.ic_documents, false, SportsCompatibility.Football, false),
    FavouriteClubs(17, R.drawable.ic_club, true, SportsCompatibility.Football, false),
    
    Senderos(18, R.drawable.ic_senderos, false, SportsCompatibility.montanismo, false)
;

    /**
     * Id 9 uses a fixed string resource. Every other id looks up a string named by pattern, so
     * Settings reads "buttons_bar_11" and Senderos reads "buttons_bar_18".
     */
    fun title(): String {
        return when (id) {
            9 -> Application.getInstance().getString(R.string.youtube_button_bar)
            else -> getString(Application.getInstance(), "buttons_bar_$id")
        }
    }
}
