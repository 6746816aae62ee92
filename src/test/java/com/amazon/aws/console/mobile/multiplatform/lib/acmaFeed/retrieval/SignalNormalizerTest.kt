package com.amazon.aws.console.mobile.multiplatform.lib.acmaFeed.retrieval

import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonArray
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class SignalNormalizerTest {

    @Test
    fun describeEventsItemsBecomeOneFeedSignalEach() {
        // A Health DescribeEvents response as the retriever decodes it.
        val response = Json.parseToJsonElement(
            """{"events":[
                {"arn":"arn:aws:health:us-east-1::event/EC2/ISSUE/1","startTime":"2025-01-02T03:04:05Z","NextToken":"x"},
                {"arn":"arn:aws:health:us-east-1::event/RDS/ISSUE/2","startTime":"2025-01-03T00:00:00Z"}
            ]}""",
        ) as JsonObject

        val signals = SignalNormalizer.normalizeListOrWhole(
            response["events"]!!.jsonArray, response, "health", "DescribeEvents", "sre", "us-east-1", "GLOBAL",
        )

        assertEquals(2, signals.size)
        val first = signals.first()
        assertEquals("health:DescribeEvents", first.title)
        assertEquals("sre", first.category)
        assertEquals("GLOBAL", first.regionScope)
        assertEquals("2025-01-02T03:04:05Z", first.timestamp)
        assertEquals(listOf("arn:aws:health:us-east-1::event/EC2/ISSUE/1"), first.candidateArns)
        // Pagination noise is pruned from the detail sent to the feed.
        assertFalse(first.detail.contains("NextToken"))
    }

    @Test
    fun anEmptyListFallsBackToTheWholeResponse() {
        val whole = Json.parseToJsonElement("""{"events":[],"requestId":"r-1"}""")

        val signals = SignalNormalizer.normalizeListOrWhole(emptyList(), whole, "health", "DescribeEvents", "sre", "us-east-1", null)

        assertEquals(1, signals.size)
        assertTrue(signals.single().detail.contains("r-1"))
    }
}
