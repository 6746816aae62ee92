/*
 * Logs one pair of analytics events describing how the alarm's related-metrics section turned out.
 * It was either shown with an entity, hidden after an entity lookup error, or hidden because no
 * entity was found. Each case sends a CloudWatch metric string and a view metric with
 * segmentations through the view model. If none of the cases applies, nothing is logged.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.alarms.ui

import androidx.compose.runtime.State
import com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.alarms.model.CloudWatchUtils
import com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.alarms.viewModel.CloudWatchAlarmViewModel
import com.amazon.aws.console.mobile.multiplatform.lib.metrics.ACMAEventMetricSegmentationKey
import com.amazon.aws.console.mobile.multiplatform.lib.metrics.ACMAFeature
import com.amazon.aws.console.mobile.multiplatform.lib.metrics.ACMAViewName

internal fun logRelatedMetricsSection(
    vm: CloudWatchAlarmViewModel,
    alarmsPageDataState: State<CloudWatchAlarmUIState>,
) {
    // The namespace is null when no alarm is loaded, and it is passed to getNamespaceForLogging as
    // it is.
    val metric = alarmsPageDataState.value.alarm?.namespace
    val namespaceForLogging = CloudWatchUtils.getNamespaceForLogging(metric)

    // Branches are checked in order, so an entity wins over an error and an error wins over the
    // not-found flag. At most one pair of events is logged per call.
    when {
        alarmsPageDataState.value.relatedEntity != null -> {
            // A missing metric name or resource type becomes an empty string in this message but
            // the literal text null in the segmentations below.
            vm.logCWMetrics(
                "CW-alarm-related-metrics-section-shown",
                "namespace: $namespaceForLogging, metricName: ${alarmsPageDataState.value.alarm?.metricName ?: ""}, resourceType: ${alarmsPageDataState.value.relatedEntity?.keyAttributes?.resourceType ?: ""}",
            )

            vm.logCountlyViewMetricWithSegmentations(
                view = ACMAViewName.VIEW_CW_ALARM_RELATED_METRICS_SHOWN,
                segmentations = mapOf(
                    ACMAEventMetricSegmentationKey.NAMESPACE.key to namespaceForLogging,
                    ACMAEventMetricSegmentationKey.METRIC_NAME.key to (alarmsPageDataState.value.alarm?.metricName ?: "null"),
                    ACMAEventMetricSegmentationKey.RESOURCE_TYPE.key to (alarmsPageDataState.value.relatedEntity?.keyAttributes?.resourceType ?: "null"),
                ),
                feature = ACMAFeature.CW_ALARM_RELATED_METRICS,
                moduleName = "CloudWatch",
            )
        }
        // The error is written in its string form. The segmentations carry no resource type in
        // this branch or in the not-found branch.
        alarmsPageDataState.value.relatedEntityError != null -> {
            vm.logCWMetrics(
                "CW-alarm-related-metrics-section-entity-error",
                "error: ${alarmsPageDataState.value.relatedEntityError}",
            )

            vm.logCountlyViewMetricWithSegmentations(
                view = ACMAViewName.VIEW_CW_ALARM_RELATED_METRICS_HIDDEN_ENTITY_ERROR,
                segmentations = mapOf(
                    ACMAEventMetricSegmentationKey.NAMESPACE.key to namespaceForLogging,
                    ACMAEventMetricSegmentationKey.METRIC_NAME.key to (alarmsPageDataState.value.alarm?.metricName ?: "null"),
                ),
                feature = ACMAFeature.CW_ALARM_RELATED_METRICS,
                moduleName = "CloudWatch",
            )
        }
        // Reached only when there is no entity and no error, and the reason is fixed text.
        alarmsPageDataState.value.relatedEntityNotFound -> {
            vm.logCWMetrics(
                "CW-alarm-related-metrics-section-hidden",
                "reason: no_entities_found",
            )

            vm.logCountlyViewMetricWithSegmentations(
                view = ACMAViewName.VIEW_CW_ALARM_RELATED_METRICS_HIDDEN,
                segmentations = mapOf(
                    ACMAEventMetricSegmentationKey.NAMESPACE.key to namespaceForLogging,
                    ACMAEventMetricSegmentationKey.METRIC_NAME.key to (alarmsPageDataState.value.alarm?.metricName ?: "null"),
                ),
                feature = ACMAFeature.CW_ALARM_RELATED_METRICS,
                moduleName = "CloudWatch",
            )
        }
    }
}
