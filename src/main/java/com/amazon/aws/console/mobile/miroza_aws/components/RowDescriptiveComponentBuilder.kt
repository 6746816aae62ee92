package com.amazon.aws.console.mobile.miroza_aws.components

import com.amazon.aws.console.mobile.miroza_aws.components.ComponentScope
import kotlin.properties.Delegates

/**
 * The type has no default and must be passed in; a blank value builds as "rowDescriptive".
 */
class RowDescriptiveComponentBuilder(
    override var type: String
) : ComponentScope() {
    /**
     * Reading this before descriptionText() is called throws IllegalStateException, so build()
     * fails unless it was set.
     */
    private var descriptionText: String by Delegates.notNull()
    /**
     * The status categories stay null and truncated stays false unless set.
     */
    private var dataStatusCategories: StatusCategories? = null
    private var truncated: Boolean = false

    /**
     * Adds a descriptionText() property to the builder, enabling
     * strings to be passed directly when building elements.
     * Must be set before [build] is called.
     */
    fun descriptionText(value: String) {
        this.descriptionText = value
    }

    /**
     * Adds a dataStatusCategories() property to the builder, enabling
     * [StatusCategories] values to be passed directly when building elements.
     */
    fun dataStatusCategories(value: StatusCategories?) {
        this.dataStatusCategories = value
    }

    fun truncated(value: Boolean) {
        this.truncated = value
    }

    /**
     * Builds a [RowDescriptiveComponent], passing component builder properties into the resulting [RowDescriptiveComponent]
     */
    override fun build(): RowDescriptiveComponent {
        val buildType: String = when (type.isBlank()) {
            true -> "rowDescriptive"
            false -> type
        }

        // The id falls back from id to title to the raw type given to the constructor.
        val buildId: String = id ?: (title ?: type)

        return RowDescriptiveComponent(
            type = buildType,
            id = buildId,
            title = this.title,
            subtitle = this.subtitle,
            accessoryTitle  = this.accessoryTitle,
            isEnabled  = this.isEnabled,
            isHidden = this.isHidden,
            children = this.children,
            action = this.action,
            tooltip = this.tooltip,
            target = this.target,
            style = this.style,
            descriptionText = this.descriptionText,
            dataStatusCategories = this.dataStatusCategories,
            truncated = this.truncated
        )
    }
}
