package com.velvenex.isquadmontanismo.modules.team

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.velvenex.isquadmontanismo.R
import com.velvenex.isquadmontanismo.modules.ScreensHost
import com.velvenex.stubserver.StubServer
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The team screen (J37): the team of the id given, in the host's tabs. */
@RunWith(RobolectricTestRunner::class)
class TeamFragmentTest {

    companion object {
        @BeforeClass @JvmStatic fun startServer() { StubServer.start() }
    }

    @Test
    fun theTeamFillsTheHostsTabsStartingWithItsInfo() {
        val fragment = TeamFragment.newInstance(hashMapOf("teamId" to "501", "teamName" to "Cd Peña Alta", "teamImage" to ""))
        val host = ScreensHost.show(fragment) { it.findViewById<TextView>(R.id.phoneTextView)?.text?.isNotEmpty() == true }

        val tabs = host.findViewById<TabLayout>(R.id.tabLayout)
        assertEquals(listOf("Info", "Plantilla", "Partidos", "Estadísticas", "Avanzadas"), (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() })
        assertEquals("958111111", host.findViewById<TextView>(R.id.phoneTextView).text.toString())
        assertEquals("Campo Municipal La Vega", host.findViewById<TextView>(R.id.stadiumTextView).text.toString())

        // The matches tab lists the team's matches.
        fragment.requireView().findViewById<ViewPager>(R.id.teamViewPager).currentItem = 2
        host.idle { host.findViewById<RecyclerView>(R.id.teamMatchesRecyclerView)?.adapter != null }
        assertEquals(2, host.findViewById<RecyclerView>(R.id.teamMatchesRecyclerView).adapter!!.itemCount)
    }
}
