/*
 * Turns a JSON component instruction into highlight-card components. The companion builder decodes
 * the instruction, then lifts a status-category table out of its property constants into the
 * mutable dataStatusCategories field. Later, morph lets the base class produce components and, for
 * the "highlightCard" type, wraps each one with that table. So build must fill the field before
 * morph runs, or the cards get whatever the plain decode left there, which is null by default.
 */
package com.amazon.aws.console.mobile.miroza_aws.ws.components.instructions

import com.amazon.aws.console.mobile.miroza_aws.components.HighlightCardComponent
import com.amazon.aws.console.mobile.miroza_aws.components.StatusCategories
import com.amazon.aws.miroza.MirozaConfig
import app.instructions2.ComponentBuilder
import app.instructions2.ComponentInstruction
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import app.list.ListItem
import app.instructions.ComponentTarget
import app.instructions.Properties
import app.instructions.SourceInstructions
import app.instructions.ConditionInstruction
import mellavo.ComponentAction
import util.decodeOrNull
import util.asJsonObjectOrNull as unwrap

@Serializable
class HighlightCardComponentInstruction(
    override val type: String,
    override val iterable: Boolean? = null,
    override val paginatable: Boolean? = null,
    override val generateChildrenOnly: Boolean? = null,
    override val sourceInstructions: SourceInstructions? = null,
    override val properties: Properties = Properties(),
    override val children: List<ComponentInstruction>? = null,
    override val conditions: List<ConditionInstruction>? = null,
    override val actions: List<ComponentAction>? = null,
    override val tooltip: ComponentAction? = null,
    override val target: ComponentTarget? = null,
    var dataStatusCategories: StatusCategories? = null
) : ComponentInstruction() {
    companion object : ComponentBuilder {
        override fun build(
            type: String,
            element: JsonObject,
            json: Json
        ): HighlightCardComponentInstruction? {
            // A null result skips the constants lookup and is returned as is.
            val instruction = json.decodeOrNull(serializer(), element)

            if (instruction != null) {
                // Status categories are carried in the properties' constants
                if (instruction.properties.constants.containsKey("dataStatusCategories")) {
                    // This overwrites any dataStatusCategories decoded from the element's own
                    // top-level field, so the constants entry wins. When unwrap yields null,
                    // JsonNull is decoded instead, and a value that does not match
                    // StatusCategories makes decodeFromJsonElement throw rather than return null.
                    instruction.dataStatusCategories = json.decodeFromJsonElement(
                        StatusCategories.serializer(),
                        instruction.properties.constants["dataStatusCategories"]?.unwrap() ?: JsonNull
                    )
                }
            }
            return instruction
        }
    }

    override fun morph(json: JsonElement?, config: MirozaConfig?) =
        super.morph(json, config).let { components ->
            if (type == "highlightCard") {
                // Components are wrapped one-to-one, keeping count and order, and all of them
                // share the same categories instance.
                components.map {
                    HighlightCardComponent(
                        it,
                        dataStatusCategories)
                }
            } else {
                // Other types pass through untouched and ignore dataStatusCategories.
                components
            }
        }
}
