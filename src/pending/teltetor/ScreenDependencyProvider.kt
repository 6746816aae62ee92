/*
 * Returns one object for the alarm list screen according to an integer selector, resolving
 * injected types from the fragment's own Koin scope rather than a global one.
 */
package teltetor

import analytics.EventRecorder
import analytics.MetricsListener
import app.consent.ScopedConsentChecker
import app.cookies.IdentityResolver
import app.push.PushProviderManager
import app.signin4.MirozaJson
import awsconfig.AwsConfigStore
import com.amazon.aws.console.mobile.ui.cloudwatch.navgraph.CloudWatchAlarmListScreen
import org.koin.android.ext.android.getKoinScope

/**
 * Supplies the screen's arguments, its activity or one of its injected dependencies, chosen by [kind].
 */
class ScreenDependencyProvider(
    private val screen: CloudWatchAlarmListScreen,
    private val kind: Int
) : () -> Any? {
    override fun invoke(): Any? {
        // Any kind outside 0 to 8, including negatives, yields AwsConfigStore.
        return when (kind) {
            // A fragment opened without arguments fails here with IllegalStateException.
            0 -> screen.arguments ?: throw IllegalStateException("Fragment $screen has null arguments")
            1 -> screen.requireActivity()
            // Kinds 1 and 2 both return the same activity and throw when the fragment is not
            // attached.
            2 -> screen.requireActivity()
            3 -> screen.getKoinScope().get<IdentityResolver>()
            4 -> screen.getKoinScope().get<PushProviderManager>()
            5 -> screen.getKoinScope().get<MetricsListener>()
            6 -> screen.getKoinScope().get<EventRecorder>()
            7 -> screen.getKoinScope().get<ScopedConsentChecker>()
            8 -> screen.getKoinScope().get<MirozaJson>()
            else -> screen.getKoinScope().get<AwsConfigStore>()
        }
    }
}
