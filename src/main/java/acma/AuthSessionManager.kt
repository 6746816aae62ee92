package acma

import app.analytics2.AnalyticsManager
import analytics.MetricParameter
import com.amazon.aws.console.mobile.core.UnexpectedBehaviorException
import com.amazon.aws.console.mobile.multiplatform.lib.authentication.KMPAuthenticationManagerInterface
import com.amazon.aws.console.mobile.multiplatform.lib.identity.model.ACMASession
import com.amazon.aws.console.mobile.signin.identity_model.model.Identity
import credentials.CachedIdentity
import credentials.Session2
import app.cookies.IdentityManager
import app.cookies.IdentityResolver
import app.identity.store.updateIdentity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.koin.core.Koin
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import signin.SignInManager
import fennoria.store.FennoriaStore
import app.util.KoinHolder
import java.util.Date

/**
 * Manages authentication sessions and cached credentials for identities.
 * 
 * Key responsibilities:
 * - Caches current session data in memory
 * - Manages persistent storage for session data (URL, cookies, timestamps)
 * - Handles identity addition and preference management
 * - Provides credential access for network requests
 */
class AuthSessionManager : KoinComponent, KMPAuthenticationManagerInterface {
    // Lazily injected dependencies
    private val storage by lazy { get<FennoriaStore>() }
    private val sessionStore by lazy { get<SignInManager>() }
    private val identityService by lazy { get<IdentityResolver>() as IdentityManager }
    private val metrics by lazy { get<AnalyticsManager>() }
    private val credentialService by lazy { get<AcmaCredentialsService>() }

    var cachedSession: CachedIdentity? = null

    /**
     * Loads session data for the specified ARN (Amazon Resource Name).
     * 
     * Lookup order:
     * 1. In-memory cache
     * 2. Session store
     * 3. Legacy key-value storage entries
     * 
     * @param arn The Amazon Resource Name to load session for
     * @return CachedIdentity containing session data, or null if no session exists
     */
    suspend fun loadSession(arn: String): CachedIdentity? {
        // Check in-memory cache first
        this.cachedSession?.let { if (it.identityArn == arn) { return it } }

        // Check the session store next
        sessionStore.loadSession(arn)?.let { session ->
            val awsSession = session.awsSession
            // A stored session without an MBTC3 value is not returned here; lookup falls through
            // to the legacy entries.
            session.mbtc3Value?.let { mbtc3 ->
                return CachedIdentity(
                        identityArn = awsSession.identityName,
                        url = awsSession.url,
                        cookie = awsSession.cookies,
                        mbtc3 = mbtc3,
                        timestamp = awsSession.timestamp - (12 * 60 * 60 * 1000L) // 12 hours before the session timestamp
                )
            }
        }
        
        // Fall back to legacy storage entries
        return if (storage.readValue("${arn}_cookie") != null) {
            // The legacy entry counts as present only if its cookie key exists; a URL or time
            // stored alone does not make a session.
            val url = storage.readValue("${arn}_url") as String?
            val cookie = storage.readValue("${arn}_cookie") as String? ?: ""
            val mbtc3 = storage.readValue("${arn}_mbtc3") as String? ?: ""
            // A missing time becomes 0, so the session reads as the oldest possible; a stored time
            // that is not a number makes toLong throw.
            val time = (storage.readValue("${arn}_time") as String?)?.toLong() ?: 0L

            CachedIdentity(identityArn = arn, url = url, cookie = cookie, mbtc3 = mbtc3, timestamp = time)
        } else {
            // No session found in either storage
            null
        }
    }

    /**
     * Clears cached and persisted session data for the specified identity.
     * 
     * Removes the session from the in-memory cache and deletes the stored cookie,
     * MBTC3 value and timestamp. The stored URL is kept.
     * 
     * @param id The Amazon Resource Name to clear
     */
    suspend fun clearSession(id: String) {
        // Clear in-memory cache if it matches the requested ARN
        this.cachedSession?.let { if (it.identityArn == id) { this.cachedSession = null } }
        
        // Remove session-related data from persistent storage
        storage.removeEntry("${id}_cookie")
        // The URL entry is left in place so that a later sign-in for the same ARN can still find
        // it.
        storage.removeEntry("${id}_mbtc3")
        storage.removeEntry("${id}_time")
    }

