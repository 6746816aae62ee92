/*
 * Handles the dashboard screen's callbacks, with one behaviour for each kind fixed at
 * construction. Kind 0 shows or hides the progress indicator, and kind 1 loads dashboard data the
 * first time a true arrives. Kind 2 records and opens a tapped recent service, and kind 3 prepares
 * a fragment transaction for the HTML issue dialog. Kind 4 fills a TaskEvent for the full-screen
 * error, and any other kind launches a recent resource. The only screen state it changes is the
 * hasAutoNavigated latch of kind 1, and every branch returns Unit.
 */
package dashboard.home

import analytics.AnalyticsEvent
import analytics.AnalyticsEventType
import analytics.ElementName
import analytics.ImplementationType
import analytics.RecordedMessage
import analytics.SurfaceName
import analytics.TaskEvent
import androidx.lifecycle.lifecycleScope
import com.amazon.aws.console.mobile.R
import com.amazon.aws.console.mobile.model.AwsService
import com.amazon.aws.console.mobile.model.RecentService
import com.amazon.aws.console.mobile.multiplatform.lib.recentResource.model.RecentResource
import com.amazon.aws.console.mobile.signin.identity_model.model.Identity
import com.amazon.aws.console.mobile.tab.dashboard.screen.home.DashboardHomeScreen
import common.decodeOrNull
import common.launchInLifecycle
import common.visibilityOf
import dialogs.ShowIssueMessageDialogJob
import fragments.newTransaction
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import navigation.Navigation
import targets.NavigationTarget

