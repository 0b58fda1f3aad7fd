/*
 * Checks that strings are looked up by resource name. The buttons bar titles resolve through this
 * lookup, and a name with no resource gives an empty string.
 */
package com.velvenex.isquadmontanismo.helpers

import com.velvenex.isquadmontanismo.R
import com.velvenex.isquadmontanismo.custom.buttonbar.ButtonsBarType
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class GetStringByNameTest {

    @Test
    fun aStringIsFoundByItsResourceNameAndAMissingOneIsEmpty() {
        val context = RuntimeEnvironment.getApplication()
        // The buttons bar titles are "buttons_bar_<id>", but for YouTube's fixed one.
        assertEquals(context.getString(R.string.buttons_bar_3), ButtonsBarType.News.title())
        assertEquals(context.getString(R.string.youtube_button_bar), ButtonsBarType.Youtube.title())
        // The general lookup takes the resource name as a plain string.
        assertEquals(context.getString(R.string.no_buttons_bar_items_2), getString(context, "no_buttons_bar_items_2"))
        // A name with no string resource gives "" instead of throwing.
        assertEquals("", getString(context, "err_99999"))
    }
}
