@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package app.composable

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ButtonElevation
import androidx.compose.material3.tokens.FilledButtonTokens
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp

/**
 * material3 ButtonDefaults as the Java code reads them: a is the content padding, e the spacing
 * between a button's icon and its text (Dp Float), and a(), f() and g() build button colors from
 * packed Longs, with the trailing Int the mask of the colors left at their defaults (bit 0
 * containerColor, 1 contentColor, 2 disabledContainerColor, 3 disabledContentColor).
 */
object i0_2 {

    @JvmField
    val a: PaddingValues = ButtonDefaults.ContentPadding

    @JvmField
    val e: Float = ButtonDefaults.IconSpacing.value

    @JvmStatic
    fun a(containerColor: Long, contentColor: Long, disabledContainerColor: Long, disabledContentColor: Long, composer: Composer, defaults: Int): ButtonColors =
        colors(containerColor, contentColor, disabledContainerColor, disabledContentColor, composer, defaults)

    @JvmStatic
    fun f(containerColor: Long, contentColor: Long, disabledContainerColor: Long, disabledContentColor: Long, composer: Composer, defaults: Int): ButtonColors =
        colors(containerColor, contentColor, disabledContainerColor, disabledContentColor, composer, defaults)

    @JvmStatic
    fun g(containerColor: Long, contentColor: Long, composer: Composer, defaults: Int): ButtonColors =
        colors(containerColor, contentColor, 0L, 0L, composer, defaults or 12)

    /**
     * ButtonDefaults.buttonElevation from Dp Float values (default, pressed, focused, hovered,
     * disabled); the mask's bits leave the matching ones at the filled button's defaults.
     */
    @JvmStatic
    fun b(defaultElevation: Float, pressedElevation: Float, focusedElevation: Float, hoveredElevation: Float, defaults: Int): ButtonElevation =
        ButtonElevation(
            defaultElevation = if (defaults and 1 != 0) FilledButtonTokens.ContainerElevation else Dp(defaultElevation),
            pressedElevation = if (defaults and (1 shl 1) != 0) FilledButtonTokens.PressedContainerElevation else Dp(pressedElevation),
            focusedElevation = if (defaults and (1 shl 2) != 0) FilledButtonTokens.FocusContainerElevation else Dp(focusedElevation),
            hoveredElevation = if (defaults and (1 shl 3) != 0) FilledButtonTokens.HoverContainerElevation else Dp(hoveredElevation),
            disabledElevation = FilledButtonTokens.DisabledContainerElevation,
        )

    private fun colors(containerColor: Long, contentColor: Long, disabledContainerColor: Long, disabledContentColor: Long, composer: Composer, defaults: Int): ButtonColors {
        var result: ButtonColors? = null
        val block: @Composable () -> Unit = {
            val base = ButtonDefaults.buttonColors()
            result = ButtonDefaults.buttonColors(
                containerColor = if (defaults and 1 != 0) base.containerColor else Color(containerColor.toULong()),
                contentColor = if (defaults and (1 shl 1) != 0) base.contentColor else Color(contentColor.toULong()),
                disabledContainerColor = if (defaults and (1 shl 2) != 0) base.disabledContainerColor else Color(disabledContainerColor.toULong()),
                disabledContentColor = if (defaults and (1 shl 3) != 0) base.disabledContentColor else Color(disabledContentColor.toULong()),
            )
        }
        t_2.run(composer, block)
        return result!!
    }
}
