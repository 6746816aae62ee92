package app.miroza

import app.list.ListItem
import com.amazon.aws.console.mobile.miroza_aws.components.LabelComponent
import kotlinx.serialization.json.JsonPrimitive
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertTrue
import org.junit.Test

class MirozaAwsSerializersTest {
    private val label = LabelComponent.build(
        "labelNoDataFound", "label-1", "No data", null, null, true, false, null, null, null, null,
        mapOf("color" to JsonPrimitive("red")), null, null
    )

    @Test
    fun aComponentTravelsAsAListItemUnderItsSerializationType() {
        val json = AwsJsonSerializationConfig.getMirozaAwsJson()

        val text = json.encodeToString(ListItem.serializer(), label)
        assertTrue(text, text.contains("\"serialization_type\""))

        val decoded = json.decodeFromString(ListItem.serializer(), text)
        assertTrue(decoded is LabelComponent)
        assertEquals(label, decoded)
    }

    @Test
    fun aDeepCopyIsAnEqualNewComponent() {
        val copy = label.makeDeepCopy()

        assertNotSame(label, copy)
        assertEquals(label, copy)
        assertEquals("red", copy.color)
    }
}
