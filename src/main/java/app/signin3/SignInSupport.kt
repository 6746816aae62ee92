package app.signin3

import acma.AuthSessionManager
import analytics.ACMAMetric
import analytics.AnalyticsEventFactory
import analytics.ElementName
import analytics.EventRecorder
import analytics.FeatureArea
import analytics.MetricParameter
import analytics.OnboardingFlow
import app.analytics2.AnalyticsManager
import app.config.AwsConsoleUrls
import app.cookies.IdentityManager
import app.cookies.IdentityResolver
import app.iam.IdentityRecord
import app.identity.SignInSession
import app.identity.store.IdentityRepository
import app.identity.store.updateIdentity
import app.notifications.DeviceRegistrar
import app.notify.SingleEventViewModel
import app.region2.RegionManager
import app.region2.RegionProvider
import app.util.KoinHolder
import com.amazon.aws.console.mobile.multipass.networking.NetworkClient
import com.amazon.aws.console.mobile.signin.identity_model.model.Identity
import com.amazon.aws.console.mobile.signin.identity_model.model.IdentityType
import com.amazon.aws.console.mobile.signin.identity_model.model.Region
import com.amazon.aws.fennoria.biometrics.BiometricsManager
import credentials.CachedIdentity
import credentials.Session2
import fennoria.store.FennoriaStore
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.IOException
import java.util.Date

/*
 * SignInViewModel's sign-in core, mapped onto the classes the app builds: the names it uses from another
 * version (AnalyticsEvent, MetricEvent, EventQueue and the members below) hand on to the app's analytics,
 * session store (AuthSessionManager), identity store and console check, as LoginActivity signs in.
 */

/** One-shot events (each value delivered once), as the app's SingleEventViewModel. */
typealias EventQueue<T> = SingleEventViewModel

/** The sign-in analytics events, built by the app's AnalyticsEventFactory. */
object AnalyticsEvent {
    fun flowEvent(name: String, step: OnboardingFlow, sessionType: String): ACMAMetric =
        AnalyticsEventFactory.`buildSignInFlowEvent$default`(AnalyticsEventFactory(), name, step, null, null, null, sessionType, null, 156)

    fun actionEvent(
        metric: ElementName,
        area: FeatureArea,
        source: String,
        identityType: String? = null,
        regionId: String? = null,
        identitySubType: String? = null,
    ): ACMAMetric =
        AnalyticsEventFactory.`buildTapEvent$default`(
            AnalyticsEventFactory(), metric, area, source, identitySubType, null, null, identityType, regionId, null, 304,
        )
}

fun MetricEvent(name: String, value: String? = null) = MetricParameter(name, 1, value)

fun AnalyticsManager.logEvent(event: ACMAMetric) = trackEvent(event)

fun AnalyticsManager.logMetric(metric: MetricParameter) = recordMessage(metric)

/** A metric named by its prefix and the identity type, as "a_li_s_IAM". */
fun EventRecorder.record(name: String, type: String) = recordMessage(MetricParameter(name + type, 1, null))

fun RegionProvider.currentRegion(): Region = (this as RegionManager).currentRegionOrDefault()

/** Whether a value is stored under [key] in the encrypted store. */
suspend fun BiometricsManager.hasEncryptedData(key: String): Boolean =
    KoinHolder.get().get<FennoriaStore>(FennoriaStore::class).readValue(key) != null

/** Stores [value] encrypted under [key]; false when the key store fails. */
suspend fun BiometricsManager.encrypt(key: String, value: String): Boolean =
    try {
        KoinHolder.get().get<FennoriaStore>(FennoriaStore::class).putValue(key, value)
        true
    } catch (e: Exception) {
        false
    }

val IdentityResolver.sessionRepository: AuthSessionManager
    get() = KoinHolder.get().get(AuthSessionManager::class)

/** The stored sessions of [arn] (at most the one AuthSessionManager keeps). */
suspend fun AuthSessionManager.getSessions(arn: String): List<CachedIdentity>? = loadSession(arn)?.let { listOf(it) }

/**
 * Signs the identity in with the console cookies, as LoginActivity restores one: the cookies count when
 * the console accepts them. Null when there are no cookies to try.
 */
suspend fun AuthSessionManager.signIn(cookies: String?, identity: Identity): Result<Unit>? {
    if (cookies == null) return null
    val koin = KoinHolder.get()
    val urls = koin.get<AwsConsoleUrls>(AwsConsoleUrls::class)
    return try {
        val code = koin.get<NetworkClient>(NetworkClient::class).get(urls.lunaAuthEndpoint, cookies).code
        if (code == 200) Result.success(Unit) else Result.failure(IOException("Session check failed: $code"))
    } catch (e: IOException) {
        Result.failure(e)
    }
}

/** Records the picked identity's use (which orders the identity list); a new sign-in has none yet. */
suspend fun AuthSessionManager.onIdentitySelected(record: IdentityRecord) {
    val identity = record.identity ?: return
    identity.lastAccess = Date().time
    KoinHolder.get().get<IdentityRepository>(IdentityRepository::class).updateIdentity(identity)
}

/** Makes the signed-in session the app's current one: the session is cached, then the identity applied. */
suspend fun IdentityResolver.completeSignIn(session: SignInSession) {
    sessionRepository.saveSession(
        CachedIdentity(session.identity.arn, session.url, session.cookie, session.mbtc3, session.timestamp),
    )
    withContext(Dispatchers.Main) {
        (this@completeSignIn as IdentityManager).applyIdentity(session.identity, Session2(session.mbtc3, session.cookie), false)
    }
}

/** Leaves the current identity (its stored session stays for a later switch back). */
suspend fun IdentityResolver.clearCurrentIdentity() {
    withContext(Dispatchers.Main) {
        (this@clearCurrentIdentity as IdentityManager).applyIdentity(null, null, false)
    }
}

/** Signs the current identity out: its stored session is cleared, then no identity is current. */
suspend fun IdentityResolver.signOut(type: IdentityType?) {
    val arn = (this as IdentityManager).currentIdentity?.arn
    if (arn != null) {
        sessionRepository.clearSession(arn)
    }
    clearCurrentIdentity()
}

/**
 * Registers the device for notifications under its device identity, when the user opted in; [onRegistered]
 * runs once registered.
 */
suspend fun DeviceRegistrar.register(deviceIdentityArn: String, identity: Identity, onRegistered: () -> Unit) {
    if (!hasOptedInToNotifications()) return
    registerNotificationHub(identity.lastRegion)
    onRegistered()
}
