package cloudwatch.metrics

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * Arguments of the metrics screen: the metrics payload (JSON, under the key the navigation actions
 * put it) and the subtitle, both optional; an absent key yields null.
 */
data class MetricsArgs(
    val metrics: String?,
    val subtitle: String?,
) : NavArgs {

    companion object {

        @JvmStatic
        fun fromBundle(bundle: Bundle): MetricsArgs {
            bundle.classLoader = MetricsArgs::class.java.classLoader
            val metrics: String? = if (bundle.containsKey("metricsPayloadJsonString")) bundle.getString("metricsPayloadJsonString") else null
            val subtitle: String? = if (bundle.containsKey("subtitle")) bundle.getString("subtitle") else null
            return MetricsArgs(metrics = metrics, subtitle = subtitle)
        }
    }
}
