/*
 * Looks up a SignIn SDK session by id, first in the SDK core's in-memory cache and then in a
 * SharedPreferences store that holds it as Gson JSON. A stored hit is rebuilt as an AWSSession and
 * written back to the memory cache, so the next lookup skips parsing, and the result is wrapped in
 * SignInSdkSession. Sign-in failures are mapped to a metric name, counted, and also sent as a
 * fatal exception. A helper fills request parameters from the app configuration, and the injected
 * fields resolve through the Koin instance from KoinHolder.
 */
package signin

import android.content.SharedPreferences
import analytics.AnalyticsEventFactory
import analytics.ElementName
import analytics.EventRecorder
import analytics.FeatureArea
import analytics.MetricParameter
import app.analytics2.AnalyticsManager
import app.config.AppConfiguration
import app.signin.SignInBootstrap
import app.signin5.SignInSDKSession as SignInSdkSession
import app.util.KoinHolder
import com.aws.identity.core.kryptobox.Session
import com.aws.idntity.core.models.data.AWSCredential
import com.aws.idntity.core.models.data.AWSSession
import com.aws.idntity.core.models.data.AWSSignInListener
import app.logging.LogFacade
import org.koin.core.Koin
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import java.util.HashMap
import com.google.gson.Gson

/**
 * Restores SignIn SDK sessions from their caches and reports sign-in errors.
 */
class SignInManager : KoinComponent, AccountStore {

    /**
     * Resolved lazily on first use through getKoin; reportSignInError needs it to be an
     * AnalyticsManager, or the cast there throws ClassCastException.
     */
    val eventBus by inject<EventRecorder>()
    private val acmaConfig by inject<AppConfiguration>()

    // When false, loadSession always returns null
    var sessionEnabled = false

    /**
     * Returns the cached session for [sessionId], or null when sessions are disabled or none is stored.
     */
    fun loadSession(sessionId: String?): SignInSdkSession? {
        // A null sessionId also yields null, since the let block is skipped.
        if (sessionEnabled) {
            val session = sessionId?.let {
                // Look into the SignIn SDK memory cache first
                val core = SignInBootstrap.core
                val memoryCache = core.cache
                var securedSession = memoryCache[sessionId]

                // If not in memory cache, read the stored session from shared preferences
                if (securedSession == null) {
                    val prefs =
                        core.analytics.scope.value as SharedPreferences?
                    val key = sessionId
                    val securedSessionRaw = prefs?.getString(key, null)
                    val storedSession = securedSessionRaw?.let {
                        // Malformed JSON makes Gson throw, and the exception leaves loadSession.
                        Gson().fromJson(it, Session::class.java)
                    }

                    // If a stored session was found, convert it to an AWSSession
                    if (storedSession != null) {
                        securedSession = AWSSession(
                            storedSession.identityName, storedSession.url, storedSession.timestamp, storedSession.createTimestamp,
                            AWSCredential(storedSession.creds, storedSession.userInfo, storedSession.userInfoSigned, storedSession.sessionInfo)
                        )
                        // and insert it in the in memory cache for next time
                        memoryCache[sessionId] = securedSession
                    }
                }
                // Null when neither the memory cache nor the preferences hold the id, which makes
                // loadSession return null.
                return@let securedSession
            }

            return session?.let {
                SignInSdkSession(session)
            }
        }
        return null
    }

    /**
     * Koin lookups for the injected fields go through this shared holder rather than the default
     * global context.
     */
    override fun getKoin(): Koin {
        return KoinHolder.getKoin()
    }

    fun reportSignInError(e: Exception) {
        LogFacade.error()
        // Only the user-cancel case also records a tap event before its name is chosen; for
        // example, an InvalidDeeplinkParameterException yields "signin_sdk_err_cv" and any
        // unlisted exception yields "signin_sdk_err".
        val evtName = when (e) {
            is AWSSignInListener.UserCancelAuthException -> {
                eventBus.trackEvent(
                    AnalyticsEventFactory.`buildTapEvent$default`(
                        AnalyticsEventFactory(), ElementName.CANCEL,
                        FeatureArea.SIGNIN,
                        "In app browser",
                        e.message, null, null, null, null, null, 496
                    )
                )
                "signin_sdk_err_usr"
            }

            is AWSSignInListener.UserCancelSignoutException -> "signin_sdk_err_usr_logout"
            is AWSSignInListener.InvalidDeeplinkParameterException -> "signin_sdk_err_cv"
            is AWSSignInListener.NoDeeplinkCredentialException -> "signin_sdk_deeplink_f"
            else -> "signin_sdk_err"
        }
        // Each error counts once under its metric name, with the exception message attached.
        eventBus.recordMessage(MetricParameter(evtName, 1, e.message))
        (eventBus as AnalyticsManager).recordFatalException(e)
    }

    /**
     * Writes five fixed keys and overwrites any values already there; for example, an INSTALL_UUID
     * of abc gives acma_install_id "acma-abc".
     */
    fun addDefaultParams(params: HashMap<String, String>) {
        params["isDebug"] = "false"
        params["acma_version_code"] = acmaConfig.VERSION_CODE.toString()
        params["acma_version_name"] = acmaConfig.VERSION_NAME
        params["acma_client"] = "android"
        params["acma_install_id"] = "acma-${acmaConfig.INSTALL_UUID}"
    }
}
