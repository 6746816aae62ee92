/*
 * Holds header slate settings from ComponentScope plus a three-int color, and build copies them
 * all into a HeaderSlateComponent.
 */
package com.amazon.aws.console.mobile.miroza_aws.components

import kotlin.properties.Delegates
import com.amazon.aws.console.mobile.miroza_aws.components.ComponentScope

class HeaderSlateBuilder : ComponentScope() {

    /**
     * Delegates.notNull makes build throw IllegalStateException when color was never set, so color
     * must be called before build.
     */
    private var color: Triple<Int, Int, Int> by Delegates.notNull()

    override fun build(): HeaderSlateComponent {
        // A blank type becomes "headerSlate"; id falls back to title, then to type.
        return HeaderSlateComponent(
            type = if (type.isBlank()) "headerSlate" else type,
            id = id ?: title ?: type,
            title = title,
            subtitle = subtitle,
            accessoryTitle = accessoryTitle,
            isEnabled = isEnabled,
            isHidden = isHidden,
            children = children,
            action = action,
            tooltip = tooltip,
            target = target,
            color = color
        )
    }

    fun color(color: Triple<Int, Int, Int>) {
        this.color = color
    }
}
