/*
 * Tracks which identity and console session are active, and keeps related state in step with it:
 * cookie lookup from the session's cookie string, per-ARN entries in a key-value store, the region
 * restored for an identity, and analytics events. applyIdentity is the central path: when entering
 * a role it saves the identity and session being left, then swaps the session and identity fields,
 * publishes the identity to LiveData, restores the region from the "<arn>_region" entry, and
 * finally calls onIdentityApplied or onIdentityCleared on the main dispatcher.
 * returnToPrimaryIdentity sends the saved pair back through applyIdentity. The repository, region
 * and analytics services come from Koin's lazy inject, so each resolves on first use.
 */
package app.cookies

import app.identity.IdentityAndRoles
import android.content.Context
import androidx.lifecycle.MutableLiveData
import credentials.Session2 as Session
import com.amazon.aws.fennoria.biometrics.BiometricsManager
import com.amazon.aws.console.mobile.multiplatform.lib.identity.model.IdentityServiceDelegate
import com.amazon.aws.console.mobile.multiplatform.lib.identity.model.KMPIdentity
import com.amazon.aws.console.mobile.multiplatform.lib.identity.model.KMPIdentityType
import com.amazon.aws.console.mobile.signin.identity_model.model.Identity
import com.amazon.aws.console.mobile.signin.identity_model.model.IdentityType
import com.amazon.aws.console.mobile.signin.identity_model.model.Region
import com.amazon.aws.console.mobile.multipass.model.RegionLegacy
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.Json
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import app.region2.RegionProvider
import app.region2.RegionManager
import app.identity.store.IdentityRepository
import app.identity.store.countSessions
import app.identity.store.getRole
import app.identity.store.loadPreferences
import app.identity.store.persistRoles
import app.identity.store.saveRole
import app.identity.store.updateIdentity
import com.amazon.aws.console.mobile.multiplatform.lib.preferences.KMPPreferences as KeyValueStore
import analytics.EventRecorder
import app.analytics2.AnalyticsManager
import analytics.MetricParameter
import util.decodeOrNull

/**
 * As an IdentityServiceDelegate it lets shared code read cookies and the current identity through
 * getCookiesValuesForKMP and getCurrentIdentityForKMP.
 */
