/*
 * Turns a serialized "cardHealth" instruction into list items, attaching morphed metrics to each
 * card. The base ComponentInstruction morph builds the items first; this class then swaps each
 * CardHealthComponent for a copy that also carries metrics. Those metrics are evaluated against
 * the JSON chosen by sourceInstructions. The companion builder decodes the instruction from JSON
 * and yields null instead of throwing.
 */
package com.amazon.aws.console.mobile.miroza_aws.components.instructions

import mellavo.ComponentAction
import app.instructions.ComponentTarget
import app.instructions.ConditionInstruction
import app.instructions.Properties
import app.instructions.SourceInstructions
import app.instructions2.ComponentBuilder
import app.instructions2.ComponentInstruction
import kotlinx.serialization.json.Json
import app.list.ListItem
import com.amazon.aws.console.mobile.miroza_aws.components.CardHealthComponent
import com.amazon.aws.miroza.MirozaConfig
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject

@Serializable
class CardHealthComponentInstruction(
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
    val metrics: List<MetricsPayloadInstruction>,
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
    target,
) {
    /**
     * Items keep the order the base morph returned them in, and each base item yields exactly one
     * result item.
     */
    override fun morph(json: JsonElement?, config: MirozaConfig?): List<ListItem> {
        val superResult = super.morph(json, config)
        val finalResult = mutableListOf<ListItem>()
        superResult.forEach { item ->
            var resultComponent = item
            // Falls back to the whole input when there are no sourceInstructions or the input is
            // null; otherwise the resolved sub-tree is used. The same resolution repeats for every
            // item.
            var subJSON: JsonElement? = json
            sourceInstructions?.let { si ->
                json?.let {
                    subJSON = si.resolve(it)
                }
            }
            // Card health components get their metrics morphed against the resolved JSON
            if (type == "cardHealth" && item is CardHealthComponent) {
                // A missing subJSON is passed as JsonNull, but a null config throws here whenever
                // a matching card item exists.
                val metrics = metrics.map { it.morph(subJSON ?: JsonNull, config!!) }
                // Wraps the base item and copies its subtitle and alarm fields, so only the
                // metrics change.
                resultComponent = CardHealthComponent(
                    item = resultComponent,
                    metrics = metrics,
                    metricsSubtitle = (item as CardHealthComponent).metricsSubtitle,
                    alarmsValue = item.alarmsValue,
                    alarmNamespace = item.alarmNamespace,
                )
            }
            // Items that are not card-health components, or whose type is not "cardHealth", are
            // passed through unchanged.
            finalResult.add(resultComponent)
        }

        return finalResult
    }

    companion object : ComponentBuilder {
        override fun build(
            key: String,
            sourceNode: JsonObject,
            options: Json,
        ): ComponentInstruction? = try {
            options.decodeFromJsonElement(serializer(), sourceNode)
        } catch (ex: Exception) {
            // Any decoding failure, such as a node lacking the required metrics list, makes the
            // builder return null.
            null
        }
    }
}
