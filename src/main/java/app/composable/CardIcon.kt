package app.composable

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector

/**
 * material3 Icon(ImageVector) under the names some of the Java code uses (icon, Icon, b, draw); the
 * arguments and the defaults mask (bit 2 modifier, bit 3 tint) are those of [a4_2.b].
 */
object CardIcon {

    @JvmStatic
    fun icon(imageVector: ImageVector, contentDescription: String?, modifier: Modifier?, tint: Long, composer: Composer, changed: Int, defaults: Int) =
        a4_2.b(imageVector, contentDescription, modifier, tint, composer, changed, defaults)

    @JvmStatic
    fun Icon(imageVector: ImageVector, contentDescription: String?, modifier: Modifier?, tint: Long, composer: Composer, changed: Int, defaults: Int) =
        a4_2.b(imageVector, contentDescription, modifier, tint, composer, changed, defaults)

    @JvmStatic
    fun b(imageVector: ImageVector, contentDescription: String?, modifier: Modifier?, tint: Long, composer: Composer, changed: Int, defaults: Int) =
        a4_2.b(imageVector, contentDescription, modifier, tint, composer, changed, defaults)

    @JvmStatic
    fun draw(imageVector: ImageVector, contentDescription: String?, modifier: Modifier?, tint: Long, composer: Composer, changed: Int, defaults: Int) =
        a4_2.b(imageVector, contentDescription, modifier, tint, composer, changed, defaults)
}
