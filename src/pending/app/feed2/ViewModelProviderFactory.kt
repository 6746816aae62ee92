/*
 * Builds view models on demand as a function object. kind picks the view model class and the
 * fragment type it expects. Each branch casts the fragment and provider, then resolves the view
 * model from the provider fragment's activity store and creation extras, using the Koin scope of
 * the given fragment.
 */
package app.feed2

import androidx.fragment.app.Fragment
import app.bootstrap.ConsoleActionViewModel
import app.lorvolio.LorvoLioViewModel
import app.region3.RegionFactories
import app.region3.RegionSelectorDialog
import app.util.resolveViewModel
import com.amazon.aws.console.mobile.tab.feed.FeedTabFragment
import injection.KoinAccess

class ViewModelProviderFactory(
    val fragment: Fragment,
    val provider: () -> Any,
    val kind: Int
) : () -> Any {

    /**
     * The kind selects both the expected fragment type and the view model: 0 gives
     * ConsoleActionViewModel and 1 gives LorvoLioViewModel for FeedTabFragment, and any other
     * value gives ConsoleActionViewModel for RegionSelectorDialog.
     */
    override fun invoke(): Any {
        return when(kind) {
            0 -> {
                // The fragment cast and the provider cast check types at invoke time, and a
                // mismatch throws ClassCastException.
                fragment as FeedTabFragment
                (provider as FeedFactories).fragment.requireActivity().run {
                    resolveViewModel(ConsoleActionViewModel::class, viewModelStore, defaultViewModelCreationExtras, null, KoinAccess.scopeOf(fragment), null)
                }
            }

            1 -> {
                fragment as FeedTabFragment
                (provider as FeedFactories).fragment.requireActivity().run {
                    resolveViewModel(LorvoLioViewModel::class, viewModelStore, defaultViewModelCreationExtras, null, KoinAccess.scopeOf(fragment), null)
                }
            }


            else -> {
                // Any kind other than 0 or 1 requires a RegionSelectorDialog and a RegionFactories
                // provider.
                fragment as RegionSelectorDialog
                (provider as RegionFactories).fragment.requireActivity().run {
                    resolveViewModel(ConsoleActionViewModel::class, viewModelStore, defaultViewModelCreationExtras, null, KoinAccess.scopeOf(fragment), null)
                }
            }
        }
    }
}
