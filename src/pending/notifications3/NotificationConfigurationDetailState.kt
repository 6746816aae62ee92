package notifications3

import com.amazon.aws.console.mobile.notifications.model.ResponseNotificationConfiguration

data class NotificationConfigurationDetailState(
    val responseNotificationConfiguration: ResponseNotificationConfiguration?,
    val eventRules: List<StarChatEventRule>,
    val canPaginate: Boolean,
    val isSubscribed: Boolean = false,
)
