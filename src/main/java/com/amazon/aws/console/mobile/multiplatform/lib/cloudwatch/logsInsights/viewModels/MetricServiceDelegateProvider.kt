/*
 * Pulls the MetricServiceDelegate from Koin's global context on demand.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.logsInsights.viewModels

import com.amazon.aws.console.mobile.multiplatform.lib.metrics.MetricServiceDelegate
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

internal class MetricServiceDelegateProvider : KoinComponent {
    /**
     * Reading this before Koin starts, or without a binding, throws at that read.
     */
    val metricServiceDelegate: MetricServiceDelegate by inject()
}
