/*
 * Serializable record of four required text fields, with the timestamp kept as a plain string,
 * plus a list of BillieChartSpec charts.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.q.model.artifact

import kotlinx.serialization.Serializable

@Serializable
data class QArtifactCaseIntent(
    val title: String,
    val summary: String,
    val artifactLabel: String,
    val timestamp: String,
    val charts: List<BillieChartSpec>,
)
