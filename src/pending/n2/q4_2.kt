/*
 * Adapts calls to d4.s0_2.b, taking the width as any Number, and exposes one shared instance as a
 * with maxIntrinsicHeight metadata.
 */
package n2

class q4_2(arity: Int, owner: Class<*>, name: String, signature: String, flags: Int) :
    kotlin.jvm.internal.j_2(arity, owner, name, signature, flags), (Any?, Any?) -> Any? {

    override fun invoke(measurable: Any?, width: Any?): Any? {
        return (measurable as d4.s0_2).b((width as Number).toInt())
    }

    companion object {
        @JvmField
        val a = q4_2(2, d4.s0_2::class.java, "maxIntrinsicHeight", "maxIntrinsicHeight(I)I", 0)
    }
}