    /**
     * Saves session data to the in-memory cache and stores its URL.
     * 
     * @param sessionData The session data to keep
     */
    suspend fun saveSession(
            sessionData: CachedIdentity
    ) {
        // Update in-memory cache
        this.cachedSession = sessionData
        
        // Persist the session URL if available
        sessionData.url?.let { url ->
            storage.putValue(
                    "${sessionData.identityArn}_url",
                    url
            )
        }
    }

    suspend fun addIdentity(id: Identity) {
        // The access time is set before the repository write, so the stored record carries this
        // call's time in milliseconds.
        id.lastAccess = Date().time
        // Default when no identities are stored yet, otherwise keep the stored flag for this ARN
        id.defaultIdentity =
                (identityService.loadPreferences()?.let { identities ->
                    (identities.isEmpty() || identities.firstOrNull { listId ->
                        listId.arn == id.arn
                    }?.defaultIdentity ?: false)
                }
                        )
                        ?: false
        // The repository write runs on the IO dispatcher so the caller's dispatcher is not blocked
        // by the storage call.
        withContext(Dispatchers.IO) {
            identityService.getRepository().updateIdentity(id)
        }
        metrics.recordMessage(MetricParameter("db_identity_update_s", 1, null))
        metrics.recordMessage(MetricParameter("ui_a_add_${id.type}", 1, null))
        // The cached session is copied to a local so that a concurrent change between the null
        // check and its use is not seen.
        val local = this.cachedSession
        if (local != null) {
            identityService.applyIdentity(
                    identity =
                            id,
                    newSession =
                            Session2(
                                    mbtc3Credential = local.mbtc3,
                                    cookies = local.cookie
                            ),
                    isRole = false
            )
        } else {
            // The failure is recorded before throwing, so the metric is sent even though the
            // identity was already stored without its session.
            metrics.recordMessage(MetricParameter("a_li_err_null_session", 1, null))
            throw UnexpectedBehaviorException("missing current session")
        }
    }

    override suspend fun getACMACredentialsForKMP(): com.amazon.aws.console.mobile.multiplatform.lib.identity.model.ACMACredentials? {
        val session = cachedSession
        // Only the in-memory session is used; credentials are never loaded from storage here, so
        // this returns null until a session is cached.
        val credentials = session?.acmaCredentials
        return if (credentials != null) {
            // Convert to KMP model format
            com.amazon.aws.console.mobile.multiplatform.lib.identity.model.ACMACredentials(
                sessionId = credentials.sessionId,
                sessionKey = credentials.sessionKey,
                sessionToken = credentials.sessionToken
            )
        } else {
            null
        }
    }

    /**
     * Retrieves ACMA feed access credentials for the current identity.
     * 
     * The credentials are retrieved through the [AcmaCredentialsService] and include
     * access keys, secret keys, session tokens, cookies, and MBTC3 credentials.
     * 
     * @return feed scoped credentials if available, null if credentials cannot be fetched
     *         for the current identity
     */
    override suspend fun getCredentialsForACMAFeed(): com.amazon.aws.console.mobile.multiplatform.lib.identity.model.ACMAFeedScopedCredentials? {
        // The current identity is passed as its toString text, so a null current identity is sent
        // as the text "null".
        val credentials = credentialService.fetchFeedAccessKeys(identityService.currentIdentity.toString())
        return if (credentials != null) {
            // Convert to KMP model format
            com.amazon.aws.console.mobile.multiplatform.lib.identity.model.ACMAFeedScopedCredentials(
                sessionId = credentials.sessionId,
                sessionKey = credentials.sessionKey,
                sessionToken = credentials.sessionToken,
                wsUrl = credentials.wsUrl
            )
        } else {
            null
        }
    }

    override fun getKoin(): Koin = KoinHolder.getKoin()

    /**
     * Whether the current identity has a session whose cookies are still valid: a session lasts
     * 12 hours from the time loadSession gives it.
     */
    suspend fun hasUnexpiredCookies(identityResolver: IdentityResolver): Boolean {
        val arn = (identityResolver as IdentityManager).currentIdentity?.arn ?: return false
        val session = loadSession(arn) ?: return false
        return session.timestamp + 12 * 60 * 60 * 1000L > Date().time
    }

    override suspend fun getSessionForKMP(arn: String): ACMASession? {
        // Goes through the same cache, session store and legacy lookup order as other callers, so
        // a bridged caller sees the same session.
        val session = loadSession(arn) ?: return null
        // Convert to KMP model format
        return ACMASession(session.identityArn, session.url, session.cookie, session.mbtc3, session.timestamp)
    }

}
