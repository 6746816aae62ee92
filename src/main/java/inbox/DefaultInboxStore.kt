package inbox

import android.content.Context
import androidx.core.content.edit
import app.cookies.IdentityManager
import core.InboxStore

/**
 * The inbox state kept in the app's preferences for the current device identity: "seen" clears
 * its new-notification dot (blue_dot_<device identity ARN>).
 */
class DefaultInboxStore(private val context: Context, private val identityManager: IdentityManager) : InboxStore {
    fun update(request: Map<String, Any?>) {
        val deviceArn = identityManager.deviceIdentityArn ?: return
        if (request["seen"] == true) {
            context.applicationContext
                .getSharedPreferences("com.amazon.aws.console.mobile.prefs", Context.MODE_PRIVATE)
                .edit { putBoolean("blue_dot_$deviceArn", false) }
        }
    }
}
