package app.biometrics

import android.content.Context
import android.content.Intent
import android.os.Build

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher

import analytics.EventRecorder
import analytics.MetricParameter

import app.config.AppConfiguration
import app.util.BiometricAnalytics
import app.util.KoinHolder
import com.amazon.aws.fennoria.biometrics.BiometricsState

import com.amazon.aws.fennoria.biometrics.BiometricsManager

import org.koin.core.Koin
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * Reports biometric enrollment analytics and relays the device's biometric status.
 */
class BiometricSetupHelper : KoinComponent {
    private val appConfiguration: AppConfiguration by inject()

    /** Queries the manager for the device's biometric status and reports it. */
    suspend fun resolveBiometricResult(
        context: Context,
        manager: BiometricsManager,
        recorder: EventRecorder,
    ): Int {
        // The status is logged before it is returned, so every caller's check is recorded even
        // when enrollment stops here.
        val intValue = manager.checkCapability(context)
        BiometricAnalytics.logBiometricStatus(recorder, intValue)
        return intValue
    }

    /** Handles the result of the system biometric-sheet activity launched during enrollment. */
    suspend fun handleEnrollResult(
        context: Context,
        result: ActivityResult,
        recorder: EventRecorder,
        manager: BiometricsManager,
        action: (Boolean) -> Unit,
    ) {
        // Resolves the injected configuration before the device string is built.
        appConfiguration
        // Device string is manufacturer, model, SDK level and activity result code joined by
        // underscores, so the metric can be split per device and outcome.
        val manufacturer =
            Build.MANUFACTURER +
                '_' +
                Build.MODEL +
                '_' +
                Build.VERSION.SDK_INT +
                '_' +
                result.resultCode
        recorder.recordMessage(
            MetricParameter(
                "a_f_bio_dev_en_com",
                1912000350, manufacturer,
            ),
        )
        val code = resolveBiometricResult(context, manager, recorder)
        // Biometrics are enabled only when the status check returns 0; any other status ends
        // enrollment without enabling.
        if (code != 0) return
        manager.setState(BiometricsState.Enable)
        action(true)
    }

    /** Emits the "security settings shown" metric and opens the system Security settings panel. */
    fun openSecuritySettings(
        recorder: EventRecorder,
        launcher: ActivityResultLauncher<Intent>,
    ) {
        // Resolves the injected configuration before the device string is built.
        appConfiguration
        // Same layout as the enrollment string but without a result code, since no activity has
        // returned yet.
        val manufacturer =
            Build.MANUFACTURER + '_' + Build.MODEL + '_' + Build.VERSION.SDK_INT
        recorder.recordMessage(
            MetricParameter(
                "a_f_bio_dev_set_shown",
                1912000350, manufacturer,
            ),
        )
        // The result comes back through the caller's launcher, so the caller decides what happens
        // after the user leaves settings.
        launcher.launch(Intent("android.settings.SECURITY_SETTINGS"))
    }

    override fun getKoin(): Koin = KoinHolder.koin()

    companion object {
        /** Reports the biometric-auth enabled/disabled state to analytics. */
        @JvmStatic
        fun reportBioAuthState(
            recorder: EventRecorder,
            enabled: Boolean,
        ) {
            // Enabled and disabled are reported as separate event names, with 1 and 0 as values.
            if (enabled) {
                recorder.recordMessage(MetricParameter("a_f_bio_auth_enabled", 1, null))
                return
            }
            recorder.recordMessage(MetricParameter("a_f_bio_auth_disabled", 0, null))
        }

        /** Reports the biometric flag being set to enabled/disabled to analytics. */
        @JvmStatic
        fun reportBioFlagState(
            recorder: EventRecorder,
            enabled: Boolean,
        ) {
            // Flag changes use their own event names, kept apart from the auth-state events above.
            if (enabled) {
                recorder.recordMessage(MetricParameter("a_f_bio_flag_set_enable", 1, null))
                return
            }
            recorder.recordMessage(MetricParameter("a_f_bio_flag_set_disable", 0, null))
        }
    }
}
