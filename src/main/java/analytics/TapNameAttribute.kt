/*
 * Metric attribute whose tapName must be set before reading; value and source stay nullable, and
 * extras is always empty.
 */
package analytics

import attributes.MetricAttribute
import analytics.ElementName as ACMATapName
import kotlin.properties.Delegates

class TapNameAttribute : MetricAttribute() {
    var tapName: ACMATapName by Delegates.notNull()
    var tapNameValue: String? = null
    var tapNameSource: ViewName? = null
    val extras: Map<String, String> = emptyMap()
}
