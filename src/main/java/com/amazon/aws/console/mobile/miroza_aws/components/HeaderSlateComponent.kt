/*
 * A list item for a header row that carries an RGB color triple alongside the shared list-item
 * fields. The companion factory builds it from generic component fields plus a properties map,
 * taking only the color from that map. makeDeepCopy serializes the item to JSON and decodes it
 * back, so the copy is a newly built object graph rather than a shallow copy.
 */
package com.amazon.aws.console.mobile.miroza_aws.components

import app.action.ChainedAction
import app.instructions2.ComponentFactory
import app.list.Target as ComponentTarget
import app.list.ListItem
import app.miroza.AwsJsonSerializationConfig as Converters
import app.util.asStringOrNull
import com.amazon.aws.miroza.LazyLoading
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement

@Serializable
data class HeaderSlateComponent(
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
        val descriptionText: String? = null,
        var color: Triple<Int, Int, Int>
) : ListItem(), SeparatorProvider {

    /**
     * Any field the serializer does not write would be lost in the copy, and each call costs a
     * full encode plus decode of the item and all its children.
     */
    override fun makeDeepCopy(): HeaderSlateComponent {
        // Encoding and decoding both use the same mirozaAwsJson configuration, so the copy keeps
        // exactly what that configuration writes and reads back.
        return Converters.mirozaAwsJson.decodeFromString(
                serializer(),
                Converters.mirozaAwsJson.encodeToString(
                        serializer(),
                        this
                )
        )
    }

    companion object : ComponentFactory {
        const val NAME = "headerSlate"

        /**
         * Only the "rgbColor" entry of properties is read, so any other keys are ignored.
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
                properties: Map<String, JsonElement>,
                style: String?,
                lazyLoading: LazyLoading?
        ): ListItem {
            // Falls back to (0, 0, 0) when "rgbColor" is missing or cannot be parsed
            val color = properties["rgbColor"]?.asStringOrNull()?.let {
                // Parsing is delegated to RowSlateComponent, so both row and header components
                // read color strings the same way. When the key is absent, the elvis operator
                // yields Triple(0, 0, 0).
                RowSlateComponent.stringToRGBTriple(it)
            } ?: Triple(0, 0, 0)

            // paginatable and isPresentingTooltip stay false, and descriptionText stays null,
            // because they are not passed here.
            return HeaderSlateComponent(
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
                    color = color
            )
        }
    }
}
