@file:JvmName("IdentityQueries")

package app.identity.store

import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import com.amazon.aws.console.mobile.multiplatform.lib.region.model.KMPRegion
import com.amazon.aws.console.mobile.signin.identity_model.model.Identity
import com.amazon.aws.console.mobile.signin.identity_model.model.IdentityType
import com.amazon.aws.console.mobile.signin.identity_model.model.Region
import com.amazon.aws.console.mobile.signin.identity_model.model.Role

// The identity store's queries over the Identity, Region and Role tables.

/** Every stored identity, most recently accessed first. */
suspend fun IdentityRepository.loadPreferences(): List<Identity>? =
    performSuspending(identityDao.database, true, false) { loadIdentities(it) }

/** How many stored identities carry this ARN (0 when the identity was never stored). */
suspend fun IdentityRepository.countSessions(arn: String): Int =
    performSuspending(identityDao.database, true, false) { connection ->
        connection.prepare("SELECT COUNT(*) FROM identity WHERE arn = ?").use { statement ->
            statement.bindText(1, arn)
            if (statement.step()) statement.getLong(0).toInt() else 0
        }
    }

/** Writes the identity's row, replacing the stored one with the same key. */
suspend fun IdentityRepository.updateIdentity(identity: Identity) {
    performSuspending(identityDao.database, false, true) {
        identityDao.identityInserter.insert(it, identity)
    }
}

/** Writes the roles' rows, replacing stored ones with the same key. */
suspend fun IdentityRepository.persistRoles(roles: List<Role>) {
    performSuspending(roleDao.database, false, true) {
        roleDao.roleInserter.insert(it, roles)
    }
}

/** Writes the regions' rows (SyncResourcesTask's case 1), replacing stored ones with the same id. */
suspend fun IdentityRepository.syncResources(regions: List<Region>) = SyncResourcesTask(1, this, regions).run()

/** The stored role with this ARN, or null. */
suspend fun IdentityRepository.getRole(arn: String): Role? =
    performSuspending(roleDao.database, true, false) { connection ->
        connection.prepare("SELECT * FROM role WHERE arn = ? LIMIT 1").use { statement ->
            statement.bindText(1, arn)
            if (statement.step()) readRole(statement) else null
        }
    }

/** Updates the stored row of this role. */
suspend fun IdentityRepository.saveRole(role: Role) {
    performSuspending(roleDao.database, false, true) {
        roleDao.roleHandler.handle(it, role)
    }
}

/** Deletes the stored row of this role, found by its key within its parent identity. */
suspend fun IdentityRepository.deleteRole(role: Role) {
    performSuspending(roleDao.database, false, true) { connection ->
        connection.prepare("DELETE FROM role WHERE uniqueKey = ? AND parentIdentityArn = ?").use { statement ->
            statement.bindText(1, role.uniqueKey)
            statement.bindText(2, role.parentIdentityArn)
            statement.step()
        }
    }
}

/** The stored regions, highest rank first, as the multiplatform model. */
suspend fun IdentityRepository.getRegionsForKMP(): List<KMPRegion> =
    performSuspending(regionDao.database, true, false) { loadRegions(it) }.map {
        KMPRegion(
            id = it.id,
            name = it.name,
            location = it.location,
            optIn = it.optIn,
            rank = it.rank,
            section = it.section
        )
    }

fun loadIdentities(connection: SQLiteConnection): List<Identity> =
    connection.prepare("SELECT * from identity ORDER BY lastAccess DESC").use { statement ->
        val identities = ArrayList<Identity>()
        while (statement.step()) {
            identities.add(readIdentity(statement))
        }
        identities
    }

fun loadRegions(connection: SQLiteConnection): List<Region> =
    connection.prepare("SELECT * from region ORDER BY rank DESC").use { statement ->
        val regions = ArrayList<Region>()
        while (statement.step()) {
            regions.add(readRegion(statement))
        }
        regions
    }

fun findRegion(connection: SQLiteConnection, key: String): Region? =
    connection.prepare("SELECT * from region WHERE id = ?").use { statement ->
        statement.bindText(1, key)
        if (statement.step()) readRegion(statement) else null
    }

private fun SQLiteStatement.textOrNull(column: String): String? {
    val index = getColumnIndexOrThrow(this, column)
    return if (isNull(index)) null else getText(index)
}

private fun SQLiteStatement.text(column: String): String = getText(getColumnIndexOrThrow(this, column))

private fun SQLiteStatement.long(column: String): Long = getLong(getColumnIndexOrThrow(this, column))

private fun SQLiteStatement.intOrNull(column: String): Int? {
    val index = getColumnIndexOrThrow(this, column)
    return if (isNull(index)) null else getLong(index).toInt()
}

private fun readIdentity(statement: SQLiteStatement) = Identity(
    statement.text("uniqueKey"),
    statement.text("id"),
    statement.textOrNull("name"),
    statement.textOrNull("alias"),
    IdentityType.fromString(statement.text("type")),
    statement.text("lastRegion"),
    statement.text("arn"),
    statement.long("lastAccess"),
    statement.textOrNull("email"),
    statement.textOrNull("deviceIdentityArn"),
    statement.long("defaultIdentity") != 0L,
    statement.long("order")
)

private fun readRegion(statement: SQLiteStatement) = Region(
    statement.text("id"),
    statement.text("name"),
    statement.text("location"),
    statement.long("optIn") != 0L,
    statement.intOrNull("rank"),
    statement.intOrNull("section")
)

private fun readRole(statement: SQLiteStatement) = Role(
    statement.text("alias"),
    statement.text("arn"),
    statement.text("color"),
    statement.text("id"),
    statement.long("lastAccess"),
    statement.text("lastRegion"),
    statement.textOrNull("name"),
    statement.textOrNull("parentAccountId"),
    statement.textOrNull("deviceIdentityArn"),
    statement.text("uniqueKey"),
    statement.text("parentIdentityArn")
)
