/*
 * Forwards the scope in p1, elements and p2 as a Float to d4.z_2.e and returns its result; mode 0
 * passes true, any other mode false.
 */
package app.ui.lambdas

import kotlin.jvm.internal.Lambda

class ModalFloatLambda(
    val elements: Array<d4.o_2>,
    val mode: Int,
) : Lambda<Any?>(2), Function2<Any?, Any?, Any?> {

    override fun invoke(
        p1: Any?,
        p2: Any?,
    ): Any? {
        when (mode) {
            0 -> {
                val scope = p1 as d4.k1_2
                return d4.z_2.e(scope, true, elements, (p2 as Number).toFloat())
            }

            else -> {
                val scope = p1 as d4.k1_2
                return d4.z_2.e(scope, false, elements, (p2 as Number).toFloat())
            }
        }
    }
}
