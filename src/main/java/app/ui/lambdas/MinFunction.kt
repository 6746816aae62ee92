/*
 * Function reference object standing for Math.min over two Ints; invoke casts both arguments to
 * Number, converts them with toInt, and returns the smaller.
 */
package app.ui.lambdas

import kotlin.jvm.internal.FunctionReferenceImpl

class MinFunction(
    arity: Int,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
) : FunctionReferenceImpl(arity, owner, name, signature, flags), Function2<Any?, Any?, Any?> {

    override fun invoke(p1: Any?, p2: Any?) = Math.min((p1 as Number).toInt(), (p2 as Number).toInt())

    companion object {

        @JvmField
        val MIN_INSTANCE = MinFunction(2, Math::class.java, "min", "min(II)I", 1)
    }
}
