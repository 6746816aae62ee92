/*
 * Tags a viewport hint with the generation number it belongs to.
 */
package app.paging2

data class PagingEvent(
    val generationId: Int,
    val hint: ViewportHint
) {
    override fun toString(): String {
        return "GenerationalViewportHint(generationId=$generationId, hint=$hint)"
    }
}
