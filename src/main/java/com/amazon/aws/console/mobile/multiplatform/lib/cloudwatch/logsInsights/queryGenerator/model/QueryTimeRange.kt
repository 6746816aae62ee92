/*
 * Serializable holder pairing an explicit and a relative time range; both are required, since
 * neither has a default.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.logsInsights.queryGenerator.model

import com.amazon.aws.console.mobile.multiplatform.lib.components.model.RelativeTimeRange
import kotlinx.serialization.Serializable

@Serializable
data class QueryTimeRange(
	val explicit_time_range: ExplicitTimeRange,
    val relative_time_range: RelativeTimeRange
)
