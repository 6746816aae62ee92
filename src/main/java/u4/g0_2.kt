package u4

import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontWeight

/**
 * The resource font the code builds as `new g0_2(resId, weight, ...)`: Java reaches neither
 * ResourceFont's constructor (private) nor FontKt's Font (its name is mangled), so this hands on to
 * androidx.compose.ui.text.font.Font(resId, weight).
 */
object g0_2 {
    @JvmStatic
    fun font(resId: Int, weight: FontWeight): Font = Font(resId, weight)
}
