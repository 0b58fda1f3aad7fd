/*
 * Checks how the buttons bar is built from two saved comma lists, one of on/off switches and one
 * of button ids, and how a single button is looked up by id. typesList pairs the two lists by
 * index, drops the pairs whose id has no button and falls back to the default bar when there is
 * nothing to pair.
 */
package com.velvenex.isquadmontanismo.custom.buttonbar

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ButtonsBarHelperTest {

    private val defaultBar = listOf(
        ButtonsBarType.Shortcuts, ButtonsBarType.News, ButtonsBarType.Contact, ButtonsBarType.Senderos,
        ButtonsBarType.Twitter, ButtonsBarType.Youtube, ButtonsBarType.Settings
    )

    @Test
    fun theSavedOrderAndSwitchesBuildTheBarFromTheSportsButtons() {
        // The two lists pair by index: "1,0,1" with "3,2,18" gives News on, Shortcuts off and
        // Senderos on.
        val bar = ButtonsBarHelper.typesList("1,0,1", "3,2,18")
        assertEquals(listOf(ButtonsBarType.News, ButtonsBarType.Shortcuts, ButtonsBarType.Senderos), bar)
        assertEquals(listOf(true, false, true), bar.map { it.isOn })

        // LiveNow (4) is a handball button: dropped, and its switch with it.
        assertEquals(listOf(ButtonsBarType.Youtube, ButtonsBarType.Contact), ButtonsBarHelper.typesList("1,1,1", "9,4,6"))

        // Nothing saved, or switches and order that don't pair up: the default bar.
        assertEquals(defaultBar, ButtonsBarHelper.typesList(null, "3,2"))
        // Two switches against a single id do not pair up, so the saved bar is ignored.
        assertEquals(defaultBar, ButtonsBarHelper.typesList("1,1", "3"))
    }

    @Test
    fun anUnknownButtonIdGivesTheFavouriteTeamsButton() {
        val context = RuntimeEnvironment.getApplication()
        assertEquals(ButtonsBarType.Senderos, ButtonsBarHelper.item(context, 18).type)
        // An id with no button of its own, such as 10 here, falls back to FavouriteTeams instead
        // of failing.
        assertEquals(ButtonsBarType.FavouriteTeams, ButtonsBarHelper.item(context, 10).type)
    }
}
