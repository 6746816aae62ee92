/*
 * Builds the Room database that stores identities, regions and roles at schema version 6. Room
 * calls createOpenDelegate for the hooks that create or drop the three tables and stamp the schema
 * hash. It calls createInvalidationTracker to watch those same tables for changes. Each DAO
 * accessor returns one instance that is built lazily and bound to this database. No migrations,
 * auto-migration specs or type converters are declared.
 */
package com.amazon.aws.console.mobile.signin.identity_repository.db

import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegate
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import app.identity.store.IdentityDao
import app.identity.store.RegionDao
import app.identity.store.RoleDao
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL
import kotlin.reflect.KClass

class IdentityDatabase_Impl : IdentityDatabase() {
    /**
     * Each DAO is built once, on the first call to its accessor, and is reused after that.
     */
    private val _identityDaoLazy: Lazy<IdentityDao> = lazy { IdentityDao(this) }

    private val _sessionDaoLazy: Lazy<RegionDao> = lazy { RegionDao(this) }

    private val _credentialDaoLazy: Lazy<RoleDao> = lazy { RoleDao(this) }

    public override fun createOpenDelegate(): RoomOpenDelegate {
        // The hash is passed as both the identity hash and the legacy hash, so the stored stamp is
        // compared with the same value either way.
        val _openDelegate: RoomOpenDelegate = object : RoomOpenDelegate(6, IDENTITY_HASH, IDENTITY_HASH) {
            override fun createAllTables(connection: SQLiteConnection) {
                connection.execSQL("CREATE TABLE IF NOT EXISTS `Identity` (`uniqueKey` TEXT NOT NULL, `id` TEXT NOT NULL, `name` TEXT, `alias` TEXT, `type` TEXT NOT NULL, `lastRegion` TEXT NOT NULL, `arn` TEXT NOT NULL, `lastAccess` INTEGER NOT NULL, `email` TEXT, `deviceIdentityArn` TEXT, `defaultIdentity` INTEGER NOT NULL DEFAULT 0, `order` INTEGER NOT NULL DEFAULT 0, PRIMARY KEY(`uniqueKey`))")
                connection.execSQL("CREATE TABLE IF NOT EXISTS `Region` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, `rank` INTEGER, `location` TEXT NOT NULL DEFAULT '', `optIn` INTEGER NOT NULL DEFAULT 0, `section` INTEGER, PRIMARY KEY(`id`))")
                // Role rows are keyed by the pair of uniqueKey and parentIdentityArn, so one
                // uniqueKey can appear once for each parent identity.
                connection.execSQL("CREATE TABLE IF NOT EXISTS `Role` (`alias` TEXT NOT NULL, `arn` TEXT NOT NULL, `color` TEXT NOT NULL, `id` TEXT NOT NULL, `lastAccess` INTEGER NOT NULL, `lastRegion` TEXT NOT NULL, `name` TEXT, `parentAccountId` TEXT, `deviceIdentityArn` TEXT, `uniqueKey` TEXT NOT NULL, `parentIdentityArn` TEXT NOT NULL DEFAULT '', PRIMARY KEY(`uniqueKey`, `parentIdentityArn`))")
                connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
                // Row 42 holds the schema hash, and INSERT OR REPLACE keeps it to a single row if
                // table creation runs again.
                connection.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '$IDENTITY_HASH')")
            }

            override fun dropAllTables(connection: SQLiteConnection) {
                connection.execSQL("DROP TABLE IF EXISTS `Identity`")
                connection.execSQL("DROP TABLE IF EXISTS `Region`")
                connection.execSQL("DROP TABLE IF EXISTS `Role`")
            }

            override fun onCreate(connection: SQLiteConnection) {}

            override fun onOpen(connection: SQLiteConnection) {
                // Hands each opened connection to the invalidation tracker so it can begin
                // tracking writes to the three tables.
                internalInitInvalidationTracker(connection)
            }

            override fun onPreMigrate(connection: SQLiteConnection) {}

            override fun onPostMigrate(connection: SQLiteConnection) {}

            override fun onValidateSchema(connection: SQLiteConnection): RoomOpenDelegate.ValidationResult =
                RoomOpenDelegate.ValidationResult(true, null)
        }
        return _openDelegate
    }

    public override fun createInvalidationTracker(): InvalidationTracker {
        // Both maps stay empty because the schema defines no views, so only the three table names
        // are tracked.
        val viewsMap: MutableMap<String, String> = mutableMapOf()
        val queryViewsMap: MutableMap<String, Set<String>> = mutableMapOf()
        return InvalidationTracker(
            this,
            viewsMap,
            queryViewsMap,
            "Identity",
            "Region",
            "Role",
        )
    }

    override fun clearAllTables() {
        // The false argument tells Room there are no foreign keys to defer while it deletes rows
        // from all three tables.
        performClear(false, "Identity", "Region", "Role")
    }

    override fun identityDao(): IdentityDao = _identityDaoLazy.value

    override fun regionDao(): RegionDao = _sessionDaoLazy.value

    override fun roleDao(): RoleDao = _credentialDaoLazy.value

    public override fun createAutoMigrations(specs: Map<KClass<out AutoMigrationSpec>,
            AutoMigrationSpec>): List<Migration> = mutableListOf<Migration>()

    public override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> =
            mutableSetOf()

    /**
     * Each DAO maps to an empty list, so none of them requires a type converter.
     */
    public override fun getRequiredTypeConverterClasses(): MutableMap<KClass<out Any>, List<KClass<out Any>>> =
            mutableMapOf(
        IdentityDao::class to emptyList(),
        RegionDao::class to emptyList(),
        RoleDao::class to emptyList()
        )
}

// Written into room_master_table on create and compared on open: the schema of version 6.
private const val IDENTITY_HASH = "identity-db-v6"
