/*
 * Metric attribute carrying a report operation that must be set before reading, plus a nullable
 * host.
 */
package analytics

import androidx.fragment.app.l
import attributes.MetricAttribute
import kotlin.properties.Delegates

class ReportOperationAttribute : MetricAttribute() {
    var host: l? = null

    var reportOperation: ACMAReportOperation by Delegates.notNull()
}
