/*
 * Groups a nullable notification configuration response with its event rules, a flag for whether
 * more can be paged, and a subscription flag that defaults to false.
 */
package notifications3

import com.amazon.aws.console.mobile.notifications.model.EventRule
import com.amazon.aws.console.mobile.notifications.model.ResponseNotificationConfiguration

data class NotificationConfigurationDetailState(
    val responseNotificationConfiguration: ResponseNotificationConfiguration?,
    val eventRules: List<EventRule>,
    val canPaginate: Boolean,
    val isSubscribed: Boolean = false,
)
