/*
 * Shows the services home screen as a Compose view and acts on its navigation arguments once, on
 * first creation. In onCreate, a servicePageRequest is routed through ServiceNavigator and ends
 * the method; otherwise a webURL becomes an open-URL action emitted on the activity-scoped
 * ConsoleActionViewModel. onResume refreshes console state and tracks a view event. When the
 * ServiceEventStore snapshot carries a page and an elapsed time, onResume also reports them as a
 * metric and as a finished timed event. onPause clears the store's pageLoadTimes.
 */
package com.amazon.aws.console.mobile.ui.service.home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.navigation.fragment.navArgs
import app.ui2.BaseFragment
import app.bootstrap.ConsoleActionViewModel
import app.bootstrap.ServicePageRouter
import app.di.NotificationsNavigatorHolder
import app.pageload.ServicesHomeFragmentArgs
import app.pageload.ServicesViewModel
import app.util.FormatHelpers
import analytics.MetricParameter
import analytics.AnalyticsEventFactory
import analytics.AnalyticsEvents
import analytics.DurationSource
import analytics.EventRecorder
import com.amazon.aws.console.mobile.ui.service.ServiceNavigator
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import console.perf.ServiceEventStore

class ServicesHomeFragment: BaseFragment() {

    private val serviceConfig by viewModel<ServicesViewModel>()
    /**
     * Activity-scoped, so it is shared with other fragments of the same activity; it receives the
     * browserEvents emission and the updateConsoleState calls.
     */
    private val mainViewModel by activityViewModel<ConsoleActionViewModel>()
    private val  navigator : NotificationsNavigatorHolder = NotificationsNavigatorHolder(this)
    private val navArgs by navArgs<ServicesHomeFragmentArgs>()
    private val analyticsClient: EventRecorder by inject()
    /**
     * Shared page-load timing store: its snapshot is read in onResume and its pageLoadTimes are
     * cleared in onPause.
     */
    private val pendingUpdate: ServiceEventStore by inject()

    init {
        // Reading INSTANCE forces the ServiceNavigator object to initialize when this fragment is
        // constructed.
        ServiceNavigator.INSTANCE
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Only on first creation, as ServicesContainerFragment: a restored back stack already holds the page
        if (savedInstanceState != null) return

        /** if servicesPageRequest is set, prioritize navigating to that page */
        navArgs.servicePageRequest?.let {
            ServiceNavigator.navigateToServicePage(navigator, it, true)
            // Returning here skips the webURL branch, so servicePageRequest wins when both are
            // set.
            return
        }

        /** if webURL is set, emit an action opening that web page */
        navArgs.webURL?.let {
            mainViewModel.browserEvents.emit(ServicesViewModel.buildOpenUrlAction(it, null) to null)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return ComposeView(requireContext()).apply {
            setContent {
                ServicesHome(mainViewModel = mainViewModel, servicesViewModel = serviceConfig, analtyticsClient = analyticsClient)
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // Timings gathered while this screen was shown are dropped each time it is paused.
        pendingUpdate.pageLoadTimes.clear()
    }

    override fun onResume() {
        super.onResume()
        mainViewModel.updateConsoleState()

        ServicePageRouter.launchNotification(requireContext(), "ServicesHomeFragment", false)
        analyticsClient.trackEvent(
            AnalyticsEventFactory.`buildServiceViewEvent$default`(AnalyticsEvents.Companion,
                "Services", null, serviceConfig.identityType ,
                serviceConfig.identityArn, null, 18
            )
        )
        val pendingServiceLoad = pendingUpdate.currentSnapshot()
        // Nothing is reported unless the snapshot, its page and its elapsedSeconds are all
        // non-null.
        if (pendingServiceLoad != null) {
            val serviceName = pendingServiceLoad.page
            if (serviceName != null) {
                val duration = pendingServiceLoad.elapsedSeconds
                if (duration != null) {
                    val sanitizedName = FormatHelpers.sanitizeName(serviceName)
                    // The metric is named from the sanitized page, so a sanitized name "ec2" gives
                    // "fsd_ec2", and the duration is passed through toInt().
                    analyticsClient.recordMessage(
                        MetricParameter(
                            "fsd_$sanitizedName",
                            duration.toInt(),
                            sanitizedName
                        )
                    )
                    // A null identityType is sent as the string "null", and serviceName fills the
                    // "Service" and "Tap detail" entries.
                    EventRecorder.endEvent(analyticsClient,
                        DurationSource.instance.label,
                        mapOf(
                            "Identity type" to (serviceConfig.identityType ?: "null"),
                            "s" to serviceName,
                            "p" to "",
                            "Service" to serviceName,
                            "View name" to ("In app browser"),
                            "Selected region" to serviceConfig.identityArn,
                            "Tap detail" to serviceName
                        )
                    )
                }
                // The pending page load is consumed even when it carries no duration
                pendingUpdate.currentPageLoad = null
            }
        }
    }

    companion object
}
