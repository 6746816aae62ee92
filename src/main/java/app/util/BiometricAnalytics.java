/*
 * Records two analytics events for the result of a biometric capability check and sends both
 * through the recorder. The first event says only whether the code equals BIOMETRIC_SUCCESS. The
 * second gives a short code for the specific status. Both events carry the device string
 * manufacturer_model_sdkLevel.
 */
package app.util;

import android.os.Build;

import androidx.biometric.BiometricManager;

import analytics.EventRecorder;
import analytics.MetricParameter;
import app.analytics2.AnalyticsManager;

public abstract class BiometricAnalytics {

    /**
     * Returns true for every byte outside the range -128..-65 (0x80..0xBF). Those are the UTF-8
     * continuation bytes. For example, 0x41 (65) and 0xC3 (-61) give true, and 0xA9 (-87) gives
     * false.
     */
    public static boolean isNotUtf8ContinuationByte(byte b) {
        return b > -65;
    }

    public static void logBiometricStatus(EventRecorder eventRecorder, int errorCode) {

        // The boolean is concatenated as text, so the event name ends in "true" or "false".
        MetricParameter resultMetric =
                new MetricParameter(("a_f_bio_ca_" + (errorCode == BiometricManager.BIOMETRIC_SUCCESS)),
                        0,
                        2,
                        Build.MANUFACTURER + "_" + Build.MODEL + "_" + Build.VERSION.SDK_INT);
        // The cast throws ClassCastException if the recorder is any other EventRecorder.
        AnalyticsManager analyticsManager = (AnalyticsManager) eventRecorder;
        analyticsManager.recordMessage(resultMetric);

        // Codes that match none of the branches keep "unknown", for example
        // BIOMETRIC_STATUS_UNKNOWN.
        String desc = "unknown";
        if (errorCode == BiometricManager.BIOMETRIC_ERROR_UNSUPPORTED) {
            desc = "e_u";
        } else if (errorCode == BiometricManager.BIOMETRIC_SUCCESS) {
            desc = "s";
        } else if (errorCode == BiometricManager.BIOMETRIC_ERROR_SECURITY_UPDATE_REQUIRED) {
            desc = "e_s_u_r";
        } else if (errorCode == BiometricManager.BIOMETRIC_ERROR_HW_UNAVAILABLE) {
            desc = "e_hw_u";
        } else if (errorCode == BiometricManager.BIOMETRIC_ERROR_NONE_ENROLLED) {
            desc = "e_n_e";
        } else if (errorCode == BiometricManager.BIOMETRIC_ERROR_NO_HARDWARE) {
            desc = "e_n_h";
        }

        analyticsManager.recordMessage(
                new MetricParameter(("a_f_bio_ca_sts_" + desc),
                        0,
                        2,
                        Build.MANUFACTURER + "_" + Build.MODEL + "_" + Build.VERSION.SDK_INT));
    }
}
