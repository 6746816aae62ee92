/*
 * Records a verify analytics message, logs the device's biometric capability, then resumes the
 * given identity's session and refreshes it.
 */
package app.signin3

import android.content.Context

import com.amazon.aws.console.mobile.signin.identity_model.model.Identity

import analytics.MetricParameter
import app.util.BiometricAnalytics
import app.util.KoinHolder

class VerifyAccountAction(private val viewModel: SignInViewModel, private val identity: Identity, private val variant: Int) {
    suspend operator fun invoke() {
        if (variant == 0) {
            viewModel.analytics.recordMessage(MetricParameter("a_a_verify", 1, null))
        } else {
            viewModel.analytics.recordMessage(MetricParameter("a_a_verify", 1, null))
        }
        // The capability check uses the Android Context fetched from the Koin holder, not a
        // context held by the view model.
        BiometricAnalytics.logBiometricStatus(viewModel.analytics, viewModel.biometricsManager.checkCapability(KoinHolder.get().get<Context>(Context::class)))
        // The session is resumed before refreshSession(false) runs, and the two calls always
        // happen in this order.
        viewModel.resumeSession(identity)
        viewModel.refreshSession(false)
    }
}
