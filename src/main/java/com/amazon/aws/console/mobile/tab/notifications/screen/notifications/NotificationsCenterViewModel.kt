package com.amazon.aws.console.mobile.tab.notifications.screen.notifications

import androidx.lifecycle.ViewModel

/**
 * The notifications list's view model (the centre screen's); the empty screen holds it lazily and
 * calls none of its members.
 */
class NotificationsCenterViewModel : ViewModel()
