package app.support

import app.ui.color.Color2
import app.ui.color.SolidColor
import app.ui.style.ImageVector
import app.ui.style.ImageVectorBuilder
import app.ui.style.VectorConstants
import kotlin.jvm.internal.a0_2

object ThumbUpIcon {

    @JvmField
    var cachedIcon: ImageVector? = null

    /**
     * Built on first call and kept in cachedIcon; later calls return the same instance until the
     * field is set back to null.
     */
    @JvmStatic
    fun getThumbUpIcon(): ImageVector {
        val cached = cachedIcon
        if (cached != null) {
            return cached
        }
        // The 24×24 viewport matches the icon size, so path coordinates are in icon units.
        val builder = ImageVectorBuilder("Outlined.ThumbUp", 24.0f, 24.0f, 24.0f, 24.0f, autoMirror = false)
        val fillType = VectorConstants.defaultFillType
        val fill = SolidColor(Color2.black)
        val path = a0_2(1, false)
        // Three subpaths, starting at (9,21), (9,9) and (1,9), each closed before the next one
        // begins.
        path.k(9.0f, 21.0f)
        path.h(9.0f)
        path.f(0.83f, 0.0f, 1.54f, -0.5f, 1.84f, -1.22f)
        path.j(3.02f, -7.05f)
        path.f(0.09f, -0.23f, 0.14f, -0.47f, 0.14f, -0.73f)
        path.q(-2.0f)
        path.f(0.0f, -1.1f, -0.9f, -2.0f, -2.0f, -2.0f)
        path.h(-6.31f)
        path.j(0.95f, -4.57f)
        path.j(0.03f, -0.32f)
        path.f(0.0f, -0.41f, -0.17f, -0.79f, -0.44f, -1.06f)
        path.i(14.17f, 1.0f)
        path.i(7.58f, 7.59f)
        path.e(7.22f, 7.95f, 7.0f, 8.45f, 7.0f, 9.0f)
        path.q(10.0f)
        path.f(0.0f, 1.1f, 0.9f, 2.0f, 2.0f, 2.0f)
        path.d()
        path.k(9.0f, 9.0f)
        path.j(4.34f, -4.34f)
        path.i(12.0f, 10.0f)
        path.h(9.0f)
        path.q(2.0f)
        path.j(-3.0f, 7.0f)
        path.g(9.0f)
        path.p(9.0f)
        path.d()
        path.k(1.0f, 9.0f)
        path.h(4.0f)
        path.q(12.0f)
        path.g(1.0f)
        path.d()
        ImageVectorBuilder.addPath(builder, path.a, fill, 1.0f, 1.0f)
        val newIcon = builder.build()
        cachedIcon = newIcon
        return newIcon
    }
}
