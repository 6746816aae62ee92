/*
 * A serializable list item for a stacked bar chart, holding its points, labels and two display
 * labels beside the fields shared by every list item. The companion factory builds it from already
 * parsed shared fields, while the chart data begins empty. The instance also names the
 * neighbouring item types it may sit next to, and it copies itself through a JSON round trip.
 */
package com.amazon.aws.console.mobile.miroza_aws.components

import app.action.ChainedAction
import app.instructions2.ComponentFactory
import app.list.Target as ComponentTarget
import app.list.ListItem
import app.miroza.AwsJsonSerializationConfig
import com.amazon.aws.miroza.LazyLoading
import kotlinx.serialization.Serializable
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.JsonElement

/**
 * A stack bar chart to draw, mostly in Lists, data
 */
@Serializable
data class ChartStackBarComponent(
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
    val points: List<StackChartPoint>?,
    val labels: List<String>?,
    val dataLabel: String = "Data",
    val errorLabel: String = ""
) : ListItem(), SeparatorProvider {
    /**
     * The companion serves as the component factory, so the type can be built without an existing
     * instance.
     */
    companion object: ComponentFactory {
        const val NAME = "chartStackBar"

        /**
         * The map argument is never read, so every built chart gets the defaults: dataLabel
         * "Data", an empty errorLabel, paginatable false and isPresentingTooltip false.
         */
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
            map: Map<String, JsonElement>,
            style: String?,
            lazyLoading: LazyLoading?
        ): ListItem {
            return ChartStackBarComponent(
                type = type,
                id = id,
                title = title,
                subtitle = subtitle,
                accessoryTitle = accessoryTitle,
                isEnabled = isEnabled,
                isHidden = isHidden,
                children = children,
                action = action,
                tooltip = tooltip,
                target = target,
                style = style,
                lazyLoading = lazyLoading,
                points = listOf(), //start empty, but non null
                labels = listOf() //start empty, but non null
            )
        }
    }

    /**
     * Gives exactly two allowed neighbour types, "dropdown" and "rowContainer", as a new list on
     * each call.
     */
    override fun canLiveNextTo(): List<String> = arrayOf("dropdown", "rowContainer").asList()
    /**
     * Encodes this instance to a JSON string and decodes it back with the same Json instance, so
     * the copy's children and other mutable fields are rebuilt rather than shared with the
     * original.
     */
    override fun makeDeepCopy(): ChartStackBarComponent = AwsJsonSerializationConfig.mirozaAwsJson.decodeFromString(
        AwsJsonSerializationConfig.mirozaAwsJson.encodeToString(this)
    )
}
