/*
 * Checks CompetitionsViewModel against responses from StubServer. Each request method fills its
 * own LiveData, and the answer helper runs the main looper until that LiveData leaves LOADING,
 * then hands back the data. Within the first test the calls run one after another, each waiting
 * for its own answer before the next starts. The other two tests cover date order: one sorts
 * matches with three comparators, and one reads the server's weather XML with Jsoup to work out
 * which period and temperatures the view model should pick.
 */
package com.velvenex.isquadmontanismo.modules.competitions

import android.os.Looper
import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import com.velvenex.isquadmontanismo.R
import com.velvenex.isquadmontanismo.entities.Match
import com.velvenex.isquadmontanismo.entities.Resource
import com.velvenex.isquadmontanismo.helpers.WeatherHelper
import com.velvenex.stubserver.StubServer
import java.net.URL
import java.text.SimpleDateFormat
import java.time.Duration
import java.util.Calendar
import java.util.Locale
import org.jsoup.Jsoup
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The competition screen's data, as its view model brings it from the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class CompetitionsViewModelTest {

    companion object {
        /**
         * Started once before any test of the class, because every view model call here goes to
         * this server.
         */
        @BeforeClass @JvmStatic fun startServer() { StubServer.start() }
    }

    /**
     * JUnit builds a new instance for each test method, so no LiveData value carries over from one
     * test to another.
     */
    private val viewModel = CompetitionsViewModel()

    /** The LiveData's answer once the request is over, letting the main looper run until then. */
    private fun <T> MutableLiveData<Resource<T>>.answer(): T {
        // The ten-second cap makes a request that never answers end the loop and fail on the
        // status assertion, instead of hanging the run.
        val deadline = System.currentTimeMillis() + 10_000
        while (value?.status == Resource.Status.LOADING && System.currentTimeMillis() < deadline) {
            // idleFor moves the main looper's clock 10 ms ahead and runs what is then due, so
            // posted results and delayed tasks reach the LiveData. The sleep gives the network
            // thread real time to answer.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
            Thread.sleep(10)
        }
        // The exception's message is the assertion message, so a failed request reports why it
        // failed and not just its status.
        assertEquals(value?.exception?.message(), Resource.Status.SUCCESS, value?.status)
        // A SUCCESS carrying null data throws here rather than returning null to the caller.
        return value!!.data!!
    }

    /**
     * Parses a Match the way the app does, with only an id and "fecha". match(null) writes
     * {"id":"m","fecha":null}, while match("2030-10-05 00:00:00") writes the date quoted.
     */
    private fun match(date: String?) = Gson().fromJson("""{"id":"m","fecha":${date?.let { "\"$it\"" }}}""", Match::class.java)

    @Test
    fun eachTabBringsTheGroupsDataForTheMatchDay() {
        viewModel.competitionInformation("111")
        val information = viewModel.competitionInformationLiveData.answer()
        assertEquals(listOf("1", "2"), information.matchDays.map { it.name })
        // The information answer brings the matches of the current day, day 2. The day 1 matches,
        // 8001 and 8002, come only through results below.
        assertEquals(2, information.currentMatchDay)
        assertEquals(listOf("8003", "8004"), information.matches!!.map { it.identifier })

        viewModel.results("111", 1)
        assertEquals(listOf("8001", "8002"), viewModel.resultsLiveData.answer().map { it.identifier })
        viewModel.classification("111", 1)
        // Points run 3, 1, 1, 0, with 503 and 504 tied on 1. The expected pairs pin the order in
        // which the view model leaves that tie.
        assertEquals(listOf("501" to "3", "503" to "1", "504" to "1", "502" to "0"),
                viewModel.classificationLiveData.answer().map { it.id to it.points })
        viewModel.calendar("111")
        // The calendar holds one list per match day, and each list holds the local team id of
        // every match that day.
        assertEquals(listOf(listOf("501", "503"), listOf("502", "504")),
                viewModel.calendarLiveData.answer().map { day -> day.map { it.localTeamId } })
        viewModel.scorers("111", 1)
        assertEquals(listOf("9002" to "2", "9003" to "1"), viewModel.scorersLiveData.answer().map { it.identifier to it.goals })
        viewModel.goalkeepers("111", 1)
        assertEquals(listOf("9001"), viewModel.goalkeepersLiveData.answer().map { it.identifier })
        viewModel.admonitions("111", 1)
        assertEquals(listOf("9003" to 1), viewModel.admonitionsLiveData.answer().map { it.identifier to it.yellowCards })
        viewModel.sanctions("111", 1)
        // Sanctions nest three levels deep: each item has sanctioned teams, and each team has
        // players, flattened here to player ids.
        assertEquals(listOf("9003"), viewModel.sanctionsLiveData.answer().flatMap { it.sanctionedTeams }.flatMap { it.players }.map { it.identifier })
        viewModel.fairPlay("111")
        assertEquals(2, viewModel.fairPlayLiveData.answer().size)

        // a page built anew shows what was fetched at once
        assertEquals(4, viewModel.classifications("111", 1)?.size)
    }

    @Test
    fun matchesSortByDateWithTheUndatedFirst() {
        // The input is out of order, has one null date and puts two matches on the same day. The
        // expected order is therefore null first, then 10-05 00:00 before 10-05 11:00, then 10-12.
        val matches = listOf(match("2030-10-12 17:00:00"), match(null), match("2030-10-05 00:00:00"), match("2030-10-05 11:00:00"))
        val expected = listOf(null, "2030-10-05 00:00:00", "2030-10-05 11:00:00", "2030-10-12 17:00:00")

        // All three comparators must give exactly the same order.
        for (comparator in listOf(MatchDateComparator(), AdapterMatchDateComparator(), ResultsMatchDateComparator())) {
            assertEquals(expected, matches.sortedWith(comparator).map { it.date })
        }
    }

    @Test
    fun weatherTakesTheForecastPeriodOfTheMatchHour() {
        // The expected values are read from the same XML document the view model fetches, so the
        // assertions don't depend on fixed temperatures.
        val forecast = Jsoup.parse(URL(StubServer.start() + "18134.xml").readText())
        val format = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
        fun day(offset: Int) = format.format(Calendar.getInstance().apply { add(Calendar.DAY_OF_YEAR, offset) }.time)
        // Finds the day element whose fecha equals today plus offset, formatted as yyyy-MM-dd. The
        // !! fails if the forecast has no such day.
        fun dia(offset: Int) = forecast.select("dia[fecha=${day(offset)}]").first()!!
        fun sky(offset: Int, period: String) = dia(offset).select("estado_cielo[periodo=$period]").text()
        fun degrees(offset: Int, tag: String) = dia(offset).select(tag).text()
        // The minimum is parsed to an Int because weatherIcon takes it as one.
        fun min(offset: Int) = degrees(offset, "minima").toInt()
        fun weather(offset: Int, hour: String, containsTime: Boolean = true): Pair<String, Int> {
            // Each call dates a match offset days ahead at the given hour. answer then gives back
            // the temperature text and the icon as a pair.
            viewModel.weather("18134", match("${day(offset)} $hour:00"), "111", containsTime, 2)
            return viewModel.weatherLiveData.answer()
        }
        // The application context is used to format the expected strings from the same resources
        // the view model uses.
        val context = RuntimeEnvironment.getApplication()

        // tomorrow comes by quarters: the afternoon quarter, and the temperatures at 18 and 24 h
        assertEquals(context.getString(R.string.min_max_temp_string, degrees(1, "dato[hora=18]"), degrees(1, "dato[hora=24]")) to
                WeatherHelper.weatherIcon(sky(1, "12-18"), min(1)), weather(1, "17:00"))
        // a morning match: the morning half, and the temperatures at 12 and 18 h
        assertEquals(context.getString(R.string.min_max_temp_string, degrees(1, "dato[hora=12]"), degrees(1, "dato[hora=18]")) to
                WeatherHelper.weatherIcon(sky(1, "00-12"), min(1)), weather(1, "11:00"))
        // with no hour known, the whole day
        assertEquals(WeatherHelper.weatherIcon(sky(1, "00-24"), min(1)), weather(1, "00:00", containsTime = false).second)
        // in two days it comes by halves: the afternoon one, with the day's minimum and maximum
        assertEquals(context.getString(R.string.min_max_temp, min(2), degrees(2, "maxima").toInt()) to
                WeatherHelper.weatherIcon(sky(2, "12-24"), min(2)), weather(2, "17:00"))
    }
}
