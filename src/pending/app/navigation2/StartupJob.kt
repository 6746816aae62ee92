package app.navigation2

import com.amazon.aws.console.mobile.model.AwsService
import com.amazon.aws.console.mobile.ui.MainActivity
import kotlinx.coroutines.flow.collectLatest

/**
 * Runs one startup task picked by caseIndex. Cases 0 and 2 collect flows with collectLatest, so
 * they suspend until the caller's scope is cancelled. Any index other than 0 to 3 loads recent
 * resources.
 */
class StartupJob(private val activity: MainActivity, private val caseIndex: Int) {
    suspend fun run() {
        when (caseIndex) {
            0 -> activity.getUiStateStore().notificationEvents.collectLatest { event ->
                activity.getMainNotificationHandler().handleNotificationEvent(event)
            }
            1 -> activity.serviceCatalogRepository.refresh()
            2 -> activity.getMainViewModel().appIntegrity.collectLatest { appIntegrity ->
                activity.getMainViewModel().onAppIntegrityReceived(appIntegrity)
            }
            3 -> activity.pendingRequestTracker.updateRecents(AwsService.SUPPORT.ccsId)
            else -> activity.recentResourceManager.load()
        }
    }
}
