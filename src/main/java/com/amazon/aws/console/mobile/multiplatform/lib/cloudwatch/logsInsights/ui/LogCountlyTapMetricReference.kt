/*
 * Turns the view model's tap-metric logging into a two-argument function: a non-null
 * customAttributes goes to the two-argument logCountlyTapMetric, and null calls the overload that
 * takes only the tap name.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.logsInsights.ui

import com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.logsInsights.viewModels.LogsInsightsViewModel
import com.amazon.aws.console.mobile.multiplatform.lib.metrics.ACMATapName

internal class LogCountlyTapMetricReference(private val receiver: LogsInsightsViewModel) :
    Function2<ACMATapName, String?, Unit> {
    override fun invoke(name: ACMATapName, customAttributes: String?) =
        if (customAttributes != null) receiver.logCountlyTapMetric(name, customAttributes) else receiver.logCountlyTapMetric(name)
}
