/*
 * Holds two floats and an optional value. When c is present it is converted through f's function
 * into a p_2, and mi.c receives a, b and that result.
 */
package b1

class h1_2(
    @JvmField val a: Float = 1.0f,
    @JvmField val b: Float = 1500.0f,
    @JvmField val c: Any? = null
) : z_2 {
    override fun a(f: f2): g2 {
        val threshold = c
        val vector = if (threshold == null) null else f.a.invoke(threshold) as p_2
        return mi.c(a, b, vector)
    }

    override fun equals(other: Any?): Boolean {
        return other is h1_2 &&
                other.a == a &&
                other.b == b &&
                other.c == c
    }

    override fun hashCode(): Int {
        // The hash folds c, then a, then b with a multiplier of 31, counting a null c as 0.
        val result = ((c?.hashCode() ?: 0) * 31 + a.hashCode()) * 31
        return b.hashCode() + result
    }
}
