package com.velvenex.isquadmontanismo.helpers

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import com.velvenex.isquadmontanismo.entities.room.FavouriteClub
import com.velvenex.isquadmontanismo.entities.room.FavouriteCompetition
import com.velvenex.isquadmontanismo.entities.room.FavouritePlayer
import com.velvenex.isquadmontanismo.entities.room.FavouriteShortcut
import com.velvenex.isquadmontanismo.entities.room.FavouriteTeam

/**
 * The favourites kept on the device. The screens add and delete single rows from the main thread
 * and wait for it, so main-thread queries are allowed; the lists are read off it.
 */
@Database(
    entities = [FavouriteTeam::class, FavouriteClub::class, FavouritePlayer::class, FavouriteCompetition::class, FavouriteShortcut::class],
    version = 1,
    exportSchema = false
)
abstract class FavouritesDatabase : RoomDatabase() {
    abstract fun favouritesDao(): FavouritesDao

    companion object {
        private var instance: FavouritesDatabase? = null
        private var instanceContext: Context? = null

        /**
         * One database for the application (a new application, as in a new process, opens it
         * again).
         */
        @Synchronized
        fun getInstance(context: Context): FavouritesDatabase {
            val applicationContext = context.applicationContext
            if (instance == null || instanceContext !== applicationContext) {
                instance = Room.databaseBuilder(applicationContext, FavouritesDatabase::class.java, "favourites.db")
                    .allowMainThreadQueries()
                    .build()
                instanceContext = applicationContext
            }
            return instance!!
        }
    }
}
