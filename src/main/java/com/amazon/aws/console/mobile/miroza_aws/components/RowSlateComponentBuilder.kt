package com.amazon.aws.console.mobile.miroza_aws.components

import com.amazon.aws.console.mobile.miroza_aws.components.ComponentScope
import kotlin.properties.Delegates

/**
 * Style is not passed to the built component.
 */
class RowSlateComponentBuilder(
    override var type: String
) : ComponentScope() {
    private var truncated: Boolean = false
    /**
     * The color has no default; build() throws IllegalStateException when color() was never
     * called.
     */
    private var color: Triple<Int, Int, Int> by Delegates.notNull()

    /**
     * Adds a truncated() property to the builder, enabling
     * Boolean values to be passed directly when building elements.
     */
    fun truncated(value: Boolean) {
        this.truncated = value
    }

    /**
     * Adds a color() property to the builder, enabling a variable reference
     * when building elements with slate colors. Must be set before [build] is called.
     */
    fun color(value: Triple<Int, Int, Int>) {
        this.color = value
    }

    /**
     * Builds a [RowSlateComponent], passing component builder properties into the resulting [RowSlateComponent]
     */
    override fun build(): RowSlateComponent {
        val buildType: String = when (type.isBlank()) {
            // A blank type builds as "rowSlate"; the id fallback below still uses the raw type.
            true -> "rowSlate"
            false -> this.type
        }

        // Rows lacking an id and sharing a title get the same id.
        val buildId: String = id ?: (title ?: type)

        return RowSlateComponent(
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
            truncated = this.truncated,
            color = this.color
        )
    }
}
