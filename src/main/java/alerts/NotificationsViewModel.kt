package alerts

import android.app.Application
import androidx.lifecycle.AndroidViewModel

/**
 * View model of the notifications tab's opt-in screen, which hands it to its content; the screen's call to action
 * opens the opt-in dialog (the system's notification settings are the enable dialog's).
 */
class NotificationsViewModel(application: Application) : AndroidViewModel(application)
