package com.amazon.aws.console.mobile.miroza_aws.components

/**
 * Adds a MultiSelectValue to the group and selection state that a multi-select item exposes.
 */
interface MultiSelectableItem {
    val group: String

    val multiSelectValue: MultiSelectValue

    val isSelected: Boolean
}
