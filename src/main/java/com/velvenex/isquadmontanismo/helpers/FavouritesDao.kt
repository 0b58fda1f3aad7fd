/*
 * Declares the Room queries over the five favourite tables: inserts that overwrite a row with the
 * same key, full-table reads, existence checks and single-row deletes by key. None is suspend, so
 * each call blocks its thread, and Room rejects main-thread calls unless the database was built to
 * allow them.
 */
package com.velvenex.isquadmontanismo.helpers

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.velvenex.isquadmontanismo.entities.room.FavouriteClub
import com.velvenex.isquadmontanismo.entities.room.FavouriteCompetition
import com.velvenex.isquadmontanismo.entities.room.FavouritePlayer
import com.velvenex.isquadmontanismo.entities.room.FavouriteShortcut
import com.velvenex.isquadmontanismo.entities.room.FavouriteTeam

/**
 * The favourites' queries. Competitions and shortcuts are found by their group id.
 */
@Dao
interface FavouritesDao {
    /**
     * REPLACE removes the row with the same id and writes the new one, so following a team again
     * refreshes its name, image and competitions.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(team: FavouriteTeam)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(club: FavouriteClub)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(player: FavouritePlayer)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(competition: FavouriteCompetition)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(shortcut: FavouriteShortcut)

    /**
     * No ORDER BY, so rows come back in whatever order SQLite returns them.
     */
    @Query("SELECT * FROM FavouriteTeam")
    fun teams(): List<FavouriteTeam>

    @Query("SELECT * FROM FavouriteClub")
    fun clubs(): List<FavouriteClub>

    @Query("SELECT * FROM FavouritePlayer")
    fun players(): List<FavouritePlayer>

    @Query("SELECT * FROM FavouriteCompetition")
    fun competitions(): List<FavouriteCompetition>

    @Query("SELECT * FROM FavouriteShortcut")
    fun shortcuts(): List<FavouriteShortcut>

    /**
     * EXISTS yields 1 or 0, which Room maps to true or false; an id with no row gives false.
     */
    @Query("SELECT EXISTS(SELECT 1 FROM FavouriteTeam WHERE id = :id)")
    fun isNotifyingTeam(id: Long): Boolean

    @Query("SELECT EXISTS(SELECT 1 FROM FavouriteClub WHERE id = :id)")
    fun isNotifyingClub(id: Long): Boolean

    @Query("SELECT EXISTS(SELECT 1 FROM FavouritePlayer WHERE id = :id)")
    fun isNotifyingPlayer(id: Long): Boolean

    @Query("SELECT EXISTS(SELECT 1 FROM FavouriteCompetition WHERE groupId = :groupId)")
    fun isNotifyingCompetition(groupId: Long): Boolean

    @Query("SELECT EXISTS(SELECT 1 FROM FavouriteShortcut WHERE groupId = :groupId)")
    fun isShortcut(groupId: Long): Boolean

    @Query("DELETE FROM FavouriteTeam WHERE id = :id")
    fun deleteTeam(id: Long)

    @Query("DELETE FROM FavouriteClub WHERE id = :id")
    fun deleteClub(id: Long)

    @Query("DELETE FROM FavouritePlayer WHERE id = :id")
    fun deletePlayer(id: Long)

    /**
     * Deleting a group id with no row changes nothing and throws nothing.
     */
    @Query("DELETE FROM FavouriteCompetition WHERE groupId = :groupId")
    fun deleteCompetition(groupId: Long)

    @Query("DELETE FROM FavouriteShortcut WHERE groupId = :groupId")
    fun deleteShortcut(groupId: Long)
}
