package app.target

import com.amazon.aws.console.mobile.miroza_aws.actions.TargetAction
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonObject
import org.junit.Assert.assertEquals
import org.junit.Test

class TargetMellaVoTest {
    private val json = Json { ignoreUnknownKeys = true; isLenient = true }

    @Test
    fun aTargetActionResolvesItsPageRequestFromTheTappedData() {
        val action = TargetMellaVo.build(
            "target:action",
            json.parseToJsonElement(
                """{"target": {"viewRequest": {"endpoint": [{"type": "path", "values": [["page"]]}], "method": "GET"}}}"""
            ).jsonObject,
            json,
        )
        val data = json.parseToJsonElement("""{"page": "ec2/instances"}""")

        val morphed = action.morph(emptyMap(), data, null, emptyList(), 0) as TargetAction

        assertEquals("target:action", morphed.type)
        assertEquals("ec2/instances", morphed.target!!.viewRequest.endpoint)
        assertEquals("GET", morphed.target!!.viewRequest.method)
    }
}
