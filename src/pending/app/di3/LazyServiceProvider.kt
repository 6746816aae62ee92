/*
 * Each invocation looks up NavigationViewModel in the Koin scope tied to the given fragment, with
 * no qualifier or parameters; variant only picks which branch does the lookup.
 */
package app.di3

import app.functions.VoidAction
import app.koin.KoinAccess
import app.navigation.NavigationViewModel

class LazyServiceProvider(
    private val container: CoroutineDialogFragment,
    private val variant: Int
) : VoidAction {
    // Every variant resolves the same dependency from the container's scope.
    override operator fun invoke() =
        when (variant) {
            0 -> KoinAccess.scopeOf(container).get(NavigationViewModel::class, null, null)
            else -> KoinAccess.scopeOf(container).get(NavigationViewModel::class, null, null)
        }
}
