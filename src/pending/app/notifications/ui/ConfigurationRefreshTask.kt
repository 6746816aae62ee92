/*
 * Calls `refresh(index)` on the held controller; the scope and `variant` are ignored.
 */
package app.notifications.ui

import kotlinx.coroutines.CoroutineScope
import refresh.RefreshController

class ConfigurationRefreshTask(private val source: RefreshController, private val index: Int, variant: Int) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        source.refresh(index)
    }
}
