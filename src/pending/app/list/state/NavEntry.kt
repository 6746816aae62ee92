/*
 * Wraps a NavArgs2 and drives a lifecycle registry from it. The constructor copies the
 * destination, arguments, saved state, route and saved arguments from the navigator once, and
 * builds a saved-state controller and a registry around that same navigator. Callers then invoke
 * updateState whenever either state changes. On the first call, updateState attaches the
 * controller and restores saved arguments. On every call, it pushes a lifecycle state to the
 * registry.
 */
package app.list.state

import android.os.Bundle
import androidx.lifecycle.g0_2
import androidx.lifecycle.i1_2
import androidx.lifecycle.l1_2
import androidx.lifecycle.v_2
import app.util.Bundles
import com.amazon.aws.console.mobile.multiplatform.lib.tooltip.repository.SwitchingInvoker

class NavEntry(navigator: NavArgs2) {

    val navigator: NavArgs2
    val destination: BackStackEntry
    val arguments: Bundle?
    var viewModelStore: v_2
    val savedState: NavState?
    val route: String?
    val savedArgs: Bundle?
    val savedStateController: EntryController
    val lifecycleRegistry: g0_2

    /**
     * The state requested for this entry; updateState never lets the registry go above
     * viewModelStore.
     */
    var currentState: v_2 = v_2.INITIALIZED
    /**
     * Set by the first updateState call, so attach and restore run only once per entry.
     */
    var isAttached = false

    init {
        this.navigator = navigator
        this.destination = navigator.destination
        this.arguments = navigator.arguments
        this.viewModelStore = navigator.viewModelStore
        this.savedState = navigator.savedState
        this.route = navigator.route
        this.savedArgs = navigator.savedArgs
        this.savedStateController = EntryController(
            EntryStore(navigator, SwitchingInvoker(26, navigator))
        )
        this.lifecycleRegistry = g0_2(navigator, true)
    }

    val defaultFactory: l1_2 = Lazy2(ModelFactory(1)).value

    val savedStateOwner = Lazy2(ModelFactory(2))

    /** A copy of the entry's arguments, or null when there are none. */
    val arguments2: Bundle?
        get() = arguments?.let { args ->
            Bundles.bundleOf().apply { putAll(args) }
        }

    fun updateState() {
        if (!isAttached) {
            savedStateController.attach()
            isAttached = true
            if (savedState != null) {
                i1_2.c(navigator)
            }
            // Runs after attach; savedArgs may be null.
            savedStateController.restore(savedArgs)
        }
        // Move the lifecycle to the lower of the two states.
        if (viewModelStore.ordinal < currentState.ordinal) {
            lifecycleRegistry.g(viewModelStore)
        } else {
            // Equal ordinals land here, so currentState is used on ties; for example, with
            // ordinals 2 and 2 the registry gets currentState.
            lifecycleRegistry.g(currentState)
        }
    }

    /**
     * Prints NavArgs2's simple name, not this class's, for example "NavArgs2(home) destination=…".
     */
    override fun toString(): String {
        return "${NavArgs2::class.simpleName}($route) destination=$destination"
    }
}
