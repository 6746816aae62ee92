package com.amazon.aws.console.mobile.multiplatform.lib.costexplorer.util

import com.amazon.aws.console.mobile.multiplatform.lib.costexplorer.model.CostDateInterval
import com.amazon.aws.console.mobile.multiplatform.lib.costexplorer.model.CostGranularity
import com.amazon.aws.console.mobile.multiplatform.lib.costexplorer.model.CostMetric
import com.amazon.aws.console.mobile.multiplatform.lib.costexplorer.model.GetCostAndUsageResponse
import kotlinx.datetime.Clock
import kotlinx.datetime.Instant
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Test

class CostExplorerUtilsTest {

    private fun group(service: String, amount: Double) =
        """{"Keys":["$service"],"Metrics":{"UnblendedCost":{"Amount":"$amount","Unit":"EUR"}}}"""

    @Test
    fun costByServiceKeepsTheSevenLargestAndFoldsTheRestIntoOthers() {
        // One month of GetCostAndUsage grouped by SERVICE, as the service returns it.
        val services = (1..9).map { group("Service$it", it * 10.0) }
        val body = """{"ResultsByTime":[{"TimePeriod":{"Start":"2025-01-01","End":"2025-02-01"},
            "Total":{},"Groups":[${services.joinToString(",")}],"Estimated":false}]}"""
        val response = Json { ignoreUnknownKeys = true }.decodeFromString(GetCostAndUsageResponse.serializer(), body)

        val processed = CostExplorerUtils.process(response, CostMetric.UnblendedCost)

        assertEquals("EUR", processed.unit)
        assertEquals(
            listOf("Service9", "Service8", "Service7", "Service6", "Service5", "Service4", "Service3", CostExplorerUtils.OTHERS_LABEL),
            processed.groupTotals.map { it.itemName },
        )
        // Service1 (10) and Service2 (20) stand behind "Others".
        assertEquals(30.0, processed.groupTotals.last().value, 1e-9)
        assertEquals(listOf("Service2", "Service1"), processed.othersBreakdown.map { it.itemName })
        assertEquals(450.0, processed.buckets.single().total, 1e-9)
        // The month's bar carries the same "Others" segment.
        assertEquals(CostExplorerUtils.OTHERS_LABEL, processed.buckets.single().groups.last().itemName)
    }

    @Test
    fun aDaysBarIsTheSumOfItsGroupsWhenTheDayAlsoReportsItsTotal() {
        val body = """{"ResultsByTime":[{"TimePeriod":{"Start":"2024-05-01","End":"2024-05-02"},
            "Total":{"UnblendedCost":{"Amount":"42.5","Unit":"USD"}},
            "Groups":[${group("Amazon EC2", 40.0)},${group("Amazon S3", 2.5)}],"Estimated":false}]}"""
        val response = Json { ignoreUnknownKeys = true }.decodeFromString(GetCostAndUsageResponse.serializer(), body)

        assertEquals(42.5, CostExplorerUtils.process(response, CostMetric.UnblendedCost).buckets.single().total, 1e-9)
    }

    @Test
    fun timeRangeIsAWeekOfDaysOrTwoMonthsBackFromTheSelectedPeriod() {
        val clock = object : Clock {
            override fun now() = Instant.parse("2024-05-15T12:00:00Z")
        }

        // This week: the last seven days up to today, the end exclusive.
        assertEquals(CostDateInterval("2024-05-09", "2024-05-16"), CostExplorerUtils.buildRequestInterval(CostGranularity.DAILY, 0, clock))
        // One week back.
        assertEquals(CostDateInterval("2024-05-02", "2024-05-09"), CostExplorerUtils.buildRequestInterval(CostGranularity.DAILY, 1, clock))
        // One month back: March and April, April complete.
        assertEquals(CostDateInterval("2024-03-01", "2024-05-01"), CostExplorerUtils.buildRequestInterval(CostGranularity.MONTHLY, 1, clock))
    }
}
