package notifications

import analytics.PermissionState
import androidx.activity.result.ActivityResultCallback
import com.amazon.aws.console.mobile.tab.notifications.screen.notifications.NotificationsCenterEmptyScreen

/**
 * Result callbacks of the empty notifications screen, chosen by [kind]. Kinds 0 and 29 observe a
 * load result: a present result runs [onLoaded], a null one [onFailed]. Kind 11 receives the
 * notification permission prompt's answer for [screen].
 */
class ResultCallback private constructor(
    val kind: Int,
    private val onLoaded: Function0<*>?,
    private val onFailed: Function0<*>?,
    private val screen: NotificationsCenterEmptyScreen?,
) : (Any?) -> Unit, ActivityResultCallback<Boolean> {

    constructor(kind: Int, onLoaded: Function0<*>, onFailed: Function0<*>) : this(kind, onLoaded, onFailed, null)

    constructor(kind: Int, screen: NotificationsCenterEmptyScreen) : this(kind, null, null, screen)

    override fun invoke(result: Any?) {
        if (result != null) onLoaded?.invoke() else onFailed?.invoke()
    }

    // The answer is reported as the notification state, and the empty text follows it.
    override fun onActivityResult(result: Boolean) {
        val screen = screen ?: return
        screen.getConfig().reportNotificationState(if (result) PermissionState.ENABLED else PermissionState.DISABLED)
        if (screen.view != null) screen.updateEmptyText(result)
    }
}
