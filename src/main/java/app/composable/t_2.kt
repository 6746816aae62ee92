@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package app.composable

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ButtonElevation
import androidx.compose.material3.Card
import androidx.compose.material3.CardColors
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CardElevation
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.DividerDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.IconButton
import androidx.compose.material3.IconButtonColors
import androidx.compose.material3.IconButtonDefaults
import androidx.compose.material3.LocalColorScheme
import androidx.compose.material3.LocalTypography
import androidx.compose.material3.Typography
import androidx.compose.material3.tokens.FilledCardTokens
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp

/**
 * material3 components as the Java code calls them: colors as packed Longs, sizes as Dp Float
 * values, and a trailing Int mask of the arguments left at their defaults, numbered as in the
 * material3 function's parameter list.
 */
object t_2 {

    /** MaterialTheme.typography. */
    @OptIn(InternalComposeApi::class)
    @JvmStatic
    fun D(composer: Composer): Typography = composer.consume(LocalTypography)

    /** MaterialTheme.colorScheme. */
    @OptIn(InternalComposeApi::class)
    @JvmStatic
    fun C(composer: Composer): ColorScheme = composer.consume(LocalColorScheme)

    /** HorizontalDivider: bit 0 modifier, 1 thickness, 2 color. */
    @JvmStatic
    fun j(thickness: Float, changed: Int, defaults: Int, color: Long, modifier: Modifier?, composer: Composer) {
        run(composer) {
            HorizontalDivider(
                modifier = if (defaults and 1 != 0 || modifier == null) Modifier else modifier,
                thickness = if (defaults and (1 shl 1) != 0) DividerDefaults.Thickness else Dp(thickness),
                color = if (defaults and (1 shl 2) != 0) DividerDefaults.color else Color(color.toULong()),
            )
        }
    }

    /** IconButton: bit 0 onClick, 1 modifier, 2 enabled, 3 colors, 4 interactionSource, 6 content. */
    @JvmStatic
    fun k(
        onClick: () -> Unit,
        modifier: Modifier?,
        enabled: Boolean,
        colors: IconButtonColors?,
        interactionSource: MutableInteractionSource?,
        content: @Composable () -> Unit,
        composer: Composer,
        changed: Int,
        defaults: Int,
    ) {
        run(composer) {
            IconButton(
                onClick = onClick,
                modifier = if (defaults and (1 shl 1) != 0 || modifier == null) Modifier else modifier,
                enabled = if (defaults and (1 shl 2) != 0) true else enabled,
                colors = if (defaults and (1 shl 3) != 0 || colors == null) IconButtonDefaults.iconButtonColors() else colors,
                interactionSource = if (defaults and (1 shl 4) != 0) null else interactionSource,
                content = content,
            )
        }
    }

    /** Card: bit 0 modifier, 1 shape, 2 colors, 3 elevation, 4 border. */
    @JvmStatic
    fun e(
        modifier: Modifier?,
        shape: Shape?,
        colors: CardColors?,
        elevation: CardElevation?,
        border: BorderStroke?,
        content: @Composable ColumnScope.() -> Unit,
        composer: Composer,
        changed: Int,
        defaults: Int,
    ) {
        run(composer) {
            Card(
                modifier = if (defaults and 1 != 0 || modifier == null) Modifier else modifier,
                shape = if (defaults and (1 shl 1) != 0 || shape == null) CardDefaults.shape else shape,
                colors = if (defaults and (1 shl 2) != 0 || colors == null) CardDefaults.cardColors() else colors,
                elevation = if (defaults and (1 shl 3) != 0 || elevation == null) CardDefaults.cardElevation() else elevation,
                border = if (defaults and (1 shl 4) != 0) null else border,
                content = content,
            )
        }
    }

    /** CardDefaults.cardColors: bit 0 containerColor, 1 contentColor, 2 and 3 the disabled colors. */
    @JvmStatic
    fun w(containerColor: Long, contentColor: Long, composer: Composer, defaults: Int): CardColors {
        var colors: CardColors? = null
        run(composer) {
            val container = if (defaults and 1 != 0) CardDefaults.cardColors().containerColor else Color(containerColor.toULong())
            colors = if (defaults and (1 shl 1) != 0) {
                CardDefaults.cardColors(containerColor = container)
            } else {
                CardDefaults.cardColors(containerColor = container, contentColor = Color(contentColor.toULong()))
            }
        }
        return colors!!
    }

    /**
     * Button: bit 0 onClick, 1 modifier, 2 enabled, 3 shape, 4 colors, 5 elevation, 6 border,
     * 7 contentPadding, 8 interactionSource, 9 content.
     */
    @JvmStatic
    fun o(
        onClick: () -> Unit,
        modifier: Modifier?,
        enabled: Boolean,
        shape: Shape?,
        colors: ButtonColors?,
        elevation: ButtonElevation?,
        border: BorderStroke?,
        contentPadding: PaddingValues?,
        content: @Composable RowScope.() -> Unit,
        composer: Composer,
        changed: Int,
        defaults: Int,
    ) {
        run(composer) {
            Button(
                onClick = onClick,
                modifier = if (defaults and (1 shl 1) != 0 || modifier == null) Modifier else modifier,
                enabled = if (defaults and (1 shl 2) != 0) true else enabled,
                shape = if (defaults and (1 shl 3) != 0 || shape == null) ButtonDefaults.shape else shape,
                colors = if (defaults and (1 shl 4) != 0 || colors == null) ButtonDefaults.buttonColors() else colors,
                elevation = if (defaults and (1 shl 5) != 0) ButtonDefaults.buttonElevation() else elevation,
                border = if (defaults and (1 shl 6) != 0) null else border,
                contentPadding = if (defaults and (1 shl 7) != 0 || contentPadding == null) ButtonDefaults.ContentPadding else contentPadding,
                content = content,
            )
        }
    }

    /**
     * CardDefaults.cardElevation with only the resting elevation given (Dp Float); the mask's bits 1
     * to 5 leave pressed, focused, hovered, dragged and disabled at the filled card's defaults.
     */
    @JvmStatic
    fun x(defaultElevation: Float, defaults: Int): CardElevation = cardElevation(defaultElevation, defaults)

    /** The same card elevation as [x], for the other callers. */
    @JvmStatic
    fun A(defaultElevation: Float, defaults: Int): CardElevation = cardElevation(defaultElevation, defaults)

    private fun cardElevation(defaultElevation: Float, defaults: Int): CardElevation = CardElevation(
        defaultElevation = if (defaults and 1 != 0) FilledCardTokens.ContainerElevation else Dp(defaultElevation),
        pressedElevation = FilledCardTokens.PressedContainerElevation,
        focusedElevation = FilledCardTokens.FocusContainerElevation,
        hoveredElevation = FilledCardTokens.HoverContainerElevation,
        draggedElevation = FilledCardTokens.DraggedContainerElevation,
        disabledElevation = FilledCardTokens.DisabledContainerElevation,
    )

    // Runs a composable block in the caller's composition; the block compares its inputs itself.
    @Suppress("UNCHECKED_CAST")
    internal fun run(composer: Composer, content: @Composable () -> Unit) {
        (content as (Composer, Int) -> Unit).invoke(composer, 0)
    }
}
