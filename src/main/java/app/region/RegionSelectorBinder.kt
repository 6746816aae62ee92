package app.region

import android.view.View
import com.amazon.aws.console.mobile.databinding.DialogRegionSelectorScreenConfigurationCreateBinding

/**
 * Binds the region selector dialog's root view to its generated binding.
 */
internal object RegionSelectorBinder {
    /**
     * Inflation-free bind of an existing root view; callers pass the dialog's own view.
     */
    internal val instance: (View) -> DialogRegionSelectorScreenConfigurationCreateBinding =
        DialogRegionSelectorScreenConfigurationCreateBinding::bind
}
