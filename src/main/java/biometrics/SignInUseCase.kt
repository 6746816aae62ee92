package biometrics

import analytics.EventRecorder
import analytics.MetricParameter
import android.content.Context
import com.amazon.aws.fennoria.biometrics.BiometricsManager

/** Steps shared by every sign-in the identities screen starts. */
class SignInUseCase {

    /** Before a sign-in: records whether this device can authenticate with biometrics (0: it can). */
    suspend fun prepare(context: Context, biometricsManager: BiometricsManager, tracker: EventRecorder) {
        tracker.recordMessage(MetricParameter("bio_capability", 1, biometricsManager.checkCapability(context).toString()))
    }
}
