/*
 * Sets the progress indicator visibility on one of three screen types, chosen by kind, as a
 * suspend block run through launchSafely. Kind 0 expects CloudWatchAlarmDetailsFragment2, kind 1 a
 * CloudWatchAlarmListScreen, and any other value a PixieFragment. A target of another type makes
 * the cast throw ClassCastException.
 */
package app.cloudwatch2

import android.view.LayoutInflater
import androidx.fragment.app.Fragment
import app.pixie.PixieFragment
import app.ui.binding2.FragmentContainerBinding
import app.util.toVisibility
import com.amazon.aws.console.mobile.ui.cloudwatch.navgraph.CloudWatchAlarmListScreen

class ProgressVisibilityUpdater(
    private val target: Fragment,
    private val alarm: Boolean,
    private val kind: Int
) : suspend () -> Unit {
    override suspend fun invoke() {
        when (kind) {
            0 -> {
                // When _binding is null, such as after onDestroyView, a fresh binding is inflated
                // instead and the visibility is set on that binding's indicator.
                val fragment = target as CloudWatchAlarmDetailsFragment2
                (fragment._binding ?: FragmentContainerBinding.inflate(
                    LayoutInflater.from(fragment.requireContext())
                )).progressIndicator.visibility = alarm.toVisibility()
            }
            1 -> {
                val screen = target as CloudWatchAlarmListScreen
                screen.binding.progressIndicator.visibility = alarm.toVisibility()
            }
            else -> {
                val fragment = target as PixieFragment
                fragment.progressBarLoading.visibility = alarm.toVisibility()
            }
        }
    }
}
