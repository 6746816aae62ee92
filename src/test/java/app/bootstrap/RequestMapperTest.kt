package app.bootstrap

import app.list.Request
import app.list.Target
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import org.junit.Assert.assertEquals
import org.junit.Test

class RequestMapperTest {
    @Test
    fun componentTargetBecomesTheServicePageRequestItOpens() {
        val target = Target(
            dataRequest = Request("mobilesdk", "post", mapOf("parameters" to buildJsonObject { put("InstanceIds", "i-1") })),
            viewRequest = Request("mobile/layout", "get", mapOf("s" to JsonPrimitive("ec2"), "p" to JsonPrimitive("instances"))),
            customData = emptyMap()
        )

        val request = RequestMapper.toServicePageRequest(target)

        assertEquals("mobile/layout", request.viewEndpoint)
        assertEquals("ec2", request.service)
        assertEquals("instances", request.resource)
        assertEquals(17, request.layoutVersion)
        assertEquals("mobilesdk", request.dataIdentifier)
        assertEquals("{\"InstanceIds\":\"i-1\"}", request.dataParameters["parameters"].toString())
    }
}
