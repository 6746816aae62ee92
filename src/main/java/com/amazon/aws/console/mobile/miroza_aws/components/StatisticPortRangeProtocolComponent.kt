/*
 * Builds a list item whose title is a formatted port range and whose subtitle is a protocol name,
 * both taken from the JSON properties given to the factory. The companion's build reads the port
 * bounds and the protocol number from the properties map, formats the range with
 * identifyPortRange, looks up the protocol name in IpProtocols, and passes the other fields
 * through unchanged. makeDeepCopy duplicates an instance by serializing it and decoding the
 * result.
 */
package com.amazon.aws.console.mobile.miroza_aws.components

import app.action.ChainedAction
import app.instructions2.ComponentFactory
import app.list.Target as ComponentTarget
import app.list.ListItem
import app.miroza.IpProtocols
import app.miroza.WellKnownPorts
import app.miroza.mirozaAwsJson
import util.asString
import com.amazon.aws.miroza.LazyLoading
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.intOrNull
import kotlinx.serialization.json.jsonPrimitive

/**
 * Statistic component that displays a port range as its title and a protocol as its subtitle.
 */
@Serializable
data class StatisticPortRangeProtocolComponent(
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
    override var lazyLoading: LazyLoading? = null
) : ListItem() {
    /**
     * Round-trips the instance through mirozaAwsJson, so the copy is a freshly decoded object
     * graph, children included, and does not share its lists with the original.
     */
    override fun makeDeepCopy(): StatisticPortRangeProtocolComponent {
        return mirozaAwsJson.decodeFromString(
            serializer(),
            mirozaAwsJson.encodeToString(serializer(), this)
        )
    }

    companion object: ComponentFactory {
        const val NAME = "statisticPortRangeProtocol"

        private const val PROPERTY_PORT_RANGE_FROM = "portRangeFrom"
        private const val PROPERTY_PORT_RANGE_TO = "portRangeTo"
        private const val PROPERTY_ICMP_TYPE_CODE_FROM = "icmpTypeCodeFrom"
        private const val PROPERTY_ICMP_TYPE_CODE_TO = "icmpTypeCodeTo"
        private const val PROPERTY_PROTOCOLNUMBER = "protocolNumber"

        /**
         * When both bounds are -1 the result is "All". Equal bounds give the port followed by its
         * well-known name in parentheses, for example "8080 ()" when the port has no entry in the
         * map. Any other pair is joined with a dash, so 20 and 21 give "20-21".
         */
        private fun identifyPortRange(portRangeFrom: Int?, portRangeTo: Int?): String {
            return if (portRangeFrom == -1 && portRangeTo == -1) {
                "All"
            } else if (portRangeFrom == portRangeTo) {
                val portName = WellKnownPorts.wellKnownPorts[portRangeFrom] ?: ""
                "$portRangeFrom ($portName)"
            } else {
                "$portRangeFrom-$portRangeTo"
            }
        }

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
            properties: Map<String, JsonElement>,
            style: String?,
            lazyLoading: LazyLoading?
        ): ListItem? {
            // Absent or non-integer values fall back to -1, so a range missing on both sides shows
            // as "All". If only one side is missing, the -1 appears in the text: from -1 to 80
            // gives "-1-80".
            val portRangeTo = properties[PROPERTY_PORT_RANGE_TO]?.jsonPrimitive?.intOrNull ?: -1
            val portRangeFrom = properties[PROPERTY_PORT_RANGE_FROM]?.jsonPrimitive?.intOrNull ?: -1
            val icmpTypeCodeFrom = properties[PROPERTY_ICMP_TYPE_CODE_FROM]?.asString
            val icmpTypeCodeTo = properties[PROPERTY_ICMP_TYPE_CODE_TO]?.asString
            val protocolNumber = properties[PROPERTY_PROTOCOLNUMBER]?.asString ?: ""

            val portRange = identifyPortRange(portRangeFrom, portRangeTo)
            // A protocol number that has no entry in assignedNumber leaves the subtitle null.
            val protocolName = IpProtocols.assignedNumber[protocolNumber]

            // The incoming title and subtitle are discarded in favour of the derived values.
            // paginatable and isPresentingTooltip take their constructor defaults.
            return StatisticPortRangeProtocolComponent(
                type = type,
                id = id,
                title = portRange,
                subtitle = protocolName,
                accessoryTitle = accessoryTitle,
                isEnabled = isEnabled,
                isHidden = isHidden,
                children = children,
                action = action,
                tooltip = tooltip,
                target = target,
                style = style,
                lazyLoading = lazyLoading
            )
        }
    }
}
