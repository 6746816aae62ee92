/*
 * Hosts the resource explorer tab as a Compose screen and serves as that screen's interaction
 * delegate. Most delegate callbacks have empty bodies. The ones with bodies update the shared
 * console state, navigate to a selected target's service page, or open a URL through the
 * activity-scoped view model. The resources and filter view models belong to this fragment and are
 * passed to the screen in onCreateView. Each onResume applies predefined console states, calls
 * ServicePageRouter.launchNotification and refreshes the resources.
 */
package com.amazon.aws.console.mobile.ui.resourceexplorer

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.ui2.BaseFragment
import com.amazon.aws.console.mobile.multiplatform.lib.logging.AppLogger
import com.amazon.aws.console.mobile.multiplatform.lib.resourceExplorer.viewModels.FilterViewModel
import com.amazon.aws.console.mobile.multiplatform.lib.resourceExplorer.viewModels.ResourcesViewModel
import com.amazon.aws.console.mobile.multiplatform.lib.service.AWSInteractionPerformerDelegate
import com.amazon.aws.console.mobile.multiplatform.lib.service.ui.MessageBannerType
import com.amazon.aws.console.mobile.miroza_aws.actions.OpenUrlAction
import com.amazon.aws.console.mobile.miroza_aws.actions.RequestHttpAction
import com.amazon.aws.console.mobile.miroza_aws.components.MetricsPayload
import com.amazon.aws.console.mobile.multiplatform.lib.q.model.PredefinedConsoleStates
import com.amazon.aws.console.mobile.ui.service.ServiceNavigator
import app.bootstrap.ConsoleActionViewModel
import app.bootstrap.ServicePageRouter
import app.bootstrap.RequestMapper
import app.text2.StringPair
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.di.NotificationsNavigatorHolder
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import app.obnodor.ui.KmpConsoleStateHolder
import app.list.Target as ComponentTarget
import timber.log.Timber

class ResourceExplorerTabFragment : BaseFragment(), AWSInteractionPerformerDelegate {
    companion object

    /**
     * Lazy fragment-scoped providers whose values are read in onCreateView, onTargetSelected and
     * onResume, so both view models live as long as this fragment rather than the activity.
     */
    private val resourcesViewModelProvider = viewModels<ResourcesViewModel>()
    private val filterViewModelProvider = viewModels<FilterViewModel>()

    override fun switchRegionIfNeeded(region: String) {
    }

    override fun onAlarmsSelected(
        alarmName: String,
        regionName: String,
        service: String?,
    ) {
    }

    override fun onMetricsSelected(
        metricPayloads: List<MetricsPayload>,
        subtitle: String,
    ) {
    }

    override fun dismissPageAfterAction(action: RequestHttpAction) {
    }

    override fun updateCurrentConsoleState(
        account: String?,
        region: String,
        service: String,
    ) {
        // Forwards account, region and service to the injected holder; the two trailing nulls and
        // the constant are passed unchanged on every call.
        KmpConsoleStateHolder.update(consoleStateHolder, account, region, service, null, null, 96)
    }

    override fun onTargetSelected(target: ComponentTarget) {
        try {
            // Stores the target's endpoint in the injected StringPair before navigation starts, so
            // it stays set even if mapping or navigation then throws.
            endpointResolverLazy.second = target.viewRequest.endpoint
            AppLogger.d("ResourceExplorerTabFragment", target.toString())
            ServiceNavigator.navigateToServicePage(
                NotificationsNavigatorHolder(this),
                RequestMapper.toServicePageRequest(target),
                true,
            )
        } catch (ex: Exception) {
            // Any exception from mapping or navigation is logged and recorded as a metric carrying
            // its message, rather than propagating out of the callback.
            Timber.e(ex)
            consoleStateLazy.recordMetric(
                "ui_resource_explorer_nav_failed",
                "Error: ${ex.message}",
            )
        } finally {
            // Runs on success and failure alike, so the resources view model is notified once per
            // selection whether navigation completed or threw.
            resourcesViewModelProvider.value.onResourceNavigationComplete()
        }
    }

    /**
     * Scoped to the activity, so this instance is shared across fragments of that activity; the
     * two fields below are resolved lazily through Koin.
     */
    private val consoleStateLazy: ConsoleActionViewModel by activityViewModel()
    private val endpointResolverLazy: StringPair by inject()
    private val consoleStateHolder: KmpConsoleStateHolder by inject()

    override fun copyToClipboard(clipValue: String) {
    }

    override fun showBanner(
        serviceName: String,
        message: String,
        type: MessageBannerType,
    ) {
    }

    override fun openUrl(action: OpenUrlAction) {
        // Dispatches launchUrl onto the main thread, whichever thread invoked the delegate.
        launch(Dispatchers.Main) {
            consoleStateLazy.launchUrl(action)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View =
        ComposeView(
            requireContext(),
        ).apply {
            setContent {
                // The fragment passes itself as the delegate, so interactions on the screen come
                // back through the overrides above.
                KRegionScreenView(
                    selectedTabId = RegionHubPage.RES_EXP_TAB_ID,
                    resourcesViewModel = resourcesViewModelProvider.value,
                    filterViewModel = filterViewModelProvider.value,
                    interactionPerformerDelegate = this@ResourceExplorerTabFragment,
                )
            }
        }

    override fun onResume() {
        super.onResume()

        // Runs on every resume, so returning to this tab reapplies the resource explorer list
        // states.
        consoleStateLazy.applyPredefinedStates(PredefinedConsoleStates.RESOURCE_EXPLORER_LIST)

        ServicePageRouter.launchNotification(
            requireContext(),
            "ResourceExplorerTabFragment",
            false,
        )

        // Tied to the view lifecycle, so the refresh is cancelled if the view is destroyed before
        // it finishes.
        viewLifecycleOwner.lifecycleScope.launch {
            resourcesViewModelProvider.value.refresh()
        }
    }
}
