/*
 * Builds a range whose end can be set later, then converts it into an immutable Range.
 */
package schema

data class MutableRange<out T>(
    val item: T,
    val start: Int,
    var end: Int = Int.MIN_VALUE,
    val tag: String = "",
) {
    fun toRange(defaultEnd: Int): Range<T> {
        val end = if (this.end == Int.MIN_VALUE) defaultEnd else this.end
        // Reached only when both end and defaultEnd equal Int.MIN_VALUE.
        if (end == Int.MIN_VALUE) {
            throw IllegalStateException("Item.end should be set first")
        }
        return Range(
            item = item,
            start = start,
            end = end,
            tag = tag,
        )
    }
}
