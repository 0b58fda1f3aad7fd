/*
 * Stores one favourite of each kind through a DatabaseRepository on the Robolectric application
 * and reads each one back. It then deletes a single team. Last, it sets the shared
 * RestRepository's seasons and selected index to drive deleteIfSeason. The test finally resets
 * that shared RestRepository state so later tests start without seasons.
 */
package com.velvenex.isquadmontanismo.helpers

import com.velvenex.isquadmontanismo.entities.Competition
import com.velvenex.isquadmontanismo.entities.Group
import com.velvenex.isquadmontanismo.entities.Phase
import com.velvenex.isquadmontanismo.entities.SearchClub
import com.velvenex.isquadmontanismo.entities.SearchPlayer
import com.velvenex.isquadmontanismo.entities.SearchTeam
import com.velvenex.isquadmontanismo.entities.Season
import com.velvenex.isquadmontanismo.entities.room.FavouriteClub
import com.velvenex.isquadmontanismo.entities.room.FavouriteCompetition
import com.velvenex.isquadmontanismo.entities.room.FavouritePlayer
import com.velvenex.isquadmontanismo.entities.room.FavouriteShortcut
import com.velvenex.isquadmontanismo.entities.room.FavouriteTeam
import com.velvenex.isquadmontanismo.helpers.rest.RestRepository
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Favourites kept through DatabaseRepository, and cleared when a new season starts. */
@RunWith(RobolectricTestRunner::class)
class DatabaseRepositoryTest {

    @Test
    fun keepsFavouritesAndClearsThemWhenTheActiveSeasonChanges() = runBlocking {
        val repository = DatabaseRepository(RuntimeEnvironment.getApplication())
        val season = Season("20", "2023-2024", "1")
        val competition = Competition("7", "Liga", "1", null)
        val phase = Phase("8", "Fase 1", null)
        val team = FavouriteTeam(SearchTeam("1", "EQUIPO UNO", "https://img/1.png", listOf("Liga", "Copa")))
        val club = FavouriteClub(SearchClub("2", "Club Dos", null, listOf("A", "B")))
        val player = FavouritePlayer(SearchPlayer("3", "Ana", null, "Anita", "Senior"))
        // The followed competition and the shortcut both use season "20", and their groups are 9
        // and 10.
        val followed = FavouriteCompetition(Group("9", "Grupo A"), phase, competition, season)
        val shortcut = FavouriteShortcut(season, competition, phase, Group("10", "Grupo B"))
        repository.insert(team)
        repository.insert(club)
        repository.insert(player)
        repository.insert(followed)
        repository.insert(shortcut)

        assertEquals(listOf(team), repository.teams())
        assertEquals(listOf(club), repository.clubs())
        assertEquals(listOf(player), repository.players())
        assertEquals(listOf(followed), repository.competitions())
        assertEquals(listOf(shortcut), repository.shortcuts())
        // isShortcut matches the shortcut's group 10. Group 9 belongs only to the followed
        // competition, so it is not a shortcut.
        assertTrue(repository.isShortcut(10))
        assertFalse(repository.isShortcut(9))
        assertTrue(repository.isNotifyingCompetition(9))

        // Deleting team 1 removes only the team; the club and the other favourites stay.
        repository.deleteTeam(1)
        assertEquals(emptyList<FavouriteTeam>(), repository.teams())
        assertEquals(listOf(club), repository.clubs())

        val restRepository = RestRepository.getInstance()
        // The seasons are "20", the one every favourite was saved with, and "21".
        restRepository.seasons = mutableListOf(season, Season("21", "2024-2025", "0"))
        // Index 0 selects season "20", the favourites' own season, so deleteIfSeason returns false
        // and the player is still kept.
        restRepository.selectedSeason = 0
        assertFalse(repository.deleteIfSeason())
        assertEquals(listOf(player), repository.players())

        // Index 1 selects season "21", so deleteIfSeason returns true and every kind of favourite
        // is cleared.
        restRepository.selectedSeason = 1
        assertTrue(repository.deleteIfSeason())
        assertEquals(emptyList<FavouriteClub>(), repository.clubs())
        assertEquals(emptyList<FavouritePlayer>(), repository.players())
        assertEquals(emptyList<FavouriteCompetition>(), repository.competitions())
        assertEquals(emptyList<FavouriteShortcut>(), repository.shortcuts())
        // A second call with the same selection returns false.
        assertFalse(repository.deleteIfSeason())

        // RestRepository.getInstance() is shared, so its seasons and selection are reset for any
        // test that follows.
        restRepository.seasons = null
        restRepository.selectedSeason = -1
    }
}
