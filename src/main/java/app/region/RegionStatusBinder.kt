package app.region

import android.view.View
import com.amazon.aws.console.mobile.databinding.DialogRegionStatusScreenConfigurationCreateBinding

/**
 * Binds the region status dialog's root view to its generated binding.
 */
internal object RegionStatusBinder {
    /**
     * Binds an already inflated status dialog root view to its generated binding.
     */
    internal val instance: (View) -> DialogRegionStatusScreenConfigurationCreateBinding =
        DialogRegionStatusScreenConfigurationCreateBinding::bind
}
