package com.amazon.aws.console.mobile.miroza_aws.components

/**
 * Implemented by components that decide the separator drawn after them in a page (the page
 * controller reads it); items that do not implement it always get a Space separator.
 */
interface SeparatorProvider {
    /** Component types that may follow this one without a separator between them. */
    fun canLiveNextTo(): List<String> = emptyList()

    /** Whether a separator may follow this component at all. */
    fun showSeparator(): Boolean = true

    /** Whether the component needs a separator before the next, different item. */
    fun needsSeparation(): Boolean = true

    fun separatorStyle(): DividerStyle = DividerStyle.Space

    /** Style used when the next item has the same type as this one. */
    fun separatorStyleBetweenSameType(): DividerStyle = separatorStyle()
}
