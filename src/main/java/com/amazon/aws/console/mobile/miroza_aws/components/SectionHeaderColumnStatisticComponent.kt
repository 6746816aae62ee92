/*
 * A serializable list item for a section header that holds a second title and subtitle alongside
 * the standard ListItem fields. The companion factory builds it from generic component parameters
 * plus a JSON attribute map. Most separator overrides defer to SeparatorProvider defaults; only
 * the divider style is fixed here. Deep copies are made by a JSON round trip.
 */
package com.amazon.aws.console.mobile.miroza_aws.components

import com.amazon.aws.console.mobile.miroza_aws.components.SeparatorProvider as SeparableComponent

import app.action.ChainedAction
import app.instructions2.ComponentFactory
import app.list.Target as ComponentTarget
import app.list.ListItem
import app.miroza.AwsJsonSerializationConfig
import app.util.stringOrNull
import com.amazon.aws.miroza.LazyLoading
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement

/**
 * title2 and subtitle2 have no defaults, so direct construction must pass them, though they may be
 * null; values built through build are never null.
 */
@Serializable
data class SectionHeaderColumnStatisticComponent(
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
    var title2: String?,
    var subtitle2: String?,
) : ListItem(), SeparableComponent {
    companion object : ComponentFactory {
        const val NAME = "sectionHeaderColumnStatistic"

        /**
         * paginatable is always forced to false here, and isPresentingTooltip is left at its
         * default of false, whatever the caller's component data says.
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
            attributes: Map<String, JsonElement>,
            style: String?,
            lazyLoading: LazyLoading?,
        ): ListItem {
            // A missing key or a null from stringOrNull falls back to an empty string, so
            // attributes without "title2" give title2 = "".
            val title2 = attributes["title2"]?.stringOrNull() ?: ""
            val subtitle2 = attributes["subtitle2"]?.stringOrNull() ?: ""

            return SectionHeaderColumnStatisticComponent(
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
                paginatable = false,
                style = style,
                lazyLoading = lazyLoading,
                title2 = title2,
                subtitle2 = subtitle2,
            )
        }
    }

    /**
     * Uses a qualified super call to take the SeparatorProvider default unchanged.
     */
    override fun needsSeparation(): Boolean {
        return super<SeparableComponent>.needsSeparation()
    }

    /**
     * This is the only separator override with its own value rather than the interface default.
     */
    override fun separatorStyle(): DividerStyle {
        return DividerStyle.LineWithStartMargin
    }

    override fun separatorStyleBetweenSameType(): DividerStyle {
        return super<SeparableComponent>.separatorStyleBetweenSameType()
    }

    override fun showSeparator(): Boolean {
        return super<SeparableComponent>.showSeparator()
    }

    override fun canLiveNextTo(): List<String> {
        return super<SeparableComponent>.canLiveNextTo()
    }

    /**
     * Encoding and then decoding with the same Json configuration builds a new instance whose
     * children and actions are fresh objects, so editing the copy leaves the original untouched.
     */
    override fun makeDeepCopy(): SectionHeaderColumnStatisticComponent {
        val _json = AwsJsonSerializationConfig.mirozaAwsJson
        val _jsonString = AwsJsonSerializationConfig.mirozaAwsJson.encodeToString(serializer(), this)
        return _json.decodeFromString(serializer(), _jsonString)
    }
}
