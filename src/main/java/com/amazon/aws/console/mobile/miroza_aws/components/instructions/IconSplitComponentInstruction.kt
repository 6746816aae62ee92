/*
 * Turns JSON into an icon-split component instruction and, when data is morphed into list items,
 * wraps each item the base instruction produces in an IconSplitComponent that carries icon title
 * and subtitle texts. The companion's build decodes the instruction and then lets constants in its
 * properties replace the decoded icon texts. morph later reads those fields only as fallbacks, so
 * build must finish before morph for the constant overrides to show.
 */
package com.amazon.aws.console.mobile.miroza_aws.components.instructions

import com.amazon.aws.console.mobile.miroza_aws.components.IconSplitComponent
import com.amazon.aws.miroza.MirozaConfig
import app.instructions.ConditionInstruction
import app.instructions.ComponentTarget
import app.instructions.Properties
import app.instructions.SourceInstructions
import mellavo.ComponentAction
import app.instructions2.ComponentBuilder
import app.instructions2.ComponentInstruction
import app.list.ListItem
import kotlinx.serialization.json.Json
import app.util.JsonDateUtils
import app.util.asStringOrNull
import kotlinx.serialization.Serializable

/**
 * iconTitle has a default and may be left out of the JSON, but iconSubtitle has none, so
 * kotlinx.serialization requires it. Both are var so build can overwrite them after decoding.
 */
@Serializable
class IconSplitComponentInstruction(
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
    var iconTitle: String? = null,
    var iconSubtitle: String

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




    /**
     * Delegates item creation to the base morph and post-processes each resulting item in order,
     * keeping the list size the same.
     */
    override fun morph(json: kotlinx.serialization.json.JsonElement?, aeonCompanion: MirozaConfig?): List<ListItem> {

        return super.morph(json, aeonCompanion)
            .map {

                // The check is on this instruction's type, not on the item, so every item is
                // handled the same way. For any other type the base items come back unchanged.
                when (this.type) {
                    "iconSplit" -> {
                        // The safe cast yields null when the base morph produced some other item
                        // type; this instruction's own icon texts (an empty title when it has
                        // none) and false below then stand in for its fields.
                        val iconSplitComponent = (it as? IconSplitComponent)

                        // Example: an item whose iconTitle is null under an instruction whose
                        // iconTitle is "A" yields a new item titled "A".
                        IconSplitComponent(
                            it,
                            iconSplitComponent?.iconTitle ?: iconTitle ?: "",
                            iconSplitComponent?.iconSubtitle ?: iconSubtitle,
                            iconSplitComponent?.truncated ?: false
                        )
                    }
                    else -> {
                        it
                    }
                }
            }


    }



    companion object : ComponentBuilder {
        override fun build(
            key: String,
            json: kotlinx.serialization.json.JsonObject,
            mirozaJson: Json
        ): ComponentInstruction? {
            // The cast narrows the decoded result to this class so its icon fields can be
            // reassigned.
            val content = JsonDateUtils.decodeOrNull(
                mirozaJson,
                serializer(),
                json) as IconSplitComponentInstruction?
            // Constant icon texts declared in the properties override the decoded values
            if (content != null) {
                // Both the check and the value read properties.constants, so only keys declared
                // there override the decoded values.
                if (content.properties.constants.containsKey("iconTitle")) {
                    // A key that is present with a null value clears any decoded title, because
                    // the safe call yields null.
                    content.iconTitle = content.properties.constants["iconTitle"]?.asStringOrNull()
                }
                if (content.properties.constants.containsKey("iconSubtitle")) {
                    // iconSubtitle is non-nullable, so a null result keeps the decoded subtitle.
                    content.iconSubtitle = content.properties.constants["iconSubtitle"]?.asStringOrNull() ?: content.iconSubtitle
                }
            }
            // Null when nothing was decoded.
            return content
        }
    }
}
