/*
 * Defines the Room database behind three DAOs and hands out a single shared instance of it.
 * getDatabase opens "multipass_database" once under a lock and registers four hand-written
 * migrations, which Room applies in sequence to bring an older file up from version 1 to 5. Each
 * migration runs raw SQL on the open database. Migrations that change a key or split a column
 * build a temporary table, copy rows into it, drop the old table and rename the copy. The
 * migration objects are private and are passed to the builder through the getMigration accessors.
 */
package com.amazon.aws.console.mobile.multipass.db

import android.content.Context
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import dao.IdentityDao
import dao.RegionDao
import dao.RoleDao

/**
 * Room generates the concrete subclass; callers obtain it from getDatabase rather than
 * constructing it.
 */
abstract class MultipassDatabase : RoomDatabase() {
    /**
     * Room's generated subclass implements these abstract accessors.
     */
    abstract val identityDao: IdentityDao
    abstract val roleDao: RoleDao
    abstract val regionDao: RegionDao

    companion object {

        /**
         * Volatile, so a thread reading instance outside the lock in getDatabase sees the database
         * once another thread has assigned it.
         */
        @Volatile
        private var instance: MultipassDatabase? = null

        /**
         * Creates a migration that will add a `Role` table.
         */
        private val MIGRATION_1_2 = object : Migration(1, 2) {
            // IF NOT EXISTS lets this step succeed when a Role table is already present; until
            // version 5, uniqueKey alone is the primary key.
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL(
                    "CREATE TABLE IF NOT EXISTS `Role` (`alias` TEXT NOT NULL, `arn` TEXT NOT NULL, " +
                        "`color` TEXT NOT NULL, `id` TEXT NOT NULL, `lastAccess` INTEGER NOT NULL, " +
                        "`lastRegion` TEXT NOT NULL, `name` TEXT, `parentAccountId` TEXT, " +
                        "`uniqueKey` TEXT NOT NULL, PRIMARY KEY(`uniqueKey`))"
                )
            }
        }

