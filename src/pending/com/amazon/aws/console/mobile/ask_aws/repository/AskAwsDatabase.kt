/*
 * Holds the Room database behind AskAwsDao and gives every caller one shared instance, built on
 * first request with double-checked locking.
 */
package com.amazon.aws.console.mobile.ask_aws.repository

import android.content.Context
import androidx.room.Room
import androidx.room.RoomDatabase

abstract class AskAwsDatabase : RoomDatabase() {

  abstract fun askAwsDao(): AskAwsDao

  companion object {
    /**
     * Volatile so a value written inside the lock is visible to threads that read it outside the
     * lock.
     */
    @Volatile private var instance: AskAwsDatabase? = null

    // Lazily creates the shared database, building it at most once across threads.
    fun getDatabase(context: Context): AskAwsDatabase {
      return instance
          ?: synchronized(AskAwsDatabase::class.java) {
            // Checked again under the lock, because another thread may have built the database
            // while this one waited.
            if (instance == null) {
              // The builder uses the application context, so no activity is held. On a version
              // change that has no migration, the stored tables are dropped and rebuilt.
              val databaseInstance =
                  Room.databaseBuilder(
                          context.getApplicationContext(),
                          AskAwsDatabase::class.java,
                          "ask_aws_database")
                      .fallbackToDestructiveMigration()
                      .build()
              instance = databaseInstance
              instance!!
            } else {
              instance!!
            }
          }
    }
  }
}
