/*
 * An immutable holder of two strings, a ZeroKind and a nullable color int, with data-class
 * equality.
 */
package app.ui3

data class HighlightedValue(
    val subtitle: String,
    val title: String,
    val type: ZeroKind,
    val colorOverride: Int?
)
