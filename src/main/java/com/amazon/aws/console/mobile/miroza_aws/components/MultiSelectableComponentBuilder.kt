package com.amazon.aws.console.mobile.miroza_aws.components

import com.amazon.aws.console.mobile.miroza_aws.components.ComponentScope
import app.list.ListItem

class MultiSelectableComponentBuilder(
    override var type: String = "multiselectable",
) : ComponentScope() {
    /**
     * Selection defaults to false and the group to an empty string.
     */
    private var isSelected: Boolean = false
    private var group: String = ""
    private var multiSelectValue: MultiSelectValue? = null

    /**
     * Adds an isSelected() property to the builder, based on
     * [Boolean] values passed to indicate active [MultiSelectableComponent] states.
     */
    fun isSelected(value: Boolean) {
        this.isSelected = value
    }

    /**
     * Adds a group() property to the builder, enabling a [String] value
     * for selectable groups to be passed when building a [MultiSelectableComponent].
     */
    fun group(value: String) {
        this.group = value
    }

    /**
     *  Adds an multiSelectValue() property to the builder, enabling a [MultiSelectValue] value
     *  to be passed when building a [MultiSelectableComponent].
     */
    fun multiSelectValue(value: MultiSelectValue) {
        this.multiSelectValue = value
    }

    /**
     * Builds a [MultiSelectableComponent], passing component builder properties into the resulting [MultiSelectableComponent].
     */
    override fun build(): ListItem {
        // A blank type falls back to "multiselectable", matching the constructor default.
        val buildType: String = when (type.isBlank()) {
            true -> "multiselectable"
            false -> this.type
        }

        // The id falls back from id to title to the type, so components lacking an id and sharing
        // a title share an id.
        val buildId: String = id ?: (title ?: type)
        // When multiSelectValue() was never called, the component gets a MultiSelectValue built
        // from an empty string instead of null.
        val multiSelectValue = multiSelectValue ?: MultiSelectValue("")

        return MultiSelectableComponent(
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
            multiSelectValue = multiSelectValue,
            group = this.group,
            isSelected = this.isSelected
        )
    }
}
