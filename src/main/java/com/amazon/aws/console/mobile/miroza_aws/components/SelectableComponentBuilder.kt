package com.amazon.aws.console.mobile.miroza_aws.components

import com.amazon.aws.console.mobile.miroza_aws.components.ComponentScope
import app.list.ListItem

class SelectableComponentBuilder(
    override var type: String = "selectable"
) : ComponentScope() {
    private var isSelected: Boolean = false
    /**
     * The group and content description default to empty strings, not null, so an unset value is
     * still passed on as "".
     */
    private var group: String = ""
    private var contentDescription: String = ""

    /**
     * Adds a isSelected() property to the builder, enabling a variable reference
     * when building a [SelectableComponent]. Defaults to false.
     */
    fun isSelected(value: Boolean) {
        this.isSelected = value
    }

    /**
     * Adds a group() property to the builder, enabling a [String] value
     * for selectable groups to be passed when building a [SelectableComponent].
     */
    fun group(value: String) {
        this.group = value
    }

    /**
     * Adds a contentDescription() property to the builder, enabling a [String] value
     * for specifying an accessibility accessible description to a [SelectableComponent]
     * when building views.
     */
    fun contentDescription(value: String) {
        this.contentDescription = value
    }

    /**
     * Builds a [SelectableComponent], passing component builder properties into the resulting [SelectableComponent].
     */
    override fun build(): ListItem {
        // A blank type falls back to "selectable", the same value as the constructor default.
        val buildType: String = when (type.isBlank()) {
            true -> "selectable"
            false -> this.type
        }

        // The id falls back from id to title to the type; components lacking an id and sharing a
        // title get the same id.
        val buildId: String = id ?: (title ?: type)

        return SelectableComponent(
            type = buildType,
            id = buildId,
            title = this.title,
            subtitle = this.subtitle,
            accessoryTitle = this.accessoryTitle,
            isEnabled = this.isEnabled,
            isHidden = this.isHidden,
            children = this.children,
            action = this.action,
            tooltip = this.tooltip,
            target = this.target,
            style = this.style,
            group = this.group,
            isSelected = this.isSelected,
            contentDescription = this.contentDescription
        )
    }
}
