package com.velvenex.isquadmontanismo.modules

import android.os.Bundle
import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.google.android.material.tabs.TabLayout
import com.velvenex.isquadmontanismo.R
import com.velvenex.isquadmontanismo.entities.Match
import com.velvenex.isquadmontanismo.entities.Team
import com.velvenex.isquadmontanismo.entities.TeamMember
import com.velvenex.isquadmontanismo.modules.competitions.results.MatchViewHolder
import com.velvenex.isquadmontanismo.modules.stadium.StadiumFragment
import com.velvenex.isquadmontanismo.modules.team.TeamAdvancedStatsFragment
import com.velvenex.isquadmontanismo.modules.team.TeamCrewFragment
import com.velvenex.isquadmontanismo.modules.team.TeamFragment
import com.velvenex.isquadmontanismo.modules.team.TeamInfoFragment
import com.velvenex.isquadmontanismo.modules.team.TeamMatchesFragment
import com.velvenex.isquadmontanismo.modules.team.TeamStatsFragment
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/**
 * Test host for the team and stadium screens: the fragment container and the tab bar the
 * screens look up in their host, and the listeners they require (no navigation).
 */
class ScreensHost : AppCompatActivity(), TeamFragment.TeamFragmentInteractionListener,
    TeamInfoFragment.TeamInfoFragmentInteractionListener, TeamCrewFragment.TeamCrewFragmentInteractionListener,
    TeamMatchesFragment.TeamMatchesFragmentInteractionListener, TeamStatsFragment.TeamStatsFragmentInteractionListener,
    TeamAdvancedStatsFragment.TeamAdvancedStatsFragmentInteractionListener, StadiumFragment.StadiumFragmentInteractionListener {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            addView(TabLayout(context).apply { id = R.id.tabLayout })
            addView(FrameLayout(context).apply { id = R.id.fragmentContainer }, LinearLayout.LayoutParams(-1, -1))
        })
    }

    override fun stadiumPicked(stadiumImageView: View, stadiumTextView: View, team: Team) {}
    override fun phonePressed(phone: String?) {}
    override fun playerPicked(playerImageView: View, playerTextView: View, player: TeamMember) {}
    override fun teamPicked(teamImageView: View, teamNameTextView: View, match: Match, isLocal: Boolean, forceFragmentReload: Boolean) {}
    override fun matchRecordPicked(localViews: List<View>, visitorViews: List<View>, resultsTextView: View, match: Match) {}
    override fun stadiumPicked(stadiumImageView: View, stadiumTextView: View, match: Match) {}
    override fun addMatchToCalendar(match: Match, matchDay: Int, groupName: String) {}
    override fun shareMatch(viewHolder: MatchViewHolder, match: Match) {}

    companion object {
        /** A host showing fragment, with the main looper run until done() holds (10 s at most). */
        fun show(fragment: Fragment, done: (ScreensHost) -> Boolean): ScreensHost {
            val host = Robolectric.buildActivity(ScreensHost::class.java).setup().get()
            host.supportFragmentManager.beginTransaction().add(R.id.fragmentContainer, fragment).commitNow()
            host.idle { done(host) }
            return host
        }
    }

    fun idle(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }
}
