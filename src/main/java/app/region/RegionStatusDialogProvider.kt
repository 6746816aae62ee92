/*
 * Supplies one value on demand for the region status dialog. Kinds 0, 1 and 2 fetch
 * AwsConsoleUrls, Json and MetricsListener from the fragment's Koin scope, and any other kind
 * returns the fragment's arguments Bundle.
 */
package app.region

import analytics.MetricsListener
import app.config.AwsConsoleUrls
import com.amazon.aws.console.mobile.tab.notifications.screen.configurations.region.ConfigurationCreateRegionStatusDialog
import kotlinx.serialization.json.Json
import org.koin.android.ext.android.get

// Produces the values the status dialog creates lazily; kind picks which one.
class RegionStatusDialogProvider(
    private val fragment: ConfigurationCreateRegionStatusDialog,
    private val kind: Int
) : () -> Any? {
    /**
     * Any kind outside 0 to 2, such as 3 or -1, takes the arguments branch, which throws
     * IllegalStateException if the fragment has no arguments.
     */
    override fun invoke(): Any? = when (kind) {
        0 -> fragment.get<AwsConsoleUrls>()
        1 -> fragment.get<Json>()
        2 -> fragment.get<MetricsListener>()
        else -> fragment.arguments
            ?: throw IllegalStateException("Fragment $fragment has null arguments")
    }
}
