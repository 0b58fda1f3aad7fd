/*
 * Waits for MainActivity: CompetitionsFragment (and so every page of the screen) refers to it, so
 * these files stay in excluded-sources.txt until the shell brings MainActivity into the build.
 * Then this test moves to src/test/java/com/velvenex/isquadmontanismo/modules/competitions/ as it
 * is (it passed there against a bare MainActivity) and this note goes.
 */
package com.velvenex.isquadmontanismo.modules.competitions

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.karumi.dexter.DexterActivity
import com.velvenex.isquadmontanismo.R
import com.velvenex.isquadmontanismo.entities.Admonition
import com.velvenex.isquadmontanismo.entities.CalendarItem
import com.velvenex.isquadmontanismo.entities.Classification
import com.velvenex.isquadmontanismo.entities.FairPlayTeam
import com.velvenex.isquadmontanismo.entities.Goalkeeper
import com.velvenex.isquadmontanismo.entities.Match
import com.velvenex.isquadmontanismo.entities.PlayerSanction
import com.velvenex.isquadmontanismo.entities.Scorer
import com.velvenex.isquadmontanismo.helpers.prefs
import com.velvenex.isquadmontanismo.modules.competitions.calendar.CalendarFragment
import com.velvenex.isquadmontanismo.modules.competitions.classification.ClassificationFragment
import com.velvenex.isquadmontanismo.modules.competitions.classification.ClassificationViewHolder
import com.velvenex.isquadmontanismo.modules.competitions.fairplay.FairPlayFragment
import com.velvenex.isquadmontanismo.modules.competitions.results.MatchViewHolder
import com.velvenex.isquadmontanismo.modules.competitions.results.ResultsFragment
import com.velvenex.isquadmontanismo.modules.competitions.stats.StatsFragment
import com.velvenex.stubserver.StubServer
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The competition screen in a host that stands for the app's activity, with the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class CompetitionsFragmentTest {

    class Host : AppCompatActivity(), CompetitionsFragment.CompetitionsFragmentInteractionListener,
            ResultsFragment.ResultsFragmentInteractionListener, ClassificationFragment.ClassificationFragmentInteractionListener,
            CalendarFragment.CalendarFragmentInteractionListener, StatsFragment.StatsFragmentInteractionListener,
            FairPlayFragment.FairPlayFragmentInteractionListener {
        override fun onCreate(savedInstanceState: Bundle?) {
            setTheme(R.style.AppTheme)
            super.onCreate(savedInstanceState)
        }
        override fun teamPicked(teamImageView: View, teamNameTextView: View, match: Match, isLocal: Boolean, forceFragmentReload: Boolean) {}
        override fun matchRecordPicked(localViews: List<View>, visitorViews: List<View>, resultsTextView: View, match: Match) {}
        override fun stadiumPicked(stadiumImageView: View, stadiumTextView: View, match: Match) {}
        override fun addMatchToCalendar(match: Match, matchDay: Int, groupName: String) {}
        override fun shareMatch(viewHolder: MatchViewHolder, match: Match) {}
        override fun teamPicked(teamImageView: View, teamTextView: View, classification: Classification) {}
        override fun teamPicked(teamImageView: View, teamTextView: View, calendar: CalendarItem, isLocal: Boolean) {}
        override fun playerPicked(playerImageView: View, playerTextView: View, scorer: Scorer) {}
        override fun playerPicked(playerImageView: View, playerTextView: View, goalkeeper: Goalkeeper) {}
        override fun playerPicked(playerImageView: View, playerTextView: View, admonition: Admonition) {}
        override fun playerPicked(playerImageView: View, playerTextView: View, sanction: PlayerSanction) {}
        override fun teamPicked(teamImageView: View, teamTextView: View, scorer: Scorer) {}
        override fun teamPicked(teamImageView: View, teamTextView: View, goalkeeper: Goalkeeper) {}
        override fun teamPicked(teamImageView: View, teamTextView: View, admonition: Admonition) {}
        override fun teamPicked(teamImageView: View, teamTextView: View, sanction: PlayerSanction) {}
        override fun teamPicked(teamImageView: View, teamTextView: View, fairPlay: FairPlayTeam) {}
    }

    companion object {
        @BeforeClass @JvmStatic fun startServer() { StubServer.start() }
    }

    private fun waitFor(condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!condition() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
            Thread.sleep(10)
        }
        assertEquals(true, condition())
    }

    private fun RecyclerView.rows() = (0 until (adapter?.itemCount ?: 0)).map { findViewHolderForAdapterPosition(it) }

    @Test
    fun tabsShowTheGroupsMatchDayAndAFutureMatchItsPreview() {
        val host = Robolectric.buildActivity(Host::class.java).setup().get()
        host.prefs.edit().putBoolean("CompetitionFragmentHelpShowed", true).commit()
        val fragment = CompetitionsFragment.newInstance(hashMapOf("competitionId" to "1", "phaseId" to "11", "groupId" to "111"))
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        val pager = host.findViewById<ViewPager>(R.id.competitionViewPager)
        val tabs = host.findViewById<TabLayout>(R.id.competitionTabLayout)

        waitFor { host.findViewById<RecyclerView>(R.id.resultsRecyclerView)?.adapter?.itemCount == 2 }
        assertEquals(listOf("Resultados", "Clasificación", "Calendario", "Goleadores", "Porteros", "Tarjetas", "Sanciones", "Juego limpio"),
                (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() })
        val results = host.findViewById<RecyclerView>(R.id.resultsRecyclerView)
        results.scrollToPosition(1)
        waitFor { results.findViewHolderForAdapterPosition(1) != null }
        val card = results.findViewHolderForAdapterPosition(1) as MatchViewHolder
        assertEquals("Cf Mulhacen", card.localTeamTextView.text.toString())

        // the pending match opens with its preview (its day's forecast is out of reach)
        card.unfoldedContainerView1.performClick()
        waitFor { (results.findViewHolderForAdapterPosition(1) as MatchViewHolder).stadiumTextView.text.isNotEmpty() }
        assertEquals("Estadio Sierra Nevada", (results.findViewHolderForAdapterPosition(1) as MatchViewHolder).stadiumTextView.text.toString())

        tabs.getTabAt(CompetitionsFragment.SANCTIONS)!!.select()
        waitFor { pager.currentItem == CompetitionsFragment.SANCTIONS &&
                (pager.adapter!!.instantiateItem(pager, CompetitionsFragment.SANCTIONS) as StatsFragment).view
                        ?.findViewById<RecyclerView>(R.id.statsRecyclerView)?.adapter?.itemCount == 1 }
        tabs.getTabAt(CompetitionsFragment.FAIR_PLAY)!!.select()
        waitFor { (pager.adapter!!.instantiateItem(pager, CompetitionsFragment.FAIR_PLAY) as FairPlayFragment).view
                ?.findViewById<RecyclerView>(R.id.fairPlayRecyclerView)?.adapter?.itemCount == 2 }
    }

    @Test
    fun aClassificationRowIsSharedAsTextWithoutTheStoragePermission() {
        val host = Robolectric.buildActivity(Host::class.java).setup().get()
        val fragment = ClassificationFragment.newInstance("111", "Grupo 1", 1)
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        val viewModel = CompetitionsViewModel()
        viewModel.classification("111", 1)
        waitFor { viewModel.classificationLiveData.value?.data != null }
        fragment.updateClassifications(viewModel.classificationLiveData.value!!.data!!, "111", 1)
        val rows = host.findViewById<RecyclerView>(R.id.classificationRecyclerView)
        waitFor { rows.findViewHolderForAdapterPosition(0) != null }

        (rows.findViewHolderForAdapterPosition(0) as ClassificationViewHolder).shareView.performClick()
        val permission = Robolectric.buildActivity(DexterActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        permission.onRequestPermissionsResult(42, arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE), intArrayOf(PackageManager.PERMISSION_DENIED))

        val share = shadowOf(host).nextStartedActivity
        assertEquals(Intent.ACTION_SEND, share.action)
        assertEquals("Cd Peña Alta va en el puesto 1 del grupo Grupo 1 en la jornada 1. " +
                "https://play.google.com/store/apps/details?id=com.velvenex.isquadmontanismo (${host.getString(R.string.app_name)})",
                share.getStringExtra(Intent.EXTRA_TEXT))
    }
}
