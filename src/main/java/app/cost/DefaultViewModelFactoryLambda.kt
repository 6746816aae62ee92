package app.cost

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import com.amazon.aws.console.mobile.ui.cost.CostExplorerV2Fragment

/** Uses the owner's default view model factory, or the fragment's own if the owner has none. */
class DefaultViewModelFactoryLambda(
    val fragment: CostExplorerV2Fragment,
    val owner: Lazy<ViewModelStoreOwner>,
    // Variant selector; every variant resolves the factory the same way
    val index: Int
) : Function0<ViewModelProvider.Factory> {
    /**
     * Resolved on every call, so the owner is taken from the lazy only when a factory is first
     * needed.
     */
    override fun invoke(): ViewModelProvider.Factory {
        val viewModelStoreOwner = owner.value
        val hasDefaultViewModelProviderFactory = viewModelStoreOwner as? HasDefaultViewModelProviderFactory
        if (hasDefaultViewModelProviderFactory != null) {
            val defaultViewModelProviderFactory = hasDefaultViewModelProviderFactory.defaultViewModelProviderFactory
            // A HasDefaultViewModelProviderFactory owner whose default factory is null still falls
            // back to the fragment's factory below.
            if (defaultViewModelProviderFactory != null) {
                return defaultViewModelProviderFactory
            }
        }
        return fragment.defaultViewModelProviderFactory
    }
}
