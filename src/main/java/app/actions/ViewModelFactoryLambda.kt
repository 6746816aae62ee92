/*
 * Zero-argument function that supplies a ViewModel provider factory. It reads the lazy source as a
 * ViewModelStoreOwner and returns that owner's default factory when the owner has one. Otherwise
 * it returns the fragment's own default factory. Both kind branches behave the same.
 */
package app.actions

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import com.amazon.aws.console.mobile.ui.resourceexplorer.ResourceExplorerTabFragment
import kotlin.jvm.internal.Lambda

class ViewModelFactoryLambda(@JvmField val fragment: ResourceExplorerTabFragment,
                             source: Lazy<*>,
    @JvmField val kind: Int) : Lambda<Any?>(0), () -> Any? {
    @JvmField
    val source: Any? = source

    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                // Reading the lazy value creates the owner on first use. A null owner, or one
                // without a default factory, falls back to the fragment.
                val owner = (source as Lazy<*>).value as androidx.lifecycle.ViewModelStoreOwner?
                return (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                    ?: fragment.defaultViewModelProviderFactory
            }
            else -> {
                val owner = (source as Lazy<*>).value as androidx.lifecycle.ViewModelStoreOwner?
                return (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                    ?: fragment.defaultViewModelProviderFactory
            }
        }
    }
}
