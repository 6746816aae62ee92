/*
 * A list item that can be picked in a multi-select list, carrying a group name, a selection flag
 * and a multi-select value alongside the common list-item fields. The companion factory builds
 * instances from a generic property map, reading only the "group" and "isSelected" entries and
 * filling the remaining extra fields with fixed defaults. Deep copies go through a JSON encode and
 * decode using the shared configured Json instance.
 */
package com.amazon.aws.console.mobile.miroza_aws.components

import com.amazon.aws.miroza.LazyLoading
import app.miroza.AwsJsonSerializationConfig
import app.util.JsonStrings
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonPrimitive
import app.action.ChainedAction
import app.instructions2.ComponentFactory
import app.list.Target as ComponentTarget
import app.list.ListItem

/**
 * When decoding, JSON must include every field that has no default, such as multiSelectValue,
 * group and isSelected. The four fields that have defaults may be left out.
 */
@Serializable
data class MultiSelectableComponent(
    @SerialName("type") override val type: String,
    @SerialName("id") override val id: String,
    @SerialName("title") override val title: String?,
    @SerialName("subtitle") override val subtitle: String?,
    @SerialName("accessoryTitle") override val accessoryTitle: String?,
    @SerialName("isEnabled") override val isEnabled: Boolean,
    @SerialName("isHidden") override val isHidden: Boolean,
    @SerialName("children") override var children: List<ListItem>?,
    @SerialName("action") override val action: ChainedAction?,
    @SerialName("tooltip") override val tooltip: ChainedAction?,
    @SerialName("target") override val target: ComponentTarget?,
    @SerialName("paginatable") override var paginatable: Boolean = false,
    @SerialName("style") override var style: String? = null,
    @SerialName("isPresentingTooltip") override var isPresentingTooltip: Boolean? = false,
    @SerialName("lazyLoading") override var lazyLoading: LazyLoading? = null,
    @SerialName("multiSelectValue") override val multiSelectValue: MultiSelectValue,
    @SerialName("group") override val group: String,
    @SerialName("isSelected") override val isSelected: Boolean
) : ListItem(), MultiSelectableItem, SeparatorProvider {

    /**
     * The data class copy() would reuse the same children list. This round trip rebuilds nested
     * items instead. It only works if every field, children included, can be serialized with this
     * Json configuration.
     */
    override fun makeDeepCopy(): MultiSelectableComponent {
        val json = AwsJsonSerializationConfig.getMirozaAwsJson().encodeToString(serializer(), this)
        return AwsJsonSerializationConfig.getMirozaAwsJson().decodeFromString(serializer(), json)
    }

    companion object : ComponentFactory {
        const val NAME = "multiselectable"

        private const val PROPERTY_GROUP = "group"
        private const val PROPERTY_SELECTED = "isSelected"

        public override fun build(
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
        ): ListItem {

            // If the map lacks a key, the matching field keeps the default set here, so an empty
            // map gives an unselected item with an empty group.
            var group = ""
            var isSelected = false
            var multiSelectValue: MultiSelectValue = MultiSelectValue("")

            // The group is read whenever a "group" property is present; otherwise group stays "".
            if (properties.containsKey(PROPERTY_GROUP)) {
                    group = properties[PROPERTY_GROUP]?.let { JsonStrings.contentString(it) } ?: ""
            }
            if (properties.containsKey(PROPERTY_SELECTED)) {
                // Comparing with true means any result other than a boolean true, including null,
                // leaves the item unselected.
                isSelected = properties[PROPERTY_SELECTED]?.let { JsonStrings.asBoolean(it) } == true
            }

            // The arguments are positional, so their order must match the constructor. The two
            // literal false values fill paginatable and isPresentingTooltip, so every built item
            // starts unpaginated with no tooltip shown.
            return MultiSelectableComponent(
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
                false,
                style,
                false,
                lazyLoading,
                multiSelectValue,
                group,
                isSelected
            )
        }
    }
}
