/*
 * Function reference object standing for Math.max over two Ints; invoke casts both arguments to
 * Number, converts them with toInt, and returns the larger.
 */
package app.ui.lambdas

import kotlin.jvm.internal.FunctionReferenceImpl

class MaxFunction(
    arity: Int,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
) : FunctionReferenceImpl(arity, owner, name, signature, flags), Function2<Any?, Any?, Any?> {

    override fun invoke(p1: Any?, p2: Any?) = Math.max((p1 as Number).toInt(), (p2 as Number).toInt())

    companion object {

        @JvmField
        val MAX_INSTANCE = MaxFunction(2, Math::class.java, "max", "max(II)I", 1)
    }
}
