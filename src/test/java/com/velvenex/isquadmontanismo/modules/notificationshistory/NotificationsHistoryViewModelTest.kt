package com.velvenex.isquadmontanismo.modules.notificationshistory

import android.os.Looper
import com.velvenex.isquadmontanismo.entities.Resource
import com.velvenex.stubserver.StubServer
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The notifications history comes from iSpot (J23). */
@RunWith(RobolectricTestRunner::class)
class NotificationsHistoryViewModelTest {

    companion object {
        @BeforeClass @JvmStatic fun startServer() { StubServer.start() }
    }

    @Test
    fun theHistoryListsTheClientsNotificationsWithTheirDates() {
        val viewModel = NotificationsHistoryViewModel()
        viewModel.notifications()
        val deadline = System.currentTimeMillis() + 10_000
        while (viewModel.notificationsLiveData.value?.status == Resource.Status.LOADING && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }

        val notifications = viewModel.notificationsLiveData.value!!.data!!
        assertEquals(listOf("Abiertas las inscripciones de la Travesía Sierra Nevada", "Aviso de nieve en Sierra Nevada"),
            notifications.map { it.message })
        assertEquals("02/05/2030 10:00", notifications.first().formattedDate())
    }
}