class IdentityManager(
    private val context: Context,
    private val store: KeyValueStore,
    private val json: Json
) : AppComponent, IdentityResolver, IdentityServiceDelegate, KoinComponent {

    private val pi: Any by inject()

    private val db: IdentityRepository by inject()

    private val regionService: RegionProvider by inject()

    val analytics: EventRecorder by inject()

    /**
     * Receives persistArn calls from persistIdentityKeys for Root, IAM and Federated identities.
     */
    private val regionPersistor: BiometricsManager by inject()

    val identityLiveData = MutableLiveData<Identity?>()

    /**
     * With replay 0 and no extra buffer, only collectors subscribed at the moment of emit see a
     * value, and emit suspends until they have taken it.
     */
    val identityFlow = MutableSharedFlow<String?>(0)

    var session: Session? = null

    var currentIdentity: Identity? = null

    /**
     * Takes the old currentIdentity in applyIdentity just before it is replaced.
     */
    @JvmField var previousIdentity: Identity? = null

    @JvmField var flag: Boolean = false

    // Identity and session restored by returnToPrimaryIdentity().
    @JvmField var pendingIdentity: Pair<Identity, Session>? = null

    fun getRepository() = db

    suspend fun loadPreferences() = getRepository().loadPreferences()

    /**
     * Does nothing unless the repository counts at least one session for the ARN. It then sets the
     * "<arn>_region" entry to null. Root and IAM pass the ARN itself to persistArn, Federated also
     * nulls the "<arn>_url" entry and passes that key instead, and Role and Unknown stop after the
     * region entry.
     */
    suspend fun persistIdentityKeys(identity: Identity) {
        val arn = identity.arn
        if (!hasActiveSession(arn)) return
        store.setString("${arn}_region", null)
        when (identity.type) {
            IdentityType.Root,
            IdentityType.IAM -> {
                regionPersistor.persistArn(arn)
            }

            IdentityType.Federated -> {
                val signinRequestLeaseUrl = "${arn}_url"
                store.setString(signinRequestLeaseUrl, null)
                regionPersistor.persistArn(signinRequestLeaseUrl)
            }

            IdentityType.Role,
            IdentityType.Unknown -> { }
        }
    }

    /**
     * A null current identity yields null from the let, which the == true check turns into false.
     */
    fun isRootOrIamOrFederated() =
        currentIdentity?.type?.let {
            arrayOf(
                IdentityType.Root,
                IdentityType.IAM,
                IdentityType.Federated
            ).contains(it)
        } == true

    override fun getCookiesValuesForKMP(key: String) =
        getCookieValue(key)

    /**
     * The cookie string is split only on "; ", so pairs joined by a bare ";" stay together. For
     * example, "a=1; b= x=y; c" gives ("a","1"), ("b"," x=y") and ("c",""). A null session or a
     * missing key returns "".
     */
    fun getCookieValue(key: String): String {
        val parts =
            session?.cookies.orEmpty().split("; ").filter { it.isNotBlank() }.map {
                // Only the key is trimmed, and the value is all text after the first "=", or ""
                // when the pair has none.
                val k = it.substringBefore("=")
                val v = it.substringAfter("=", "")
                k.trim() to v
            }
        // If a key appears more than once, the first occurrence wins.
        return parts.firstOrNull { it.first == key }?.second.orEmpty()
    }

    val deviceIdentityArn get() = currentIdentity?.deviceIdentityArn

    /**
     * Copies the current identity field by field into the shared model and maps each IdentityType
     * to the matching KMPIdentityType. Returns null when no identity is set.
     */
    override fun getCurrentIdentityForKMP(): KMPIdentity? {

        currentIdentity?.let {
            val type = when (it.type) {
                IdentityType.Root -> KMPIdentityType.Root
                IdentityType.IAM -> KMPIdentityType.IAM
                IdentityType.Federated -> KMPIdentityType.Federated
                IdentityType.Role -> KMPIdentityType.Role
                IdentityType.Unknown -> KMPIdentityType.Unknown
            }

            return KMPIdentity(
                it.uniqueKey,
                it.id,
                it.name,
                it.alias,
                type,
                it.lastRegion,
                it.arn,
                it.lastAccess,
                it.email,
                it.deviceIdentityArn,
                it.defaultIdentity,
                it.order
            )
        }
        return null
    }

    /**
     * @return boolean indicating whether there's a stored session for the provided identity ARN.
     */
    suspend fun hasActiveSession(identityArn: String): Boolean {
        return getRepository().countSessions(identityArn) > 0
    }

    /**
     * The "blue_dot_<deviceIdentityArn>" preference is removed only when the identity has a device
     * ARN, and apply() writes it in the background. The per-ARN keys go through
     * persistIdentityKeys, which skips identities with no stored session. The last metric carries
     * the number of roles as its count.
     */
    suspend fun deleteIdentity(identity: IdentityAndRoles) {

        // Disable blue dot for the deleted account
        identity.identity.deviceIdentityArn?.let {
            context.applicationContext.applicationContext
                .getSharedPreferences("com.amazon.aws.console.mobile.prefs", Context.MODE_PRIVATE)
                .edit().run {
                    remove("blue_dot_$it")
                    apply()
                }
        }

        val roles = identity.roles
        getRepository().persistRoles(roles)

        persistIdentityKeys(identity.identity)

        analytics.recordMessage(MetricParameter("a_a_bio_delete", 1, null))
        analytics.recordMessages(
            listOf(
                MetricParameter("a_a_delete", 1, null),
                MetricParameter("ui_a_deli_${identity.identity.type}", 1, null),
                MetricParameter("ui_a_deli_${IdentityType.Role}", identity.roles.size, null)
            )
        )
    }

    /**
     * Applies the saved pair with isRole false and then drops it. The back-to-primary metric is
     * recorded even when nothing was pending.
     */
    suspend fun returnToPrimaryIdentity() {
        pendingIdentity?.let {
            applyIdentity(it.first, it.second, false)
            pendingIdentity = null
        }
        analytics.recordMessage(MetricParameter("a_r_backToPrimary", 1, null))
    }

    /**
     * Without a current identity, nothing is saved or emitted. For a Role, the stored role is
     * looked up by ARN, and only a role that is found is saved and logged. The in-memory identity
     * is still updated and the value emitted either way.
     */
    suspend fun saveDeviceIdentityArn(deviceIdentityArn: String) {
        val identity = currentIdentity ?: return
        if (identity.type != IdentityType.Role) {
            getRepository().updateIdentity(identity.copy(deviceIdentityArn = deviceIdentityArn))
            analytics.recordMessage(MetricParameter("db_save_device_arn_s", 1, deviceIdentityArn))
        } else {
            getRepository().getRole(identity.arn)?.let { role ->
                getRepository().saveRole(role.copy(deviceIdentityArn = deviceIdentityArn))
                analytics.recordMessage(MetricParameter("db_role_save_device_arn_s", 1, deviceIdentityArn))
            }
        }
        identity.deviceIdentityArn = deviceIdentityArn
        identityFlow.emit(deviceIdentityArn)
    }

    suspend fun applyIdentity(
        identity: Identity?,
        newSession: Session?,
        isRole: Boolean
    ) {
        // The pair is saved only when both the shown identity and the current session are
        // non-null, read before the session is replaced below. Applying a non-Role identity
        // without isRole clears it, while a Role-typed identity applied with isRole false keeps
        // it.
        if (isRole) {
            // Remember the identity shown before the role session so it can be restored later.
            identityLiveData.value?.also { role ->
                session?.let {
                    pendingIdentity = Pair(role, it)
                }
            }
        } else if (identity?.type != IdentityType.Role) {
            pendingIdentity = null
        }

        // Order matters: previousIdentity must read currentIdentity before it is overwritten.
        session = newSession
        previousIdentity = currentIdentity
        currentIdentity = identity
        identityLiveData.value = identity

        (analytics as AnalyticsManager).currentName = currentIdentity?.arn

        if (identity != null) {
            // The stored region JSON is tried first as Region, then as RegionLegacy. If neither
            // decodes, or there is no entry, the region manager's current or default region is set
            // again.
            val regionJson = store.getString("${identity.arn}_region")
            if (regionJson != null) {
                val region = json.decodeOrNull(Region.serializer(), regionJson)
                if (region != null) {
                    (regionService as RegionManager).setCurrentRegion(region, true)
                } else {
                    // Older stored format: name such as "Short (Location)"
                    val legacy = json.decodeOrNull(RegionLegacy.serializer(), regionJson)
                    if (legacy != null) {
                        val name = legacy.name
                        // For example, a legacy name "Alpha (Beta Gamma)" gives shortName "Alpha"
                        // and location "Beta Gamma". A null name gives "" for both, and a name
                        // with no parentheses gives location "".
                        val shortName = name?.split(" ")?.get(0) ?: ""
                        val location = Regex("\\((.*?)\\)").find(name ?: "")?.groupValues?.get(1) ?: ""
                        (regionService as RegionManager).setCurrentRegion(Region(legacy.id, shortName, location, false), true)
                    } else {
                        (regionService as RegionManager).let { it.setCurrentRegion(it.currentRegionOrDefault(), true) }
                    }
                }
            } else {
                (regionService as RegionManager).let { it.setCurrentRegion(it.currentRegionOrDefault(), true) }
            }
            // The callbacks run on the main dispatcher, after the identity and region have been
            // set.
            withContext(Dispatchers.Main) {
                onIdentityApplied()
            }
        } else {
            withContext(Dispatchers.Main) {
                onIdentityCleared()
            }
        }
    }
}
