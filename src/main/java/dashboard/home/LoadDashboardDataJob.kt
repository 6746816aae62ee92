/*
 * Runs one of three suspend jobs for the dashboard screen, chosen by kind. Kind 0 refreshes the
 * service catalog and loads recent resources, each behind its own feature flag. Kind 1 shows the
 * generic error alert. Any other kind loads app messages for the current identity.
 */
package dashboard.home

import com.amazon.aws.console.mobile.R
import com.amazon.aws.console.mobile.tab.dashboard.screen.home.DashboardHomeScreen
import dialogs.showAlert
import com.amazon.aws.console.mobile.multiplatform.lib.utils.KMPMessageBannerType as AlertStyle

class LoadDashboardDataJob(
    val screen: DashboardHomeScreen,
    val kind: Int,
) : suspend () -> Unit {

    override suspend fun invoke() {
        when (kind) {
            0 -> {
                val flags = screen.healthViewModel
                if (flags.isEnabled("services-api-migration")) {
                    try {
                        screen.serviceProvider.refresh()
                    } catch (e: kotlin.coroutines.cancellation.CancellationException) {
                        throw e
                    } catch (e: Throwable) {
                        // a failed catalog refresh does not stop the recent resources from loading
                    }
                }
                if (flags.isEnabled("recent-resource")) {
                    screen.navigationHandler.load()
                }
            }
            1 -> {
                // Unlike ShowErrorDialogJob, kind 1 shows the alert with no isAdded check and on
                // whatever dispatcher it is launched on.
                val context = screen.requireContext()
                val title = screen.getString(R.string.error_title)
                val message = screen.getString(R.string.please_try_again)
                showAlert(context, title, message, AlertStyle.Error)
            }
            else -> {
                // Without a current identity nothing is loaded; the view model comes from a
                // provider scoped to the screen, so repeated runs reach the same instance.
                val identity = screen.identityViewModel.currentIdentity
                if (identity != null) {
                    androidx.lifecycle.ViewModelProvider(screen)[app.messaging2.AppMessageViewModel::class.java].loadAppMessages(identity)
                }
            }
        }
    }
}
