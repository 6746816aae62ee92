/*
 * Hosts one service page as a Compose screen and connects the shared service view model's
 * interaction callbacks to Android. onAttach picks the listener that receives navigation requests,
 * and onCreate initializes the view model from a parcelable request. onViewCreated starts loading
 * only while the view model is still in its Loading state. onResume reports the page to the router
 * and turns any pending page-load timing into metrics. The remaining overrides handle URL opening,
 * back-stack pops, clipboard copies, console-state updates, region switches and banners.
 */
package app.cloudwatch.nav

import analytics.CloudWatchMetric
import analytics.DurationSource
import analytics.EventRecorder
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.viewModels
import com.amazon.aws.console.mobile.ServicePageRequest
import app.ui2.BaseFragment
import com.amazon.aws.console.mobile.core.metrics.EMFMetric
import com.amazon.aws.console.mobile.multiplatform.lib.service.AWSInteractionPerformerDelegate
import com.amazon.aws.console.mobile.multiplatform.lib.service.ServiceUiState
import com.amazon.aws.console.mobile.multiplatform.lib.service.ServiceViewModel
import com.amazon.aws.console.mobile.multiplatform.lib.service.ui.MessageBannerType
import com.amazon.aws.console.mobile.miroza_aws.actions.OpenUrlAction
import com.amazon.aws.console.mobile.miroza_aws.actions.RequestHttpAction
import app.consent.ScopedConsentChecker
import app.obnodor.ui.KmpConsoleStateHolder
import console.perf.ServiceEventStore
import app.util.FormatHelpers
import app.cookies.IdentityManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.booleanOrNull
import app.navigation2.ServicePageListener
import org.koin.android.ext.android.inject
import app.list.Target as ComponentTarget
import app.region2.RegionManager
import app.bootstrap.ServicePageRouter
import app.bootstrap.RequestMapper
import app.text2.StringPair
import app.util.AppTheme
import com.amazon.aws.console.mobile.multiplatform.lib.service.ui.ServiceScreenUI
import com.amazon.aws.console.mobile.views.BannerView
import com.amazon.aws.console.mobile.multiplatform.lib.utils.KMPMessageBannerType
import app.identity.store.getRegionsForKMP
import com.amazon.aws.console.mobile.miroza_aws.components.MetricsPayload
import com.amazon.aws.console.mobile.signin.identity_model.model.Region

@OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)
open class ServicesFragment : BaseFragment(), AWSInteractionPerformerDelegate {

    /**
     * Assigned in onAttach; it stays null when a nested subclass's createFallbackHandler returns
     * null, and then alarm, metric and page selections are silently dropped.
     */
    var handler: ServicePageListener? = null
    /**
     * Fragment-scoped, so the same instance survives configuration changes; getServiceViewModel
     * returns exactly this instance.
     */
    private val state by viewModels<ServiceViewModel>()
    val accessChecker by inject<ScopedConsentChecker>()
    val metricsRecorder by inject<EventRecorder>()
    val eventStore by inject<ServiceEventStore>()
    private val identityViewModel by inject<IdentityManager>()
    private val regionHolder by inject<RegionManager>()
    private val endpointRecorder by inject<StringPair>()
    private val consoleStateUpdater by inject<KmpConsoleStateHolder>()

    /**
     * Subclasses return true to skip the parent-fragment cast and take their listener from
     * createFallbackHandler instead.
     */
    open fun isNestedInHandler(): Boolean = false

