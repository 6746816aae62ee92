package schema

object ScalarConverter : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        // false maps to n3.s_2.h, and any other input must be an Int.
        if (p1 == false) {
            val b = n3.s_2.h

            return n3.s_2(b)
        }

        val l = n3.y_2.c(p1 as Int)

        val cl = n3.s_2(l)

        return cl
    }
}
