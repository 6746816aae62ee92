package emptyscreen

import com.amazon.aws.console.mobile.R
import com.amazon.aws.console.mobile.miroza_aws.components.HeaderComponentBuilder
import com.amazon.aws.console.mobile.miroza_aws.components.HeaderVariant
import com.amazon.aws.console.mobile.tab.notifications.screen.notifications.NotificationsCenterEmptyScreen

/**
 * Callbacks of the empty notifications screen, chosen by [kind]: 0 observes the identity's changes
 * and loads again, 1 observes the push enabled state and words the empty text after it, 2 builds
 * the screen's header.
 */
class EmptyScreenCallback(val screen: NotificationsCenterEmptyScreen, val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> screen.fetchData()
            1 -> screen.updateEmptyText(value == true)
            else -> {
                val builder = value as HeaderComponentBuilder
                builder.title(screen.getString(R.string.inbox))
                builder.subtitle(screen.getString(R.string.notifications))
                builder.style(HeaderVariant.HeaderWithBackground.toString())
            }
        }
    }
}
