/*
 * Holds the two ends of a selection and whether its handles have crossed.
 */
package app.actions2

data class Selection2(
    val start: AbstractCollection2,
    val end: AbstractCollection2,
    val handlesCrossed: Boolean
) {
    override fun toString(): String =
        "Selection(start=" + start + ", end=" + end + ", handlesCrossed=" + handlesCrossed + ")"
}
