/*
 * Defines the abstract base for property instructions and the companion serializer that reads and
 * writes them. Reading accepts a JSON object, or a JSON string that contains one, with a "type" or
 * "propertyType" key and a "values" array. The type selects which subclass is built and how each
 * array element is converted. Writing encodes each listed subclass as a single string through that
 * subclass's companion encode. For other subclasses, the output depends on whether the shared
 * CustomInstructionRegistry holds any entries at call time, and the registry is also consulted
 * when reading types that have no built-in branch.
 */
package app.instruction

import app.conduit.ChainableInstruction
import app.instruction.PropertyInstructionType.*
import app.instructions.Grammar as GrammarInstruction
import app.instructions.SourceFilterInstruction
import util.jsonArrayOrNull
import util.asJsonObjectOrNull as jsonObjectOrNull
import app.util.stringOrNull
import com.amazon.aws.miroza.ConditionPath
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonDecoder
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.intOrNull
import kotlinx.serialization.json.JsonElement
import app.logging.LogFacade
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonPrimitive

/**
 * The companion object itself is the serializer, so encoding or decoding any PropertyInstruction
 * goes through serialize and deserialize below.
 */
@Serializable(with = PropertyInstruction.Companion::class)
abstract class PropertyInstruction : ChainableInstruction {
    /**
     * Set by each subclass; equals and hashCode compare it, and deserialize chose the subclass
     * from the equivalent JSON type.
     */
    abstract val type: PropertyInstructionType
    /**
     * Elements may be null, because deserialize stores a JSON null element as null; equals and
     * hashCode ignore element order.
     */
    abstract val values: List<Any?>

    /**
     * Holds the raw type name of a custom instruction; serialize writes it as the "type" in the
     * fallback string and equals compares it, with an empty default.
     */
    @Transient
    open var customTypeAsString: String = ""

