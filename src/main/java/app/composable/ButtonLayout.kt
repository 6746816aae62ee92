package app.composable

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ButtonElevation
import androidx.compose.material3.CardColors
import androidx.compose.material3.CardElevation
import androidx.compose.material3.IconButtonColors
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape

/**
 * The material3 components of [t_2] under the names some of the Java code uses: iconButton and k
 * (IconButton), Button, textButton, cardColors and cardElevation, with the same arguments and masks.
 */
object ButtonLayout {

    @JvmStatic
    fun iconButton(
        onClick: () -> Unit, modifier: Modifier?, enabled: Boolean, colors: IconButtonColors?,
        interactionSource: MutableInteractionSource?, content: @Composable () -> Unit, composer: Composer, changed: Int, defaults: Int,
    ) = t_2.k(onClick, modifier, enabled, colors, interactionSource, content, composer, changed, defaults)

    @JvmStatic
    fun k(
        onClick: () -> Unit, modifier: Modifier?, enabled: Boolean, colors: IconButtonColors?,
        interactionSource: MutableInteractionSource?, content: @Composable () -> Unit, composer: Composer, changed: Int, defaults: Int,
    ) = t_2.k(onClick, modifier, enabled, colors, interactionSource, content, composer, changed, defaults)

    @JvmStatic
    fun Button(
        onClick: () -> Unit, modifier: Modifier?, enabled: Boolean, shape: Shape?, colors: ButtonColors?, elevation: ButtonElevation?,
        border: BorderStroke?, contentPadding: PaddingValues?, content: @Composable RowScope.() -> Unit, composer: Composer, changed: Int, defaults: Int,
    ) = t_2.o(onClick, modifier, enabled, shape, colors, elevation, border, contentPadding, content, composer, changed, defaults)

    /**
     * TextButton: bit 0 onClick, 1 modifier, 2 enabled, 3 shape, 4 colors, 5 elevation, 6 border,
     * 7 contentPadding, 8 interactionSource, 9 content.
     */
    @JvmStatic
    fun textButton(
        onClick: () -> Unit, modifier: Modifier?, enabled: Boolean, shape: Shape?, colors: ButtonColors?, elevation: ButtonElevation?,
        border: BorderStroke?, contentPadding: PaddingValues?, content: @Composable RowScope.() -> Unit, composer: Composer, changed: Int, defaults: Int,
    ) {
        val button: @Composable () -> Unit = {
            TextButton(
                onClick = onClick,
                modifier = if (defaults and (1 shl 1) != 0 || modifier == null) Modifier else modifier,
                enabled = if (defaults and (1 shl 2) != 0) true else enabled,
                shape = if (defaults and (1 shl 3) != 0 || shape == null) ButtonDefaults.textShape else shape,
                colors = if (defaults and (1 shl 4) != 0 || colors == null) ButtonDefaults.textButtonColors() else colors,
                elevation = if (defaults and (1 shl 5) != 0) null else elevation,
                border = if (defaults and (1 shl 6) != 0) null else border,
                contentPadding = if (defaults and (1 shl 7) != 0 || contentPadding == null) ButtonDefaults.TextButtonContentPadding else contentPadding,
                content = content,
            )
        }
        t_2.run(composer, button)
    }

    @JvmStatic
    fun cardColors(containerColor: Long, contentColor: Long, composer: Composer, defaults: Int): CardColors =
        t_2.w(containerColor, contentColor, composer, defaults)

    @JvmStatic
    fun cardElevation(defaultElevation: Float, defaults: Int): CardElevation = t_2.x(defaultElevation, defaults)
}
