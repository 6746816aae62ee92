package com.amazon.aws.console.mobile.miroza_aws.components

import com.amazon.aws.console.mobile.nahual_aws.components.TextAlignment

import com.amazon.aws.console.mobile.miroza_aws.components.ComponentScope

class LabelActionComponentBuilder(
    override var type: String = "labelAction"
) : ComponentScope() {
    /**
     * Defaults apply when the setters are never called: Natural alignment, no padded edges, not
     * truncated, no color.
     */
    private var alignment: TextAlignment = TextAlignment.Natural
    private var paddedEdges: List<String> = listOf()
    private var truncated: Boolean = false
    private var color: String? = null

    /**
     * Adds a actionText() property to the builder, enabling
     * strings to be passed directly when building elements.
     */
    fun actionText(value: String?) {
        this.actionText = value
    }

    /**
     * Stays null unless actionText() is called, and is passed through unchanged.
     */
    private var actionText: String? = null

    /**
     * Adds an alignment() property to the builder, enabling a passed
     * [TextAlignment] enum value to set alignment when building a [LabelActionComponent],
     * which defaults to [TextAlignment.Natural] if not specified.
     */
    fun alignment(value: TextAlignment) {
        this.alignment = value
    }

    fun paddedEdges(value: List<String>) {
        this.paddedEdges = value
    }

    fun truncated(value: Boolean) {
        this.truncated = value
    }

    fun color(value: String?) {
        this.color = value
    }

    /**
     * Builds a [LabelActionComponent], passing component builder properties into the resulting [LabelActionComponent]
     */
    override fun build(): LabelActionComponent {
        // A blank type, such as "" or "  ", builds with type "label" rather than this builder's
        // default "labelAction".
        val buildType: String = when (type.isBlank()) {
            true -> "label"
            false -> this.type
        }

        // The id falls back from id to title to the raw type, so a blank type with no id or title
        // leaves the id blank even though the built type is "label".
        val buildId: String = id ?: this.title ?: type

        return LabelActionComponent(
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
            paddedEdges = this.paddedEdges,
            alignment = this.alignment,
            truncated = this.truncated,
            color = this.color,
            actionText = this.actionText
        )
    }
}
