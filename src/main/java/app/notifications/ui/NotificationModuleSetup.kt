/*
 * A single function object whose behaviour is fixed by `variant` at construction. Variant 0 fills
 * a header builder with the notification-configurations title, subtitle and background style.
 * Variant 1 registers the held context in a Koin module. Any other variant builds a navigation
 * controller from a saved-state Bundle. Only that last branch returns a value; the others return
 * Unit. Each branch casts `p1` without checking, so an argument of the wrong type throws
 * ClassCastException.
 */
package app.notifications.ui

import android.app.Application
import android.content.Context
import android.os.Bundle
import com.amazon.aws.console.mobile.R
import com.amazon.aws.console.mobile.miroza_aws.components.HeaderComponentBuilder
import com.amazon.aws.console.mobile.miroza_aws.components.HeaderVariant
import androidx.navigation.NavHostController
import androidx.navigation.compose.ComposeNavigator
import androidx.navigation.compose.DialogNavigator
import org.koin.core.module.Module
import org.koin.dsl.bind

class NotificationModuleSetup(private val context: Context, private val variant: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        when (variant) {
            0 -> {
                p1 as HeaderComponentBuilder
                p1.title(context.getString(R.string.manage_notification_configurations))
                p1.subtitle(context.getString(R.string.notifications_configurations))
                // The style is passed as the string form of the HeaderVariant value, not as the
                // value itself.
                p1.style(HeaderVariant.HeaderWithBackground.toString())
            }
            1 -> {
                p1 as Module
                // An Application is also made available as a plain Context
                if (context is Application) {
                    p1.single<Application> { context } bind Context::class
                } else {
                    // A context that isn't an Application is registered only as Context.
                    p1.single<Context> { context }
                }
            }
            else -> {
                p1 as Bundle
                // A new controller is built on every call, with the Compose and dialog navigators
                // added before `restoreState` runs on it.
                val controller = NavHostController(context).apply { navigatorProvider.addNavigator(ComposeNavigator()); navigatorProvider.addNavigator(DialogNavigator()) }
                controller.restoreState(p1)
                return controller
            }
        }
        return Unit
    }
}
