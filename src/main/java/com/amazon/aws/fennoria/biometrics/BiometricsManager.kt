package com.amazon.aws.fennoria.biometrics

import android.content.Context
import android.hardware.biometrics.BiometricManager
import android.hardware.biometrics.BiometricPrompt
import android.os.Build
import android.os.CancellationSignal
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.amazon.aws.console.mobile.R
import fennoria.store.FennoriaStore
import java.nio.charset.StandardCharsets
import kotlin.coroutines.resume
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext

/**
 * Guards the sign-in credentials kept in the Android key store backed FennoriaStore (one entry per
 * identity ARN) behind a biometric prompt, once the user has chosen to enable biometrics.
 */
class BiometricsManager(context: Context, private val store: FennoriaStore) {

    private val prefs = context.applicationContext.getSharedPreferences("fennoria_biometrics", Context.MODE_PRIVATE)

    private val mutableState = MutableLiveData(
        prefs.getString(KEY_STATE, null)?.let { BiometricsState.valueOf(it) } ?: BiometricsState.Uninitialized
    )

    val state: LiveData<BiometricsState> = mutableState

    private var callback: BiometricsCallback? = null

    fun setCallback(callback: BiometricsCallback?) {
        this.callback = callback
    }

    /** Asks whether to protect credentials with biometrics; the answer is kept, then [onDone] runs. */
    fun showEnableDialog(activity: Context, message: String, onDone: () -> Unit): AlertDialog =
        showEnablePrompt(activity, message, onDone, onDone)

    /** As [showEnableDialog], with one follow-up per answer. */
    fun showEnablePrompt(context: Context, text: String, onDecline: () -> Unit, onAccept: () -> Unit): AlertDialog =
        AlertDialog.Builder(context)
            .setMessage(text)
            .setCancelable(false)
            .setPositiveButton(android.R.string.ok) { _, _ ->
                setState(BiometricsState.Enable)
                callback?.onBiometricEnabled()
                onAccept()
            }
            .setNegativeButton(android.R.string.cancel) { _, _ ->
                setState(BiometricsState.Disable)
                callback?.onBiometricDisabled()
                onDecline()
            }
            .show()

    /**
     * The identity list's biometrics switch: turning it on needs biometrics set up on the device;
     * [onEnable] runs when the user turns it on, [onResult] tells whether biometrics are on after,
     * [onMessage] gets the string shown when the device cannot. The dialog is shown and returned (the list keeps it).
     */
    fun createEnableBiometricsDialog(
        context: Context,
        onMessage: (Int) -> Unit,
        onResult: (Boolean) -> Unit,
        onEnable: (Context, Boolean) -> Unit
    ): AlertDialog =
        AlertDialog.Builder(context)
            .setMessage(R.string.message_enable_biometrics)
            .setPositiveButton(android.R.string.ok) { _, _ ->
                if (checkCapability(context) != BIOMETRIC_SUCCESS) {
                    onMessage(R.string.generic_biometrics_error_message)
                    onResult(false)
                } else {
                    setState(BiometricsState.Enable)
                    onEnable(context, true)
                    onResult(true)
                }
            }
            .setNegativeButton(android.R.string.cancel) { _, _ ->
                setState(BiometricsState.Disable)
                onResult(false)
            }
            .show()

    /** The identity list's offer is allowed in every state: the list itself hides it once biometrics are on and usable. */
    fun canShowOnboarding(): Boolean = true

    /** Whether the device can prompt (BiometricManager.canAuthenticate; 0 = BIOMETRIC_SUCCESS). */
    fun checkCapability(context: Context): Int =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            context.getSystemService(BiometricManager::class.java)?.canAuthenticate() ?: BiometricManager.BIOMETRIC_ERROR_HW_UNAVAILABLE
        } else {
            BIOMETRIC_ERROR_NO_HARDWARE
        }

    /** Prompts once when biometrics are enabled; the outcome goes to the callback. */
    fun showPromptIfEnabled() {
        if (state.value != BiometricsState.Enable) return
        prompt { result ->
            when (result) {
                is BiometricResult.Success -> callback?.onBiometricSuccess()
                is BiometricResult.Failure -> callback?.onBiometricFailure(result.error.name)
            }
        }
    }

    /** The credentials stored for [arn], after a successful prompt; null when refused or absent. */
    suspend fun decrypt(arn: String): ByteArray? {
        val result = suspendCancellableCoroutine<BiometricResult> { continuation ->
            callback?.storeBiometricsContinuation(continuation)
            prompt { if (continuation.isActive) continuation.resume(it) }
        }
        if (result !is BiometricResult.Success) {
            callback?.onBiometricFailure((result as BiometricResult.Failure).error.name)
            return null
        }
        callback?.onBiometricSuccess()
        val plainText = withContext(Dispatchers.IO) { store.readValue(arn) as String? } ?: return null
        return plainText.toByteArray(StandardCharsets.UTF_8)
    }

    /**
     * Drops what the store keeps for [key] (an identity ARN's credentials, or "<arn>_url" for a federated
     * identity), so the next sign-in needs them typed in and a deleted identity leaves no secret behind.
     */
    suspend fun persistArn(key: String) {
        store.removeEntry(key)
    }

    fun setState(newState: BiometricsState) {
        prefs.edit().putString(KEY_STATE, newState.name).apply()
        mutableState.value = newState
    }

    private fun prompt(onResult: (BiometricResult) -> Unit) {
        val cb = callback
        if (cb == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            cb?.onBiometricsNotConfigured()
            onResult(BiometricResult.Failure(BiometricError.Other))
            return
        }
        val activity = cb.getActivity()
        val cancellation = CancellationSignal()
        var failures = 0
        BiometricPrompt.Builder(activity)
            .setTitle(activity.applicationInfo.loadLabel(activity.packageManager))
            .setNegativeButton(activity.getString(android.R.string.cancel), activity.mainExecutor) { _, _ ->
                cancellation.cancel()
                onResult(BiometricResult.Failure(BiometricError.Other))
            }
            .build()
            .authenticate(cancellation, activity.mainExecutor, object : BiometricPrompt.AuthenticationCallback() {
                override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
                    onResult(BiometricResult.Success(result.cryptoObject?.cipher))
                }

                override fun onAuthenticationFailed() {
                    failures++
                    if (failures >= cb.getRetryCount()) {
                        cancellation.cancel()
                        onResult(BiometricResult.Failure(BiometricError.ExceededErrorCount))
                    }
                }

                override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {
                    if (cancellation.isCanceled) return
                    when (errorCode) {
                        BiometricPrompt.BIOMETRIC_ERROR_HW_NOT_PRESENT,
                        BiometricPrompt.BIOMETRIC_ERROR_NO_BIOMETRICS -> cb.onBiometricsNotConfigured()
                    }
                    onResult(BiometricResult.Failure(
                        when (errorCode) {
                            BiometricPrompt.BIOMETRIC_ERROR_LOCKOUT -> BiometricError.Lockout
                            BiometricPrompt.BIOMETRIC_ERROR_LOCKOUT_PERMANENT -> BiometricError.PermanentLockout
                            else -> BiometricError.Other
                        }
                    ))
                }
            })
    }

    private companion object {
        const val KEY_STATE = "biometrics_state"
        const val BIOMETRIC_SUCCESS = 0
        const val BIOMETRIC_ERROR_NO_HARDWARE = 12
    }
}
