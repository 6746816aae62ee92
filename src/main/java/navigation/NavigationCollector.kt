package navigation

import android.os.Bundle
import androidx.navigation.navOptions
import app.navigation.NavHeaderBinding
import app.navigation.NavigationAction
import app.navigation.NavigationRequest
import com.amazon.aws.console.mobile.R
import com.amazon.aws.console.mobile.navigation.AcmaNavHostFragment
import kotlin.coroutines.Continuation

/**
 * What AcmaNavHostFragment does with the navigation view model's flows while its view lives:
 * kind 0 the nav header state (a destination in it, the sign-in graph, is opened), kind 1 the
 * error destination (the root graph is rebuilt starting there), kind 2 the navigation requests,
 * carried out on the fragment's NavController.
 */
class NavigationCollector(
    private val fragment: AcmaNavHostFragment,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
    private val kind: Int,
) : suspend (Any?) -> Unit {

    override suspend fun invoke(value: Any?) {
        when (kind) {
            0 -> (value as NavHeaderBinding).destinationId?.let { fragment.navigateToGraph(it) }
            1 -> (value as Int?)?.let { fragment.restoreNavigation(it) }
            else -> carryOut(value as NavigationRequest)
        }
    }

    private fun carryOut(request: NavigationRequest) {
        val navController = fragment.navController
        val options = request.options
        when (request.action) {
            // The requests flow starts with a default request naming no destination (-20).
            NavigationAction.NAVIGATE -> if (request.popUpToId != -20) {
                // The deep link screen only passes on (it navigates up or on by itself): it goes off unsaved first, so an action
                // that saves the home's stack keeps the home alone there, and Home does not bring the deep link screen back.
                navController.currentDestination?.takeIf { it.id == R.id.deepLinkScreen }?.getAction(request.popUpToId)?.let { a ->
                    navController.popBackStack()
                    navController.navigate(a.destinationId, Bundle().apply { a.defaultArguments?.let { putAll(it) }; request.args?.let { putAll(it) } }, a.navOptions)
                    return
                }
                navController.navigate(
                    request.popUpToId,
                    request.args,
                    // An action's own options stand where its popUpTo lies below the request's: it pops that too, and may save the tab's stack.
                    options?.let { o ->
                        val ids = navController.currentBackStack.value.map { it.destination.id }
                        navController.currentDestination?.getAction(request.popUpToId)?.navOptions
                            ?.takeIf { ids.lastIndexOf(it.popUpToId) in 0 until ids.lastIndexOf(o.popUpToId) }
                            ?: navOptions { popUpTo(o.popUpToId) { inclusive = o.inclusive } }
                    },
                )
            }
            NavigationAction.DEEPLINK -> request.deepLink?.let { navController.navigate(it) }
            NavigationAction.NAVIGATE_UP -> navController.navigateUp()
            // popUpToId -10 stands for the navigator's own nav host, which the request carries in flags.
            NavigationAction.POPBACKSTACK -> if (options == null) {
                navController.popBackStack()
            } else {
                navController.popBackStack(if (options.popUpToId == -10) request.flags else options.popUpToId, options.inclusive)
            }
            NavigationAction.UPDATE -> fragment.navViewModel.onNavControllerChanged(navController)
        }
    }
}
