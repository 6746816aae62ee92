package com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch

import com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.logEvents.model.FilterLogEventsRequest
import com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.logEvents.model.LogEventsRequest
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test

/** Rules the log events job rests on: which requests it may build and what it sends. */
class LogEventsRulesTest {

    @Test
    fun requestsOutsideTheServiceLimitsAreRefused() {
        assertThrows(IllegalArgumentException::class.java) { LogEventsRequest(logGroupName = "") }
        assertThrows(IllegalArgumentException::class.java) { LogEventsRequest(logGroupName = "/aws/lambda/f", limit = 10_001) }
        assertThrows(IllegalArgumentException::class.java) {
            LogEventsRequest(logGroupName = "/aws/lambda/f", startTime = 2_000L, endTime = 1_000L)
        }
        // The bounds themselves are allowed.
        LogEventsRequest(logGroupName = "/aws/lambda/f", limit = 10_000, startTime = 1_000L, endTime = 1_000L)
    }

    @Test
    fun searchAllStreamsSendsOnlyTheFieldsThatAreSet() {
        val request = FilterLogEventsRequest(logGroupName = "/aws/lambda/f", filterPattern = "ERROR", limit = 100)
        val body = Json.encodeToJsonElement(FilterLogEventsRequest.serializer(), request).jsonObject
        assertEquals(setOf("logGroupName", "filterPattern", "limit"), body.keys)
    }
}
