/*
 * Room database holding the saved-name table, reached through a lazily built singleton shared
 * across the process; callers get their DAO from it through nicknameDao.
 */
package com.quaroria.autonickname.datalayers.database

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase

@Database(entities = [SavedNameDbModel::class], version = 1)
abstract class NicknameDatabase : RoomDatabase() {
    abstract fun nicknameDao(): NicknameDao

    companion object {
        @Volatile
        private var instance: NicknameDatabase? = null
        fun getInstance(context: Context): NicknameDatabase {
            if (instance == null) {
                synchronized(this) {
                    // The second null check inside the lock stops two threads that both passed the
                    // first check from each building a database; queries are allowed on the main
                    // thread.
                    if (instance == null) instance = Room.databaseBuilder(
                        context,
                        NicknameDatabase::class.java,
                        "nicknameDb"
                    ).allowMainThreadQueries().build()
                }
            }
            return instance!!
        }
    }
}
