package notifications

import analytics.MetricsListener
import app.config.AwsConsoleUrls
import app.cookies.IdentityResolver
import com.amazon.aws.console.mobile.tab.notifications.screen.notifications.NotificationsEnableDialog
import org.koin.android.ext.android.getKoinScope

/**
 * Resolves one of the enable dialog's dependencies from its Koin scope, picked by [index].
 */
class EnableDialogServiceProvider(val dialog: NotificationsEnableDialog, val index: Int): () -> Any? {
    /**
     * The index must match the order the dialog requests its dependencies: 0 for AwsConsoleUrls, 1
     * for MetricsListener.
     */
    override fun invoke(): Any? = when (index) {
        0 -> dialog.getKoinScope().get<AwsConsoleUrls>()
        1 -> dialog.getKoinScope().get<MetricsListener>()
        else -> dialog.getKoinScope().get<IdentityResolver>()
    }
}
