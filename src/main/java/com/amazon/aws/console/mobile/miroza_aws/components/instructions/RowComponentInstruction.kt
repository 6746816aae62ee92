/*
 * Turns a JSON instruction into a row description and wraps each item it produces in a
 * RowComponent. The companion builder first decodes the instruction, then copies a few optional
 * settings out of properties.constants into mutable fields. Those settings override whatever the
 * decode set. morph later reads the same fields, so build must run before morph for the constants
 * to take effect.
 */
package com.amazon.aws.console.mobile.miroza_aws.components.instructions

import app.instructions.ComponentTarget
import app.instructions.ConditionInstruction
import app.instructions.Properties
import app.instructions.SourceInstructions
import app.instructions2.ComponentBuilder
import app.instructions2.ComponentInstruction
import app.list.ListItem
import util.asBooleanOrNull
import util.asJsonObjectOrNull as asJsonElementOrNull
import util.asStringOrNull
import util.decodeOrNull
import com.amazon.aws.console.mobile.miroza_aws.components.RowComponent
import com.amazon.aws.console.mobile.miroza_aws.components.StatusCategories
import com.amazon.aws.miroza.MirozaConfig
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.Json
import mellavo.ComponentAction

/**
 * The var fields after target are filled by build from properties.constants once decoding
 * succeeds, and are read by morph.
 */
@Serializable
class RowComponentInstruction(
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
    var dataStatusCategories: StatusCategories? = null,
    var showSeparator: Boolean? = true,
    var group: String? = null,
    var isSelected: Boolean = false,
    var image: String? = null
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

    companion object : ComponentBuilder {

        override fun build(
            type: String,
            json: JsonObject,
            mirozaJson: Json
        ): ComponentInstruction? {
            // apply only runs when decodeOrNull gives an instance, so a failed decode returns null
            // with no overrides applied.
            return mirozaJson.decodeOrNull(serializer(), json)?.apply {
                if (properties.constants.containsKey("dataStatusCategories")) {
                    // When the constant is null or asJsonElementOrNull gives null, JsonNull is
                    // passed to the decoder instead.
                    dataStatusCategories = mirozaJson.decodeOrNull(
                        StatusCategories.serializer(),
                        properties.constants["dataStatusCategories"]?.asJsonElementOrNull() ?: JsonNull
                    )
                }
                if (properties.constants.contains("showSeparator")) {
                    // A present but null or non-boolean constant becomes true. A missing key keeps
                    // the decoded value.
                    showSeparator = properties.constants["showSeparator"]?.asBooleanOrNull() ?: true
                }
                if (properties.constants.contains("image")) {
                    // A present but non-string image constant becomes an empty string rather than
                    // staying null.
                    image = properties.constants["image"]?.asStringOrNull() ?: ""
                }
                if (properties.constants.contains("group")) {
                    group = properties.constants["group"]?.asStringOrNull() ?: ""
                }

            }
        }
    }

    /**
     * Each item from the base morph is wrapped only when type is exactly "row". The list keeps its
     * order and length.
     */
    override fun morph(parsed: JsonElement?, config: MirozaConfig?): List<ListItem> {
        return super.morph(parsed, config).map {
            // if the type is row, morph it into a RowComponent
            if (type == "row") {
                RowComponent(
                    item = it,
                    truncated = false,
                    dataStatusCategories = dataStatusCategories,
                    showSeparatorOverride = showSeparator ?: true,
                    group = group ?: "",
                    isSelected = isSelected,
                    image = image ?: ""
                )
            } else {
                // Items of any other type are returned unchanged.
                it
            }
        }
    }
}
