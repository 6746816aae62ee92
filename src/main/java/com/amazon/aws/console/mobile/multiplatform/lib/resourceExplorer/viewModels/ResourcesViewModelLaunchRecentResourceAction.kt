/*
 * Converts a Resource into a RecentResource and passes it to a suspend action supplied by the
 * caller. Any ordinary failure from either step is logged rather than thrown. Coroutine
 * cancellation is still passed on, so the calling scope stops as expected.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.resourceExplorer.viewModels

import com.amazon.aws.console.mobile.multiplatform.lib.logging.AppLogger
import com.amazon.aws.console.mobile.multiplatform.lib.recentResource.model.RecentResource
import com.amazon.aws.console.mobile.multiplatform.lib.recentResource.util.buildRecentResource
import com.amazon.aws.console.mobile.multiplatform.lib.resourceExplorer.model.Resource
import java.util.concurrent.CancellationException

/**
 * actionName is used only to label the failure log line. The work itself is chosen by the action
 * parameter.
 */
internal suspend fun ResourcesViewModel.launchRecentResourceAction(
    resource: Resource,
    action: suspend (RecentResource) -> Unit,
    actionName: String
) {
    try {
        // Combines the resource's own fields with the view model's serviceCatalogLookup and
        // awsClock. If building fails, the action is never called.
        val recentResource = buildRecentResource(
            arn = resource.arn,
            resourceName = resource.name,
            resourceType = resource.type,
            region = resource.region,
            serviceId = resource.service,
            serviceCatalogRepository = serviceCatalogLookup,
            awsClock = awsClock
        )
        action(recentResource)
    } catch (e: CancellationException) {
        // This catch sits ahead of the generic one because catching Exception would also swallow
        // cancellation and let the coroutine carry on.
        throw e
    } catch (e: Exception) {
        // Only the exception message goes into the log. A null message shows up as the text
        // "null".
        AppLogger.e("ResourcesViewModel", "Recent resource $actionName failed: ${e.message}")
    }
}
