package app.closures

import app.ui.lambdas.Layer
import app.composable.MeasureParams
import kotlin.jvm.internal.Lambda

class DrawAtOffsetLambda(
    val layer: MeasureParams,
    val position: Long,
    val offset: Long,
    val paint: ColorSetHolder
) : Lambda<Unit>(1), Function1<Layer, Unit> {
    /**
     * Adds position and offset per axis, for example position (10, 20) plus offset (3, -4) places
     * the layer at (13, 16), with zero z-index.
     */
    override fun invoke(p1: Layer) {
        // Both values pack x into the high and y into the low 32 bits.
        p1.placeWithLayer(layer, (position shr 32).toInt() + (offset shr 32).toInt(), (position and 0xffffffffL).toInt() + (offset and 0xffffffffL).toInt(), 0f, paint)
    }
}
