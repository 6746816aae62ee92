package com.amazon.aws.console.mobile.signin.identity_repository.db

import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegate
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import app.identity.store.IdentityDao
import dao.IdentityDao_Impl
import app.identity.store.RegionDao
import dao.RegionDao_Impl
import app.identity.store.RoleDao
import dao.RoleDao_Impl
import schema.IdentityOpenDelegate
import kotlin.reflect.KClass

/**
 * DAOs are built once on first use and then shared; Kotlin's lazy is synchronized by default.
 */
class IdentityDatabase_Impl : IdentityDatabase() {
    private val _identityDaoLazy: Lazy<IdentityDao> = lazy { IdentityDao_Impl(this) }

    private val _sessionDaoLazy: Lazy<RegionDao> = lazy { RegionDao_Impl(this) }

    private val _credentialDaoLazy: Lazy<RoleDao> = lazy { RoleDao_Impl(this) }

    public override fun createOpenDelegate(): RoomOpenDelegate {
        val _openDelegate: RoomOpenDelegate = IdentityOpenDelegate(this)
        return _openDelegate
    }

    public override fun createInvalidationTracker(): InvalidationTracker {
        val viewsMap: MutableMap<String, String> = mutableMapOf()
        val queryViewsMap: MutableMap<String, Set<String>> = mutableMapOf()
        // No views are declared, so both view maps stay empty and only these three tables are
        // observed.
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
        // Clears the same three tables the tracker observes; a new entity belongs in both lists.
        performClear(false, "Identity", "Region", "Role")
    }

    override fun identityDao(): IdentityDao = _identityDaoLazy.value

    override fun sessionDao(): RegionDao = _sessionDaoLazy.value

    override fun credentialDao(): RoleDao = _credentialDaoLazy.value

    public override fun createAutoMigrations(specs: Map<KClass<out AutoMigrationSpec>,
            AutoMigrationSpec>): List<Migration> = mutableListOf<Migration>()

    public override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> =
            mutableSetOf()

    /**
     * Every DAO is listed with no required type converters.
     */
    public override fun getRequiredTypeConverterClasses(): MutableMap<KClass<out Any>, List<KClass<out Any>>> =
            mutableMapOf(
        IdentityDao::class to emptyList(),
        RegionDao::class to emptyList(),
        RoleDao::class to emptyList()
        )
}
