package emptyscreen

import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.view.View
import androidx.navigation.ActionOnlyNavDirections
import com.amazon.aws.console.mobile.R
import com.amazon.aws.console.mobile.tab.notifications.screen.notifications.NotificationsCenterEmptyScreen
import timber.log.Timber

/**
 * Button clicks of the empty notifications screen, chosen by [kind]: 0 enable push (the permission
 * dialog), 1 the app's notification settings, 2 the Kiro CLI intro video, 3 dismisses the push reminder.
 */
class EmptyScreenClickListener(val screen: NotificationsCenterEmptyScreen, val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            0 -> {
                val holder = screen.createPresenter()
                if (!holder.getPresenter().isCurrent(R.id.notificationsPermissionDialog)) {
                    holder.navigate(ActionOnlyNavDirections(R.id.action_notificationsCenterEmptyScreen_to_notificationsPermissionDialog))
                }
            }
            1 -> {
                // The next resume records whether push was turned on there (pn_ns_return).
                screen.returnPending = true
                val context = screen.requireContext()
                context.startActivity(Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS).apply {
                    putExtra(Settings.EXTRA_APP_PACKAGE, context.packageName)
                })
            }
            2 -> {
                // As the side menu's Kiro entry: no app may handle the URL, which is then logged.
                try {
                    screen.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://www.youtube.com/shorts/YDeG73e7hp8")))
                } catch (e: Exception) {
                    Timber.e("Failed to launch video")
                }
            }
            else -> screen.binding.pushReminder.visibility = View.GONE
        }
    }
}
