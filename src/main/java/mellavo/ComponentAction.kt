/*
 * Models a named instruction with optional properties that can be read from JSON, written back and
 * morphed into a ChainedAction. Decoding goes through the companion serializer. It reads a JSON
 * object, looks up a registered factory by the "type" field, and otherwise builds a plain
 * instance. Encoding writes the type and properties as two structure elements. The base morph
 * always yields an invalid result, so real behaviour comes from subclasses returned by factories.
 */
package mellavo

import app.action.ChainedAction
import com.amazon.aws.miroza.MirozaConfig
import app.instructions.Properties
import app.instructions2.CustomInstructionRegistry
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.Serializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.json.JsonDecoder
import kotlinx.serialization.json.JsonElement
import util.asJsonObject
import util.contentString

@Serializable(with = ComponentAction.Companion::class)
@SerialName("com.amazon.aws.miroza.instructions.actions.MellaVo")
open class ComponentAction(open var type: String, open var properties: Properties?) {
    /**
     * The no-argument form gives type "unknown" and no properties.
     */
    constructor() : this("unknown", null)

    open fun morph(
        inputContext: Map<String, JsonElement>,
        json: JsonElement?,
        mirozaConfig: MirozaConfig?,
        instructions: List<ComponentAction>,
        nextId: Int = 0
    ): ChainedAction {
        // Base instructions cannot morph; subclasses override this to build an action from the
        // context and the remaining instructions.
        return InvalidMorphResult()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Runtime classes are compared, so a subclass instance never equals a base instance, even
        // when its fields match.
        if (javaClass != other?.javaClass) return false

        other as ComponentAction

        if (type != other.type) return false
        if (properties != other.properties) return false

        return true
    }

    override fun hashCode(): Int {
        var result = type.hashCode()
        // Null properties hash as 0, which matches equals treating two null properties as equal.
        result = 31 * result + (properties?.hashCode() ?: 0)
        return result
    }

    // The descriptor is generated for the class; only JSON input can be deserialized.
    @Serializer(forClass = ComponentAction::class)
    companion object : KSerializer<ComponentAction> {
        private fun fromJsonElement(decoder: JsonDecoder, element: JsonElement): ComponentAction {
            // If asJsonObject yields null or the "type" field is absent, an
            // IllegalArgumentException is thrown.
            val jsonObject = element.asJsonObject()
                ?: throw IllegalArgumentException("Can not transform null to MellaVo")
            val type = jsonObject["type"]?.contentString()
                ?: throw IllegalArgumentException("Can not transform null to MellaVo")

            // A factory registered for this type takes precedence over the default instruction.
            val custom = CustomInstructionRegistry.INSTANCE.customInstructions[type]?.invoke(type, jsonObject) as ComponentAction?
            if (custom != null) {
                return custom
            }

            // Properties are turned back into text and parsed as nullable, so an absent key prints
            // as "null" and decodes to null properties.
            return ComponentAction(
                type = type,
                properties = decoder.json.decodeFromString(Properties.serializer().nullable, jsonObject["properties"].toString()),
            )
        }

        override fun deserialize(decoder: Decoder): ComponentAction {
            if (decoder is JsonDecoder) {
                return fromJsonElement(decoder, decoder.decodeJsonElement())
            } else {
                throw IllegalArgumentException("This class can only be deserialized from Json")
            }
        }

        /**
         * Element indexes 0 and 1 follow the descriptor's order: type first, then properties.
         */
        override fun serialize(encoder: Encoder, value: ComponentAction) {
            encoder.encodeStructure(descriptor) {
                encodeStringElement(descriptor, 0, value.type)
                encodeNullableSerializableElement(descriptor, 1, Properties.serializer(), value.properties)
            }
        }
    }

    class InvalidMorphResult : ChainedAction("invalid", null, null)
}
