/*
 * Builds statistic-style components from JSON instructions. The companion builder decodes the
 * instruction and copies a "dataStatusCategories" constant from its properties into a mutable
 * field. Later, morph runs the base morph and, for "statistic" and "statisticStatus" types, wraps
 * each item in a StatisticComponent that carries those categories. So build must fill the field
 * before morph runs, or the wrapped items get whatever the field already holds, null by default.
 */
package com.amazon.aws.console.mobile.miroza_aws.components.instructions

import app.instructions.ConditionInstruction
import app.instructions.Properties
import app.instructions.SourceInstructions
import app.instructions.ComponentTarget
import app.instructions2.ComponentBuilder
import app.instructions2.ComponentInstruction
import mellavo.ComponentAction
import app.list.ListItem
import util.asJsonObject
import util.decodeOrNull
import com.amazon.aws.console.mobile.miroza_aws.components.StatisticComponent
import com.amazon.aws.console.mobile.miroza_aws.components.StatusCategories
import com.amazon.aws.miroza.MirozaConfig
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.Json

/**
 * dataStatusCategories is a var so the builder can set it after the rest of the instruction has
 * been deserialized.
 */
@Serializable
class StatisticComponentInstruction(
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
    // Statistic items are wrapped so they carry the status categories of this instruction.
    override fun morph(element: JsonElement?, config: MirozaConfig?): List<ListItem> =
        super.morph(element, config)
            .map {listItem ->
                when {
                    // Every item is wrapped, even one that is already a StatisticComponent; only
                    // its truncated and ignoreTitle flags are copied, and both default to false
                    // for other item kinds. Any other type passes items through unchanged.
                    type == "statistic" || type == "statisticStatus" ->
                        StatisticComponent(
                            listItem,
                            dataStatusCategories,
                            (listItem as? StatisticComponent)?.truncated ?: false,
                            (listItem as? StatisticComponent)?.ignoreTitle ?: false
                        )
                    else ->  listItem
                }
            }

    companion object : ComponentBuilder {
        override fun build(name: String, element: JsonObject, json: Json): ComponentInstruction? {
            // If this yields null, the safe calls below make the check false and null is returned.
            val i = json.decodeOrNull(serializer(), element)

            // Only an explicit key triggers the override; without it the field keeps its decoded
            // value.
            if (i?.properties?.constants?.containsKey("dataStatusCategories") == true){
                val dataStatusCategories = json.decodeFromJsonElement(
                    StatusCategories.serializer(),
                    i.properties.constants["dataStatusCategories"]?.asJsonObject() ?: JsonNull
                )

                // This assignment replaces any value the field got from decoding.
                i.dataStatusCategories = dataStatusCategories
            }

            return i
        }
    }
}
