/*
 * Reports the outcome of a biometric prompt to analytics and hands it back to the coroutine parked
 * in the activity's navigationState. Success resumes it with an authenticated result. User
 * dismissal resumes it with null, and any other error resumes it with an unauthenticated result.
 * Both of these callbacks then clear navigationState, so a later callback finds no continuation to
 * resume. Failed attempts are counted in the activity's selectedTab, and once the count reaches
 * tabCount the prompt held in promptRef is cancelled.
 */
package app.biometrics

import androidx.biometric.BiometricPrompt

import analytics.AnalyticsEvent

import com.amazon.aws.console.mobile.ui.MainActivity

import kotlin.coroutines.resume
import kotlin.jvm.internal.Ref

class BiometricAuthCallback(
    private val host: BiometricAuthenticator,
    private val cryptoMode: CryptoMode,
    // Holds the prompt so it can be cancelled after too many failed attempts
    private val promptRef: Ref.ObjectRef<BiometricPrompt?>
) : BiometricPrompt.AuthenticationCallback() {
    override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
        // The host must be the MainActivity instance; any other implementer makes this cast throw
        // ClassCastException.
        val activity = host as MainActivity
        val notificationSettingsState = activity.notificationSettingsState
        val analytics = activity.analytics
        // The mode becomes the event suffix, so a success in ENCRYPT mode logs
        // a_f_bio_success_enc.
        val mode = when (cryptoMode) {
            CryptoMode.ENCRYPT -> "enc"
            CryptoMode.DECRYPT -> "dec"
            CryptoMode.NONE -> "non"
        }
        analytics.logEvent(AnalyticsEvent("a_f_bio_success_$mode"))

        val continuation = activity.navigationState
        if (continuation != null) {
            val outcome = DeleteIdentityContinuation()
            outcome.authenticated = true
            continuation.resume(outcome)
        }

        activity.navigationState = null
    }

    override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {
        val errorMessage = errString.toString()
        val activity = host as MainActivity
        val notificationSettingsState = activity.notificationSettingsState
        val analytics = activity.analytics
        val mode = when (cryptoMode) {
            CryptoMode.ENCRYPT -> "enc"
            CryptoMode.DECRYPT -> "dec"
            CryptoMode.NONE -> "non"
        }
        // Dismissal codes log an extra event before the generic failure one, so a negative button
        // press in DECRYPT mode logs a_f_bio_negative_btn_dec and then a_f_bio_failure_dec with
        // the code and message.
        when (errorCode) {
            BiometricPrompt.ERROR_NEGATIVE_BUTTON -> analytics.logEvent(
                AnalyticsEvent("a_f_bio_negative_btn_$mode")
            )

            BiometricPrompt.ERROR_USER_CANCELED -> analytics.logEvent(AnalyticsEvent("a_f_bio_cancelled_$mode"))
        }
        analytics.logEvent(AnalyticsEvent("a_f_bio_failure_$mode", errorCode, errorMessage))

        val continuation = activity.navigationState
        when (errorCode) {
            // The user dismissed the prompt: resume without a result
            BiometricPrompt.ERROR_NEGATIVE_BUTTON,
            BiometricPrompt.ERROR_USER_CANCELED -> continuation?.resume(null)

            else -> {
                if (continuation != null) {
                    val outcome = DeleteIdentityContinuation()
                    outcome.authenticated = false
                    continuation.resume(outcome)
                }
            }
        }
        activity.navigationState = null
    }

    override fun onAuthenticationFailed() {
        val activity = host as MainActivity
        val previousCount = activity.selectedTab
        activity.selectedTab = previousCount + 1
        // With tabCount 3, failures move selectedTab 0, 1, 2, 3; the third reaches 3 >= 3, cancels
        // the prompt and resets the count to 0.
        if (previousCount + 1 >= activity.tabCount) {
            promptRef.element?.cancelAuthentication()
            activity.selectedTab = 0
        }
    }
}
