/*
 * Wraps the view model as a four-argument callback; each call passes the name, dimensions,
 * optional value and extra metadata unchanged to logCWMetric.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.q.ui

import com.amazon.aws.console.mobile.multiplatform.lib.q.viewmodel.ObnoDorViewModel

class LogCWMetricRef(private val viewModel: ObnoDorViewModel) : (String, Map<String, String>, String?, Map<String, String>) -> Unit {
    override fun invoke(name: String, dimensions: Map<String, String>, value: String?, additionalMetadatas: Map<String, String>) {
        viewModel.logCWMetric(name, dimensions, value, additionalMetadatas)
    }
}
