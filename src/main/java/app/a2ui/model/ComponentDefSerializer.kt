/*
 * Converts ComponentDef to and from one flat JSON object and works only with JSON decoders and
 * encoders. Decoding reads the whole element, requires an object and passes it to
 * ComponentDef.fromJson. Encoding writes id, component and any weight, then every properties
 * entry, into a single object.
 */
package app.a2ui.model

import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonDecoder
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonEncoder
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive

object ComponentDefSerializer : KSerializer<ComponentDef> {
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("ComponentDef")

    override fun deserialize(decoder: Decoder): ComponentDef {
        // Any non-JSON format fails with IllegalStateException from error before anything is read.
        if (decoder !is JsonDecoder) {
            error("ComponentDef can only be deserialized from JSON")
        }
        val element = decoder.decodeJsonElement()
        // Arrays, primitives and JSON null are rejected with a SerializationException that names
        // the element's runtime class.
        val content = element as? JsonObject ?: run {
            throw SerializationException("ComponentDef must be a JSON object, got " + element::class.simpleName)
        }
        return ComponentDef.fromJson(content)
    }

    override fun serialize(encoder: Encoder, value: ComponentDef) {
        val encoder2 = encoder as? JsonEncoder ?: run {
            error("ComponentDef can only be serialized to JSON")
        }
        // Fixed fields first; entries from properties are written afterwards and win on equal keys
        val fields = LinkedHashMap<String, JsonElement>()
        fields.put("id", JsonPrimitive(value.id))
        fields.put("component", JsonPrimitive(value.component))
        // A null weight leaves the key out rather than writing JSON null.
        if (value.weight != null) {
            fields.put("weight", JsonPrimitive(value.weight))
        }
        for ((key, element) in value.properties) {
            fields.put(key, element)
        }
        encoder2.encodeJsonElement(JsonObject(fields))
    }
}
