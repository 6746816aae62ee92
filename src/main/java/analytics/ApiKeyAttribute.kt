package analytics

import attributes.MetricAttribute
import com.amazon.aws.console.mobile.multiplatform.lib.metrics.ACMAAPIKey
import kotlin.properties.Delegates

class ApiKeyAttribute : MetricAttribute() {
    /**
     * Declared val with Delegates.notNull, so it can never be assigned and every read throws.
     */
    val apiKey: ACMAAPIKey by Delegates.notNull()
    var apiKeyValue: Int = 0
    var apiKeySource: String? = null
}
