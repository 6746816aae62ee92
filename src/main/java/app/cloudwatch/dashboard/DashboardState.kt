/*
 * Describes which CloudWatch dashboard to show and over what time range, and turns that into a
 * console URL.
 */
package app.cloudwatch.dashboard

import app.time.RefreshTrigger
import app.time.TimeRangePreset

data class CloudWatchDashboardState(
    val dashboardName: String = "",
    val regionId: String = "",
    val startUrlValue: String = TimeRangePreset.HOUR_3.isoDuration,
    val endUrlValue: String = "null",
    val updateType: RefreshTrigger = RefreshTrigger.NONE,
) {
    /**
     * Built once at construction; a copy with changed fields gets a fresh query.
     */
    val query =
        "region=$regionId#dashboards/dashboard/${dashboardName}?start=${startUrlValue}&end=${endUrlValue}"

    fun buildUrl(isCN: Boolean): String =
        buildString {
            append("https://")
            // Only the isCN form prefixes the host with the region id.
            if (isCN) append("$regionId.")
            append("console.aws.amazon.com/cloudwatch/home?")
            append(query)
        }
}
