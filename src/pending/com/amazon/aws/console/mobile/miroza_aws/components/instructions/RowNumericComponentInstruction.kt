/*
 * Decodes a row component instruction that carries icon title and subtitle texts, then lets its
 * property constants override those texts. The companion builder produces the instance, and morph
 * later reads its mutable icon fields. When the type is "iconSplit", morph wraps each morph
 * produced by the base instruction in an IconSplitComponent.
 */
package com.amazon.aws.console.mobile.miroza_aws.components.instructions

import com.amazon.aws.console.mobile.miroza_aws.components.IconSplitComponent
import com.amazon.aws.miroza.Context
import com.amazon.aws.miroza.morphs.Morph
import model.Condition
import model.Properties
import model.SourceInstructions
import model.Target
import action.Action
import parsing.JsonSource
import instruction.ComponentBuilder
import instruction.ComponentInstruction
import decoding.ComponentDecoder
import app.util.asStringOrNull
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.b_2
import kotlinx.serialization.json.c

/**
 * iconSubtitle has no default, so the serializer requires it in the JSON, while iconTitle may be
 * absent and stays null.
 */
@Serializable
class RowNumericComponentInstruction (
    override val type: String,
    override val iterable: Boolean? = null,
    override val paginatable: Boolean? = null,
    override val generateChildrenOnly: Boolean? = null,
    override val sourceInstructions: SourceInstructions? = null,
    override val properties: Properties = Properties(),
    override val children: List<ComponentInstruction>? = null,
    override val conditions: List<Condition>? = null,
    override val actions: List<Action>? = null,
    override val target: Target? = null,
    var iconTitle: String? = null,
    var iconSubtitle: String,
) : ComponentInstruction(
    type, iterable, paginatable, generateChildrenOnly, sourceInstructions,
    properties, children, conditions, actions, target
) {
    /**
     * The result has the same length and order as the base morph list. A morph that is already an
     * IconSplitComponent keeps its own title, subtitle and truncated flag and is wrapped in a
     * fresh component.
     */
    override fun morph(json: b_2, context: Context): List<Morph> {
        return super.morph(json, context).map {
            // A morph that is not itself an IconSplitComponent is wrapped with this instruction's
            // own icon texts (an empty title when it has none) and truncated set to false.
            when(type) {
                // Wraps each morph in an icon split component, carrying over its icon texts
                "iconSplit" -> IconSplitComponent(
                    childMorph = it,
                    iconTitle = (it as? IconSplitComponent)?.iconTitle ?: iconTitle ?: "",
                    iconSubtitle = (it as? IconSplitComponent)?.iconSubtitle ?: iconSubtitle,
                    truncated = (it as? IconSplitComponent)?.truncated ?: false
                )
                else -> it
            }
        }
    }

    companion object : ComponentBuilder {
        override fun build(
            type: String,
            json: c,
            source: JsonSource,
        ): ComponentInstruction? {
            // A null result means there is nothing to adjust, and null is returned to the caller.
            val component: RowNumericComponentInstruction? = ComponentDecoder.decode(
                source, serializer(), json
            ) as RowNumericComponentInstruction?
            if (component != null) {
                // When the constants declare an icon text, it replaces the decoded field.
                if (component.properties.constants.containsKey("iconTitle"))
                    // The title may become null here, and morph then falls back to an empty
                    // string.
                    component.iconTitle = component.properties.constants["iconTitle"]?.asStringOrNull()
                if (component.properties.constants.containsKey("iconSubtitle"))
                    // The subtitle field is non-null, so a null lookup keeps the decoded subtitle
                    // instead of clearing it.
                    component.iconSubtitle = component.properties.constants["iconSubtitle"]?.asStringOrNull() ?: component.iconSubtitle
            }
            return component
        }
    }
}
