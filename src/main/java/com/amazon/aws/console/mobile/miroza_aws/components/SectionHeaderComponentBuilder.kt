package com.amazon.aws.console.mobile.miroza_aws.components

import com.amazon.aws.console.mobile.miroza_aws.components.ComponentScope

class SectionHeaderComponentBuilder(
    override var type: String = "sectionHeader"
) : ComponentScope() {
    /**
     * The separator override stays false and the accessory title color stays null unless set.
     */
    private var showSeparatorOverride: Boolean = false
    private var accessoryTitleColor: String? = null

    /**
     * Adds a showSeparatorOverride() property to the builder, enabling
     * Boolean values to be passed directly when building elements.
     */
    fun showSeparatorOverride(value: Boolean) {
        this.showSeparatorOverride = value
    }

    /**
     * Adds a accessoryTitleColor() property to the builder, enabling
     * strings to be passed directly when building elements.
     */
    fun accessoryTitleColor(value: String?) {
        this.accessoryTitleColor = value
    }

    /**
     * Builds a [SectionHeaderComponent], passing component builder properties into the resulting [SectionHeaderComponent]
     */
    override fun build(): SectionHeaderComponent {
        // A blank type falls back to "sectionHeader", the same value as the constructor default.
        val buildType: String = when (type.isBlank()) {
            true -> "sectionHeader"
            false -> this.type
        }

        // The id falls back from id to title to the type, so headers sharing a title and lacking
        // an id share an id.
        val buildId: String = id ?: (title ?: type)

        return SectionHeaderComponent(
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
            showSeparatorOverride = this.showSeparatorOverride,
            accessoryTitleColor = this.accessoryTitleColor
        )
    }
}
