/*
 * Measure block for a layout: it measures the child with the given constraints and reports the
 * child's size. During a lookahead pass, onPlace judges the flags' current state instead, and a
 * false answer reports the size as 0 by 0. The child is always placed at the origin through a
 * PlaceChildrenLambda of kind 0.
 */
package app.closures

import app.ui.actions.CompatibilityFlags
import app.measure.LayoutScope
import app.measure.LookaheadScope
import app.units.Constraints

class MeasureLookaheadLambda(
    val onPlace: (Any?) -> Any?,
    val flags: CompatibilityFlags
) : Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(m1: Any?, m2: Any?, c: Any?): Any? {
        val scope = m1 as LayoutScope
        val size = (m2 as LookaheadScope).measure((c as Constraints).value)
        // Width is packed in the high 32 bits, height in the low 32 bits.
        val size32: Long = if (scope.isLookingAhead()) {
            val value = flags.currentState.value
            if (!(onPlace(value) as Boolean)) {
                0L
            } else {
                (size.width.toLong() shl 32) or
                        (size.height.toLong() and 0xffff_ffffL)
            }
        } else {
            (size.width.toLong() shl 32) or
                    (size.height.toLong() and 0xffff_ffffL)
        }

        // Reverses the packing above, so 100 by 50 unpacks to width 100 and height 50, and the
        // zero case gives 0 and 0.
        val width = (size32 shr 32).toInt()
        val height = (size32 and 0xffff_ffffL).toInt()
        return scope.layout(width, height, emptyMap<Any?, Any?>(), PlaceChildrenLambda(size, 0))
    }
}
