package loaders

import androidx.room.util.performSuspending
import app.di.NotificationsTabNavigator
import app.notifications.db.NotificationQueryAction
import com.amazon.aws.console.mobile.tab.notifications.screen.notifications.NotificationsCenterEmptyScreen
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import notifications2.NotificationRepository
import org.koin.android.ext.android.get

/**
 * The empty screen's load (kind 2): reads the stored notifications of the device identity
 * [deviceIdentityArn]; with some it moves on to the notifications list, with none it shows the
 * empty state worded after the push state.
 */
class ScreenLoadTask(
    val screen: NotificationsCenterEmptyScreen,
    val deviceIdentityArn: String,
    continuation: Continuation<*>?,
    val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val store = screen.get<NotificationRepository>()
        val notifications = withContext(Dispatchers.IO) {
            performSuspending(store.notificationDao.database, true, false) {
                NotificationQueryAction(deviceIdentityArn, 12).invoke(it) as List<*>
            }
        }
        if (!screen.isAdded || screen.view == null) return
        if (notifications.isNotEmpty()) {
            NotificationsTabNavigator.navigateToCenterScreen(screen.createPresenter())
        } else {
            val pushEnabled = screen.getConfig().isNotificationEnabled()
            screen.updateEmptyText(pushEnabled)
            screen.setContentVisible(true, !pushEnabled)
        }
    }
}
