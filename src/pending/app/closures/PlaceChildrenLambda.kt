package app.closures

import app.measure.PlaceScope
import app.measure.Placeable

class PlaceChildrenLambda(
    val placeable: Placeable,
    val kind: Int
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (kind) {
            // Kinds 0, 1, 2 and 4 place at the origin in the same way, 3 places relative to layout
            // direction, and any other value places with a layer.
            0, 1, 2, 4 -> {
                PlaceScope.place(p1 as PlaceScope, placeable, 0, 0)
            }
            3 -> {
                PlaceScope.placeRelative(p1 as PlaceScope, placeable, 0, 0)
            }
            else -> {
                PlaceScope.placeWithLayer(p1 as PlaceScope, placeable, 0, 0)
            }
        }
    }
}
