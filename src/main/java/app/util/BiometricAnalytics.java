package app.util;

import android.os.Build;

import analytics.EventRecorder;
import analytics.MetricParameter;
import app.analytics2.AnalyticsManager;

/**
 * Helpers that record biometric check results as analytics events tagged with device maker, model
 * and SDK level.
 */
public abstract class BiometricAnalytics {

    /**
     * Bytes 0x80 to 0xBF are -128 to -65 as signed bytes, so anything above -65 is not a UTF-8
     * continuation byte.
     */
    public static boolean isNotUtf8ContinuationByte(byte b) {
        return b > -65;
    }

    public static void logBiometricStatus(EventRecorder eventRecorder, int errorCode) {

        // First event name ends in "true" only when errorCode is 0, otherwise "false".
        MetricParameter resultMetric =
                new MetricParameter(("a_f_bio_ca_" + (errorCode == 0)),
                        0,
                        2,
                        Build.MANUFACTURER + "_" + Build.MODEL + "_" + Build.VERSION.SDK_INT);
        AnalyticsManager analyticsManager = (AnalyticsManager) eventRecorder;
        analyticsManager.recordMessage(resultMetric);

        // Codes outside the listed set are reported with the "unknown" suffix.
        String desc = "unknown";
        if (errorCode == -2) {
            desc = "e_u";
        } else if (errorCode == 0) {
            desc = "s";
        } else if (errorCode == 15) {
            desc = "e_s_u_r";
        } else if (errorCode == 1) {
            desc = "e_hw_u";
        } else if (errorCode == 11) {
            desc = "e_n_e";
        } else if (errorCode == 12) {
            desc = "e_n_h";
        }

        analyticsManager.recordMessage(
                new MetricParameter(("a_f_bio_ca_sts_" + desc),
                        0,
                        2,
                        Build.MANUFACTURER + "_" + Build.MODEL + "_" + Build.VERSION.SDK_INT));
    }
}
