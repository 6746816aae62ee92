package service.navigation

import com.amazon.aws.console.mobile.tab.services.ServiceScreen
import analytics.EventRecorder
import org.koin.android.ext.android.get

/**
 * Supplies the lazily created values of a [ServiceScreen]; [kind] selects which one.
 */
class ServiceScreenProvider(
    private val screen: ServiceScreen,
    private val kind: Int
) : () -> Any? {

    /**
     * kind 0 gives V(), 1 gives the EventRecorder, anything else gives the fragment arguments.
     */
    override fun invoke(): Any? =
        when (kind) {
            0 -> screen.V()
            1 -> screen.get<EventRecorder>()
            else -> screen.arguments
                ?: throw IllegalStateException("Fragment $screen has null arguments")
        }
}
