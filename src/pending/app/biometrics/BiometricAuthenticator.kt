/*
 * Shows a strong-biometric prompt bound to a crypto object and suspends the caller until
 * BiometricAuthCallback resumes the continuation stored in the activity's navigationState.
 * Callbacks run on a single-thread executor created for each call, which is shut down once the
 * coroutine returns or throws.
 */
package app.biometrics

import androidx.biometric.BiometricManager
import androidx.biometric.BiometricPrompt

import com.amazon.aws.console.mobile.ui.MainActivity

import features.ActivityFeature

import logging.ErrorReporter

import java.util.concurrent.Executors

import kotlin.coroutines.suspendCoroutine
import kotlin.jvm.internal.Ref

interface BiometricAuthenticator : ActivityFeature {

    suspend fun authenticate(
        title: String,
        subtitle: String,
        negativeButtonText: String,
        cryptoMode: CryptoMode,
        cryptoObject: BiometricPrompt.CryptoObject
    ): DeleteIdentityContinuation? {
        val service = Executors.newSingleThreadExecutor()
        return try { suspendCoroutine { continuation ->
        val activity = this as MainActivity
        activity.navigationState = continuation
        // The ref is filled before authenticate is called, so the callback can cancel this prompt
        // after repeated failures.
        val promptRef = Ref.ObjectRef<BiometricPrompt?>()
        val callback = BiometricAuthCallback(this, cryptoMode, promptRef)
        val promptHolder = BiometricPrompt(activity, service, callback)
        promptRef.element = promptHolder
        val builder = BiometricPrompt.PromptInfo.Builder()
        builder.setTitle(title)
        builder.setSubtitle(subtitle)
        builder.setAllowedAuthenticators(BiometricManager.Authenticators.BIOMETRIC_STRONG)
        builder.setNegativeButtonText(negativeButtonText)

        try {
            val promptInfo = builder.build()
            promptHolder.authenticate(promptInfo, cryptoObject)
        } catch (e: Exception) {
            // A build or launch failure is reported and rethrown out of suspendCoroutine, so the
            // caller gets the exception instead of a result.
            ErrorReporter.report()
            throw e
        }
    } } finally {
        service.shutdown()
    }
    }
}
