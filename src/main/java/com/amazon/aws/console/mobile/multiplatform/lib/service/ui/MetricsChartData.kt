package com.amazon.aws.console.mobile.multiplatform.lib.service.ui

import com.amazon.aws.console.mobile.multiplatform.lib.components.model.KMPChartPoint

/**
 * Data class representing a single metric chart to display
 */
data class MetricsChartData(
    val id: String,
    val title: String,
    val subtitle: String,
    val points: List<KMPChartPoint>,
    val threshold: Float? = null,
    val dataLabel: String? = null,
    val errorMessage: String? = null
)
