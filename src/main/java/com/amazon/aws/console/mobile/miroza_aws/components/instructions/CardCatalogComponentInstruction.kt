/*
 * Decodes a card-style component instruction from JSON and, when data is morphed into list items,
 * rewraps each item as a card component that carries status categories. The companion builder
 * decodes the instruction, then fills its status categories from the properties' constants, so
 * morph sees categories only if build set them or the constructor received them.
 */
package com.amazon.aws.console.mobile.miroza_aws.components.instructions

import mellavo.ComponentAction
import com.amazon.aws.console.mobile.miroza_aws.components.CardCatalogComponent
import com.amazon.aws.console.mobile.miroza_aws.components.CardEventMessageComponent
import com.amazon.aws.console.mobile.miroza_aws.components.StatusCategories
import com.amazon.aws.miroza.MirozaConfig
import app.instructions2.ComponentBuilder
import app.instructions2.ComponentInstruction
import app.instructions.ComponentTarget
import app.instructions.ConditionInstruction
import app.instructions.Properties
import app.instructions.SourceInstructions
import kotlinx.serialization.json.Json
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import app.list.ListItem
import app.util.JsonDateUtils as JsonDecodeUtils
import app.util.JsonStrings

/**
 * dataStatusCategories is a var so the builder can assign it after decoding, and it is not passed
 * to the base class.
 */
@Serializable
class CardCatalogComponentInstruction(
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

    override fun morph(json: JsonElement?, config: MirozaConfig?): List<ListItem> {
        // The base morph builds the items first, and each one is then rewrapped by type; any type
        // other than the two below returns the item unchanged.
        return super.morph(json, config).map { item ->
            var transformedItem = item;
            if (type == "cardCatalogFour") {
                transformedItem = CardCatalogComponent(item, dataStatusCategories)
            } else if (type == "cardEventMessage") {
                // transformedItem still equals item here, so descriptionText is kept only when the
                // base morph already produced a CardEventMessageComponent; otherwise it is an
                // empty string.
                transformedItem = CardEventMessageComponent(item, dataStatusCategories, (transformedItem as? CardEventMessageComponent)?.descriptionText ?: "")
            }
            transformedItem
        }
    }

    companion object : ComponentBuilder {
        override fun build(type: String, json: JsonObject, mirozaJson: Json): ComponentInstruction? {
            // If decoding yields null, the category lookup is skipped and build returns null.
            val builtInstruction =
                JsonDecodeUtils.decodeOrNull(mirozaJson, serializer(), json) as CardCatalogComponentInstruction?
            // Status categories are read from the properties' constants, if present.
            if (builtInstruction != null && builtInstruction.properties.constants.containsKey("dataStatusCategories")) {
                // The constant is converted to a JsonObject and decoded with the same Json
                // instance, falling back to JsonNull when the entry's value is null.
                builtInstruction.dataStatusCategories =
                    mirozaJson.decodeFromJsonElement(
                        StatusCategories.serializer(),
                        builtInstruction.properties.constants["dataStatusCategories"]?.let { JsonStrings.asJsonObject(it) } ?: JsonNull
                    )
            }
            return builtInstruction
        }
    }
}
