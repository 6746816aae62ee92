/*
 * Tagged item range; construction throws IllegalArgumentException when start exceeds end, so start
 * equal to end passes.
 */
package schema

data class Range<out T>(
    val item: T,
    val start: Int,
    val end: Int,
    val tag: String,
) {
    constructor(item: T, start: Int, end: Int) : this(item, start, end, "")

    init {
        if (start > end) {
            throw IllegalArgumentException("Reversed range is not supported")
        }
    }
}
