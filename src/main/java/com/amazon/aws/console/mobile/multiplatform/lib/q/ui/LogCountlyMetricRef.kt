/*
 * Exposes the view model's Countly logging as a one-argument callback, forwarding each
 * KMPACMAMetric unchanged to logCountlyMetric.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.q.ui

import com.amazon.aws.console.mobile.multiplatform.lib.metrics.KMPACMAMetric
import com.amazon.aws.console.mobile.multiplatform.lib.q.viewmodel.ObnoDorViewModel

class LogCountlyMetricRef(private val viewModel: ObnoDorViewModel) : (KMPACMAMetric) -> Unit {
    override fun invoke(metric: KMPACMAMetric) {
        viewModel.logCountlyMetric(metric)
    }
}
