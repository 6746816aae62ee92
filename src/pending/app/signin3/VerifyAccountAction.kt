package app.signin3

import android.content.Context

import com.amazon.aws.console.mobile.signin.identity_model.model.Identity

import app.analytics2.TrackEvent
import app.biometrics.BiometricSetupHelper

class VerifyAccountAction(private val viewModel: SignInViewModel, private val identity: Identity, private val variant: Int) {
    /**
     * Variant 0 records the verify event without the extra argument, and every other variant
     * passes 1.
     */
    suspend operator fun invoke() {
        if (variant == 0) {
            viewModel.getAnalytics().recordMessage(TrackEvent("a_a_verify"))
        } else {
            viewModel.getAnalytics().recordMessage(TrackEvent("a_a_verify", 1))
        }
        (viewModel.biometricManagerLazy.value as BiometricSetupHelper).resolveBiometricResult(viewModel.clockLazy.value as Context, viewModel.getBiometricManager(), viewModel.getAnalytics())
        // The biometric result is resolved before the session is resumed and then refreshed.
        viewModel.resumeSession(identity)
        viewModel.refreshSession(false)
    }
}
