package app.composable

import androidx.compose.foundation.BorderStroke
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.contentColorFor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp

/**
 * material3 Surface as the Java code calls it: colors as packed Longs, elevations as Dp Float values,
 * and the trailing Int the mask of the arguments left at their defaults (bit 0 modifier, 1 shape,
 * 2 color, 3 contentColor, 4 tonalElevation, 5 shadowElevation, 6 border).
 */
object n8_2 {

    @JvmStatic
    fun a(
        modifier: Modifier?,
        shape: Shape?,
        color: Long,
        contentColor: Long,
        tonalElevation: Float,
        shadowElevation: Float,
        border: BorderStroke?,
        content: @Composable () -> Unit,
        composer: Composer,
        changed: Int,
        defaults: Int,
    ) {
        val surface: @Composable () -> Unit = {
            val surfaceColor = if (defaults and (1 shl 2) != 0) MaterialTheme.colorScheme.surface else Color(color.toULong())
            Surface(
                modifier = if (defaults and 1 != 0 || modifier == null) Modifier else modifier,
                shape = if (defaults and (1 shl 1) != 0 || shape == null) RectangleShape else shape,
                color = surfaceColor,
                contentColor = if (defaults and (1 shl 3) != 0) contentColorFor(surfaceColor) else Color(contentColor.toULong()),
                tonalElevation = if (defaults and (1 shl 4) != 0) Dp(0f) else Dp(tonalElevation),
                shadowElevation = if (defaults and (1 shl 5) != 0) Dp(0f) else Dp(shadowElevation),
                border = if (defaults and (1 shl 6) != 0) null else border,
                content = content,
            )
        }
        t_2.run(composer, surface)
    }
}
