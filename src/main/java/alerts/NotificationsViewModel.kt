package alerts

import android.app.Application
import android.content.Intent
import android.provider.Settings
import androidx.lifecycle.AndroidViewModel

/**
 * View model of the notifications tab's opt-in screen: its call to action opens the system's
 * notification settings of this app.
 */
class NotificationsViewModel(application: Application) : AndroidViewModel(application) {

    fun openNotificationSettings() {
        val context = getApplication<Application>()
        context.startActivity(Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS).apply {
            putExtra(Settings.EXTRA_APP_PACKAGE, context.packageName)
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        })
    }
}