        /**
         * Creates a migration that will add a `Identity.email` column.
         */
        private val MIGRATION_2_3 = object : Migration(2, 3) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // The new column is nullable with no default, so existing Identity rows get a NULL
                // email.
                database.execSQL("ALTER TABLE `Identity` ADD `email` TEXT")
            }
        }

        /**
         * Creates a migration that splits `Region.name` into separate `name` and `location` columns.
         */
        private val MIGRATION_3_4 = object : Migration(3, 4) {
            // Rows are copied into a new table because SQLite cannot redefine a column in place;
            // optIn takes its default 0 and section stays NULL, since neither is copied.
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL(
                    "CREATE TABLE `Region_Temp` (" +
                        "`id` TEXT NOT NULL, " +
                        "`name` TEXT NOT NULL, " +
                        "`rank` INTEGER, " +
                        "`location` TEXT NOT NULL DEFAULT '' , " +
                        "`optIn` INTEGER NOT NULL DEFAULT 0, " +
                        "`section` INTEGER, " +
                        "PRIMARY KEY(`id`)"
                        + ")"
                )
                // SQLite counts positions from 1, so starting at 0 returns one character fewer
                // than the length asked for. For "Alpha (Beta)", INSTR gives 7 and SUBSTR(name, 0,
                // 6) returns "Alpha" without the trailing space. The inner SUBSTR gives "Beta)" of
                // length 5, and taking 5 from position 0 keeps "Beta", dropping the closing
                // parenthesis.
                database.execSQL(
                    "INSERT INTO `Region_Temp` (`id`, `name`, `rank`, `location`) " +
                        "SELECT " +
                        "`id`, " +
                        "SUBSTR(name , 0, INSTR(name, '(') - 1) as new_name, " +
                        "`rank`, " +
                        "SUBSTR(SUBSTR(name , INSTR(name, '(') + 1), 0, LENGTH(SUBSTR(name , INSTR(name, '(') + 1))) as location " +
                        "from Region"
                )
                // The old table is dropped only after the copy has finished, and the rename gives
                // the new table the name Room expects.
                database.execSQL("DROP TABLE `Region`")
                database.execSQL("ALTER TABLE `Region_Temp` RENAME TO `Region`")
            }
        }

        /**
         * Creates a migration that will add a `deviceIdentityArn` column to `Identity` and
         * `Role` tables. A compositePrimaryKey on [`uniqueKey`, `parentIdentityArn`] and
         * `parentIdentityArn` column on Role
         */
        private val MIGRATION_4_5 = object : Migration(4, 5) {
            // Identity gains a nullable column in place, but Role must be rebuilt because its
            // primary key becomes composite, which ALTER TABLE cannot do.
            override fun migrate(database: SupportSQLiteDatabase) {
                try {
                    database.execSQL("ALTER TABLE `Identity` ADD `deviceIdentityArn` TEXT")
                    // Update the `Role` table
                    database.execSQL(
                        "CREATE TABLE `Role_Temp` (" +
                            "`alias` TEXT NOT NULL, " +
                            "`arn` TEXT NOT NULL, " +
                            "`color` TEXT NOT NULL, " +
                            "`id` TEXT NOT NULL, " +
                            "`lastAccess` INTEGER NOT NULL, " +
                            "`lastRegion` TEXT NOT NULL, " +
                            "`name` TEXT, " +
                            "`parentAccountId` TEXT, " +
                            "`deviceIdentityArn` TEXT, " +
                            "`uniqueKey` TEXT NOT NULL, " +
                            "`parentIdentityArn` TEXT NOT NULL DEFAULT '', " +
                            "PRIMARY KEY(`uniqueKey`, `parentIdentityArn`)"
                            + ")"
                    )
                    // deviceIdentityArn and parentIdentityArn are left out of the column list, so
                    // copied roles get NULL and ''. Because the old uniqueKey values were unique,
                    // pairing each with '' cannot collide under the new composite key.
                    database.execSQL("INSERT INTO `Role_Temp` (`alias`, `arn`, `color`, `id`, `lastAccess`, `lastRegion`, `name`, " +
                        "`parentAccountId`, `uniqueKey`) SELECT `alias`, `arn`, `color`, `id`, `lastAccess`, `lastRegion`, " +
                        "`name`, `parentAccountId`, `uniqueKey` FROM `Role` ")
                    database.execSQL("DROP TABLE `Role`")
                    database.execSQL("ALTER TABLE `Role_Temp` RENAME TO `Role`")
                } catch (e: Exception) {
                    wd.a_2.a.i("Error migrating Roles table schema ${e.localizedMessage}")
                    // Any exception in the block above lands here. Both Role tables are dropped
                    // and an empty Role with the version 5 schema is created, so role rows are
                    // lost but the schema still matches.
                    database.execSQL("DROP TABLE IF EXISTS `Role`")
                    database.execSQL("DROP TABLE IF EXISTS `Role_Temp`")
                    database.execSQL(
                        "CREATE TABLE `Role` (" +
                                "`alias` TEXT NOT NULL, " +
                                "`arn` TEXT NOT NULL, " +
                                "`color` TEXT NOT NULL, " +
                                "`id` TEXT NOT NULL, " +
                                "`lastAccess` INTEGER NOT NULL, " +
                                "`lastRegion` TEXT NOT NULL, " +
                                "`name` TEXT, " +
                                "`parentAccountId` TEXT, " +
                                "`deviceIdentityArn` TEXT, " +
                                "`uniqueKey` TEXT NOT NULL, " +
                                "`parentIdentityArn` TEXT NOT NULL DEFAULT '', " +
                                "PRIMARY KEY(`uniqueKey`, `parentIdentityArn`)" +
                                ")")
                }
            }
        }

        /**
         * These accessors return the same private migration objects that getDatabase registers.
         */
        fun getMigration1To2(): Migration {
            return MIGRATION_1_2
        }

        fun getMigration2To3(): Migration {
            return MIGRATION_2_3
        }

        fun getMigration3To4(): Migration {
            return MIGRATION_3_4
        }

        fun getMigration4To5(): Migration {
            return MIGRATION_4_5
        }

        /**
         * The unlocked first read skips the lock once the database is built. The second read
         * inside synchronized stops two threads that both saw null from each building a database.
         * applicationContext keeps the singleton from holding a shorter-lived context.
         */
        fun getDatabase(context: Context): MultipassDatabase {
            return instance ?: synchronized(MultipassDatabase::class.java) {
                instance ?: Room.databaseBuilder(
                    context.applicationContext,
                    MultipassDatabase::class.java,
                    "multipass_database"
                )
                    .addMigrations(
                        getMigration1To2(),
                        getMigration2To3(),
                        getMigration3To4(),
                        getMigration4To5()
                    )
                    .build().also { instance = it }
            }
        }
    }
}
