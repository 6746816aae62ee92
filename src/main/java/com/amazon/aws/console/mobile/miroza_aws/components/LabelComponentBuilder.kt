/*
 * Collects label settings in a ComponentScope and turns them into a LabelComponent. The alignment,
 * padded-edge, truncation and colour setters only store values in private fields, which keep their
 * defaults when not called. build() then reads those fields along with the shared base fields.
 * Setters must therefore run before build() for their values to reach the component.
 */
package com.amazon.aws.console.mobile.miroza_aws.components

import com.amazon.aws.console.mobile.nahual_aws.components.TextAlignment

import com.amazon.aws.console.mobile.miroza_aws.components.ComponentScope

class LabelComponentBuilder(
    override var type: String = "label"
) : ComponentScope() {
    private var paddedEdges: List<String> = listOf()
    private var truncated: Boolean = false
    private var alignment: TextAlignment = TextAlignment.Natural
    /**
     * Null means no colour is chosen; the value is handed to the component as is.
     */
    private var color: String? = null

    /**
     *  Adds an alignment() property to the builder, enabling a passed [TextAlignment]
     *  enum value to set alignment when building a [LabelComponent]. Defaults to
     *  [TextAlignment.Natural] if not specified.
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
     * Builds a [LabelComponent], passing component builder properties into the resulting [LabelComponent].
     */
    override fun build(): LabelComponent {
        val buildType: String = when(type.isBlank()) {
            true -> "label"
            false -> this.type
        }

        // Falls back to title, then to the raw type, so a blank type gives a blank id even though
        // buildType becomes "label".
        val buildId: String = id ?: (title ?: type)

        // showSeparatorOverride is always true here, and no setter in this builder changes it.
        return LabelComponent(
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
            showSeparatorOverride = true
        )
    }
}
