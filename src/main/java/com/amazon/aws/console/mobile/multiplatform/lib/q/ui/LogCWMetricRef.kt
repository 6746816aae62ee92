package com.amazon.aws.console.mobile.multiplatform.lib.q.ui

import com.amazon.aws.console.mobile.multiplatform.lib.q.viewmodel.ObnoDorViewModel

/**
 * Passes all four arguments to logCWMetric in the same order; the third may be null.
 */
class LogCWMetricRef(private val viewModel: ObnoDorViewModel) : (String, Map<String, String>, String?, Map<String, String>) -> Unit {
    override fun invoke(p1: String, p2: Map<String, String>, p3: String?, p4: Map<String, String>) {
        viewModel.logCWMetric(p1, p2, p3, p4)
    }
}
