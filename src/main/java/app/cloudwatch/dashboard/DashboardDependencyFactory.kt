/*
 * Acts as a no-argument function that returns one dependency for a CloudWatchDashboardScreen,
 * chosen by kind only when invoked rather than when the factory is built.
 */
package app.cloudwatch.dashboard

import acma.AuthSessionManager
import android.os.Bundle
import app.bootstrap.UnauthorizedHandler
import app.config.AwsConsoleUrls
import app.cookies.IdentityResolver
import app.navigation.NavigationViewModel
import com.amazon.aws.console.mobile.ui.cloudwatch.dashboard.CloudWatchDashboardScreen
import app.util.KoinHolder

class DashboardDependencyFactory(
    val screen: CloudWatchDashboardScreen,
    val kind: Int,
) : () -> Any? {
    override fun invoke(): Any? {
        // Kinds 0 to 4 look up a type in the container KoinHolder.get() returns, kind 5 yields the
        // screen's arguments, and any other value, negative ones included, yields the screen
        // itself.
        return when (kind) {
            0 -> KoinHolder.get()
                .get<Any>(NavigationViewModel::class, null, null)

            1 -> KoinHolder.get()
                .get<Any>(AwsConsoleUrls::class, null, null)

            2 -> KoinHolder.get()
                .get<Any>(IdentityResolver::class, null, null)

            3 -> KoinHolder.get()
                .get<Any>(UnauthorizedHandler::class, null, null)

            4 -> KoinHolder.get()
                .get<Any>(AuthSessionManager::class, null, null)

            5 -> {
                val bundle: Bundle? = screen.arguments
                // A screen without arguments throws here instead of returning null.
                if (bundle == null) {
                    throw IllegalStateException("Fragment " + screen + " has null arguments")
                }
                bundle
            }

            else -> screen
        }
    }

}
