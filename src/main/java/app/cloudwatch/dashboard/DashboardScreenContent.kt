package app.cloudwatch.dashboard

import androidx.compose.runtime.Composable
import app.config.AwsConsoleUrls
import app.time.RefreshTrigger
import app.util.AppTheme
import com.amazon.aws.console.mobile.ui.cloudwatch.dashboard.CloudWatchDashboardScreen
import com.amazon.aws.console.mobile.webview.ACMAWebView
import org.koin.compose.koinInject

/**
 * Kotlin form of the first commit's decompiled DashboardScreenContent.java (its variants 0 and 1),
 * which Kotlin's CloudWatchDashboardScreen calls as a composable: the app theme around the
 * dashboard, whose state is seeded with the dashboard's name and the current region before the web
 * view shows it.
 */
@Composable
fun DashboardScreenContent(screen: CloudWatchDashboardScreen, viewModel: CloudWatchDashboardViewModel) {
    AppTheme(forceDarkTheme = false) {
        // The bundle's name wins; the navigation args are used only when there is no bundle or it
        // holds no name.
        val name = screen.arguments?.getString("dashboardName")
            ?: CloudWatchDashboardScreenArgs.fromBundle(screen.requireArguments()).dashboardName
        val regionId = viewModel.currentRegionId()
        val dashboardState = viewModel.dashboardState
        // Compare-and-set loop: retries until the update lands on an unchanged value, so concurrent
        // writers are not lost.
        do {
            val value = dashboardState.value as CloudWatchDashboardState
        } while (!dashboardState.compareAndSet(value, value.copy(dashboardName = name, regionId = regionId, updateType = RefreshTrigger.INITIAL_LOAD)))
        val urls: AwsConsoleUrls = koinInject()
        // A new web view is built on every run of this block.
        CloudWatchDashboardsScreen(ACMAWebView(screen.requireContext(), null), urls.userAgent, viewModel)
    }
}
