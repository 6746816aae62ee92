package com.amazon.aws.console.mobile.region.model

import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.json.Json
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test

class RegionConfigTest {
    private val serializer = RegionConfig.`$serializer`.INSTANCE

    @Test
    fun aRegionConfigReadsBackWhatItWrites() {
        val text = """{"displayName":["US East (N. Virginia)"],"regions":["us-east-1"],"ccsId":["iad"]}"""
        val config = Json.decodeFromString(serializer, text)

        assertArrayEquals(arrayOf("us-east-1"), config.regions)
        assertEquals(text, Json.encodeToString(serializer, config))
        assertEquals(config, Json.decodeFromString(serializer, Json.encodeToString(serializer, config)))
    }

    @Test(expected = MissingFieldException::class)
    fun aRegionConfigWithoutCcsIdIsRejected() {
        Json.decodeFromString(serializer, """{"displayName":["a"],"regions":["r"]}""")
    }
}
