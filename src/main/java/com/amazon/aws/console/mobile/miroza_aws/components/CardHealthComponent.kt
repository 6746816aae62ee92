/*
 * Models a serializable health card list item that carries metrics payloads, a metrics subtitle,
 * an alarms value and an optional alarm namespace alongside the common list item fields. The
 * companion factory builds cards from generic item fields plus a custom data map, and always
 * starts them with no metrics. The secondary constructor instead copies every shared field from an
 * existing list item and attaches the given metrics. Deep copies are made by a JSON round trip
 * through the shared serializer.
 */
package com.amazon.aws.console.mobile.miroza_aws.components

import app.action.ChainedAction
import app.instructions2.ComponentFactory
import app.list.Target as ComponentTarget
import app.list.ListItem
import app.miroza.mirozaAwsJson
import app.util.JsonStrings
import com.amazon.aws.miroza.LazyLoading
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement

/**
 * The generated serializer is what makeDeepCopy relies on, so every property must stay
 * serializable.
 */
@Serializable
data class CardHealthComponent constructor(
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

    val metrics: List<MetricsPayload>,
    val metricsSubtitle: String,
    val alarmsValue: String,
    val alarmNamespace: String?
) : ListItem() {

    // Builds a health card from an existing list item and its metrics
    constructor(
        item: ListItem,
        metrics: List<MetricsPayload>,
        metricsSubtitle: String,
        alarmsValue: String,
        alarmNamespace: String? = null
    ) : this(
        item.type,
        item.id,
        item.title,
        item.subtitle,
        item.accessoryTitle,
        item.isEnabled,
        item.isHidden,
        item.children,
        item.action,
        item.tooltip,
        item.target,
        paginatable = false,
        style = null,
        isPresentingTooltip = false,
        metrics = metrics,
        metricsSubtitle = metricsSubtitle,
        alarmsValue = alarmsValue,
        alarmNamespace = alarmNamespace
    )

    /**
     * Encoding to JSON text and decoding again builds fresh objects, so the copy does not share
     * the mutable children list or other nested values with the original.
     */
    override fun makeDeepCopy(): CardHealthComponent {
        return mirozaAwsJson.decodeFromString(
            CardHealthComponent.serializer(),
            mirozaAwsJson.encodeToString(
                CardHealthComponent.serializer(),
                this
            )
        )
    }

    override fun toString(): String {

        fun describeMetric(payload: MetricsPayload): String {
            return payload.toString()
        }
        // joinToString defaults to a ", " separator, so two metrics render as "a, b" and an empty
        // list renders as an empty string.
        val metricsDescriptions = metrics.joinToString(transform = ::describeMetric)

        // Subtitle, accessory title, children, actions, target and alarm namespace are left out of
        // this text.
        return "CardHealthComponent(" +
                "type: $type, " +
                "id: $id, " +
                "title: $title, " +
                "alarms: $alarmsValue, " +
                "isEnabled: $isEnabled, " +
                "isHidden: $isHidden, " +
                "metricsSubtitle: $metricsSubtitle, " +
                "metrics: $metricsDescriptions"+
                ")"
    }

    companion object : ComponentFactory {
        internal const val NAME = "cardHealth"
        const val NAME_HIGHLIGHT_CARD = "highlightCard"
        /**
         * Holds the same key text that build reads as a literal for the alarm namespace.
         */
        internal const val ALARM_NAME_SPACE = "alarmNamespace"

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
            customData: Map<String, JsonElement>,
            style: String?,
            lazyLoading: LazyLoading?
        ): CardHealthComponent {
            // Each of these three keys is optional; a missing key yields an empty string rather
            // than null.
            val metricSubTitle = customData["metricsSubtitle"]?.let { JsonStrings.contentString(it) } ?: ""
            val alarms = customData["alarms"]?.let { JsonStrings.contentString(it) } ?: ""
            // A missing namespace becomes an empty string here, while the secondary constructor
            // defaults it to null.
            val alarmNamespace = customData["alarmNamespace"]?.let { JsonStrings.contentString(it) } ?: ""

            // Metrics are always empty from this path, paging and tooltip presentation start off,
            // and custom data keys other than the three above are ignored.
            return CardHealthComponent(
                type,
                id,
                title,
                subtitle,
                accessoryTitle,
                isEnabled,
                isHidden,
                children,
                action,
                tooltip,
                target,
                paginatable = false,
                style = style,
                isPresentingTooltip = false,
                lazyLoading = lazyLoading,
                metrics = emptyList(),
                metricsSubtitle = metricSubTitle,
                alarmsValue = alarms,
                alarmNamespace = alarmNamespace
            )
        }
    }
}
