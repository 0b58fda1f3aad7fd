/*
 * Calls ShareHelper.share with each share type on a real Robolectric activity. It takes the intent
 * that each call started from the activity's shadow and checks its action, data, package and
 * extras. Facebook and Twitter open web URLs. WhatsApp, Email and Other go through a chooser that
 * wraps the real intent in EXTRA_INTENT.
 */
package com.velvenex.isquadmontanismo.helpers

import android.app.Activity
import android.content.Intent
import android.net.Uri
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The intent each share choice of a news item starts (the news detail's share bar). */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ShareHelperTest {

    /**
     * A set-up activity can start activities, and its shadow keeps each intent it started.
     */
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    private val url = "http://news.example/post/aviso-nieve"
    private val title = "Aviso de nieve"

    private fun shared(type: ShareType): Intent {
        ShareHelper.share(type, activity, url = url, title = title)
        // nextStartedActivity returns the next intent the activity started, in the order they were
        // started.
        return shadowOf(activity).nextStartedActivity
    }

    @Test
    fun facebookWithoutItsAppOpensTheWebSharer() {
        // No Facebook app is installed under Robolectric, so the share takes the web sharer path.
        val intent = shared(ShareType.Facebook)

        assertEquals(Intent.ACTION_VIEW, intent.action)
        assertEquals(Uri.parse("https://www.facebook.com/sharer/sharer.php?u=$url"), intent.data)
    }

    @Test
    fun twitterOpensATweetWithTheTitleAndTheUrl() {
        val intent = shared(ShareType.Twitter)

        assertEquals(Intent.ACTION_VIEW, intent.action)
        // The title and URL are form-encoded: the spaces become "+", and ":" and "/" are
        // percent-encoded.
        assertEquals("https://twitter.com/intent/tweet?text=Aviso+de+nieve&url=http%3A%2F%2Fnews.example%2Fpost%2Faviso-nieve",
            intent.dataString)
    }

    @Test
    fun whatsappAndOtherAppsGetTheTextThroughAChooser() {
        // The chooser wraps the real intent. That inner intent is aimed at the com.whatsapp
        // package and carries the title and URL joined by a space.
        val whatsapp = shared(ShareType.Whatsapp).getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals("com.whatsapp", whatsapp.`package`)
        assertEquals("$title $url", whatsapp.getStringExtra(Intent.EXTRA_TEXT))

        // The generic share sends the URL alone, without the title.
        val other = shared(ShareType.Other)
        assertEquals(Intent.ACTION_CHOOSER, other.action)
        assertEquals(url, other.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT))
    }

    @Test
    fun emailTakesTheTitleAsSubjectOrSendsTheAddressedMessage() {
        // Sharing the news item by email puts the title in the subject and the URL in the body.
        val news = shared(ShareType.Email).getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(title, news.getStringExtra(Intent.EXTRA_SUBJECT))
        assertEquals(url, news.getStringExtra(Intent.EXTRA_TEXT))

        // Called with addresses, subject and extra, the email share sends those values instead of
        // a news item.
        ShareHelper.share(ShareType.Email, activity, email = arrayOf("app@correo.example"), subject = "Asunto", extra = "Texto")
        val addressed = shadowOf(activity).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertArrayEquals(arrayOf("app@correo.example"), addressed.getStringArrayExtra(Intent.EXTRA_EMAIL))
        assertEquals("Asunto", addressed.getStringExtra(Intent.EXTRA_SUBJECT))
        assertEquals("Texto", addressed.getStringExtra(Intent.EXTRA_TEXT))
    }
}
