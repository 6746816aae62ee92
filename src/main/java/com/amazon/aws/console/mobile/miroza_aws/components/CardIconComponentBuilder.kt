/*
 * Turns the settings gathered in a ComponentScope into a CardIconComponent: build() settles the
 * type and id, then copies the shared base fields across unchanged.
 */
package com.amazon.aws.console.mobile.miroza_aws.components

import com.amazon.aws.console.mobile.miroza_aws.components.ComponentScope

class CardIconComponentBuilder(
    override var type: String = "cardIcon"
) : ComponentScope() {
    /**
     * Builds a [CardIconComponent], passing component builder properties into the resulting [CardIconComponent]
     */
    override fun build(): CardIconComponent {
        // A blank type builds as "cardIcon", the constructor default.
        val buildType: String = when (type.isBlank()) {
            true -> "cardIcon"
            false -> this.type
        }

        // Id falls back to title, then to the raw type, so with id and title both null and a blank
        // type the id stays blank while buildType becomes "cardIcon".
        val buildId: String = id ?: this.title ?: type

        return CardIconComponent(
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
            target = this.target
        )
    }
}
