package loaders

import app.di.NotificationsTabNavigator
import com.amazon.aws.console.mobile.tab.notifications.screen.notifications.NotificationsCenterEmptyScreen
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import notifications3.SessionViewModel
import org.koin.androidx.viewmodel.ext.android.getViewModel

/**
 * The empty screen's load (kind 2): follows the stored
 * notifications of the device identity [deviceIdentityArn] (SessionViewModel.observeNotifications);
 * with some (also one stored while the screen shows) it moves on to the notifications list, with
 * none it shows the empty state worded after the push state.
 */
class ScreenLoadTask(
    val screen: NotificationsCenterEmptyScreen,
    val deviceIdentityArn: String,
    continuation: Continuation<*>?,
    val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        screen.getViewModel<SessionViewModel>().observeNotifications(deviceIdentityArn).observe(screen.viewLifecycleOwner) { notifications ->
            if ((notifications as List<*>).isNotEmpty()) {
                NotificationsTabNavigator.navigateToCenterScreen(screen.createPresenter())
            } else {
                val pushEnabled = screen.getConfig().isNotificationEnabled()
                screen.updateEmptyText(pushEnabled)
                screen.setContentVisible(true, !pushEnabled)
            }
        }
    }
}
