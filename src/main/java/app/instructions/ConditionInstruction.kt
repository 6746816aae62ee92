/*
 * Models a condition as an action with four optional lists of items, and supplies its own equality
 * and JSON serializer. Equality compares each list by mutual containment, ignoring order and
 * repeats, and hashCode hashes each list as a set so that equal instances agree. The companion
 * object is the serializer. Its serialize writes the five fields at descriptor indices 0 to 4. Its
 * deserialize reads only through a JsonDecoder, turns the action text into a ConditionAction and
 * decodes each list element on its own.
 */
package app.instructions

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.json.JsonDecoder
import kotlinx.serialization.json.JsonObject
import util.jsonArrayOrNull
import util.stringOrNull

@Serializable(with = ConditionInstruction.Companion::class)
data class ConditionInstruction(
    var action: ConditionAction,
    var allOf: List<ConditionInstructionItem>?,
    var anyOf: List<ConditionInstructionItem>?,
    var oneOf: List<ConditionInstructionItem>?,
    var not: List<ConditionInstructionItem>?
) {
    // Item lists are compared by mutual containment, so their order does not matter.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ConditionInstruction) return false

        if (action != other.action) return false

        // A null list equals only a null list, so allOf = null against allOf = [] gives false.
        if (allOf != null) {
            if (other.allOf == null) return false
            // Both containsAll checks are needed, because one alone would let [a] match [a, b];
            // together they ignore order and repeats, so [a, b] equals [b, a, a].
            if (!allOf!!.containsAll(other.allOf!!)) return false
            if (!other.allOf!!.containsAll(allOf!!)) return false
        } else if (other.allOf != null) return false

        // anyOf, oneOf and not follow the same null and containment rules as allOf.
        if (anyOf != null) {
            if (other.anyOf == null) return false
            if (!anyOf!!.containsAll(other.anyOf!!)) return false
            if (!other.anyOf!!.containsAll(anyOf!!)) return false
        } else if (other.anyOf != null) return false

        if (oneOf != null) {
            if (other.oneOf == null) return false
            if (!oneOf!!.containsAll(other.oneOf!!)) return false
            if (!other.oneOf!!.containsAll(oneOf!!)) return false
        } else if (other.oneOf != null) return false

        if (not != null) {
            if (other.not == null) return false
            if (!not!!.containsAll(other.not!!)) return false
            if (!other.not!!.containsAll(not!!)) return false
        } else if (other.not != null) return false

        return true
    }

    override fun hashCode(): Int {
        // A null list adds 0, which is also the hash of an empty set; equals still tells them
        // apart, so only their hashes collide.
        var result = action.hashCode()
        // Set hashCode ignores order and duplicates, matching the containment check in equals().
        result = 31 * result + (allOf?.toSet()?.hashCode() ?: 0)
        result = 31 * result + (anyOf?.toSet()?.hashCode() ?: 0)
        result = 31 * result + (oneOf?.toSet()?.hashCode() ?: 0)
        result = 31 * result + (not?.toSet()?.hashCode() ?: 0)
        return result
    }

    companion object : KSerializer<ConditionInstruction> {
        /**
         * Element indices 0 to 4 follow the declaration order here and must match the indices that
         * serialize passes.
         */
        @OptIn(InternalSerializationApi::class)
        override val descriptor: SerialDescriptor = buildClassSerialDescriptor("com.amazon.aws.miroza.instructions.ConditionInstruction") {
            element("action", ConditionAction.serializer().descriptor)
            element("allOf", ListSerializer(ConditionInstructionItem.serializer()).descriptor)
            element("anyOf", ListSerializer(ConditionInstructionItem.serializer()).descriptor)
            element("oneOf", ListSerializer(ConditionInstructionItem.serializer()).descriptor)
            element("not", ListSerializer(ConditionInstructionItem.serializer()).descriptor)
        }

        override fun serialize(encoder: Encoder, value: ConditionInstruction) {
            val composite = encoder.beginStructure(descriptor)
            composite.encodeSerializableElement(descriptor, 0, ConditionAction.serializer(), value.action)
            // Lists go through nullable elements, so a null list is passed to the encoder as null
            // rather than being left out by this code.
            composite.encodeNullableSerializableElement(descriptor, 1, ListSerializer(ConditionInstructionItem.serializer()), value.allOf)
            composite.encodeNullableSerializableElement(descriptor, 2, ListSerializer(ConditionInstructionItem.serializer()), value.anyOf)
            composite.encodeNullableSerializableElement(descriptor, 3, ListSerializer(ConditionInstructionItem.serializer()), value.oneOf)
            composite.encodeNullableSerializableElement(descriptor, 4, ListSerializer(ConditionInstructionItem.serializer()), value.not)
            composite.endStructure(descriptor)
        }

        // Reads the raw JSON object; each item is decoded separately from its JSON text.
        override fun deserialize(decoder: Decoder): ConditionInstruction {
            // Any decoder that is not a JsonDecoder fails here, and the next line fails for a JSON
            // value that is not an object.
            val dec = decoder as? JsonDecoder ?: throw IllegalStateException("This class can only be deserialized from Json")
            val jsonObj = dec.decodeJsonElement() as? JsonObject ?: throw IllegalStateException("Invalid JSON when deserializing ConditionInstruction")

            // The action text goes through fromString, so case is ignored and text that matches no
            // constant becomes Unknown rather than an error.
            val action = ConditionAction.fromString(jsonObj["action"]?.stringOrNull().orEmpty())
            // Each array element is turned back into text and parsed with the decoder's own Json
            // instance, so its settings apply to the items; a missing key leaves the list null.
            val allOf = jsonObj["allOf"]?.jsonArrayOrNull()?.map {
                dec.json.decodeFromString(ConditionInstructionItem.serializer(), it.toString())
            }
            val anyOf = jsonObj["anyOf"]?.jsonArrayOrNull()?.map {
                dec.json.decodeFromString(ConditionInstructionItem.serializer(), it.toString())
            }
            val oneOf = jsonObj["oneOf"]?.jsonArrayOrNull()?.map {
                dec.json.decodeFromString(ConditionInstructionItem.serializer(), it.toString())
            }
            val not = jsonObj["not"]?.jsonArrayOrNull()?.map {
                dec.json.decodeFromString(ConditionInstructionItem.serializer(), it.toString())
            }

            return ConditionInstruction(action, allOf, anyOf, oneOf, not)
        }
    }
}
