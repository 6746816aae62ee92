/*
 * One-argument lambda that only checks its argument's type, n3.n0_2 for case 0 and d4.k1_2
 * otherwise, then returns Unit; a mismatched argument throws ClassCastException.
 */
package app.ui.lambdas

import kotlin.jvm.internal.Lambda

class UnitConsumer(arity: Int, val caseIndex: Int) : Lambda<Any?>(arity), Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any? {
        when (caseIndex) {
            0 -> {
                p1 as n3.n0_2
            }

            else -> {
                p1 as d4.k1_2
            }
        }
        return Unit
    }

    companion object {

        @JvmField
        val NODE_INSTANCE = UnitConsumer(1, 0)

        @JvmField
        val LAYOUT_INSTANCE = UnitConsumer(1, 1)
    }
}