    // Values are compared by their elements, ignoring order
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Classes must match exactly, so two different subclasses holding the same type and values
        // are never equal.
        if (other == null || javaClass != other.javaClass) return false
        other as PropertyInstruction
        // The two-way containsAll treats the lists as sets, so [a, a, b] equals [b, a] even though
        // their sizes differ.
        return type == other.type && customTypeAsString == other.customTypeAsString &&
            values.containsAll(other.values) && other.values.containsAll(values)
    }

    /**
     * The values are hashed as a set, matching equals; customTypeAsString is left out of the hash.
     */
    override fun hashCode(): Int {
        // Example: values [x, y, x] hash as the set {x, y}, giving the same code as an instance
        // holding [y, x].
        return 31 * type.hashCode() + values.toSet().hashCode()
    }

    /** Logs that this instruction's type has no handler here; the callback is not invoked. */
    protected fun logUnsupported() {
        LogFacade.warning("Unsupported property instruction type", type)
    }

    /** True for a number primitive that fits an Int (a quoted "1" is a string, not an int). */
    protected fun isInt(primitive: JsonPrimitive): Boolean = !primitive.isString && primitive.intOrNull != null

    /** The text of a primitive (null for JSON null); other elements as their JSON text. */
    protected fun contentOf(element: JsonElement): String? =
        if (element is JsonPrimitive) element.contentOrNull else element.toString()

    companion object : KSerializer<PropertyInstruction> {
        // The descriptor declares only the optional customTypeAsString element under a fixed
        // serial name, while serialize actually writes one string value.
        override val descriptor: SerialDescriptor = buildClassSerialDescriptor(
            "com.amazon.aws.miroza.instructions.property.PropertyInstruction"
        ) { element("customTypeAsString", String.serializer().descriptor, isOptional = true) }

        override fun serialize(encoder: Encoder, value: PropertyInstruction) {
            // Branches are type checks tried in order, so a subclass of a listed class takes the
            // first matching branch; every branch writes a single string rather than a structure.
            when (value) {
                is ArrayPropertyInstruction -> encoder.encodeString(ArrayPropertyInstruction.encode(value))
                is FilterPropertyInstruction -> encoder.encodeString(FilterPropertyInstruction.encode(value))
                is GrammarPropertyInstruction -> encoder.encodeString(GrammarPropertyInstruction.encode(value))
                is SourcePropertyInstruction -> encoder.encodeString(SourcePropertyInstruction.encode(value))
                is MappingPropertyInstruction -> encoder.encodeString(MappingPropertyInstruction.encode(value))
                is ResourcePropertyInstruction -> encoder.encodeString(ResourcePropertyInstruction.encode(value))
                is StringCollectionPropertyInstruction -> encoder.encodeString(
                    StringCollectionPropertyInstruction.encode(
                        value
                    )
                )
                is StringListPropertyInstruction -> encoder.encodeString(
                    StringListPropertyInstruction.encode(
                        value
                    )
                )
                else -> {
                    // Which fallback format is used depends on whether any custom instruction is
                    // registered at call time, not on the value's own class.
                    if (CustomInstructionRegistry.INSTANCE.customInstructions.isNotEmpty()) {
                        // Custom instructions are written as a JSON-like string of their type and quoted values
                        val typeString = value.customTypeAsString
                        // Each value is wrapped in quotes around its toString, and the list's
                        // toString adds brackets and comma separators: values [1, null] become the
                        // text ["1", "null"].
                        val values = value.values.map { "\"${it}\"" }
                        // Example: customTypeAsString "t" with values [1] writes {"type": "t",
                        // "values": ["1"]}.
                        encoder.encodeString("{\"type\": \"${typeString}\", \"values\": $values}")
                    } else {
                        // With no custom instructions registered, only EmptyPropertyInstruction
                        // has a dedicated encoder; any other subclass is written as its toString.
                        when (value) {
                            is EmptyPropertyInstruction -> encoder.encodeString(EmptyPropertyInstruction.encode(value))
                            else -> encoder.encodeString(value.toString())
                        }
                    }
                }
            }
        }

        // Only JSON input is read. An object with a type key and a values array produces an
        // instruction. A type with neither a built-in branch nor a registered handler yields an
        // EmptyPropertyInstruction. Every other shape ends in a SerializationException.
        override fun deserialize(decoder: Decoder): PropertyInstruction {
            if (decoder is JsonDecoder) {
                // A property given as a JSON string is parsed into its element first
                var element = decoder.decodeJsonElement()
                // A string primitive is parsed a second time as JSON, so input can be either the
                // object itself or text that spells it; text that is not valid JSON makes
                // parseToJsonElement throw.
                if (element is JsonPrimitive) {
                    element = decoder.json.parseToJsonElement(element.content)
                }

                if (element is JsonObject) {
                    // "type" is read before "propertyType" when both are present. If "values" is
                    // absent, control falls through to the final exception.
                    if ((element.containsKey("type") || element.containsKey("propertyType")) && element.containsKey("values")) {
                        // The raw name is kept separately because it is the key looked up in the
                        // custom instruction registry. A non-primitive "type" makes jsonPrimitive
                        // throw.
                        val unknownTypeString =
                            element["type"]?.jsonPrimitive?.contentOrNull ?: element["propertyType"]?.jsonPrimitive?.contentOrNull ?: ""
                        // Missing or null type text becomes the empty string before being handed
                        // to fromString.
                        val type = PropertyInstructionType.fromString(
                            (element["type"]?.jsonPrimitive?.contentOrNull ?: element["propertyType"]?.jsonPrimitive?.contentOrNull) ?: ""
                        )

                        // A "values" key that holds anything other than an array, including JSON
                        // null, is rejected in the else branch.
                        return if (element["values"] is JsonArray) {
                            val values = element["values"]?.jsonArray

                            // In every built-in branch a JSON null element is stored as null; only
                            // non-null elements are converted.
                            when (type) {
                                FallbackValue, Drop -> {
                                    // Non-null elements are kept as their raw JsonElement, so
                                    // values may hold objects, arrays or primitives unchanged.
                                    val sourceType = ValueListType.fromPropertyInstructionType(type)

                                    SourcePropertyInstruction(
                                        sourceType,
                                        values?.map {
                                            if (it is JsonNull) {
                                                null
                                            } else {
                                                it
                                            }
                                        } ?: emptyList()
                                    )
                                }
                                Filter -> {
                                    // Always the plain Filter kind; each non-null element is
                                    // decoded as a SourceFilterInstruction, and one malformed
                                    // element fails the whole call.
                                    val filterType = FilterKind.Filter
                                    FilterPropertyInstruction(
                                        filterType,
                                        values?.map {
                                            if (it is JsonNull) {
                                                null
                                            } else {
                                                decoder.json.decodeFromJsonElement(
                                                    SourceFilterInstruction.serializer(),
                                                    it
                                                )
                                            }
                                        } ?: emptyList()
                                    )
                                }

                                Format, PlaceholderFormat -> {
                                    val sourceType = StringListType.fromPropertyInstructionType(type)

                                    // Primitives contribute their unquoted content and other
                                    // elements their JSON text: [1, "a", {"k":1}] gives ["1", "a",
                                    // "{\"k\":1}"].
                                    StringListPropertyInstruction(
                                        sourceType,
                                        values?.map {
                                            if (it is JsonNull) {
                                                null
                                            } else if (it is JsonPrimitive) {
                                                it.content
                                            } else {
                                                it.toString()
                                            }
                                        } ?: emptyList()
                                    )
                                }

                                FormatArrayToString -> {
                                    val arrayType = ArrayPropertyType.fromPropertyInstructionType(type)
                                    // The format comes from "format", falling back to
                                    // "customValue", and is null when neither holds content. A
                                    // non-primitive value under either key makes jsonPrimitive
                                    // throw.
                                    val format = element["format"]?.jsonPrimitive?.contentOrNull
                                        ?: element["customValue"]?.jsonPrimitive?.contentOrNull

                                    // Unlike the other branches, this one hands the instruction a
                                    // mutable list.
                                    ArrayPropertyInstruction(
                                        arrayType,
                                        values?.map {
                                            if (it is JsonNull) {
                                                null
                                            } else {
                                                if (it is JsonPrimitive) it.content else it.toString()
                                            }
                                        }?.toMutableList() ?: mutableListOf(),
                                        format
                                    )
                                }
                                Math -> {
                                    val collectionType = StringCollectionType.fromPropertyInstructionType(type)

                                    // Each top-level element becomes one inner list or null; only
                                    // null elements and arrays of strings or nulls are accepted.
                                    val parsedValues = mutableListOf<List<String?>?>()

                                    values?.forEach {
                                        when {
                                            it is JsonNull -> parsedValues.add(null)

                                            // Example: [["a", null], null] yields [["a", null],
                                            // null], while [["a", 1]] throws.
                                            it is JsonArray -> {
                                                parsedValues.add(
                                                    it.jsonArrayOrNull()?.map {
                                                        when {
                                                            it is JsonNull -> null
                                                            // isString rejects numbers and booleans, so ["1"] is
                                                            // accepted but [1] is not.
                                                            it is JsonPrimitive && it.isString -> it.content
                                                            else -> {
                                                                throw SerializationException("Found invalid type when building StringCollectionPropertyInstruction")
                                                            }
                                                        }
                                                    } ?: emptyList<String>()
                                                )
                                            }

                                            else -> {
                                                // A top-level primitive or object is rejected here,
                                                // even a string.
                                                throw SerializationException("Found invalid type when building StringCollectionPropertyInstruction")
                                            }
                                        }
                                    }

                                    StringCollectionPropertyInstruction(collectionType, parsedValues)
                                }

                                RegexReplacement, InequalityReplacement, PartialReplacement, FullReplacement -> {
                                    // Each non-null element must be an object whose values are all
                                    // JSON strings, and it becomes a map from key to string text.
                                    MappingPropertyInstruction(
                                        MappingPropertyType.fromPropertyInstructionType(type),
                                        values?.map {
                                            when (it) {
                                                is JsonNull -> null
                                                is JsonObject -> {
                                                    // We expect object keys to be strings and values to be string primitives
                                                    (it.jsonObjectOrNull()?.mapValues {
                                                        // Example: {"a":"b"} becomes {a=b}, while {"a":1}
                                                        // throws because 1 is not a string primitive.
                                                        if (it.value is JsonPrimitive && it.value.jsonPrimitive.isString) {
                                                            // If stringOrNull yields null, the empty string is
                                                            // stored instead.
                                                            it.value.stringOrNull() ?: ""
                                                        } else {
                                                            throw SerializationException("Invalid type in object when constructing a MappingPropertyInstruction ${it.value}")
                                                        }
                                                    }
                                                        ?: emptyMap()).toMap()
                                                }

                                                else -> {
                                                    throw SerializationException("Invalid type when constructing a MappingPropertyInstruction")
                                                }
                                            }
                                        } ?: emptyList()
                                    )
                                }
                                Grammar -> {
                                    // Always the Grammar kind; each non-null element must be an
                                    // object decoded as a Grammar instruction, and anything else
                                    // throws.
                                    GrammarPropertyInstruction(
                                        GrammarKind.Grammar,
                                        values?.map {
                                            if (it is JsonNull) {
                                                null
                                            } else if (it is JsonObject) {
                                                decoder.json.decodeFromJsonElement(
                                                    GrammarInstruction.serializer(),
                                                    it
                                                )
                                            } else {
                                                throw SerializationException("Unexpected type for value when buidling ${GrammarPropertyInstruction::class.simpleName}")
                                            }
                                        } ?: emptyList()
                                    )
                                }
                                Path, FallbackPath -> {
                                    // The conversion cannot throw here, since only Path and
                                    // FallbackPath reach this branch.
                                    val pathType = PathType.fromPropertyInstructionType(type)

                                    ResourcePropertyInstruction(
                                        pathType,
                                        values?.map {
                                            if (it is JsonNull) {
                                                null
                                            } else {
                                                // ConditionPath itself is passed as the
                                                // deserialization strategy for each non-null
                                                // element.
                                                decoder.json.decodeFromJsonElement(ConditionPath, it)
                                            }
                                        } ?: emptyList()
                                    )
                                }
                                // An Unknown type returns an empty instruction instead of an
                                // error, so its values are discarded.
                                Unknown -> EmptyPropertyInstruction()
                                else -> {
                                    // if we have custom instructions for this application, let's try handing off to them
                                    val customSerializer = if (CustomInstructionRegistry.INSTANCE.customInstructions.isNotEmpty()) {
                                        // The lookup uses the raw type text rather than the parsed
                                        // enum, so names outside PropertyInstructionType can still
                                        // match a handler.
                                        CustomInstructionRegistry.INSTANCE.customInstructions[unknownTypeString]
                                    } else {
                                        null
                                    }

                                    if (customSerializer != null) {
                                        // The handler receives the raw values array, and its
                                        // result is cast, so a handler returning another type
                                        // fails with ClassCastException.
                                        customSerializer(values ?: JsonArray(emptyList())) as PropertyInstruction
                                    } else {
                                        // no custom instruction is registered for this type
                                        EmptyPropertyInstruction()
                                    }
                                }
                            }
                        } else {
                            throw SerializationException("Expected values of type Array")
                        }
                    }
                }
                // Reached when the element is not an object, or when it lacks a type key or the
                // values key.
                throw SerializationException("Failed to deserialize PropertyInstruction input")
            } else {
                // Other formats cannot be read, because the parsing above works on JsonElement
                // trees from a JsonDecoder.
                throw SerializationException("This class can only be deserialized from Json")
            }
        }
    }
}
