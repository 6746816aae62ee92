package app.support

import app.ui.color.Color2
import app.ui.color.SolidColor
import app.ui.style.ImageVector
import app.ui.style.ImageVectorBuilder
import app.ui.style.VectorConstants
import kotlin.jvm.internal.a0_2

object DoNotDisturbIcon {

    @JvmField
    var cachedIcon: ImageVector? = null

    /**
     * Built on first call and kept in cachedIcon; later calls return the same instance until the
     * field is cleared.
     */
    @JvmStatic
    fun getDoNotDisturbOnIcon(): ImageVector {
        val cached = cachedIcon
        if (cached != null) {
            return cached
        }
        // Viewport equals the 24×24 size, so coordinates are in icon units.
        val builder = ImageVectorBuilder("Outlined.DoNotDisturbOn", 24.0f, 24.0f, 24.0f, 24.0f, autoMirror = false)
        val fillType = VectorConstants.defaultFillType
        val fill = SolidColor(Color2.black)
        val path = a0_2(1, false)
        // The outline is made of three subpaths, starting at (7,11), (12,2) and (12,20).
        path.k(7.0f, 11.0f)
        path.q(2.0f)
        path.h(10.0f)
        path.q(-2.0f)
        path.g(7.0f)
        path.d()
        path.k(12.0f, 2.0f)
        path.e(6.48f, 2.0f, 2.0f, 6.48f, 2.0f, 12.0f)
        path.n(4.48f, 10.0f, 10.0f, 10.0f)
        path.n(10.0f, -4.48f, 10.0f, -10.0f)
        path.m(17.52f, 2.0f, 12.0f, 2.0f)
        path.d()
        path.k(12.0f, 20.0f)
        path.f(-4.41f, 0.0f, -8.0f, -3.59f, -8.0f, -8.0f)
        path.n(3.59f, -8.0f, 8.0f, -8.0f)
        path.n(8.0f, 3.59f, 8.0f, 8.0f)
        path.m(16.41f, 20.0f, 12.0f, 20.0f)
        path.d()
        ImageVectorBuilder.addPath(builder, path.a, fill, 1.0f, 1.0f)
        val newIcon = builder.build()
        cachedIcon = newIcon
        return newIcon
    }
}
