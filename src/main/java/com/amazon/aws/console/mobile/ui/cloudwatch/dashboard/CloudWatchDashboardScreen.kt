/*
 * Hosts the CloudWatch dashboard as a Compose screen inside a swipe-refresh fragment, with its
 * view model and helpers supplied by Koin. Building the view logs the dashboard view, service and
 * page events once per view creation. The page timer is reset and started on every resume and
 * stopped on pause, so each visit's duration is logged separately. Navigation configuration is
 * switched on in onStart and off in onStop. Items from the view model's refresh event flow are
 * passed to refreshEvents.
 */
package com.amazon.aws.console.mobile.ui.cloudwatch.dashboard

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.navigation.fragment.navArgs
import analytics.ElementName
import analytics.ViewName
import app.bootstrap.UnauthorizedHandler as EventTracker
import app.home.runBlockingCheck
import app.navigation.NavigationConfiguration
import app.navigation.NavigationViewModel
import app.cookies.IdentityResolver as SessionValidator
import acma.AuthSessionManager as AutomaticSignIn
import app.ui2.SwipeRefreshFragment
import app.cloudwatch.dashboard.CloudWatchDashboardScreenArgs
import app.cloudwatch.dashboard.CloudWatchDashboardViewModel
import app.cloudwatch.dashboard.DashboardDependencyFactory
import app.cloudwatch.dashboard.DashboardScreenContent
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class CloudWatchDashboardScreen :
    SwipeRefreshFragment(0) {

    /**
     * Koin creates this view model with the fragment's scope. The other dependencies are plain
     * injections that resolve on first use.
     */
    private val viewModel: CloudWatchDashboardViewModel by viewModel()
    private val navigationViewModel: NavigationViewModel by inject()
    private val dependencyFactory: DashboardDependencyFactory by inject()
    private val args: CloudWatchDashboardScreenArgs by navArgs()
    private val sessionValidator: SessionValidator by inject()
    private val eventTracker: EventTracker by inject()
    private val automaticSignIn: AutomaticSignIn by inject()

    companion object

    @SuppressLint("ComposeUnstableReceiver")
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // The layout inflater and container are not used, because the whole UI is a ComposeView.
        // The logging calls below run each time the view is created, not each time the screen is
        // shown.
        return ComposeView(requireContext()).apply {
            setContent {
                DashboardScreenContent(
                    this@CloudWatchDashboardScreen,
                    viewModel
                )
            }
            viewModel.logEvent("ui_cwd_v")
            viewModel.logEvent("ui_srv_cloudWatch")
            viewModel.logDashboardEvent(ElementName.CWD_DASHBOARD_NAME, null)
            viewModel.logPageEvent(ViewName.VIEW_CLOUDWATCH_DASHBOARDS)
        }
    }

    override fun onPause() {
        // The end stamp must be set before computeDiff so the logged duration covers this
        // resume-to-pause visit; toInt then narrows the result.
        viewModel.pageLoadTime.pageEndTimeInMillis = System.currentTimeMillis()
        viewModel.logEvent("ui_cwd_dur", viewModel.pageLoadTime.computeDiff().toInt())
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        // This runs on every resume, before the timer restarts, and receives the session, sign-in
        // and tracking dependencies.
        runBlockingCheck(sessionValidator, automaticSignIn, eventTracker)
        viewModel.pageLoadTime.run {
            // Resetting before stamping the start clears the previous visit's values, so an old
            // end time cannot mix with a new start.
            reset()
            pageStartTimeInMillis = System.currentTimeMillis()
        }
    }

    override fun onStart() {
        super.onStart()
        // This is paired with onStop, so the enabled configuration only applies while the fragment
        // is started.
        navigationViewModel.process(NavigationConfiguration(true, true, true))
    }

    override fun onStop() {
        super.onStop()
        navigationViewModel.process(NavigationConfiguration(false, false, false))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Collection starts here, once the view exists, so refresh handling is tied to this view
        // rather than to the fragment's whole life.
        collectFlow(this, viewModel.refreshEvents) { refreshEvents(it) }
    }

}
