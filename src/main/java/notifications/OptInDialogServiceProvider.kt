package notifications

import analytics.EventRecorder
import app.config.AwsConsoleUrls
import app.consent.ScopedConsentChecker
import com.amazon.aws.console.mobile.tab.notifications.screen.notifications.NotificationsOptInDialog
import org.koin.android.ext.android.getKoinScope

/**
 * Resolves one of the opt-in dialog's dependencies from its Koin scope, picked by [index];
 * any other index yields the dialog itself.
 */
class OptInDialogServiceProvider(val dialog: NotificationsOptInDialog, val index: Int): () -> Any? {
    /**
     * The index must match the order the dialog requests its dependencies: 0 AwsConsoleUrls, 1
     * ScopedConsentChecker, 2 EventRecorder.
     */
    override fun invoke(): Any? = when (index) {
        0 -> dialog.getKoinScope().get<AwsConsoleUrls>()
        1 -> dialog.getKoinScope().get<ScopedConsentChecker>()
        2 -> dialog.getKoinScope().get<EventRecorder>()
        else -> dialog
    }
}
