/*
 * Produces on request one value for the notifications tab resolver, chosen by kind: kinds 0 and 1
 * both return resolver.V(), kinds 2 to 4 look up the role, analytics and console-services
 * dependencies, and any other kind returns the fragment's arguments.
 */
package app.coroutines2

import analytics.AnalyticsService
import android.os.Bundle
import com.amazon.aws.console.mobile.tab.notifications.screen.NotificationsTabScreenResolver
import roles.RoleRepository
import services.ConsoleServices

class NotificationsTabDependencyProvider(
    private val resolver: NotificationsTabScreenResolver,
    private val kind: Int
) : () -> Any? {
    override fun invoke(): Any? {
        return when (kind) {
            0 -> resolver.V()
            1 -> resolver.V()
            2 -> sj.c.b(resolver).c(RoleRepository::class, null, null)
            3 -> sj.c.b(resolver).c(AnalyticsService::class, null, null)
            4 -> sj.c.b(resolver).c(ConsoleServices::class, null, null)
            else -> {
                // A fragment without arguments fails immediately with IllegalStateException, which
                // names the resolver.
                val arguments: Bundle = resolver.arguments
                    ?: throw IllegalStateException("Fragment $resolver has null arguments")
                arguments
            }
        }
    }
}
