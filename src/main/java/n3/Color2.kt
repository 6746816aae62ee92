package n3

import androidx.compose.ui.graphics.Color

/**
 * Java-callable forms of androidx.compose.ui.graphics.Color members that Kotlin mangles (a Color
 * is passed as its raw Long value).
 */
object Color2 {
    /** Color.toString, e.g. "Color(1.0, 0.0, 0.0, 1.0, sRGB IEC61966-2.1)". */
    @JvmStatic
    fun format(value: Long): String = Color(value.toULong()).toString()

    /** Color equality of two raw values. */
    @JvmStatic
    fun isEqual(a: Long, b: Long): Boolean = Color(a.toULong()) == Color(b.toULong())

    /** The boxed Color of a raw value, for APIs that take it as an object. */
    @JvmStatic
    fun box(value: Long): Any = Color(value.toULong())
}
