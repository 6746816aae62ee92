/*
 * Models a serializable list item that holds a list of child items and is created through its
 * companion factory. The factory passes the shared component fields to the constructor, and
 * makeDeepCopy clones an instance by writing it to JSON and reading it back with one shared Json
 * configuration.
 */
package com.amazon.aws.console.mobile.miroza_aws.components

import app.action.ChainedAction
import app.instructions2.ComponentFactory
import app.list.Target as ComponentTarget
import com.amazon.aws.console.mobile.nahual_aws.components.LazyChildrenLayoutProvider
import app.list.ListItem
import app.miroza.AwsJsonSerializationConfig
import com.amazon.aws.miroza.LazyLoading
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement

@Serializable
data class ButtonContainerComponent(
    override val type: String,
    override val id: String,
    /**
     * Label to tell users about this component.
     */
    override val title: String?,
    /**
     * A secondary label that gives more context to this component.
     */
    override val subtitle: String?,
    override val accessoryTitle: String?,
    override val isEnabled: Boolean,
    override val isHidden: Boolean,
    /**
     * Child components of this parent component.
     */
    override var children: List<ListItem>?,
    override val action: ChainedAction?,
    override val tooltip: ChainedAction?,
    override val target: ComponentTarget?,

    override var paginatable: Boolean = false,

    override var style: String?,

    override var isPresentingTooltip: Boolean? = false,

    override var lazyChildrenLayout: String? = null,

    override var lazyLoading: LazyLoading? = null,
) :
    ListItem(), SeparatorProvider, LazyChildrenLayoutProvider {
    /**
     * Returns true for every instance, whatever its fields hold.
     */
    override fun showSeparator(): Boolean = true

    /**
     * Acts as the ComponentFactory for this type, so callers can build it from already parsed
     * fields without calling the constructor directly.
     */
    companion object : ComponentFactory {
        val NAME = "buttonsContainer"

        /**
         * Passes each argument through unchanged but always sets paginatable and
         * isPresentingTooltip to false and lazyChildrenLayout to null, so a freshly built
         * container starts unpaginated, with no tooltip showing and no lazy layout, whatever the
         * input.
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
        ): ListItem =
            ButtonContainerComponent(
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
                isPresentingTooltip = false,
                lazyChildrenLayout = null,
                lazyLoading = lazyLoading

            )
    }

    override fun makeDeepCopy(): ButtonContainerComponent {
        // Encoding and decoding use the same mirozaAwsJson instance and serializer, so every field
        // written here is read back under the same settings.
        val encodeString = AwsJsonSerializationConfig.mirozaAwsJson.encodeToString(
            ButtonContainerComponent.serializer(),
            this
        )
        val newObject = AwsJsonSerializationConfig.mirozaAwsJson.decodeFromString(
            ButtonContainerComponent.serializer(),
            encodeString
        )
        // The result is a separate object built from the JSON text, so later changes to its var
        // fields, such as children or style, leave this instance untouched.
        return newObject
    }
}
