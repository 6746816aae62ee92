/*
 * Runs one startup load chosen by `caseIndex`: 1 refreshes the service catalog, 3 updates recents
 * for the support service, and any other value loads recent resources.
 */
package app.navigation2

import app.cloudwatch.alarms.ConsoleApi
import app.util.KoinHolder
import com.amazon.aws.console.mobile.model.AwsService
import com.amazon.aws.console.mobile.ui.MainActivity

class StartupJob(private val activity: MainActivity, private val caseIndex: Int) {
    suspend fun run() {
        when (caseIndex) {
            1 -> activity.serviceCatalogRepository.refresh()
            3 -> KoinHolder.koin().get<ConsoleApi>().updateRecents(AwsService.SUPPORT.ccsId)
            else -> activity.recentResourceManager.load()
        }
    }
}
