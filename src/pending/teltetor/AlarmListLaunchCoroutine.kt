package teltetor

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import collectors.ScreenFlowCollector
import com.amazon.aws.console.mobile.ui.cloudwatch.navgraph.CloudWatchAlarmListScreen
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

/**
 * Kind 0 collects the alarm flow; any other kind wraps kind 0 in a lifecycle-bound repeat.
 */
class AlarmListLaunchCoroutine(
    private val screen: CloudWatchAlarmListScreen,
    private val kind: Int
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            // Collects the view model's alarm flow into the screen
            0 -> screen.alarmsViewModel.alarmsFlow.collectLatest(ScreenFlowCollector(screen, null, 9))
            // Runs the collection above while the view is at least started
            else -> screen.viewLifecycleOwner.repeatOnLifecycle(
                Lifecycle.State.STARTED,
                AlarmListLaunchCoroutine(screen, 0)
            )
        }
    }
}
