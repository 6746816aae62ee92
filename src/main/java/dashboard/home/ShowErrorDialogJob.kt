/*
 * Shows the generic error alert for the dashboard screen. Kind 0 shows it directly; any other kind
 * switches to the main dispatcher, runs a kind 0 instance there and suspends until that finishes.
 */
package dashboard.home

import com.amazon.aws.console.mobile.R
import com.amazon.aws.console.mobile.tab.dashboard.screen.home.DashboardHomeScreen
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import dialogs.showAlert
import com.amazon.aws.console.mobile.multiplatform.lib.utils.KMPMessageBannerType as AlertStyle

class ShowErrorDialogJob(
    val screen: DashboardHomeScreen,
    val kind: Int,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            0 -> {
                // The alert is skipped when the screen is not added.
                if (screen.isAdded) {
                    val context = screen.requireContext()
                    val title = screen.getString(R.string.error_title)
                    val message = screen.getString(R.string.please_try_again)
                    showAlert(context, title, message, AlertStyle.Error)
                }
            }
            else -> {
                // the dialog has to be shown on the main thread
                withContext(Dispatchers.Main, ShowErrorDialogJob(screen, 0))
            }
        }
    }
}
