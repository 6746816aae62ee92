package com.amazon.aws.console.mobile.region.model

import kotlinx.serialization.json.Json
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test

class RegionsConfigTest {
    @Test
    fun theRegionsConfigGivesEachServiceItsRegions() {
        val text = """{"services":{"cloudwatch":{"displayName":["US East (N. Virginia)"],"regions":["us-east-1"],"ccsId":["iad"]}}}"""
        val config = Json.decodeFromString(RegionsConfig.serializer(), text)

        assertArrayEquals(arrayOf("us-east-1"), config.services["cloudwatch"]!!.regions)
        assertEquals(text, Json.encodeToString(RegionsConfig.serializer(), config))
    }
}
