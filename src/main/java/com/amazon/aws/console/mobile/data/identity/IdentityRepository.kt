package com.amazon.aws.console.mobile.data.identity

import acma.AcmaCredentialsService
import acma.AuthSessionManager
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.room.util.performSuspending
import app.cookies.IdentityManager
import app.identity.store.updateIdentity
import com.amazon.aws.console.mobile.multipass.model.AccessKeysNetworkingData
import com.amazon.aws.console.mobile.multipass.model.Identity
import com.amazon.aws.console.mobile.multipass.model.IdentityNetworkingData
import com.amazon.aws.console.mobile.multipass.model.IdentityType
import com.amazon.aws.console.mobile.multipass.model.RootIAMNetworkingData
import com.amazon.aws.console.mobile.multiplatform.lib.preferences.KMPPreferences
import com.amazon.aws.console.mobile.signin.network_auth_model.model.ACMACredentials
import credentials.CachedIdentity
import credentials.Session2
import fennoria.store.FennoriaStore
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.Json
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import com.amazon.aws.console.mobile.signin.identity_model.model.Identity as StoredIdentity
import com.amazon.aws.console.mobile.signin.identity_model.model.IdentityType as StoredIdentityType

/**
 * The sign-in screens' view of the identity store: identities go to the identity database the app
 * reads (app.identity.store), their console cookies and sign-in time ("<arn>_cookie", "<arn>_time") and access keys
 * to the key-store encrypted FennoriaStore, where AuthSessionManager reads and clears a session.
 */
class IdentityRepository(
    private val db: app.identity.store.IdentityRepository,
    private val identityManager: IdentityManager,
    private val preferences: KMPPreferences,
    private val secureStore: FennoriaStore,
    private val json: Json
) : KoinComponent {
    private val sessions: AuthSessionManager by inject()
    private val credentials: AcmaCredentialsService by inject()

    private val enabled = MutableLiveData(true)

    private val current = MutableLiveData<StoredIdentity?>()

    /** Whether the identities screen takes a pick (off while [fetch] runs). */
    fun setEnabled(isEnabled: Boolean) {
        enabled.value = isEnabled
    }

    /** The identity the identities screen starts from, as of the last [fetch]. */
    fun identity(): LiveData<StoredIdentity?> = current

    /** Reads the session's current identity, then lets the screen take picks again. */
    fun fetch() {
        current.value = identityManager.currentIdentity
        setEnabled(true)
    }

    /** Stores the identity and the session or keys it signed in with. */
    suspend fun saveIdentity(identity: Identity, data: IdentityNetworkingData) {
        db.updateIdentity(identity.toStored())
        when (data) {
            is RootIAMNetworkingData -> {
                secureStore.putValue("${identity.arn}_cookie", data.cookie)
                secureStore.putValue("${identity.arn}_time", System.currentTimeMillis().toString())
            }
            is AccessKeysNetworkingData -> {
                secureStore.putValue("${identity.arn}_access_keys", json.encodeToString(AccessKeysNetworkingData.serializer(), data))
                preferences.setString(KEY_ACCESS_KEY_ARNS, (accessKeyArns() + identity.arn).joinToString("\n"))
            }
        }
    }

    /** Whether the last sign-in was unlocked with biometrics. */
    suspend fun setBiometricsUsed(used: Boolean) {
        preferences.setBoolean("biometrics_used", used)
    }

    suspend fun getCookie(identity: Identity): String? = secureStore.readValue("${identity.arn}_cookie") as String?

    /** When the stored cookie was saved (ms); 0 when there is none. */
    suspend fun getCookieTimestamp(identity: Identity): Long =
        (secureStore.readValue("${identity.arn}_time") as String?)?.toLongOrNull() ?: 0L

    /** The identity provider sign-in URL stored for a federated identity. */
    suspend fun getFederationUrl(identity: Identity): String? = preferences.getString("${identity.arn}_url")

    suspend fun saveFederationUrl(arn: String, url: String) {
        preferences.setString("${arn}_url", url)
    }

    suspend fun getAccessKeys(identity: Identity): AccessKeysNetworkingData? =
        (secureStore.readValue("${identity.arn}_access_keys") as String?)
            ?.let { json.decodeFromString(AccessKeysNetworkingData.serializer(), it) }

    /**
     * Makes the identity the app's current one, with its stored console session, as a role's session is made
     * current: the session is cached for the app's requests, the identity applied, then the session's access keys
     * fetched into the cached session. An access-key identity has no console session: its stored keys are the
     * credentials the app's requests are signed with (long-term keys, no session token).
     */
    suspend fun selectIdentity(identity: Identity) {
        val cookie = getCookie(identity)
        val session = Session2(cookie?.let { RootIAMNetworkingData(it).mbtc }, cookie)
        val ownKeys = if (identity.type == IdentityType.AccessKey) getAccessKeys(identity)?.let { ACMACredentials(it.identifier(), it.secret(), "") } else null
        if (cookie != null || ownKeys != null) {
            sessions.saveSession(CachedIdentity(identity.arn, null, cookie ?: "", session.mbtc3Credential ?: "", System.currentTimeMillis(), ownKeys))
        }
        withContext(Dispatchers.Main) { identityManager.applyIdentity(identity.toStored(), session, false) }
        if (ownKeys == null) credentials.fetchAccessKeys(null, identity.type.toString())?.let { keys ->
            sessions.cachedSession = sessions.cachedSession?.copy(acmaCredentials = keys)
        }
    }

    /** Records the identity's last use, which orders the identity list. */
    suspend fun markIdentityUsed(identity: Identity) {
        identity.lastAccess = System.currentTimeMillis()
        db.updateIdentity(identity.toStored())
    }

    /** Removes every access-key identity and its keys (only [only]'s when given); whether there was any. */
    suspend fun deleteAccessKeys(only: String? = null): Boolean {
        val arns = accessKeyArns().filter { only == null || it == only }
        for (arn in arns) {
            secureStore.removeEntry("${arn}_access_keys")
            performSuspending(db.identityDao.database, false, true) { connection ->
                connection.prepare("DELETE FROM identity WHERE arn = ?").use { statement ->
                    statement.bindText(1, arn)
                    statement.step()
                }
            }
        }
        preferences.setString(KEY_ACCESS_KEY_ARNS, (accessKeyArns() - arns).joinToString("\n").ifEmpty { null })
        return arns.isNotEmpty()
    }

    /** Whether the identity signed in with access keys (stored as Unknown: the stored types have none). */
    suspend fun isAccessKeyIdentity(arn: String): Boolean = arn in accessKeyArns()

    private suspend fun accessKeyArns(): Set<String> =
        preferences.getString(KEY_ACCESS_KEY_ARNS)?.split("\n")?.filter { it.isNotEmpty() }?.toSet() ?: emptySet()

    private fun Identity.toStored() = StoredIdentity(
        uniqueKey, id, name, alias,
        if (type == IdentityType.AccessKey) StoredIdentityType.Unknown else StoredIdentityType.fromString(type.toString()),
        lastRegion, arn, lastAccess, email, deviceIdentityArn
    )

    private companion object {
        const val KEY_ACCESS_KEY_ARNS = "access_key_identity_arns"
    }
}
