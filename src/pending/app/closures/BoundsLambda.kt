/*
 * Casts its three arguments, calls J on the second with the third's a field, and hands the
 * result's a and b to v0 on the first.
 */
package app.closures

import kotlin.jvm.internal.Lambda

class BoundsLambda(
    val source: a1.q0_2,
) : Lambda<Any?>(3),
    Function3<Any?, Any?, Any?, Any?> {
        override fun invoke(p0: Any?, p1: Any?, p2: Any?): Any? {
            val scope = p0 as d4.v0
            val placeable = (p1 as d4.s0_2).J((p2 as c5.a_2).a)
            val width = placeable.a
            val height = placeable.b
            // Case 0 of SwitchLambda reads source's c float each time it runs.
            val placement = SwitchLambda(0, placeable, source)
            return scope.v0(width, height, js.t_2.a, placement)
        }
    }
