package com.amazon.aws.fennoria.biometrics

import androidx.fragment.app.FragmentActivity
import kotlin.coroutines.Continuation

/**
 * The screen the biometrics manager prompts on: it supplies the activity, keeps the pending prompt's
 * continuation, and hears the outcomes.
 */
interface BiometricsCallback {
    fun getActivity(): FragmentActivity

    fun storeBiometricsContinuation(continuation: Continuation<BiometricResult>)

    fun getBiometricsContinuation(): Continuation<BiometricResult>?

    /** How many failed tries the prompt allows before ExceededErrorCount. */
    fun getRetryCount(): Int

    fun onBiometricEnabled()

    fun onBiometricDisabled()

    fun onBiometricSuccess()

    fun onBiometricFailure(error: String)

    fun onBiometricsNotConfigured()

    fun onBiometricsPermissionError()

    fun onRestoreStoreError(e: Exception)
}
