package app.home

import app.cloudwatch.alarms.ConsoleRepository
import kotlinx.coroutines.CoroutineScope

/**
 * The work HomeViewModel.fetchDashboard launches when a service is opened from the home screen:
 * the service (its CCS id) goes to the front of the user's console recents list.
 */
internal fun recentServiceUpdate(owner: HomeViewModel, serviceId: String): suspend CoroutineScope.() -> Unit = {
    ((owner.`consoleRepository$delegate` as Lazy<*>).value as ConsoleRepository).updateRecents(serviceId)
}
