/*
 * Supplies one value on demand for the region selector dialog. Kind 0 calls the fragment's V,
 * kinds 1 and 2 fetch RegionProvider and StringPair from Koin, and any other kind returns the
 * fragment's arguments Bundle.
 */
package app.region

import app.region2.RegionProvider
import app.text2.StringPair
import com.amazon.aws.console.mobile.tab.notifications.screen.configurations.region.ConfigurationCreateRegionSelectorDialog
import org.koin.android.ext.android.get

// Produces the values the selector dialog creates lazily; kind picks which one.
class RegionSelectorDialogProvider(
    private val fragment: ConfigurationCreateRegionSelectorDialog,
    private val kind: Int
) : () -> Any? {
    /**
     * Kinds outside 0 to 2 throw IllegalStateException when the fragment has no arguments Bundle.
     */
    override fun invoke(): Any? = when (kind) {
        0 -> fragment.V()
        1 -> fragment.get<RegionProvider>()
        2 -> fragment.get<StringPair>()
        else -> fragment.arguments
            ?: throw IllegalStateException("Fragment $fragment has null arguments")
    }
}
