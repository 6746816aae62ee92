/*
 * Opens a recently viewed resource from the dashboard home screen. A target is first asked for on
 * the view model's dispatcher; if one is found, its region is recorded and it is launched on the
 * host activity. If not, the service from the ARN is used to fetch metadata and build a target,
 * and the code falls back to openRecentResource when no service can be found.
 */
package dashboard.home

import androidx.lifecycle.lifecycleScope
import com.amazon.aws.console.mobile.multiplatform.lib.recentResource.model.RecentResource
import com.amazon.aws.console.mobile.tab.dashboard.screen.home.DashboardHomeScreen
import com.amazon.aws.miroza.MirozaContext
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.actions3.ServicePageLauncher

internal class RecentResourceLoader(
    private val screen: DashboardHomeScreen,
    private val resource: RecentResource
) {

    suspend fun load() {
        val resolver = screen.userSessionProvider
        val viewModel = screen.getDashboardViewModel()
        val target = withContext(viewModel.dispatcher) {
            viewModel.fetchMetadataForEscapeHatch(resource)
        }

        if (target != null) {
            // Global resources carry no region entry.
            val region = resource.region.takeIf { it.isNotBlank() && !it.equals("global", true) }
            region?.let { MirozaContext.ConditionPath.addEntry("region", it) }
            ServicePageLauncher.launchTarget(screen.getHostActivity(), target)
        } else {
            // The service name is the third segment of the ARN.
            val serviceType = resource.arn
                .split(":")
                .getOrNull(2)
                ?.takeIf { it.isNotBlank() }

            if (serviceType == null) {
                screen.openRecentResource(resource)
                return
            }

            resolver.value.initializeLayoutVersion(17)

            val scope = screen.viewLifecycleOwner.lifecycleScope
            resolver.value.fetchMetadataAndCreateTarget(
                serviceType,
                resource.resourceType,
                resource.arn,
                resource.region,
                resource.name,
                scope
            ) {
                // Launching in the view lifecycle scope cancels the open if the view is destroyed
                // first.
                scope.launch {
                    screen.openRecentResource(resource)
                }
            }
        }
    }
}
