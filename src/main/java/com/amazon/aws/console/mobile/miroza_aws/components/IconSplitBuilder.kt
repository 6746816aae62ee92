/*
 * Gathers icon split settings on top of ComponentScope, with type passed to the constructor, and
 * build copies them into an IconSplitComponent once iconTitle and iconSubtitle are set.
 */
package com.amazon.aws.console.mobile.miroza_aws.components

import kotlin.properties.Delegates
import com.amazon.aws.console.mobile.miroza_aws.components.ComponentScope

class IconSplitBuilder(
    override var type: String
) : ComponentScope() {
    /**
     * Reading this or iconSubtitle in build throws IllegalStateException unless its setter ran
     * first.
     */
    private var iconTitle: String by Delegates.notNull()
    private var iconSubtitle: String by Delegates.notNull()
    /**
     * Optional, unlike the two icon strings; stays false unless truncated(true) is called.
     */
    private var truncated = false

    override fun build(): IconSplitComponent {
        // A blank constructor type is replaced by "iconSplit"; id falls back to title, then type.
        return IconSplitComponent(
            type = if (type.isBlank()) "iconSplit" else type,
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
            iconTitle = iconTitle,
            iconSubtitle = iconSubtitle,
            truncated = truncated
        )
    }

    fun iconSubtitle(iconSubtitle: String) {
        this.iconSubtitle = iconSubtitle
    }

    fun iconTitle(iconTitle: String) {
        this.iconTitle = iconTitle
    }

    fun truncated(truncated: Boolean) {
        this.truncated = truncated
    }
}
