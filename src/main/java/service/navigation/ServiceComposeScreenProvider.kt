/*
 * Maps the kind code to one value: 0 returns the host activity, and 1 resolves an EventRecorder
 * through Koin. Any other code returns the fragment arguments, throwing IllegalStateException when
 * they are null.
 */
package service.navigation

import com.amazon.aws.console.mobile.tab.services.ServiceComposeScreen
import analytics.EventRecorder
import org.koin.android.ext.android.get

/**
 * Supplies the lazily created values of a [ServiceComposeScreen]; [kind] selects which one.
 */
class ServiceComposeScreenProvider(
    private val screen: ServiceComposeScreen,
    private val kind: Int
) : () -> Any? {

    override fun invoke(): Any? =
        when (kind) {
            0 -> screen.requireActivity()
            1 -> screen.get<EventRecorder>()
            else -> screen.arguments
                ?: throw IllegalStateException("Fragment $screen has null arguments")
        }
}
