package com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.alarms.viewModel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.alarms.model.CloudWatchAlarmsDataState
import com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.alarms.model.CloudWatchAlarmsUIState
import com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.alarms.model.CloudWatchUtils
import com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.exploreRelated.model.Dimension
import com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.exploreRelated.model.KeyAttributes
import com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.exploreRelated.model.ListEntitiesForMetricRequest
import com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.exploreRelated.model.ListLogGroupsForEntityRequest
import com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.exploreRelated.model.LogGroupItem
import com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.logGroups.model.GetLogGroupFieldsRequest
import com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.logGroups.model.LogGroupField
import com.amazon.aws.console.mobile.multiplatform.lib.metrics.ACMAEventMetricSegmentationKey
import com.amazon.aws.console.mobile.multiplatform.lib.metrics.ACMAViewName
import com.amazon.aws.console.mobile.multiplatform.lib.utils.Strings
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * View model for CloudWatch Alarms related features
 */
open class CloudWatchAlarmViewModel : ViewModel(), pw.a_2 {
    private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO

    // Log group ARNs taken from the related entity
    private var preselectedLogGroupArns: Set<String> = emptySet()

    // Holds data (lists, selections, etc.)
    open val dataStateFlow = MutableStateFlow(CloudWatchAlarmsDataState())

