package util

import android.app.NotificationChannelGroup
import android.app.NotificationManager
import android.content.Context
import android.os.Build
import com.amazon.aws.console.mobile.R
import support.PushSetup

/** The notification channels (and their group) that push notifications are posted on. */
object NotificationChannels {
    /** Id of the group holding the push channel. */
    const val GROUP_ID = "notifications"

    /** Creates the channel group (API 26 and later; older devices have no channels). */
    fun createGroups(context: Context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            manager.createNotificationChannelGroup(NotificationChannelGroup(GROUP_ID, context.getString(R.string.notifications)))
        }
    }

    /** Creates the push channel (PushSetup's). */
    fun createChannels(context: Context) {
        PushSetup.prepareChannels(context)
    }
}
