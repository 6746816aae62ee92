package schema

import androidx.compose.ui.graphics.Color

object ScalarConverter : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        // false maps to n3.s_2.h, and any other input must be an Int.
        if (p1 == false) {
            val b = Color.Unspecified

            return b
        }

        val l = Color(p1 as Int)

        val cl = l

        return cl
    }
}
