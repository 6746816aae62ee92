/*
 * Groups a labelled list of chart points with an optional display color.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.components.model

import androidx.compose.ui.graphics.Color

data class ChartDataSeries(
    val label: String,
    val points: List<KMPChartPoint>,
    val color: Color? = null,
)
