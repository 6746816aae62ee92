/*
 * Reads and writes a path as JSON in one of two forms: a list of path segments (ArrayPath) or a
 * string (PlatformPath). On reading, the companion serializer picks the subtype from the shape of
 * the JSON element: an array gives ArrayPath, a qualifying string gives PlatformPath, and anything
 * else throws. On writing, it hands the value to the subtype's own helper, and each helper throws
 * unless the encoder is a JsonEncoder. PlatformPath's companion also adds and removes
 * "platform:"-prefixed keys in the shared MirozaValueStore values map.
 */
package com.amazon.aws.miroza

import app.util.JsonStrings
import com.amazon.aws.miroza.PathSegment.Companion.toJsonElement
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonDecoder
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonEncoder
import kotlinx.serialization.json.JsonNull

@kotlinx.serialization.Serializable(ConditionPath.Companion::class)
sealed class ConditionPath() {
    @Serializable
    @SerialName("com.amazon.aws.miroza.Path.ArrayPath")
    data class ArrayPath(val value: List<PathSegment>) : ConditionPath() {
        override fun toString(): String {
            return "ArrayPath(${value.joinToString(",")})}"
        }

        // Equality ignores order: both paths must contain all of each other's segments
        override fun equals(other: Any?): Boolean {
            if (this === other) return true

            return other is ArrayPath &&
                
                this.value.containsAll(other.value) && 
                 other.value.containsAll(this.value) 
                
        }

        /**
         * Hashes the set of segments so that paths that are equal regardless of order also hash
         * alike. For example, [a,b] and [b,a,a] pass both containsAll checks, and both hash as
         * {a,b}.
         */
        override fun hashCode(): Int {
            return value.toSet().hashCode()
        }

        companion object {
            fun serialize(encoder: Encoder, value: ArrayPath) {
                val jsonEncoder: JsonEncoder? = encoder as? JsonEncoder
                if (jsonEncoder != null) {
                    // Segments are written as a JSON array in list order, which is the shape the
                    // companion's JsonArray branch reads back.
                    val list: List<JsonElement> = value.value.map { it.toJsonElement() }
                    jsonEncoder.encodeJsonElement(JsonArray(list))
                } else {
                    error("This class can be saved only by Json")
                }
            }
        }
    }

    @Serializable
    @SerialName("com.amazon.aws.miroza.Path.PlatformPath")
    data class PlatformPath(val value: String) : ConditionPath() {
        companion object {
            fun addEntry(key: String, value: String) {
                // Adds the same "platform:" prefix to the key that deserialization requires of a
                // PlatformPath string.
                MirozaValueStore.INSTANCE.values.put("platform:$key", value)
            }

            fun removeEntry(key: String) {
                MirozaValueStore.INSTANCE.values.remove("platform:$key")
            }

            fun serialize(encoder: Encoder, value: PlatformPath) {
                val jsonEncoder: JsonEncoder? = encoder as? JsonEncoder
                if (jsonEncoder != null) {
                    // Writes the string without adding a prefix, so the value reads back as a
                    // PlatformPath only if it already starts with "platform:".
                    jsonEncoder.encodeString(value.value)
                } else {
                    error("This class can be saved only by Json")
                }
            }
        }
    }

    companion object : KSerializer<ConditionPath> {
        @OptIn(InternalSerializationApi::class)
        override val descriptor: SerialDescriptor =
            buildClassSerialDescriptor("com.amazon.aws.miroza.Path")

        override fun deserialize(decoder: Decoder): ConditionPath {
            val jsonDecoder: JsonDecoder? = decoder as? JsonDecoder
            if (jsonDecoder == null) {
                error("This class can only be deserialized from Json")
            } else {
                // Decodes the whole element first so that the branch below can be chosen by its
                // JSON type.
                val element = jsonDecoder.decodeJsonElement();
                when (element) {
                    is JsonArray -> {
                        // Converts each array item with PathSegment.fromJsonElement, and an empty
                        // array gives an ArrayPath with no segments.
                        return ArrayPath(element.map { PathSegment.fromJsonElement(it) })
                    }
                    is JsonNull -> {
                        error("Can't deserialize null")
                    }

                    else -> {
                        // A value that is not an array or null is accepted only if it passes
                        // isStringPrimitive and its content starts with "platform:". Anything
                        // else throws.
                        if (JsonStrings.isStringPrimitive(element)) {
                            val content: String? = JsonStrings.contentString(element)
                            if (content != null && content.startsWith("platform:")) {
                                // Keeps the full content, "platform:" prefix included, as the
                                // PlatformPath value.
                                return PlatformPath(JsonStrings.contentString(element) ?: "")
                            }
                        }
                        error("Failed to deserialize Path")
                    }
                }
            }
        }

        override fun serialize(encoder: Encoder, value: ConditionPath) {
            // ConditionPath is sealed with just these two subclasses, so each value matches
            // exactly one branch.
            when (value) {
                is ArrayPath -> ArrayPath.serialize(encoder, value)
                is PlatformPath -> PlatformPath.serialize(encoder, value)
            }
        }
    }
}
