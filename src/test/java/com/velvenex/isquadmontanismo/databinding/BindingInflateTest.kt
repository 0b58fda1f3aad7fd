/*
 * Inflates generated ViewBinding classes with the app theme and reads the views they bind, so a
 * layout missing a bound id fails here.
 */
package com.velvenex.isquadmontanismo.databinding

import android.view.LayoutInflater
import androidx.appcompat.view.ContextThemeWrapper
import org.robolectric.RuntimeEnvironment
import com.velvenex.isquadmontanismo.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The generated layouts hold every view their ViewBinding class binds (bind throws on a missing id). */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class BindingInflateTest {

    /**
     * The wrapper applies AppTheme so that theme attributes the layouts refer to can resolve while
     * inflating.
     */
    private val inflater = LayoutInflater.from(
        ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)
    )

    @Test
    fun splashLayoutBindsEveryView() {
        val binding = ActivitySplashBinding.inflate(inflater)
        assertNotNull(binding.appVersionTextview)
        assertNotNull(binding.lottieBandAnimationView)
    }

    @Test
    fun libraryPackageIdsBindTheAppsViews() {
        val binding = RecyclerNotificationsBinding.inflate(inflater)
        // The card's id comes from the library's R class, and the binding's cardView carries that
        // same value.
        assertEquals(com.velvenex.tooolsdialog.R.id.cardView, binding.cardView.id)
    }
}
