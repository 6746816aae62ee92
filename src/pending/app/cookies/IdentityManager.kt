package app.cookies

import app.identity.IdentityAndRoles
import android.content.Context
import androidx.lifecycle.MutableLiveData
import auth.Session
import app.biometrics.BiometricsManager
import com.amazon.aws.console.mobile.multiplatform.lib.identity.model.IdentityServiceDelegate
import com.amazon.aws.console.mobile.multiplatform.lib.identity.model.KMPIdentity
import com.amazon.aws.console.mobile.multiplatform.lib.identity.model.KMPIdentityType
import com.amazon.aws.console.mobile.signin.identity_model.model.Identity
import com.amazon.aws.console.mobile.signin.identity_model.model.IdentityType
import com.amazon.aws.console.mobile.signin.identity_model.model.Region
import com.amazon.aws.console.mobile.signin.identity_model.model.RegionLegacy
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.Json
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import app.region2.RegionProvider
import app.identity.store.IdentityRepository
import storage.KeyValueStore
import analytics.EventRecorder
import tracking.TrackEvent
import util.decodeOrNull

class IdentityManager(
    private val context: Context,
    private val store: KeyValueStore,
    private val json: Json
) : AppComponent, IdentityServiceDelegate, KoinComponent {

    private val pi: Any by inject()

    private val db: IdentityRepository by inject()

    private val regionService: RegionProvider by inject()

    val analytics: EventRecorder by inject()

    private val regionPersistor: BiometricsManager by inject()

    val identityLiveData = MutableLiveData<Identity?>()

    val identityFlow = MutableSharedFlow<String?>(0)

    var session: Session? = null

    private var currentIdentity: Identity? = null

    private var previousIdentity: Identity? = null

    private var flag: Boolean = false

    // Identity and session restored by returnToPrimaryIdentity().
    private var pendingIdentity: Pair<Identity, Session>? = null

    fun getRepository() = db

    suspend fun updatePreferences(pairs: List<Pair<String, String>>) {
        getRepository().updatePreferences(pairs)
    }

    suspend fun loadPreferences() = getRepository().loadPreferences()

    suspend fun persistIdentityKeys(identity: Identity) {
        val arn = identity.arn
        // Nothing is removed or persisted for an identity without a stored session.
        if (!hasActiveSession(arn)) return
        store.remove("${arn}_region")
        when (identity.type) {
            IdentityType.Root,
            IdentityType.IAM -> {
                regionPersistor.persistArn(arn)
            }

            // Federated identities are keyed by "<arn>_url" rather than the bare ARN.
            IdentityType.Federated -> {
                val signinRequestLeaseUrl = "${arn}_url"
                store.remove(signinRequestLeaseUrl)
                regionPersistor.persistArn(signinRequestLeaseUrl)
            }

            // Roles and unknown identities only lose their region entry.
            IdentityType.Role,
            IdentityType.Unknown -> { }
        }
    }

    /**
     * False when no identity is applied.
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
     * Returns "" when there is no session or no cookie with this key.
     */
    fun getCookieValue(key: String): String {
        val parts =
            session?.cookies.orEmpty().split("; ").filter { it.isNotBlank() }.map {
                // Each non-blank pair must contain "=", or destructuring throws. Only the key is
                // trimmed, and the value is the text between the first and second "=".
                val (k, v) = it.split("=")
                k.trim() to v
            }
        return parts.firstOrNull { it.first == key }?.second.orEmpty()
    }

    val deviceIdentityArn get() = currentIdentity?.deviceIdentityArn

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
     * Stored roles are persisted before the identity keys are cleared. The role count is tracked
     * as the event value.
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

        analytics.trackEvent(TrackEvent("a_a_bio_delete"))
        analytics.trackEvents(
            listOf(
                TrackEvent("a_a_delete"),
                TrackEvent("ui_a_deli_${identity.identity.type}"),
                TrackEvent("ui_a_deli_${IdentityType.Role}", identity.roles.size)
            )
        )
    }

    /**
     * Restores the saved identity as a non-role switch, which also clears the pending pair. The
     * event is tracked even when nothing was pending.
     */
    suspend fun returnToPrimaryIdentity() {
        pendingIdentity?.let {
            applyIdentity(it.first, it.second, false)
            pendingIdentity = null
        }
        analytics.trackEvent(TrackEvent("a_r_backToPrimary", 1))
    }

    /**
     * Does nothing when no identity is applied. Role ARNs live in the role table, so they are
     * updated there.
     */
    suspend fun saveDeviceIdentityArn(deviceIdentityArn: String) {
        val identity = currentIdentity ?: return
        if (identity.type != IdentityType.Role) {
            getRepository().updateIdentity(identity.copy(deviceIdentityArn = deviceIdentityArn))
            analytics.trackEvent(TrackEvent("db_save_device_arn_s", value = deviceIdentityArn))
        } else {
            getRepository().getRole(identity.arn)?.let { role ->
                getRepository().saveRole(role.copy(deviceIdentityArn = deviceIdentityArn))
                analytics.trackEvent(TrackEvent("db_role_save_device_arn_s", value = deviceIdentityArn))
            }
        }
        // The in-memory copy and the flow are updated even if the role lookup found nothing.
        identity.deviceIdentityArn = deviceIdentityArn
        // With no replay and no buffer, collectors that subscribe later never see this value.
        identityFlow.emit(deviceIdentityArn)
    }

    /**
     * LiveData.value is assigned here, so callers must be on the main thread.
     */
    suspend fun applyIdentity(
        identity: Identity?,
        newSession: Session?,
        isRole: Boolean
    ) {
        // This reports the outgoing identity and the cookies of the outgoing session, so it must
        // run before either is replaced.
        analytics.updateConsoleUser(
            currentIdentity?.arn,
            getCookieValue("aws-userInfo"),
            getCookieValue("aws-userInfo-signed")
        )

        // Only a role switch saves the shown identity and current session, and only when both
        // exist. Switching to a plain identity drops the pending pair. Applying a Role identity
        // without isRole keeps it.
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

        session = newSession
        previousIdentity = currentIdentity
        currentIdentity = identity
        identityLiveData.value = identity

        analytics.identityArn = currentIdentity?.arn

        // The region stored under "<arn>_region" is tried as the current format, then as the
        // legacy format. Otherwise the provider default is set.
        if (identity != null) {
            val regionJson = store.get("${identity.arn}_region")
            if (regionJson != null) {
                val region = json.decodeOrNull(Region.serializer(), regionJson)
                if (region != null) {
                    regionService.setRegion(region)
                } else {
                    // Older stored format: name such as "Short (Location)"
                    val legacy = json.decodeOrNull(RegionLegacy.serializer(), regionJson)
                    if (legacy != null) {
                        val name = legacy.name
                        // Example: "abc (Some Place)" gives short name "abc" and location "Some
                        // Place". A missing name gives "" for both.
                        val shortName = name?.split(" ")?.get(0) ?: ""
                        val location = Regex("\\((.*?)\\)").find(name ?: "")?.groupValues?.get(1) ?: ""
                        regionService.setRegion(Region(legacy.id, shortName, location, false))
                    } else {
                        regionService.setRegion()
                    }
                }
            } else {
                regionService.setRegion()
            }
            // The applied and cleared callbacks always run on the main thread.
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
