/*
 * Runs one of several fragment coroutines for the configuration details screen, chosen by
 * `variant`. Variant 0 starts deleting the configuration. Variant 1 runs variant 0 on the main
 * dispatcher. Variants 3 and 5 re-run variants 2 and 4 while the view lifecycle is at least
 * STARTED. Variants 2 and 4 collect the details and status flows into their collectors. Any other
 * variant does the same with FragmentTask(f, 11). The `scope` parameter is not used.
 */
package app.notifications.ui

import android.content.Context
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import callbacks.ResultCallback
import com.amazon.aws.console.mobile.notifications.model.NotificationConfiguration
import com.amazon.aws.console.mobile.tab.notifications.screen.configurations.ConfigurationDetailsFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.withContext
import tasks.FragmentTask

class ConfigurationDetailsTask(private val fragment: ConfigurationDetailsFragment, private val variant: Int) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val startState = Lifecycle.State.STARTED
        val f = fragment
        when (variant) {
            0 -> {
                val cfg: NotificationConfiguration? = f.configModel
                val ctx: Context? = f.context
                // Without a context the check is skipped and the delete goes ahead
                if (ctx == null || f.resourceHolder.value.isEnabled(ctx)) {
                    // The busy flag is set before the delete request is issued. This method never
                    // clears it.
                    f.getViewModel().setBusy(true)
                    // The request carries the configuration ARN and its name. A null configuration
                    // or name is sent as an empty string. The result goes to a
                    // ConfigurationDetailsCallback built with variant 1.
                    f.analyticsHolder.value.navigatorLazy.value.deleteNotificationConfiguration(
                        f.getConfigArn(),
                        cfg?.name ?: "",
                        ResultCallback(11, ConfigurationDetailsCallback(f, 1))
                    )
                }
            }
            1 -> {
                withContext(Dispatchers.Main, ConfigurationDetailsTask(f, 0))
            }
            2 -> {
                // collectLatest cancels the work for a previous details value when a newer one
                // arrives.
                f.getViewModel().detailsFlow.collectLatest(ConfigurationDetailsCollector(f, 0))
            }
            3 -> {
                // repeatOnLifecycle starts the collection each time the view reaches STARTED and
                // cancels it when the view drops below, so the collection is tied to the view's
                // lifecycle, not the fragment's.
                f.viewLifecycleOwner.repeatOnLifecycle(startState, ConfigurationDetailsTask(f, 2))
            }
            4 -> {
                f.getViewModel().statusFlow.collectLatest(ConfigurationDetailsCollector(f, 1))
            }
            5 -> {
                f.viewLifecycleOwner.repeatOnLifecycle(startState, ConfigurationDetailsTask(f, 4))
            }
            else -> {
                f.viewLifecycleOwner.repeatOnLifecycle(startState, FragmentTask(f, 11))
            }
        }
    }
}
