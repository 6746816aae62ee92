/*
 * Maps a call-site number to one sheet controller action: site 0 expands when isHalfExpanded is
 * false and collapses otherwise, and any unlisted site collapses.
 */
package app.composable

// Runs the sheet action selected by the call site.
internal class SourceCallLambda(
    private val controller: SheetController,
    private val site: Int,
) {
    suspend fun run() {
        when (site) {
            0 -> if (!controller.isHalfExpanded) controller.expandSheet() else controller.collapseSheet()
            1, 3, 10, 12 -> controller.showSheet()
            2, 8, 11 -> controller.hideSheet()
            4, 6, 13, 14 -> controller.collapseSheet()
            5, 7, 9 -> controller.expandSheet()
            else -> controller.collapseSheet()
        }
    }
}
