package support

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Build
import com.amazon.aws.console.mobile.R
import com.google.firebase.FirebaseApp

/**
 * Prepares push notifications before the first push token is fetched: the channel that
 * NotificationPresenter posts to, and the Firebase app that FirebaseMessaging hands tokens from.
 */
object PushSetup {
    /** Id of the channel every push notification is posted on (NotificationPresenter's "uno"). */
    const val CHANNEL_ID = "uno"

    /**
     * Creates the push notification channel (API 26 and later; older devices have no channels).
     * Creating an existing channel again only updates its name, so this may run on every start.
     */
    @JvmStatic
    fun prepareChannels(context: Context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel = NotificationChannel(
                CHANNEL_ID,
                context.getString(R.string.notifications),
                NotificationManager.IMPORTANCE_DEFAULT,
            )
            val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            manager.createNotificationChannel(channel)
        }
    }

    /**
     * Makes sure the default Firebase app exists, so FirebaseMessaging can fetch a token; without
     * a Firebase configuration in the app's resources nothing is set up and token fetches fail.
     */
    @JvmStatic
    fun prepareMessaging(context: Context) {
        if (FirebaseApp.getApps(context).isEmpty()) {
            FirebaseApp.initializeApp(context)
        }
    }
}
