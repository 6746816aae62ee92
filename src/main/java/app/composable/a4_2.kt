package app.composable

import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.vector.ImageVector

/**
 * material3 Icon as the Java code calls it: the tint as a packed Long, and the trailing Int the mask
 * of the arguments left at their defaults (bit 2 modifier, bit 3 tint).
 */
object a4_2 {

    /** Icon(Painter). */
    @JvmStatic
    fun a(painter: Painter, contentDescription: String?, modifier: Modifier?, tint: Long, composer: Composer, changed: Int, defaults: Int) {
        val icon: @Composable () -> Unit = {
            Icon(
                painter = painter,
                contentDescription = contentDescription,
                modifier = if (defaults and (1 shl 2) != 0 || modifier == null) Modifier else modifier,
                tint = if (defaults and (1 shl 3) != 0) LocalContentColor.current else Color(tint.toULong()),
            )
        }
        t_2.run(composer, icon)
    }

    /** Icon(ImageVector). */
    @JvmStatic
    fun b(imageVector: ImageVector, contentDescription: String?, modifier: Modifier?, tint: Long, composer: Composer, changed: Int, defaults: Int) {
        val icon: @Composable () -> Unit = {
            Icon(
                imageVector = imageVector,
                contentDescription = contentDescription,
                modifier = if (defaults and (1 shl 2) != 0 || modifier == null) Modifier else modifier,
                tint = if (defaults and (1 shl 3) != 0) LocalContentColor.current else Color(tint.toULong()),
            )
        }
        t_2.run(composer, icon)
    }
}
