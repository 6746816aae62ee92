/*
 * Decodes a highlight-card instruction from JSON and, when its type is "highlightCard", wraps each
 * morph from the base Instruction in a HighlightCardComponent with status categories. The
 * companion factory decodes the object, then fills dataStatusCategories from the
 * "dataStatusCategories" entry of properties.constants. The field is mutable and set after
 * decoding, so instances made without build keep null categories unless a caller assigns them.
 */
package com.amazon.aws.console.mobile.miroza_aws.components.instructions

import actions.Action
import com.amazon.aws.console.mobile.miroza_aws.components.HighlightCardComponent
import com.amazon.aws.console.mobile.miroza_aws.components.StatusCategories
import com.amazon.aws.miroza.MorphContext
import com.amazon.aws.miroza.morphs.Morph
import decoding.JsonDecoding
import instruction.Instruction
import instruction.InstructionFactory
import jsonutils.resolveElement
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import model.Condition
import model.Properties
import model.SourceInstructions
import model.Target

@Serializable
class HighlightCardComponentInstruction (
    override val type: String,
    override val iterable: Boolean? = null,
    override val paginatable: Boolean? = null,
    override val generateChildrenOnly: Boolean? = null,
    override val sourceInstructions: SourceInstructions? = null,
    override val properties: Properties = Properties(),
    override val children: List<Instruction>? = null,
    override val conditions: List<Condition>? = null,
    override val actions: List<Action>? = null,
    override val target: Target? = null,
    var dataStatusCategories: StatusCategories? = null
) : Instruction(
    type,
    iterable,
    paginatable,
    generateChildrenOnly,
    sourceInstructions,
    properties,
    children,
    conditions,
    actions,
    target
) {
    /**
     * Morphing is delegated to the base class first and only its result list is post-processed, so
     * an empty base result stays empty.
     */
    override fun morph(json: JsonElement, context: MorphContext): List<Morph> {
        val morphs = super.morph(json, context)
        // Any other type, e.g. "card", returns the base morphs unchanged with no category data
        // attached.
        return if (type == "highlightCard") {
            morphs.map { HighlightCardComponent(it, dataStatusCategories) }
        } else {
            morphs
        }
    }

    companion object : InstructionFactory {
        private const val PROPERTY_DATA_STATUS_CATEGORIES_KEY = "dataStatusCategories"

        override fun build(key: String, value: JsonObject, json: Json) : Instruction? {
            // A null decode result skips the category lookup, and build returns null.
            val decodeResult =
                JsonDecoding.decode(json, HighlightCardComponentInstruction.serializer(), value)

            // Status categories come from the property constants, not from the serialized fields
            decodeResult?.let { instr ->
                if(instr.properties.constants.containsKey(PROPERTY_DATA_STATUS_CATEGORIES_KEY)) {
                    // If the constant's resolved element is null, JsonNull is passed to the
                    // StatusCategories decoder instead.
                    instr.dataStatusCategories = json.decodeFromJsonElement(
                        StatusCategories.serializer(),
                        instr.properties.constants[PROPERTY_DATA_STATUS_CATEGORIES_KEY]?.resolveElement() ?: JsonNull
                    )
                }
            }

            return decodeResult
        }
    }
}
