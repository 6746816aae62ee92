/*
 * A serializable list item for a section that can be collapsed. Its companion factory builds it
 * from shared component fields plus a props map, and reads the section-specific settings from that
 * map. The item reports its own NAME as the only entry for canLiveNextTo. makeDeepCopy clones it
 * through a JSON round trip, which matters because collapsed and children can be reassigned after
 * building.
 */
package com.amazon.aws.console.mobile.miroza_aws.components

import app.action.ChainedAction
import app.instructions2.ComponentFactory
import app.list.Target as ComponentTarget
import com.amazon.aws.console.mobile.nahual_aws.components.LazyChildrenLayoutProvider
import app.list.ListItem
import app.miroza.mirozaAwsJson
import app.util.asBoolean
import app.util.asString
import com.amazon.aws.miroza.LazyLoading
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement

/**
 * collapsed is a var, so a section's open or closed state can change after it is built, while
 * showDivider stays fixed once the factory sets it.
 */
@Serializable
data class CollapsibleSectionComponent(override val type: String,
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
                                       var collapsed: Boolean,
                                       val showDivider: Boolean,
                                       override val lazyChildrenLayout: String?): ListItem(), SeparatorProvider, LazyChildrenLayoutProvider {
    companion object : ComponentFactory {
        /**
         * Each prop falls back to a default when its key is missing or its value gives no boolean
         * or string. With empty props, collapsed is true, showDivider is false and
         * lazyChildrenLayout is null. With {"collapsed": false}, the section starts open.
         * paginatable and isPresentingTooltip keep their constructor defaults of false.
         */
        override fun build(type: String, id: String, title: String?, subtitle: String?, accessoryTitle: String?, isEnabled: Boolean,
                           isHidden: Boolean, children: List<ListItem>?, action: ChainedAction?,
                           tooltip: ChainedAction?, target: ComponentTarget?, props: Map<String, JsonElement>,
                           style: String?, lazyLoading: LazyLoading?
        ): ListItem =
            CollapsibleSectionComponent(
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
                style = style,
                // Sections start collapsed unless the props give a boolean for it
                collapsed = if (props.containsKey("collapsed") && props["collapsed"]?.asBoolean() != null) props["collapsed"]?.asBoolean() ?: false else true,
                showDivider = if (props.containsKey("showDivider") && props["showDivider"]?.asBoolean() != null) props["showDivider"]?.asBoolean() ?: false else false,
                lazyLoading = lazyLoading,
                lazyChildrenLayout = if (props.containsKey("lazyChildrenLayout") && props["lazyChildrenLayout"]?.asString() != null) props["lazyChildrenLayout"]?.asString() else null)

        /**
         * canLiveNextTo returns this value, so only items reporting this same name are listed.
         */
        const val NAME = "collapsibleSection"
    }

    override fun canLiveNextTo(): List<String> {
        return listOf(NAME)
    }

    /**
     * Encoding with serializer() and decoding with the same mirozaAwsJson configuration gives a
     * new instance built from the JSON rather than one that reuses this object's fields.
     */
    override fun makeDeepCopy(): CollapsibleSectionComponent {
        return mirozaAwsJson.decodeFromString(serializer(), mirozaAwsJson.encodeToString(serializer(), this))
    }
}