    override fun onAttach(context: Context) {
        super.onAttach(context)
        handler = if (isNestedInHandler()) {
            createFallbackHandler()
        } else {
            // Outside nested mode the parent fragment must implement ServicePageListener,
            // otherwise attaching fails with a ClassCastException.
            try {
                parentFragment as ServicePageListener
            } catch (ex: ClassCastException) {
                throw ClassCastException("ServicesFragment parent's fragment must be ServicesFragmentHandler")
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let { args ->
            val request = args.getParcelable<ServicePageRequest>(
                "serviceRequest"
            )
            // Passing this fragment as the delegate routes the view model's interactions back to
            // the overrides below; if both arguments and saved state hold a request, initialize
            // runs twice and the saved-state values are applied last.
            request?.let { getServiceViewModel().initialize(it.viewEndpoint, it.service, it.resource, 17, it.dataIdentifier, it.dataParameters, it.httpMethod, it.pageRequestCustomData, it.pagination, it.parentId, this@ServicesFragment) }
        }
        savedInstanceState?.getParcelable<ServicePageRequest>(
            "serviceRequest"
        )?.let { getServiceViewModel().initialize(it.viewEndpoint, it.service, it.resource, 17, it.dataIdentifier, it.dataParameters, it.httpMethod, it.pageRequestCustomData, it.pagination, it.parentId, this@ServicesFragment) }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // A new ComposeView is built on each view creation, while the content always renders from
        // the fragment-scoped view model.
        return ComposeView(requireContext()).apply {
            setContent {
                AppTheme(false) {
                    ServiceScreenUI(getServiceViewModel())
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Only the Loading state triggers execute, so a view recreated over already loaded or
        // failed content does not start another load from here.
        when (getServiceViewModel().uiState.value) {
            is ServiceUiState.Loading -> launch(Dispatchers.Main) { getServiceViewModel().execute() }
            else -> {}
        }
    }

    override fun onResume() {
        super.onResume()

        val pageData = state.servicePageRepository.pageRequestCustomData
        // isGlobal is used only when it is a JSON primitive holding a boolean; any other shape
        // gives null.
        val targetGlobal = pageData?.targetCustomData?.get("isGlobal")?.let {
            (it as? JsonPrimitive)?.booleanOrNull
        }

        val appContext = this.context
        if (appContext != null) {
            // A missing service is reported to the router as an empty string.
            when (val service = state.servicePageRepository.service) {
                null -> ServicePageRouter
                    .launchNotification(appContext, "", targetGlobal)

                else -> ServicePageRouter
                    .launchNotification(appContext, service, targetGlobal)
            }
        }

        // Metrics are recorded only when the snapshot has both a page and an elapsed time, but
        // currentPageLoad is cleared whenever a page is present, even without a duration.
        eventStore.currentSnapshot()?.let { event ->
            event.page?.let { tapDetail ->
                event.elapsedSeconds?.let { duration ->
                    state.servicePageRepository.run {
                        // For example, service ec2, resource instances and tap detail list give
                        // "ec2_instances_list" before sanitizing, and the metric becomes "fsd_"
                        // plus the sanitized name.
                        val dm = FormatHelpers.sanitizeName("${this.service}_${this.resource}_$tapDetail")
                        // If the elapsed value is fractional, toLong drops the fraction, so 2.9
                        // seconds is recorded as 2.0.
                        val metric = CloudWatchMetric(metric = EMFMetric("fsd_$dm", value = duration.toLong().toDouble()), detail = dm)
                        metricsRecorder.recordEvents(listOf(metric))

                        // The service value appears under both the "s" key and the "Service" key,
                        // and the region falls back to the default when none is selected.
                        EventRecorder.endEvent(
                            metricsRecorder, DurationSource.instance.label, mapOf(
                                "Identity type" to identityViewModel.identityLiveData.value?.type.toString(),
                                "s" to this.service.toString(),
                                "p" to this.resource,
                                "Service" to this.service.toString(),
                                "View name" to "In app browser",
                                "Selected region" to regionHolder.currentRegionOrDefault().id,
                                "Tap detail" to tapDetail
                            )
                        )
                    }
                }
                eventStore.currentPageLoad = null
            }
        }
    }

    override fun onAlarmsSelected(serviceName: String, alarmType: String, resource: String?) {
        handler?.onAlarmsSelected(serviceName, alarmType, resource)
    }

    override fun onMetricsSelected(namespace: List<MetricsPayload>, metricName: String) {
        handler?.onMetricsSelected(namespace, metricName)
    }

    override fun onTargetSelected(target: ComponentTarget) {
        val checker = accessChecker
        // Navigation happens only after the consent check passes, and the target endpoint is
        // recorded before the page request is handed to the listener.
        if (ScopedConsentChecker.checkConsent(checker, requireContext())) {
            endpointRecorder.setSecond(target.viewRequest.endpoint)
            handler?.openPage(RequestMapper.toServicePageRequest(target))
        }
    }

    /**
     * Used only when isNestedInHandler returns true; the default returns null, leaving no
     * listener.
     */
    open fun createFallbackHandler(): ServicePageListener? = null

    override fun openUrl(action: OpenUrlAction) {
        // The activity start runs on the main dispatcher, while the metric is recorded right away
        // with the full URL embedded in its name.
        launch(Dispatchers.Main) {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(action.url)))
        }
        metricsRecorder.recordEvents(
            listOf(CloudWatchMetric(metric = EMFMetric("open_url_${action.url}")))
        )
    }

    override fun dismissPageAfterAction(action: RequestHttpAction) {
        // Popping is guarded because there may be no back stack entry to remove.
        if (parentFragmentManager.backStackEntryCount > 0) {
            parentFragmentManager.popBackStack()
        }
    }

    override fun copyToClipboard(content: String) {
        val clipboard = activity?.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val clip = ClipData.newPlainText("copyContent", content)
        clipboard.setPrimaryClip(clip)
    }

    override fun updateCurrentConsoleState(scope: String?, scopedTitle: String, identifierTitle: String) {
        // A page exists only in the Service state; in every other state the section and subsection
        // below become null.
        val state = (getServiceViewModel().uiState.value as? ServiceUiState.Service)?.page
        KmpConsoleStateHolder.update(consoleStateUpdater, scope, scopedTitle, identifierTitle, null, null, 96)
        consoleStateUpdater.consoleSection = state?.metadata?.resourceType
        consoleStateUpdater.consoleSubsection = state?.header?.title
    }

    fun getServiceViewModel(): ServiceViewModel = state

    override fun switchRegionIfNeeded(region: String) {
        launch {
            // Region lookup runs on the IO dispatcher; when no region matches the id, the current
            // region is left unchanged.
            withContext(Dispatchers.IO) {
                // A new Region is built from the matched entry's fields, and its opt-in flag is
                // also passed to setCurrentRegion.
                regionHolder.repository.getRegionsForKMP().firstOrNull { it.id == region }?.let { regionHolder.setCurrentRegion(Region(it.id, it.name, it.location, it.optIn, it.rank, it.section), it.optIn) }
            }
        }
    }

    override fun showBanner(description: String, label: String, type: MessageBannerType) {
        // The banner type is converted by its string form into the banner view's own type enum,
        // and the banner is shown on the main dispatcher.
        launch(Dispatchers.Main) {
            BannerView.show(requireActivity(), description, label, KMPMessageBannerType.fromString(type.toString()))
        }
    }
}
