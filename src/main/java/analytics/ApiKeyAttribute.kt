package analytics

import attributes.MetricAttribute
import com.amazon.aws.console.mobile.multiplatform.lib.metrics.ACMAAPIKey
import kotlin.properties.Delegates

class ApiKeyAttribute : MetricAttribute() {
    /**
     * Declared var with Delegates.notNull, so it must be assigned before it is read.
     */
    var apiKey: ACMAAPIKey by Delegates.notNull()
    var apiKeyValue: Int = 0
    var apiKeySource: String? = null
}
