/*
 * Resolves a deep link through the view model's resolver, turns the response into a navigation
 * action, records metrics about it and then navigates. `run` maps the response's navigation target
 * to a `ServicePageRequest`, then picks a notification-tab or services-tab action from the service
 * id, page type and that request. When the resolver returns null, the job navigates to the raw
 * link and records no metrics. Navigation is launched on the main dispatcher in `viewModelScope`
 * as the last step, so it happens after all metrics are recorded.
 */
package app.navigation2

import androidx.lifecycle.viewModelScope
import com.amazon.aws.console.mobile.core.objects.PageType
import app.util.UserInfoProvider
import analytics.ACMAMetric as AcmaMetric
import analytics.MetricParameter
import analytics.UniversalLinkCategory
import com.amazon.aws.console.mobile.multiplatform.lib.resourceExplorer.utils.TargetCreationUtils
import app.bootstrap.RequestMapper
import com.amazon.aws.console.mobile.ServicePageRequest
import com.amazon.aws.console.mobile.deeplink.model.DeepLinkResolverRequest
import com.amazon.aws.console.mobile.deeplink.model.DeepLinkResolverResponse
import com.amazon.aws.console.mobile.model.AwsService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class DeepLinkResolveJob(private val viewModel: DeepLinkViewModel, private val link: String) {
    suspend fun run() {
        val resolver = viewModel.deepLinkResolver.value
        val response = resolver.resolveDeepLink(DeepLinkResolverRequest(link))
        if (response == null) {
            // Nothing resolved: open the link itself.
            val fallback = ActionDeepLinkScreenToServicesTab(servicePageRequest = null, webURL = link)
            // The launch is not awaited, so `run` returns before navigation happens.
            viewModel.viewModelScope.launch(Dispatchers.Main) {
                viewModel.navigate(fallback)
            }
            return
        }

        // When the response has a region, it is passed to `resolveRegion` before the request is
        // built.
        response.region?.let { region ->
            resolver.resolveRegion(region)
        }

        val dataRequest = response.navigationTarget
        val serviceId = response.serviceId
        val pageType = response.pageType
        val acmaMetric = viewModel.metrics.value
        // Any exception in the mapping, including `target!!` on a null target, becomes a failure
        // that is counted below and then read as a null request. With no navigation target, the
        // result is a success holding null and no error is counted.
        val requestResult: Result<ServicePageRequest?> = if (dataRequest != null) {
            runCatching {
                // A missing ARN falls back to the link itself and a missing region to an empty
                // string; the global flag comes from the response's scope.
                val target = TargetCreationUtils.convertDeepLinkTargetInstructionToKMPTargetObject(dataRequest, response.arn ?: link, response.region ?: "", response.scope == DeepLinkResolverResponse.Scope.GLOBAL, "")
                RequestMapper.toServicePageRequest(target!!)
            }
        } else {
            Result.success(null)
        }
        if (requestResult.exceptionOrNull() != null) {
            // The target could not be turned into a page request.
            acmaMetric.recordMessage(MetricParameter("dlr_api_f_r_target_err", 1, null))
        }
        val request = requestResult.getOrNull()

        // The notification service wins over the page type. For example, a LAYOUT link for another
        // service whose mapping failed gets a null request here and so opens as a web URL below.
        val action = when (AwsService.byServiceId(serviceId)) {
            AwsService.NOTIFICATION -> {
                // Always route to notification page if the deep link service is notification, regardless of it has service layout data or not.
                ActionDeepLinkScreenToNotificationTab(servicePageRequest = request, webURL = link)
            }

            else -> {
                when (pageType) {
                    PageType.IN_APP_BROWSER, PageType.NATIVE -> {
                        ActionDeepLinkScreenToServicesTab(servicePageRequest = null, webURL = link)
                    }

                    // For LAYOUT, exactly one of the request and the web URL is set.
                    PageType.LAYOUT -> when (request) {
                        null -> {
                            ActionDeepLinkScreenToServicesTab(
                                servicePageRequest = null,
                                webURL = link
                            )
                        }

                        else -> {
                            ActionDeepLinkScreenToServicesTab(servicePageRequest = request, webURL = null)
                        }
                    }
                }
            }
        }

        acmaMetric.recordMessage(MetricParameter("ul_page_type_$pageType", 1, link))
        // A response without a region is counted as "ul_region_global".
        acmaMetric.recordMessage(MetricParameter("ul_region_${response.region ?: "global"}", 1, link))
        acmaMetric.recordMessage(MetricParameter("ul_service_$serviceId", 1, link))

        // Missing values are written as the string "null". "Source" reads `lastRegion` while the
        // map is built, before `apply` clears it, so each stored value is reported once.
        val metadata = mutableMapOf(
            "Service id" to serviceId,
            "Page type" to pageType.label,
            "Region" to (response.region ?: "null"),
            "Target page" to (request?.resource ?: "null"),
            "Target service" to (request?.service ?: "null"),
            "Identity type" to
                    viewModel.identityRepository.value
                        .identityLiveData.value?.type.toString(),
            "Source" to (resolver.lastRegion ?: "null")
        ).apply {
            resolver.lastRegion = null
            // The UUID entry is added only when both the referrer and its parsed UUID are
            // non-null.
            UserInfoProvider.installReferrer?.let { referrerTask ->
                referrerTask.parseUuid()?.let { installReferrerUuid ->
                    put("Install referrer uuid", installReferrerUuid)
                }
            }
        }

        acmaMetric.trackEvent(
            AcmaMetric(
                UniversalLinkCategory.universalLink,
                segmentations = metadata
            )
        )

        viewModel.viewModelScope.launch(Dispatchers.Main) {
            viewModel.navigate(action)
        }
    }
}
