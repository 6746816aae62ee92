/*
 * Placement block for a layout call: it casts its argument to a PlacementScope and puts the
 * captured Placeable at the origin. Kind 3 uses placeRelative, kinds 0, 1, 2 and 4 use place, and
 * any other kind uses placeWithLayer.
 */
package app.closures

import androidx.compose.ui.layout.Placeable.PlacementScope
import androidx.compose.ui.layout.Placeable

class PlaceChildrenLambda(
    val placeable: Placeable,
    val kind: Int
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (kind) {
            0, 1, 2, 4 -> {
                with(p1 as PlacementScope) { placeable.place(0, 0) }
            }
            3 -> {
                with(p1 as PlacementScope) { placeable.placeRelative(0, 0) }
            }
            else -> {
                with(p1 as PlacementScope) { placeable.placeWithLayer(0, 0) }
            }
        }
    }
}
