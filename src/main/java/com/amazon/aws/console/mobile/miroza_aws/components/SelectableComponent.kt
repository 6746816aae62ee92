/*
 * A selectable list item that carries a group name and a selected flag, for use as a
 * GroupSelectable. The companion object acts as its ComponentFactory. It takes the shared
 * list-item fields as they are, and it reads three extra values from a JSON property map: group,
 * contentDescription and isSelected. A value that is missing or has the wrong shape falls back to
 * a default. makeDeepCopy depends on the class being @Serializable, because the copy is made by
 * encoding the item and decoding it again.
 */
package com.amazon.aws.console.mobile.miroza_aws.components

import app.action.ChainedAction
import app.instructions2.ComponentFactory
import app.list.Target as ComponentTarget
import app.list.ListItem
import app.miroza.AwsJsonSerializationConfig
import app.util.JsonStrings
import com.amazon.aws.miroza.LazyLoading
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonPrimitive

@Serializable
public data class SelectableComponent(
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
    override val group: String,
    override val isSelected: Boolean,
    val contentDescription: String? = null
) : ListItem(), GroupSelectable {
    /**
     * The factory is the companion object, so callers get a builder for this type without creating
     * any instance.
     */
    companion object : ComponentFactory {
        private const val PROPERTY_GROUP = "group"
        private const val PROPERTY_SELECTED = "isSelected"
        private const val PROPERTY_CONTENT_DESCRIPTION = "contentDescription"

        const val NAME: String = "selectable"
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
        ): ListItem {
            // The group is only read when the group property holds a string value.
            var group = ""
            // The containsKey check and the isString check both have to pass. For example,
            // {"group": 5} fails the isString check, so group stays "". The ?: "" below also
            // covers a null result from contentString.
            if (properties.containsKey(PROPERTY_GROUP) &&
                (properties[PROPERTY_GROUP] as? JsonPrimitive)?.isString == true) {
                group = properties[PROPERTY_GROUP]?.let {
                    JsonStrings.contentString(it)
                } ?: ""
            }

            // The default here is "" rather than the constructor's null, so an item built by this
            // factory never has a null contentDescription.
            var contentDescription = ""
            if (properties.containsKey(PROPERTY_CONTENT_DESCRIPTION) &&
                (properties[PROPERTY_CONTENT_DESCRIPTION] as? JsonPrimitive)?.isString == true) {
                // contentDescription is assigned only when contentString returns a non-null value;
                // otherwise it keeps its "" default.
                properties[PROPERTY_CONTENT_DESCRIPTION]?.let {
                    JsonStrings.contentString(it)
                }?.let {
                    contentDescription = it
                }
            }

            var selected = false
            // Unlike the two string properties, isSelected has no isString check. Any element
            // under the key is passed to JsonStrings.asBoolean, and a null result keeps selected
            // at false. A missing key also gives false.
            if (properties.containsKey(PROPERTY_SELECTED)) {
                properties[PROPERTY_SELECTED]?.let {
                    JsonStrings.asBoolean(it)
                }?.let {
                    selected = it
                }
            }

            // paginatable and isPresentingTooltip are not passed, so they take their constructor
            // defaults of false.
            return SelectableComponent(type = type,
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
                                       group = group,
                                       isSelected = selected,
                                       contentDescription = contentDescription)
        }
    }

    /**
     * Deep copy by a JSON round trip through the mirozaAws serializer, so the copy's var fields
     * (children, style, paginatable, lazyLoading) can change without touching this instance. Any
     * new property must stay serializable, or this copy fails or drops it.
     */
    override fun makeDeepCopy(): SelectableComponent {
        val jsonSerializer = AwsJsonSerializationConfig.mirozaAwsJson
        // Encoding and decoding use the same Json instance and the same generated serializer, so
        // the string written here is read back under the same settings.
        val selectableComponentStr = jsonSerializer.encodeToString(serializer(), this)
        val clonedComponent = jsonSerializer.decodeFromString(serializer(), selectableComponentStr)
        return clonedComponent
    }

}
