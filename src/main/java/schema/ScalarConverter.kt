package schema

import androidx.compose.ui.graphics.Color

object ScalarConverter : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        // false maps to Color.Unspecified, and any other input must be an Int.
        if (p1 == false) {
            return Color.Unspecified
        }

        return Color(p1 as Int)
    }
}
