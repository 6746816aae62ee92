/*
 * Metric attribute whose userActionName must be assigned before it is read; its value field is
 * nullable.
 */
package analytics

import attributes.MetricAttribute
import analytics.NotificationConfigAction as ACMAActionName
import kotlin.properties.Delegates

class UserActionNameAttribute : MetricAttribute() {
    var userActionName: ACMAActionName by Delegates.notNull()
    var userActionNameValue: AlarmScope? = null
}
