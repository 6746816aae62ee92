package dashboard.home

import com.amazon.aws.console.mobile.R
import com.amazon.aws.console.mobile.tab.dashboard.screen.home.DashboardHomeScreen
import ui.showAlert
import uimodel.AlertStyle

class LoadDashboardDataJob(
    val screen: DashboardHomeScreen,
    val kind: Int,
) : suspend () -> Unit {

    override suspend fun invoke() {
        when (kind) {
            0 -> {
                // Both loads are gated by separate flags; a failed service refresh is swallowed so
                // the recent-resource load still runs.
                val flags = screen.alertsViewModel
                if (flags.value.isEnabled("services-api-migration")) {
                    try {
                        screen.serviceProvider.value.refresh()
                    } catch (e: Throwable) {
                        // a failed catalog refresh does not stop the recent resources from loading
                    }
                }
                if (flags.value.isEnabled("recent-resource")) {
                    screen.navigationHandler.value.load()
                }
            }
            1 -> {
                // Unlike ShowErrorDialogJob, kind 1 shows the alert with no y() check and on
                // whatever dispatcher it is launched on.
                val context = screen.W()
                val title = screen.getString(R.string.error_title)
                val message = screen.getString(R.string.please_try_again)
                showAlert(context, title, message, AlertStyle.Error)
            }
            else -> {
                val identity = screen.identityViewModel.currentIdentity
                // Without a current identity no app messages are loaded.
                if (identity != null) {
                    screen.getLoadAppMessagesModel().value.loadAppMessages(identity)
                }
            }
        }
    }
}
