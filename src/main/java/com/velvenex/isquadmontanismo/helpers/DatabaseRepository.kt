package com.velvenex.isquadmontanismo.helpers

import android.content.Context
import com.velvenex.isquadmontanismo.entities.room.FavouriteClub
import com.velvenex.isquadmontanismo.entities.room.FavouriteCompetition
import com.velvenex.isquadmontanismo.entities.room.FavouritePlayer
import com.velvenex.isquadmontanismo.entities.room.FavouriteShortcut
import com.velvenex.isquadmontanismo.entities.room.FavouriteTeam
import com.velvenex.isquadmontanismo.helpers.rest.RestRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The favourite teams, clubs, players, competitions and shortcuts on the device. Adding and deleting
 * one row are plain calls that return once it is done; reading, the checks and the clean-ups
 * suspend and run off the main thread. Competitions and shortcuts go by their group id.
 */
class DatabaseRepository(context: Context) {
    private val context = context.applicationContext
    private val database = FavouritesDatabase.getInstance(context)
    private val dao = database.favouritesDao()

    fun insert(team: FavouriteTeam) = dao.insert(team)

    fun insert(club: FavouriteClub) = dao.insert(club)

    fun insert(player: FavouritePlayer) = dao.insert(player)

    fun insert(competition: FavouriteCompetition) = dao.insert(competition)

    fun insert(shortcut: FavouriteShortcut) = dao.insert(shortcut)

    suspend fun teams() = withContext(Dispatchers.IO) { dao.teams() }

    suspend fun clubs() = withContext(Dispatchers.IO) { dao.clubs() }

    suspend fun players() = withContext(Dispatchers.IO) { dao.players() }

    suspend fun competitions() = withContext(Dispatchers.IO) { dao.competitions() }

    suspend fun shortcuts() = withContext(Dispatchers.IO) { dao.shortcuts() }

    suspend fun isNotifyingTeam(id: Long) = withContext(Dispatchers.IO) { dao.isNotifyingTeam(id) }

    suspend fun isNotifyingClub(id: Long) = withContext(Dispatchers.IO) { dao.isNotifyingClub(id) }

    suspend fun isNotifyingPlayer(id: Long) = withContext(Dispatchers.IO) { dao.isNotifyingPlayer(id) }

    suspend fun isNotifyingCompetition(groupId: Long) = withContext(Dispatchers.IO) { dao.isNotifyingCompetition(groupId) }

    suspend fun isShortcut(groupId: Long) = withContext(Dispatchers.IO) { dao.isShortcut(groupId) }

    fun deleteTeam(id: Long) = dao.deleteTeam(id)

    fun deleteClub(id: Long) = dao.deleteClub(id)

    fun deletePlayer(id: Long) = dao.deletePlayer(id)

    fun deleteCompetition(groupId: Long) = dao.deleteCompetition(groupId)

    fun deleteShortcut(groupId: Long) = dao.deleteShortcut(groupId)

    suspend fun deleteAll() = withContext(Dispatchers.IO) { database.clearAllTables() }

    /**
     * When the season the server marks active is not the one seen at the last start, every
     * favourite is deleted and true is returned. The first start (or one without an active season)
     * only records it.
     */
    suspend fun deleteIfSeason(): Boolean {
        val seasonId = RestRepository.getInstance().activeSeasonId() ?: return false
        val prefs = getPrefs(context)
        val lastSeasonId = prefs.getString("favouritesSeasonId", null)
        prefs.edit().putString("favouritesSeasonId", seasonId).apply()
        if (lastSeasonId == null || lastSeasonId == seasonId) return false
        deleteAll()
        return true
    }
}
