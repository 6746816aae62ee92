/*
 * Decides how to sign in an identity picked in the list or carried by a push alert: reuse its
 * stored session, unlock it with biometrics first, or start a fresh login. resumeSession is the
 * main entry. It loads the stored session and checks its timestamp and the biometric state. Then
 * it hands off to handleSessionResult, which signs in with the session's cookies through
 * signInWithSession, or to restoreCookie, which clears the repository session and restarts the
 * flow for that identity type. Results reach the UI through the EventQueue fields and private
 * shared flows, and sign-out, switch and refresh all push to refreshFlow through
 * refreshIdentities.
 */
package app.signin3

import android.os.Bundle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import analytics.ElementName
import analytics.FeatureArea
import analytics.OnboardingFlow as FlowStep
import app.analytics2.AnalyticsManager
import com.amazon.aws.fennoria.biometrics.BiometricsManager
import com.amazon.aws.fennoria.biometrics.BiometricsState
import app.cookies.IdentityManager
import app.cookies.IdentityResolver
import credentials.CookieFilter
import app.iam.IdentityRecord
import com.amazon.aws.console.mobile.signin.identity_model.model.IdentityType
import credentials.Session2
import app.identity.SessionType
import app.identity.ProviderDetector
import app.identity.SignInSession
import credentials.CachedIdentity as StoredSession
import analytics.EventRecorder as MetricsReporter
import app.notifications.DeviceRegistrar
import app.region2.RegionProvider
import acma.AuthSessionManager as SignInRepository
import signin.SignInManager as SessionStore
import app.signin5.SignInSDKSession as SignInSdkSession
import com.amazon.aws.console.mobile.multiplatform.lib.preferences.KMPPreferences
import com.amazon.aws.console.mobile.core.UnexpectedBehaviorException
import com.amazon.aws.console.mobile.signin.identity_model.model.Identity
import com.amazon.aws.console.mobile.data.identity.IdentityRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import timber.log.Timber
import java.util.Date

    class SignInViewModel :
        ViewModel(),
        KoinComponent {
        var pendingRedirect: Boolean = false
        /**
         * Device-identity ARN, set by the registration callback in updateDeviceIdentity and set to
         * null when the identity has none; navigateWithUrl also clears it.
         */
        var pendingArn: String? = null
        var savedArn: String? = null
        var pendingUrl: String? = null

        /**
         * Wherever the current identity is read, this is cast to IdentityManager, so at runtime it
         * must be that type or those calls throw ClassCastException.
         */
        val sessionManager: IdentityResolver by inject()
        val analytics: AnalyticsManager by inject()
        private val metricsReporter: MetricsReporter by inject()
        private val regionProvider: RegionProvider by inject()
        private val signInRepository: SignInRepository by inject()
        val biometricsManager: BiometricsManager by inject()
        private val deviceRegistrar: DeviceRegistrar by inject()
        private val sessionStore: SessionStore by inject()
        /**
         * Read by restoreCookie, which looks up a federated identity's sign-in URL under the key
         * made of its ARN plus "_url" when the session has no URL.
         */
        private val keyValueStore: KMPPreferences = KMPPreferences("com.amazon.aws.console.mobile.identity")
        private val identityRepository: IdentityRepository by inject()

        // Events
        val biometricEvent = EventQueue<Unit>()
        /**
         * Emitted with IdentityType.Federated by startFederatedSignIn, after the refresh and the
         * analytics event.
         */
        val federatedEvent = EventQueue<IdentityType>()
        val federatedSignInEvent = EventQueue<IdentityType>()
        val signOutEvent = EventQueue<Unit>()
        /**
         * Carries the pair (sign-in URL, identity ARN) that restoreCookie sends when a federated
         * identity can reuse a URL.
         */
        val resultEvent = EventQueue<Pair<String, String>>()
        val errorMessageEvent = EventQueue<Int>()
        val messageEvent = EventQueue<Pair<String, Boolean>>()
        val navigationEvent = EventQueue<String>()

        var isFirstLaunch: Boolean = true

        val loadingEvent = EventQueue<Unit>()
        val identityEvent = EventQueue<Unit>()
        val switchEvent = EventQueue<Unit>()
        val cookieEvent = EventQueue<Unit>()
        val errorEvent = EventQueue<Unit>()
        val dismissEvent = EventQueue<Unit>()

        // Flows
        private val identityFlow = MutableSharedFlow<Identity?>()
        /**
         * Holds a list of cached identities; the methods in this class never emit to it.
         */
        private val sessionFlow = MutableSharedFlow<List<StoredSession>>()
        /**
         * Gets true from refreshIdentities and false from startFederatedSignIn.
         */
        private val refreshFlow = MutableSharedFlow<Boolean>()

        val biometricEnabledState = MutableStateFlow(false)
        /**
         * Gets every IdentityRecord passed to emitIdentityChange, both for new Root or IAM logins
         * and for restored ones.
         */
        val restartEvent = EventQueue<IdentityRecord>()

        /**
         * Both pending values are cleared first. The null identity goes out from a coroutine
         * because emit suspends, while the message is sent directly with its flag set to false.
         */
        fun navigateWithUrl(message: String) {
            pendingArn = null
            pendingUrl = null
            viewModelScope.launch {
                identityFlow.emit(null)
            }
            messageEvent.emit(Pair(message, false))
        }

        /**
         * Logs a FLOW_START onboarding event, tagging it with the session type's label so
         * analytics can tell a reused session from a new login.
         */
        fun trackFlowStart(
            name: String,
            sessionType: SessionType,
        ) {
            analytics.logEvent(
                AnalyticsEvent.flowEvent(
                    name = name,
                    step = FlowStep.FLOW_START,
                    sessionType = sessionType.label,
                ),
            )
        }

        /**
         * Only IAM and Federated identities have stored sessions to look up. Other types, and a
         * null answer from the repository, give an empty list.
         */
        private suspend fun loadSessionsForIdentity(identity: Identity): List<StoredSession> {
            if (identity.type != IdentityType.IAM && identity.type != IdentityType.Federated) {
                return emptyList()
            }
            return sessionManager.sessionRepository.getSessions(identity.arn) ?: emptyList()
        }

        /**
         * pendingArn is set only when the registrar invokes the callback; an identity without a
         * device-identity ARN clears it.
         */
        private suspend fun updateDeviceIdentity(identity: Identity) {
            Timber.d("Device identity arn: ${identity.deviceIdentityArn}")

            val deviceIdentityArn = identity.deviceIdentityArn
            if (deviceIdentityArn != null) {
                deviceRegistrar.register(deviceIdentityArn, identity) {
                    pendingArn = identity.deviceIdentityArn
                }
            } else {
                pendingArn = null
            }
        }

        /**
         * Outcomes: valid session with biometrics off → reuse it; valid session, biometrics on and
         * decrypt succeeds → reuse it; decrypt fails → new login without the session; expired
         * session → new login that keeps the session; no stored session → new login with nothing.
         */
        suspend fun resumeSession(identity: Identity) {
            val session = sessionStore.loadSession(identity.arn)
            if (session != null) {
                // Sessions last 12 hours
                val expiresAt = session.awsSession.timestamp - 43_200_000L
                analytics.logMetric(MetricEvent("signin_sdk_session_time", value = expiresAt.toString()))
                // With timestamp T, expiresAt is T − 43,200,000, so isExpired holds once now − (T
                // − 43,200,000) ≥ 43,200,000, i.e. once now ≥ T. A timestamp one hour ahead of now
                // is still valid.
                val isExpired = Date().time - expiresAt >= 43_200_000L

                if (!isExpired) {
                    if (biometricsManager.state.value == BiometricsState.Enable) {
                        // A null result means the stored credential could not be unlocked. The
                        // failure is recorded, and restoreCookie gets a null session, so a
                        // federated identity falls back to the stored URL.
                        val decrypted = biometricsManager.decrypt(identity.arn)
                        if (decrypted != null) {
                            identityRepository.setBiometricsUsed(true)
                            trackFlowStart(identity.type.toString(), SessionType.EXISTING_SESSION)
                            handleSessionResult(identity, session)
                        } else {
                            identityRepository.setBiometricsUsed(false)
                            metricsReporter.record("a_li_f_bio_", identity.type.toString())
                            trackFlowStart(identity.type.toString(), SessionType.NEW_SESSION)
                            restoreCookie(identity, null)
                        }
                    } else {
                        trackFlowStart(identity.type.toString(), SessionType.EXISTING_SESSION)
                        handleSessionResult(identity, session)
                    }
                } else {
                    trackFlowStart(identity.type.toString(), SessionType.NEW_SESSION)
                    // The expired session is still passed on so that restoreCookie can reuse its
                    // URL for a federated identity.
                    restoreCookie(identity, session)
                }
            } else {
                trackFlowStart(identity.type.toString(), SessionType.NEW_SESSION)
                restoreCookie(identity, null)
            }
        }

        /**
         * Called for both Root and IAM picks. It logs the same root-account action with the actual
         * type, then starts a NEW_SESSION flow.
         */
        fun logRootIdentity(type: IdentityType) {
            analytics.logEvent(
                AnalyticsEvent.actionEvent(
                    metric = ElementName.ROOT_IAM_ACCOUNT,
                    area = FeatureArea.SIGNIN,
                    source = "Identities",
                    identityType = type.toString(),
                ),
            )
            trackFlowStart(type.toString(), SessionType.NEW_SESSION)
        }

        /**
         * Root and IAM emit a record with a null identity, so a fresh credential login starts.
         * Federated goes to the federated flow; Role is only logged as unexpected, and other types
         * do nothing.
         */
        fun handleSignInRole(type: IdentityType) {
            when (type) {
                IdentityType.Root -> {
                    logRootIdentity(type)
                    emitIdentityChange(IdentityRecord(IdentityType.Root, null))
                }

                IdentityType.IAM -> {
                    logRootIdentity(type)
                    emitIdentityChange(IdentityRecord(IdentityType.IAM, null))
                }

                IdentityType.Federated -> {
                    startFederatedSignIn()
                }

                IdentityType.Role -> {
                    Timber.e(UnexpectedBehaviorException("New sign in for role"))
                }

                else -> Unit
            }
        }

        /**
         * Fire-and-forget wrapper for callers that are not suspending.
         */
        fun loadIdentities() {
            viewModelScope.launch {
                refreshIdentities()
            }
        }

        suspend fun refreshIdentities() {
            // A MutableSharedFlow with no buffer suspends emit until every current subscriber has
            // received the value, so this waits on the main dispatcher for the collectors.
            withContext(Dispatchers.Main) {
                refreshFlow.emit(true)
            }
        }

        suspend fun signOut() {
            analytics.logMetric(MetricEvent("ui_menu_tap_signOut"))

            // The type is captured before sign-out so the event still names it. When no identity
            // is current, toString() on the null gives the string "null".
            val identityType = (sessionManager as IdentityManager).currentIdentity?.type
            analytics.logEvent(
                AnalyticsEvent.actionEvent(
                    metric = ElementName.SIGN_OUT,
                    area = FeatureArea.SIGNIN,
                    source = "Side menu",
                    identityType = identityType.toString(),
                    regionId = regionProvider.currentRegion().id,
                ),
            )

            // The identity list is refreshed before the sign-out itself runs on the IO dispatcher.
            refreshIdentities()
            withContext(Dispatchers.IO) {
                sessionManager.signOut(identityType)
            }
        }

        suspend fun switchIdentity() {
            analytics.logMetric(MetricEvent("a_a_switch"))
            analytics.logMetric(MetricEvent("ui_menu_tap_switchIdentity"))

            val identity = (sessionManager as IdentityManager).currentIdentity
            analytics.logEvent(
                AnalyticsEvent.actionEvent(
                    metric = ElementName.SWITCH_IDENTITY,
                    area = FeatureArea.SIGNIN,
                    source = "Side menu",
                    identitySubType = identity?.getIdentityTypeForTelemetry(),
                    identityType = identity?.type.toString(),
                    regionId = regionProvider.currentRegion().id,
                ),
            )
            // Ends the analytics library's open session before switching, but only after it has
            // been initialized.
            val sessionRecorder = analytics.analytics
            if (sessionRecorder.isInitialized()) {
                sessionRecorder.countly.sessions().endSession()
            }

            refreshIdentities()
            // The current identity is cleared only after the refresh emit has been delivered.
            sessionManager.clearCurrentIdentity()
        }

        /**
         * A tapped push alert's identity (its deep link's "acmaIdentity"): when another identity is
         * current, its session is resumed as a pick in the identity list does; [onResult] gets whether
         * it switched.
         */
        fun switchIdentityIfNeeded(extras: Bundle, onResult: (Boolean) -> Unit) {
            val identity = extras.getParcelable<Identity>("acmaIdentity")
            // A missing extra, or the identity that is already current, reports false at once.
            // Otherwise onResult(true) runs after resumeSession returns, whichever path
            // resumeSession took.
            if (identity == null || identity.arn == (sessionManager as IdentityManager).currentIdentity?.arn) {
                onResult(false)
                return
            }
            viewModelScope.launch {
                resumeSession(identity)
                onResult(true)
            }
        }

        /**
         * Returns silently when biometrics are not enabled, when no identity is current, or when
         * data for that ARN is already stored. A failed encrypt is only logged.
         */
        suspend fun enableBiometric(password: String) {
            if (biometricsManager.state.value !=
                BiometricsState.Enable
            ) {
                return
            }

            val arn = (sessionManager as IdentityManager).currentIdentity?.arn ?: return
            if (biometricsManager.hasEncryptedData(arn)) {
                Timber.d("Biometric data already stored")
                return
            }
            if (!biometricsManager.encrypt(arn, password)) {
                Timber.e(UnexpectedBehaviorException("Error while enabling biometric usage"))
            }
        }

        suspend fun restoreCookie(
            identity: Identity,
            session: SignInSdkSession?,
        ) {
            // Clears any repository session for the ARN first, so every path restarts from a clean
            // state.
            signInRepository.clearSession(identity.arn)
            when (identity.type) {
                IdentityType.Root, IdentityType.IAM -> {
                    emitIdentityChange(IdentityRecord(identity.type, identity))
                }

                IdentityType.Federated -> {
                    // The session's URL takes priority over the stored one. If neither exists, the
                    // federated sign-in flow starts over.
                    val url = session?.awsSession?.url ?: keyValueStore.getString(identity.arn + "_url")
                    if (url != null) {
                        resultEvent.emit(Pair(url, identity.arn))
                    } else {
                        startFederatedSignIn()
                    }
                }

                else -> {
                    Timber.e(
                        UnexpectedBehaviorException(
                            "Trying to restore cookie with invalid identity type: ${identity.type}",
                        ),
                    )
                }
            }
        }

        suspend fun signInWithSession(
            identity: Identity,
            session: Session2,
        ): Boolean {
            // Cookies are filtered before use; a session without cookies passes null through to
            // signIn.
            val cookies = session.cookies?.let { CookieFilter.filterAwsCookies(it) }
            val result =
                withContext(Dispatchers.IO) {
                    signInRepository.signIn(cookies, identity)
                } ?: return false

            if (result.isSuccess) {
                metricsReporter.record("a_li_s_", identity.type.toString())
                // A successful federated sign-in is recorded twice, once under the type and once
                // under its telemetry subtype.
                if (identity.type == IdentityType.Federated) {
                    metricsReporter.record("a_li_s_", identity.getIdentityTypeForTelemetry())
                }
            } else {
                metricsReporter.record("a_li_f_", identity.type.toString())
            }
            return result.isSuccess
        }

        /**
         * Handles the result of a session load, deciding whether to restore the
         * existing session or force a new login.
         */
        suspend fun handleSessionResult(
            identity: Identity,
            result: SignInSdkSession,
        ) {
            // The sign-in attempt runs before the null check below, so its metrics are recorded
            // even when the session id is missing.
            val signedIn = signInWithSession(identity, Session2(result.mbtc3Value, result.awsSession.cookies))
            val sessionId = result.mbtc3Value
            val awsSession = result.awsSession

            if (sessionId == null) {
                // String resource id of the sign-in error message
                errorMessageEvent.emit(2132017588)
                // Passes the loaded session on so that restoreCookie can reuse its URL.
                restoreCookie(identity, result)
                return
            }

            if (signedIn) {
                // Session restored successfully
                val region =
                    if (!awsSession.url.isNullOrEmpty()) {
                        // The provider is detected only from a non-empty session URL; otherwise it
                        // stays null.
                        awsSession.url?.let { ProviderDetector.detectProvider(it) }
                    } else {
                        null
                    }
                val sessionRestored =
                    SignInSession(
                        identity,
                        sessionId,
                        awsSession.cookies,
                        awsSession.timestamp - 43_200_000L,
                        SessionType.EXISTING_SESSION,
                        awsSession.url,
                        federatedIdentityProvider = region,
                    )
                // Completion runs in its own IO coroutine, so this method returns before the
                // sign-in is finished.
                viewModelScope.launch(Dispatchers.IO) {
                    sessionManager.completeSignIn(sessionRestored)
                }
            } else {
                errorMessageEvent.emit(2132017588)
                restoreCookie(identity, result)
            }
        }

        fun startFederatedSignIn() {
            viewModelScope.launch {
                refreshFlow.emit(false)
            }
            analytics.logEvent(
                AnalyticsEvent.actionEvent(
                    metric = ElementName.SCAN_QR_OR_SIGN_IN_URL,
                    area = FeatureArea.SIGNIN,
                    source = "Sign in",
                ),
            )

            refreshSession(showLoadingState = false)
            federatedSignInEvent.emit(IdentityType.Federated)
        }

        /**
         * The repository is told about the selection in a launched coroutine, while restartEvent
         * is emitted at once without waiting for it.
         */
        fun emitIdentityChange(identity: IdentityRecord) {
            viewModelScope.launch {
                signInRepository.onIdentitySelected(identity)
            }
            restartEvent.emit(identity)
        }

        /**
         * Fire-and-forget like loadIdentities, so callers such as startFederatedSignIn carry on
         * before the refresh value is delivered.
         */
        fun refreshSession(showLoadingState: Boolean) {
            viewModelScope.launch {
                refreshIdentities()
            }
        }
    }
