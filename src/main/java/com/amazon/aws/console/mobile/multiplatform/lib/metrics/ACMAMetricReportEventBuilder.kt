/*
 * Collects a report operation and an optional success flag, then turns them into a Report metric;
 * reportOperation must be set before build(), because its notNull delegate throws when it is read
 * unset.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.metrics

import kotlin.properties.Delegates

class ACMAMetricReportEventBuilder : ACMAMetricEventBuilder() {

    var reportOperation: ACMAReportOperation by Delegates.notNull()

    private var operationStatus: ACMAMetricDetail? = null

    fun reportOperation(operation: ACMAReportOperation) {
        reportOperation = operation
    }

    fun operationStatus(status: Boolean) {
        // True maps to Successful and false to Unsucessful; a later call replaces the earlier
        // status.
        operationStatus = (if (status) ACMAMetricDetail.Successful else ACMAMetricDetail.Unsucessful)
    }

    fun build(): KMPACMAMetric {
        val eventProperties = mutableMapOf(
            ACMAEventMetricSegmentationKey.REPORT_OPERATION.key to reportOperation.name
        )
        // If operationStatus() was never called, the OPERATION_STATUS key is left out and the map
        // holds only the operation name.
        operationStatus?.run {
            eventProperties[ACMAEventMetricSegmentationKey.OPERATION_STATUS.key] = detail
        }
        return KMPACMAMetric(ACMAMetricEventKey.Report, eventProperties)
    }
}
