/*
 * A button row that is serializable as JSON and is built from the common list-item fields plus a
 * map of extra JSON properties. The companion object serves as the ComponentFactory. Its build
 * method passes the shared fields through and reads three button-specific keys from
 * componentProperties. The item never asks for a separator. A deep copy round-trips through the
 * shared Json configuration, so every field must stay serializable.
 */
package com.amazon.aws.console.mobile.miroza_aws.components

import com.amazon.aws.miroza.LazyLoading
import app.action.ChainedAction
import app.instructions2.ComponentFactory
import app.list.Target as ComponentTarget
import app.list.ListItem
import app.miroza.AwsJsonSerializationConfig
import app.util.JsonStrings
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement

/**
 * The generated serializer() is what makeDeepCopy encodes and decodes with. When a key is missing
 * from the JSON, paginatable, isPresentingTooltip and lazyLoading fall back to their declared
 * defaults.
 */
@Serializable
data class ButtonComponent(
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
    override var style: String?,
    override var isPresentingTooltip: Boolean? = false,
    override var lazyLoading: LazyLoading? = null,
    val buttonType: String?,
    val buttonStatus: String?,
    val isButtonActive: Boolean
) :
    ListItem(), SeparatorProvider {

    /**
     * Because the companion implements ComponentFactory, ButtonComponent itself can be handed
     * wherever a factory is expected.
     */
    companion object : ComponentFactory {
        const val NAME = "button"
        const val NAME_COMPACT = "buttonCompact"
        override fun build(type: String,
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
                           componentProperties: Map<String, JsonElement>,
                           style: String?,
                           lazyLoading: LazyLoading?): ListItem {
            // paginatable and isPresentingTooltip are not passed in, so they start as false. When
            // "buttonType" or "buttonStatus" is missing, that field stays null. For
            // isButtonActive, the comparison with true turns a missing key or a null result into
            // false, so it never ends up null.
            return ButtonComponent(
                type = type,
                id = id,
                title = title,
                subtitle = subtitle,
                accessoryTitle = accessoryTitle,
                isEnabled = isEnabled,
                children = children,
                isHidden = isHidden,
                action = action,
                tooltip = tooltip,
                target = target,
                style = style,
                lazyLoading = lazyLoading,
                buttonType = componentProperties["buttonType"]?.let { JsonStrings.contentString(it) },
                buttonStatus = componentProperties["buttonStatus"]?.let { JsonStrings.contentString(it) },
                isButtonActive = componentProperties["isButtonActive"]?.let { JsonStrings.asBoolean(it) } == true
            )
        }
    }

    /**
     * Button rows always report that no separator should be shown.
     */
    override fun showSeparator(): Boolean = false

    // Deep copy by encoding to JSON and decoding it again.
    override fun makeDeepCopy(): ButtonComponent =
        AwsJsonSerializationConfig.mirozaAwsJson.decodeFromString(
            serializer(),
            AwsJsonSerializationConfig.mirozaAwsJson.encodeToString(serializer(), this)
        )
}
