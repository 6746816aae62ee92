/*
 * Handles a tap on one resource. It first reports the click to the view model, then asks the
 * metadata resolver, in the given coroutine scope, for an in-app navigation target. The resolver's
 * callback picks the route. With a target, it logs a tap metric and passes the resource and target
 * to onResourceClick. Without one, it logs the failure, completes navigation state, records
 * metrics, opens the web console URL in the in-app browser and may record a recent resource.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.resourceExplorer.ui.redesign

import com.amazon.aws.console.mobile.multiplatform.lib.logging.AppLogger
import com.amazon.aws.console.mobile.multiplatform.lib.metrics.ACMATapName
import com.amazon.aws.console.mobile.multiplatform.lib.network.URLs
import com.amazon.aws.console.mobile.multiplatform.lib.resourceExplorer.model.Resource
import com.amazon.aws.console.mobile.multiplatform.lib.resourceExplorer.model.ResourceItem
import com.amazon.aws.console.mobile.multiplatform.lib.resourceExplorer.model.ResourceItemKt
import com.amazon.aws.console.mobile.multiplatform.lib.resourceExplorer.navigation.ResourceMetadataResolver
import com.amazon.aws.console.mobile.multiplatform.lib.resourceExplorer.viewModels.ResourcesViewModel
import com.amazon.aws.console.mobile.multiplatform.lib.utils.Strings
import app.list.Target as ComponentTarget
import kotlinx.coroutines.CoroutineScope

/** Resource click handler: fetches metadata, emits navigation, and falls back to web console. */
internal class ResourceClickAction(
    private val viewModel: ResourcesViewModel,
    private val resource: Resource,
    private val metadataResolver: ResourceMetadataResolver,
    private val coroutineScope: CoroutineScope,
    private val onResourceClick: (ResourceItem, ComponentTarget) -> Unit,
    private val openInAppBrowser: (String) -> Unit,
    private val recentResourceEnabled: Boolean
) : () -> Unit {
    override operator fun invoke() {
        // This runs before the asynchronous metadata lookup, so the click is reported whether or
        // not the lookup succeeds.
        viewModel.onResourceClicked(resource)

        // Resolve metadata to build an in-app navigation target
        metadataResolver.fetchMetadataAndCreateTarget(
            resource.service,
            resource.type,
            resource.arn,
            resource.region,
            resource.name,
            coroutineScope
        ) { target, isLayouts ->
            if (target != null) {
                // In-app navigation available
                val resourceClicked = ACMATapName.RE_RESOURCE_CLICKED
                // The metric label depends on where the target came from: isLayouts true gives
                // RESOURCE_EXPLORER_LAYOUTS, and false gives RESOURCE_EXPLORER_RE_LAYOUTS.
                viewModel.logCountlyFilterMetric(
                    resourceClicked,
                    if (isLayouts) Strings.RESOURCE_EXPLORER_LAYOUTS.localized() else Strings.RESOURCE_EXPLORER_RE_LAYOUTS.localized(),
                    null,
                    resource.service, resource.type
                )
                // The resource is converted to a ResourceItem for the caller. On this path the
                // view model's navigation-complete call is left to the caller.
                onResourceClick(ResourceItemKt.toResourceItem(resource), target)
            } else {
                // Metadata unavailable: fall back to the web console
                AppLogger.e("ResourceExplorerRedesign", "Failed to fetch metadata, falling back to web console: ${URLs.resourceWebConsoleUrl(resource.arn, resource.region)}")
                viewModel.onResourceNavigationComplete()

                val resourceClicked = ACMATapName.RE_RESOURCE_CLICKED
                viewModel.logCountlyFilterMetric(
                    resourceClicked,
                    "Opening browser",
                    null,
                    resource.service, resource.type
                )

                // Records the metadata failure as a separate metric, keyed by the resource type.
                viewModel.logCWMetrics(
                    metricName = "api_resource_explorer_metadata_f",
                    resourceType = resource.type
                )

                openInAppBrowser(URLs.resourceWebConsoleUrl(resource.arn, resource.region))
                // The resource is recorded only when the flag is on, and only on this browser
                // fallback path; the in-app path records nothing here.
                if (recentResourceEnabled) viewModel.recordRecentResourceDirect(resource)
            }
        }
    }
}
