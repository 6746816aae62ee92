/*
 * A serializable list item that carries a list of chart points and a data label alongside the
 * common list item fields. Its companion builds instances from generic fields through the shared
 * factory interface. Copies are made by encoding to JSON and decoding back.
 */
package com.amazon.aws.console.mobile.miroza_aws.components

import app.action.ChainedAction
import app.instructions2.ComponentFactory
import app.list.Target as ComponentTarget
import app.list.ListItem
import app.miroza.mirozaAwsJson
import com.amazon.aws.miroza.LazyLoading
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement

/**
 * Serializable is required because makeDeepCopy relies on the generated serializer().
 */
@Serializable
data class ChartBarComponent(
    override val type: String,
    override val id: String,
    override val title: String?,
    override val subtitle: String?,
    override val accessoryTitle: String?,
    override val isEnabled: Boolean,
    override val isHidden: Boolean,
    override var children: List<ListItem>?,
    override val action: ChainedAction?,
    override val tooltip: ChainedAction?,
    override val target: ComponentTarget?,
    override var paginatable: Boolean = false,
    override var style: String? = null,
    override var isPresentingTooltip: Boolean? = false,
    override var lazyLoading: LazyLoading? = null,
    val points: List<ChartPoint>?,
    val dataLabel: String = "Data",
) : ListItem(), SeparatorProvider {
    /**
     * The factory ignores customProperties, so every built instance starts with no points and the
     * label "Data", with paginatable and isPresentingTooltip set to false.
     */
    companion object : ComponentFactory {
        const val NAME: String = "chartBar"

        override fun build(
            type: String,
            id: String,
            title: String?,
            subtitle: String?,
            accessoryTitle: String?,
            isEnabled: Boolean,
            isHidden: Boolean,
            children: List<ListItem>?,
            action: ChainedAction?,
            tooltip: ChainedAction?,
            target: ComponentTarget?,
            customProperties: Map<String, JsonElement>,
            style: String?,
            lazyLoading: LazyLoading?
        ): ListItem =
            ChartBarComponent(type, id, title, subtitle, accessoryTitle, isEnabled,
                            isHidden, children, action, tooltip, target,
                            false, style, false, lazyLoading,
                            emptyList(), "Data")
    }

    /**
     * Only "dropdown" is listed as a neighbour this item accepts.
     */
    override fun canLiveNextTo(): List<String> = listOf(
        "dropdown"
    )

    // Deep-clone by a round trip through the Miroza JSON serializer.
    override fun makeDeepCopy(): ChartBarComponent {
        val json = mirozaAwsJson
        // Decoding creates new objects, so the copy shares no mutable lists, such as children,
        // with the original.
        return json.decodeFromString(serializer(), json.encodeToString(serializer(), this))
    }
}
