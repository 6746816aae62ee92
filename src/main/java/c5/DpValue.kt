package c5

import androidx.compose.ui.unit.Dp

/**
 * Java-callable forms of androidx.compose.ui.unit.Dp members that Kotlin mangles (a Dp is passed
 * as its raw Float value).
 */
object DpValue {
    /** Dp.toString, e.g. "16.0.dp". */
    @JvmStatic
    fun format(value: Float): String = Dp(value).toString()

    /** Dp equality of two raw values. */
    @JvmStatic
    fun isEqual(a: Float, b: Float): Boolean = Dp(a) == Dp(b)
}
