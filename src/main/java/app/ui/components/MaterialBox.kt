package app.ui.components

import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.contentColorFor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp

/**
 * Java-callable holder for the material (M2) Surface, whose name Java cannot call (colours are
 * passed as packed longs, the elevation as a Dp float). The code names it surface, box and card.
 * [defaults] has one bit per parameter of Surface (0 modifier, 1 shape, 2 color, 3 contentColor,
 * 4 border, 5 elevation): a set bit takes Surface's own default instead of the value passed.
 */
object MaterialBox {
    @JvmStatic
    fun surface(
        modifier: Modifier?,
        shape: Shape?,
        color: Long,
        contentColor: Long,
        elevation: Float,
        content: @Composable () -> Unit,
        composer: Composer,
        changed: Int,
        defaults: Int,
    ) {
        fun given(bit: Int) = defaults and (1 shl bit) == 0
        val surface: @Composable () -> Unit = {
            val surfaceColor = if (given(2)) Color(color.toULong()) else MaterialTheme.colors.surface
            Surface(
                modifier = if (given(0) && modifier != null) modifier else Modifier,
                shape = if (given(1) && shape != null) shape else RectangleShape,
                color = surfaceColor,
                contentColor = if (given(3)) Color(contentColor.toULong()) else contentColorFor(surfaceColor),
                elevation = if (given(5)) Dp(elevation) else Dp(0f),
                content = content,
            )
        }
        composableLambdaInstance(SURFACE_KEY, true, surface).invoke(composer, 0)
    }

    @JvmStatic
    fun box(modifier: Modifier?, shape: Shape?, color: Long, contentColor: Long, elevation: Float, content: @Composable () -> Unit, composer: Composer, changed: Int, defaults: Int) =
        surface(modifier, shape, color, contentColor, elevation, content, composer, changed, defaults)

    @JvmStatic
    fun card(modifier: Modifier?, shape: Shape?, color: Long, contentColor: Long, elevation: Float, content: @Composable () -> Unit, composer: Composer, changed: Int, defaults: Int) =
        surface(modifier, shape, color, contentColor, elevation, content, composer, changed, defaults)

    private const val SURFACE_KEY = 0x5f1c2a07
}
