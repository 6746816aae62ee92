/*
 * The view model is told of the tap first, then metadata is fetched on the supplied coroutine
 * scope and the resolver's callback picks the route. A non-null target is logged with a layout
 * label and handed to onResourceClick; a null target logs an error, ends the pending navigation in
 * the view model, records two metrics and opens the web console URL, optionally recording the
 * resource as recent.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.resourceExplorer.ui

import com.amazon.aws.console.mobile.multiplatform.lib.logging.AppLogger
import com.amazon.aws.console.mobile.multiplatform.lib.metrics.ACMATapName
import com.amazon.aws.console.mobile.multiplatform.lib.network.URLs
import com.amazon.aws.console.mobile.multiplatform.lib.resourceExplorer.model.Resource
import com.amazon.aws.console.mobile.multiplatform.lib.resourceExplorer.model.ResourceItem
import com.amazon.aws.console.mobile.multiplatform.lib.resourceExplorer.model.ResourceItemKt
import com.amazon.aws.console.mobile.multiplatform.lib.resourceExplorer.navigation.ResourceMetadataResolver
import com.amazon.aws.console.mobile.multiplatform.lib.resourceExplorer.viewModels.ResourcesViewModel
import com.amazon.aws.console.mobile.multiplatform.lib.utils.Strings
import kotlinx.coroutines.CoroutineScope
import app.list.Target as ComponentTarget

/**
 * Opens a tapped resource in-app when its metadata can be resolved,
 * otherwise falls back to the web console in the in-app browser.
 */
class ResourceTapAction(
    private val viewModel: ResourcesViewModel,
    private val resource: Resource,
    private val metadataResolver: ResourceMetadataResolver,
    private val coroutineScope: CoroutineScope,
    private val onResourceClick: Function2<ResourceItem, ComponentTarget?, Unit>,
    private val openInAppBrowser: Function1<String, Unit>,
    private val recentResourceEnabled: Boolean,
) : Function0<Unit> {
    override fun invoke() {
        // Runs before metadata resolution, so the view model sees every tap even when resolution
        // fails.
        viewModel.onResourceClicked(resource)
        metadataResolver.fetchMetadataAndCreateTarget(
            resource.service,
            resource.type,
            resource.arn,
            resource.region,
            resource.name,
            coroutineScope,
        ) { target, isSupported ->
            if (target != null) {
                // isSupported only selects which localized label the metric carries; navigation
                // goes ahead in both cases.
                viewModel.logCountlyFilterMetric(
                    ACMATapName.RE_RESOURCE_CLICKED,
                    if (isSupported) {
                        Strings.RESOURCE_EXPLORER_LAYOUTS.localized()
                    } else {
                        Strings.RESOURCE_EXPLORER_RE_LAYOUTS.localized()
                    },
                    service = resource.service,
                    type = resource.type,
                )
                // The resource is converted to a ResourceItem so the click handler receives the
                // item model along with the resolved target.
                onResourceClick(
                    ResourceItemKt.toResourceItem(resource),
                    target,
                )
            } else {
                AppLogger.e(
                    "ResourceExplorer",
                    "Failed to fetch metadata, falling back to web console: ${URLs.resourceWebConsoleUrl(
                        resource.arn,
                        resource.region,
                    )}",
                )
                // Only this branch calls onResourceNavigationComplete here, because
                // onResourceClick is never invoked on this path.
                viewModel.onResourceNavigationComplete()
                viewModel.logCountlyFilterMetric(
                    ACMATapName.RE_RESOURCE_CLICKED,
                    "Opening browser",
                    service = resource.service,
                    type = resource.type,
                )
                viewModel.logCWMetrics(
                    "api_resource_explorer_metadata_f",
                    resourceType = "${resource.type}",
                )
                // Same URL as the one logged above, built from the resource's ARN and region.
                openInAppBrowser(URLs.resourceWebConsoleUrl(resource.arn, resource.region))
                // Recorded directly only on this fallback path, and only when
                // recentResourceEnabled is true.
                if (recentResourceEnabled) {
                    viewModel.recordRecentResourceDirect(resource)
                }
            }
        }
    }
}
