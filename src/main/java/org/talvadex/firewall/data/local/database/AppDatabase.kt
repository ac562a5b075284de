/*
 * Declares the Room database over five entity tables at schema version 23 and gives out one shared
 * instance per process. The builder registers no migrations, so an older on-disk version has no
 * upgrade path here.
 */
package org.talvadex.firewall.data.local.database

import android.content.Context

import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase

import java.lang.reflect.InvocationTargetException

@Database(
    entities = [
        LogEntity::class,
        AccessEntity::class,
        DnsEntity::class,
        ForwardEntity::class,
        AppEntity::class,
    ],
    autoMigrations = [],
    version = 23,
    exportSchema = true
)
abstract class AppDatabase : RoomDatabase() {

    companion object {
        /**
         * Volatile so that the unlocked first read sees an instance another thread has fully
         * published.
         */
        @Volatile
        private var INSTANCE: AppDatabase? = null

        @Throws(NoSuchMethodException::class, InvocationTargetException::class)
        fun getInstance(context: Context): AppDatabase {
            return INSTANCE ?: synchronized(this) {
                // Another thread may have built the instance while this one waited for the lock
                INSTANCE ?: Room.databaseBuilder(
                    context.applicationContext,
                    AppDatabase::class.java,
                    "firewall"
                ).build().also { INSTANCE = it }
            }
        }
    }

    /**
     * AppDatabase_Impl implements these accessors and builds each DAO once, on its first call.
     */
    abstract fun logDao(): LogDao
    abstract fun accessDao(): AccessDao
    abstract fun dnsDao(): DnsDao
    abstract fun forwardDao(): ForwardDao
    abstract fun appDao(): AppDao
}
