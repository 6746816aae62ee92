package com.amazon.aws.console.mobile.miroza_aws.components

import com.amazon.aws.console.mobile.miroza_aws.components.ComponentScope
import app.list.ListItem

class StatisticScrollableComponentBuilder(
    override var type: String = "scrollableView",
) : ComponentScope() {
    /**
     * The description stays null unless set, and is passed on as is.
     */
    private var description: String? = null

    /**
     * Sets the description passed to the built [StatisticScrollableComponent].
     */
    fun description(value: String?) {
        this.description = value
    }

    /**
     * Builds a [StatisticScrollableComponent] by passing component builder properties into the resulting [StatisticScrollableComponent]
     */
    override fun build(): ListItem {
        /**
         * [buildType] is the string "scrollableView" if
         * [StatisticScrollableComponentBuilder.type] is blank.
         */
        val buildType: String = when (type.isBlank()) {
            // A blank type, for example "" or "  ", builds as "scrollableView".
            true -> "scrollableView"
            false -> this.type
        }

        /**
         * First, the id of the [StatisticScrollableComponentBuilder] is checked,
         * if no id is available then title, else finally the passed [type] of
         * the [StatisticScrollableComponent].
         */
        val buildId: String = id ?: this.title ?: type

        /**
         * [StatisticScrollableComponent] is returned when [build] is called
         */
        return StatisticScrollableComponent(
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
            description = this.description,
        )
    }
}