class HomeActionHandler(
    val screen: DashboardHomeScreen,
    val kind: Int,
) : (Any?) -> Any? {
    override fun invoke(o1: Any?): Any? {
        when (kind) {
            0 -> {
                // The cast needs a non-null Boolean here, unlike kind 1, which accepts null.
                val b = o1 as Boolean
                screen.binding.progressIndicator.visibility = visibilityOf(b)
                return Unit
            }
            1 -> {
                val b = o1 as Boolean?
                if (b != null && b && !screen.hasAutoNavigated) {
                    screen.loadDashboardData()
                    screen.hasAutoNavigated = true
                }
                return Unit
            }
            2 -> {
                val service = o1 as RecentService?
                if (service != null) {
                    // Every tapped service is tracked first, whatever route follows; accountType
                    // comes from toString() on a nullable type, so a missing identity is sent as
                    // the text "null".
                    screen.getEventRecorder().trackEvent(
                        AnalyticsEvent.tapEvent(
                            AnalyticsEventType.SERVICE_ACTION,
                            SurfaceName.RECENTLY_VISITED,
                            "Home",
                            service.displayName,
                            accountType = (screen.identityViewModel.identityLiveData.value as Identity?)?.type.toString(),
                            regionType = screen.getAccountManager().currentRegionOrDefault().id,
                            serviceName = service.pageType.label,
                        )
                    )

                    // Three services are matched by ccsId before any region check. Cloud Shell and
                    // Cost Explorer call fetchDashboard with the id and then open their own views.
                    // Resource Explorer only posts its tab id to shareEvents.
                    when (service.id) {
                        AwsService.CLOUD_SHELL.ccsId -> {
                            screen.getEventRecorder().recordMessage(
                                RecordedMessage(
                                    "ui_rv_t_native_" + service.id,
                                    1,
                                    service.displayName,
                                )
                            )
                            screen.dashboardViewModel.fetchDashboard(service.id)
                            screen.consoleViewModel.showDetailPanel()
                        }
                        AwsService.COST_EXPLORER.ccsId -> {
                            screen.getEventRecorder().recordMessage(
                                RecordedMessage(
                                    "ui_rv_t_native_" + service.id,
                                    1,
                                    service.displayName,
                                )
                            )
                            screen.dashboardViewModel.fetchDashboard(service.id)
                            Navigation.navigateToCostExplorer(screen.getNavigatorHolder())
                        }
                        AwsService.RESOURCE_EXPLORER.ccsId -> {
                            screen.getEventRecorder().recordMessage(
                                RecordedMessage(
                                    "ui_rv_t_native_" + service.id,
                                    1,
                                    service.displayName,
                                )
                            )
                            screen.consoleViewModel.shareEvents.post(R.id.tab_resource_explorer)
                        }
                        else -> {
                            // The region check reads the region state of dashboardViewModel, while
                            // the analytics above read the account manager; a service passes when
                            // its supportedRegions hold "global" or that current region id.
                            if ("global" in service.supportedRegions ||
                                screen.dashboardViewModel.regionState.value.currentRegionOrDefault().id in service.supportedRegions
                            ) {
                                // page type order: native screen, non-native screen, nothing to open
                                when (service.pageType.ordinal) {
                                    0 -> {
                                        screen.getEventRecorder().recordMessage(
                                            RecordedMessage(
                                                "ui_rv_t_native_" + service.id,
                                                1,
                                                service.displayName,
                                            )
                                        )
                                        // The stored navigationTarget text is decoded as JSON into
                                        // a NavigationTarget and morphed with no arguments; a
                                        // missing text is passed as an empty string.
                                        val target = decodeOrNull(
                                            screen.json.value,
                                            NavigationTarget.serializer(),
                                            service.navigationTarget ?: "",
                                        ) as NavigationTarget?
                                        val destination = target?.morph(null, null)
                                        // Only a usable destination calls fetchDashboard and is
                                        // launched. Otherwise the raw target text is recorded
                                        // under "rv_nav_target_f_", and the service opens through
                                        // openRecentService, as non-native pages do.
                                        if (destination != null) {
                                            screen.dashboardViewModel.fetchDashboard(service.id)
                                            Navigation.launchTarget(screen.getNavigatorHolder(), destination)
                                        } else {
                                            screen.getEventRecorder().recordMessage(
                                                RecordedMessage(
                                                    "rv_nav_target_f_" + service.id,
                                                    1,
                                                    service.navigationTarget,
                                                )
                                            )
                                            screen.openRecentService(service)
                                        }
                                    }
                                    1 -> {
                                        screen.getEventRecorder().recordMessage(
                                            RecordedMessage(
                                                "ui_rv_t_non_native_" + service.id,
                                                1,
                                                service.displayName,
                                            )
                                        )
                                        screen.openRecentService(service)
                                    }
                                    // The third page type records nothing and opens nothing.
                                    2 -> {
                                    }
                                    else -> throw NoWhenBranchMatchedException()
                                }
                            } else {
                                // In an unsupported region the pending listener, if set, gets the
                                // service before the region id is recorded; nothing is opened.
                                screen.pendingListener?.invoke(service)
                                screen.getEventRecorder().recordMessage(
                                    RecordedMessage(
                                        "ui_rv_t_unsupport_" + service.id,
                                        1,
                                        screen.getAccountManager().currentRegionOrDefault().id,
                                    )
                                )
                            }
                        }
                    }
                }
                return Unit
            }
            3 -> {
                // The transaction is built from screen.o(); a fragment tagged "HTML_DIALOG" is
                // handed to it only when one is found, and the dialog job then runs in the
                // screen's lifecycle with that transaction.
                val fragmentManager = screen.o()
                val fragmentTransaction = newTransaction(fragmentManager, fragmentManager)
                val prev = screen.o().findFragmentByTag("HTML_DIALOG")
                if (prev != null) {
                    fragmentTransaction.j(prev)
                }
                fragmentTransaction.c(null)
                screen.launchInLifecycle(
                    block = ShowIssueMessageDialogJob(screen, fragmentTransaction, 12),
                )
                return Unit
            }
            4 -> {
                // The given TaskEvent is changed in place; here a missing identity leaves
                // accountType null, since name is read with a safe call.
                val taskEvent = o1 as TaskEvent
                taskEvent.implementationType = ImplementationType.NATIVE
                taskEvent.elementName = ElementName.VIEW_HOME_FULL_SCREEN_ERROR
                taskEvent.value = "1"
                taskEvent.accountType = (screen.identityViewModel.identityLiveData.value as Identity?)?.type?.name
                taskEvent.regionType = screen.getAccountManager().currentRegionOrDefault().id
                return Unit
            }
            else -> {
                val recent = o1 as RecentResource
                // The job runs in the view lifecycle's scope, so destroying the screen's view
                // cancels it.
                screen.viewLifecycleOwner.lifecycleScope.launch(
                    Dispatchers.Main,
                    block = RecentResourceLaunchJob(screen, recent),
                )
                return Unit
            }
        }
    }
}
