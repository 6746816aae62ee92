/*
 * Decodes a row-descriptive component instruction from JSON and maps its generated list items into
 * RowDescriptiveComponent rows. The companion builder decodes the instruction, then fills the
 * mutable status-category field from the "dataStatusCategories" property constant. Later, morph
 * copies that field into every row it builds, so the field's value at morph time is what the rows
 * get.
 */
package com.amazon.aws.console.mobile.miroza_aws.components.instructions

import com.amazon.aws.console.mobile.miroza_aws.components.RowDescriptiveComponent
import com.amazon.aws.console.mobile.miroza_aws.components.StatusCategories
import com.amazon.aws.miroza.MirozaConfig
import mellavo.ComponentAction
import app.instructions2.ComponentBuilder
import app.instructions2.ComponentInstruction
import app.instructions.ComponentTarget
import app.instructions.ConditionInstruction
import app.instructions.Properties
import app.instructions.SourceInstructions
import app.list.ListItem
import kotlinx.serialization.json.Json
import util.decodeOrNull
import util.asJsonObjectOrNull as toElementOrNull
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull

/**
 * Every parameter except dataStatusCategories is forwarded to ComponentInstruction. That field is
 * a var so the builder can assign it after decoding.
 */
@Serializable
class RowDescriptiveComponentInstruction(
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
) : ComponentInstruction(
        type,
        iterable,
        paginatable,
        generateChildrenOnly,
        sourceInstructions,
        properties,
        children,
        conditions,
        actions,
        tooltip,
        target
) {

    override fun morph(data: JsonElement?, config: MirozaConfig?): List<ListItem> {
        // Each item from the base morph maps to exactly one result, so the item count and order
        // stay the same.
        return super.morph(data, config).map {
            // The check runs on the instruction's type, so items are converted only when the type
            // is "rowDescriptive".
            if (type == "rowDescriptive") {
                // If the item is already a RowDescriptiveComponent, its description and truncation
                // flag carry over. Any other item gets an empty description and truncated set to
                // false.
                RowDescriptiveComponent(
                        listItem = it,
                        dataStatusCategories = dataStatusCategories,
                        descriptionText = (it as? RowDescriptiveComponent)?.descriptionText
                                ?: "",
                        truncated = (it as? RowDescriptiveComponent)?.truncated ?: false,
                )
            } else {
                // Items from other instruction types pass through unchanged.
                it
            }
        }
    }

    companion object : ComponentBuilder {
        override fun build(
                type: String,
                contextData: kotlinx.serialization.json.JsonObject,
                mirozaJson: Json
        ): ComponentInstruction? {
            // If decoding yields null, build returns null and the apply block is skipped.
            return (mirozaJson.decodeOrNull(
                    RowDescriptiveComponentInstruction.serializer(),
                    contextData
            ))?.apply {
                // Status categories are supplied through the property constants.
                if (properties.constants.containsKey("dataStatusCategories")) {
                    // If the constant exists but cannot be read as an element, JsonNull is decoded
                    // instead.
                    val data: JsonElement =
                            properties.constants["dataStatusCategories"]?.toElementOrNull() ?: JsonNull
                    dataStatusCategories =
                            mirozaJson.decodeFromJsonElement(StatusCategories.serializer(), data)
                }
            }
        }
    }
}