    /**
     * Initialize related logs feature using explore related APIs
     */
    fun initializeRelatedLogsData() {
        viewModelScope.launch(ioDispatcher) {
            checkAutoSummarizationPreference()
            // Without an alarm nothing is logged or fetched, and no retry or error callback is
            // made.
            val alarm = (dataState.value as CloudWatchAlarmsDataState).alarm ?: return@launch

            try {
                // Log related logs view shown event with namespace and metric info
                val namespaceForLogging = CloudWatchUtils.getNamespaceForLogging(getNamespaceFromAlarm(alarm))
                // Custom namespaces report a fixed label instead of the real metric name. An empty
                // metric name is reported as the text "null".
                val metricNameForLogging = if (namespaceForLogging == "Custom metric") "Custom metric" else getMetricNameFromAlarm(alarm).takeIf { it.isNotEmpty() } ?: "null"

                // Get resource type from related entity if available
                val resourceType = (dataState.value as CloudWatchAlarmsDataState).relatedEntity?.keyAttributes?.resourceType ?: "null"

                logCountlyViewMetricWithSegmentations(
                    ACMAViewName.VIEW_CW_ALARM_RELATED_LOGS_SHOWN,
                    mapOf(
                        ACMAEventMetricSegmentationKey.NAMESPACE.key to namespaceForLogging,
                        ACMAEventMetricSegmentationKey.METRIC_NAME.key to metricNameForLogging,
                        ACMAEventMetricSegmentationKey.RESOURCE_TYPE.key to resourceType
                    )
                )

                // Credentials are fetched only after the view event is logged, so the event is
                // recorded even when the flow stops early.
                val credentials = authenticationManager.getACMACredentialsForKMP()

                if (credentials == null) {
                    // Each early exit switches to the main dispatcher before its callback and then
                    // ends the coroutine, so at most one outcome callback runs per call.
                    withContext(Dispatchers.Main) {
                        retryWithCredentials()
                    }
                    return@launch
                }

                val region = regionManager.getCurrentRegionForKMP().id

                val namespace = getNamespaceFromAlarm(alarm).takeIf { it.isNotEmpty() }
                if (namespace == null) {
                    withContext(Dispatchers.Main) {
                        retryWithNamespace()
                    }
                    return@launch
                }

                val metricName = getMetricNameFromAlarm(alarm).takeIf { it.isNotEmpty() }
                if (metricName == null) {
                    withContext(Dispatchers.Main) {
                        retryWithMetricName()
                    }
                    return@launch
                }

                // A missing dimension list is sent as an empty list rather than null.
                val dimensions = alarm.dimensions?.map { kmpDimension ->
                    Dimension(
                        name = kmpDimension.name,
                        value = kmpDimension.value
                    )
                } ?: emptyList()

                logCWMetrics("api_list_entities_for_metric")
                val response = exploreRelatedApi.listEntitiesForMetric(
                    credentials = credentials,
                    request = ListEntitiesForMetricRequest(namespace, metricName, dimensions),
                    region = region
                )

                // The error text shown to the user falls back to a localized message when the
                // failure carries no message.
                if (response.isFailure) {
                    val message = response.exceptionOrNull()?.message ?: Strings.FAILED_TO_LOAD_RELATED_DATA.localized()
                    logCWMetrics("api_list_entities_for_metric_f", "error: $message")
                    withContext(Dispatchers.Main) {
                        showRelatedLogsError(message)
                    }
                    return@launch
                }
                logCWMetrics("api_list_entities_for_metric_s")

                // Only the first entity returned is used. Any others are ignored.
                val relatedEntity = response.getOrNull()?.entities?.firstOrNull()
                if (relatedEntity == null) {
                    withContext(Dispatchers.Main) {
                        retryWithEntity()
                    }
                    return@launch
                }

                // Store entity for user to see
                dataStateFlow.update { it.copy(relatedEntity = relatedEntity) }

                // Reduce queue URLs, ARNs and paths to their last segment
                val identifier = relatedEntity.keyAttributes.identifier?.let { id ->
                    when {
                        // Order matters: queue URLs are checked before the generic ARN and path
                        // rules, so an identifier holding both "sqs." and "/" keeps only the part
                        // after its last slash rather than after its last colon.
                        id.contains("sqs.") && id.contains("/") -> id.substringAfterLast("/")
                        // An ARN such as "arn:aws:lambda:us-east-1:123:function:f" reduces to "f",
                        // the text after the final colon.
                        id.startsWith("arn:") -> id.substringAfterLast(":")
                        id.contains("/") -> id.substringAfterLast("/")
                        else -> id
                    }
                }

                // Fetch related log groups using the entity we just found
                val entityKeyAttributes = if (relatedEntity.keyAttributes.resourceType != null && identifier != null) {
                    // For AWS resources (resource type + identifier)
                    KeyAttributes(
                        type = relatedEntity.keyAttributes.type,
                        resourceType = relatedEntity.keyAttributes.resourceType,
                        identifier = identifier
                    )
                } else if (relatedEntity.keyAttributes.name != null && relatedEntity.keyAttributes.environment != null) {
                    // For services (Name + Environment)
                    KeyAttributes(
                        type = relatedEntity.keyAttributes.type,
                        name = relatedEntity.keyAttributes.name,
                        environment = relatedEntity.keyAttributes.environment
                    )
                } else {
                    // Fallback: use original keyAttributes
                    relatedEntity.keyAttributes
                }
                val logGroupResponse = exploreRelatedApi.listLogGroupsForEntity(
                    credentials = credentials,
                    request = ListLogGroupsForEntityRequest(entityKeyAttributes),
                    region = region
                )

                // Fall back to an empty list when the call failed or returned no items
                val logGroupsFromEntity: List<LogGroupItem> = logGroupResponse.getOrNull()?.logGroupItems ?: emptyList()

                // The region check runs only after both entity lookups have completed, so the
                // network calls are made even in regions where the flow then stops without showing
                // log groups.
                val shouldShowSummarize = region in ENABLED_REGIONS

                if (!shouldShowSummarize) {
                    withContext(Dispatchers.Main) {
                        retryWithRegion()
                    }
                    return@launch
                }

                // An empty list here can mean either a failed log group call or a successful call
                // with no items, because both were folded into an empty list above.
                if (logGroupsFromEntity.isEmpty()) {
                    withContext(Dispatchers.Main) {
                        retryWithAlarm(alarm)
                    }
                    return@launch
                }

                // Store log groups for user to select
                dataStateFlow.update { it.copy(logGroupItems = logGroupsFromEntity) }

                // Auto-select these log groups as preselected
                preselectedLogGroupArns = logGroupsFromEntity.map { it.arn }.toSet()
                // The preselected ARNs are replaced, not merged, on every successful run.
                logCWMetrics("CW-alarm-related-logs-loggroups-origin", "preselected=true, count=${logGroupsFromEntity.size}")

                // Fetch indexed fields for each log group
                val fieldsMap = mutableMapOf<String, List<LogGroupField>>()
                // Field lookups run one after another, so the total wait grows with the number of
                // log groups. A failed lookup leaves that ARN out of the map rather than aborting
                // the loop.
                logGroupsFromEntity.forEach { logGroup ->
                    val fieldsRequest = GetLogGroupFieldsRequest(
                        logGroupArn = logGroup.arn
                    )
                    val fieldsResponse = cloudWatchLogsApi.getLogGroupFields(
                        credentials = credentials,
                        request = fieldsRequest,
                        region = region
                    )
                    fieldsResponse.getOrNull()?.logGroupFields?.let { fields ->
                        fieldsMap[logGroup.arn] = fields
                    }
                }
                // This replaces the whole map, so fields from an earlier run for other log groups
                // are dropped.
                dataStateFlow.update { it.copy(logGroupFieldsByArn = fieldsMap) }

                // Check current summarization preference
                val enableSummarization = (uiState.value as CloudWatchAlarmsUIState).isAutoSummarizationEnabled
                withContext(Dispatchers.Main) {
                    retryWithSummarization(enableSummarization)
                }
            } catch (e: Exception) {
                // Any exception thrown after the alarm check, including from the API calls, ends
                // up here. Updates already applied to dataStateFlow stay in place.
                withContext(Dispatchers.Main) {
                    reportRelatedLogsError(e)
                }
            }
        }
    }
}
