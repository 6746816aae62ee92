package analytics

import com.amazon.aws.console.mobile.core.metrics.EMFMetric
import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

class CloudWatchMetricSerializerTest {
    private val json = Json

    private val metric = CloudWatchMetric(
        namespace = "ACMA/Android",
        dimensions = mapOf("Region" to "us-east-1", "Missing" to null),
        metric = EMFMetric("api_latency", MetricUnit.Milliseconds, FetchPriority.HIGH, 42.0),
        detail = "cold start",
    )

    @Test
    fun writesAnEmbeddedMetricDocumentWithoutNullDimensions() {
        val document = json.parseToJsonElement(json.encodeToString(CloudWatchMetric.serializer(), metric)).jsonObject

        val definition = document.getValue("_aws").jsonObject.getValue("CloudWatchMetrics").jsonArray[0].jsonObject
        assertEquals("ACMA/Android", definition.getValue("Namespace").jsonPrimitive.content)
        assertEquals(listOf("Region"), definition.getValue("Dimensions").jsonArray[0].jsonArray.map { it.jsonPrimitive.content })
        val metricDefinition = definition.getValue("Metrics").jsonArray[0].jsonObject
        assertEquals("api_latency", metricDefinition.getValue("Name").jsonPrimitive.content)
        assertEquals("Milliseconds", metricDefinition.getValue("Unit").jsonPrimitive.content)
        assertEquals("1", metricDefinition.getValue("StorageResolution").jsonPrimitive.content)

        assertEquals("us-east-1", document.getValue("Region").jsonPrimitive.content)
        assertFalse(document.containsKey("Missing"))
        assertEquals(42.0, document.getValue("api_latency").jsonPrimitive.content.toDouble(), 0.0)
        assertEquals("cold start", document.getValue("detail").jsonPrimitive.content)
        assertTrue(document.containsKey("requestId"))
    }

    @Test
    fun readsBackWhatItWrote() {
        val decoded = json.decodeFromString(CloudWatchMetric.serializer(), json.encodeToString(CloudWatchMetric.serializer(), metric))

        assertEquals("ACMA/Android", decoded.namespace)
        assertEquals(mapOf("Region" to "us-east-1"), decoded.dimensions)
        assertEquals(metric.metric, decoded.metric)
        assertEquals("cold start", decoded.detail)
        // requestId and detail are left at the root, so they come back as additional properties.
        assertTrue(decoded.additionalProperties.containsKey("requestId"))
    }

    @Test
    fun unknownStorageResolutionReadsAsUnknown() {
        val document = """{"_aws":{"CloudWatchMetrics":[{"Namespace":"N","Dimensions":[[]],
            "Metrics":[{"Name":"m","Unit":"Count","StorageResolution":5}]}]},"m":1}"""

        val decoded = json.decodeFromString(CloudWatchMetric.serializer(), document)

        assertEquals(FetchPriority.UNKNOWN, decoded.metric.storageResolution)
        assertNull(decoded.detail)
    }

    @Test(expected = SerializationException::class)
    fun documentWithoutTheAwsBlockIsRejected() {
        json.decodeFromString(CloudWatchMetric.serializer(), """{"m":1}""")
    }

    @Test(expected = SerializationException::class)
    fun unknownUnitIsRejected() {
        json.decodeFromString(
            CloudWatchMetric.serializer(),
            """{"_aws":{"CloudWatchMetrics":[{"Namespace":"N","Dimensions":[[]],
            "Metrics":[{"Name":"m","Unit":"Bytes","StorageResolution":60}]}]},"m":1}""",
        )
    }
}
