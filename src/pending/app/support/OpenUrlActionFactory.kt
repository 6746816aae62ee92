package app.support

import actions.Endpoint
import app.ui.style.ImageVector
import app.ui.style.ImageVectorBuilder
import app.ui.style.VectorConstants
import app.ui.color.Color2
import app.ui.color.SolidColor
import com.amazon.aws.console.mobile.miroza_aws.actions.OpenUrlAction
import kotlin.jvm.internal.a0_2

object OpenUrlActionFactory {

    @JvmField
    var cachedIcon: ImageVector? = null

    /**
     * Built on first call and kept in cachedIcon; later calls return the same instance until the
     * field is set back to null.
     */
    @JvmStatic
    fun getSearchIcon(): ImageVector {
        val cached = cachedIcon
        if (cached != null) {
            return cached
        }
        // The 24×24 viewport matches the icon size.
        val builder = ImageVectorBuilder("Filled.Search", 24.0f, 24.0f, 24.0f, 24.0f, autoMirror = false)
        val fillType = VectorConstants.defaultFillType
        val fill = SolidColor(Color2.black)
        val path = a0_2(1, false)
        path.k(15.5f, 14.0f)
        path.h(-0.79f)
        path.j(-0.28f, -0.27f)
        path.e(15.41f, 12.59f, 16.0f, 11.11f, 16.0f, 9.5f)
        path.e(16.0f, 5.91f, 13.09f, 3.0f, 9.5f, 3.0f)
        path.m(3.0f, 5.91f, 3.0f, 9.5f)
        path.m(5.91f, 16.0f, 9.5f, 16.0f)
        path.f(1.61f, 0.0f, 3.09f, -0.59f, 4.23f, -1.57f)
        path.j(0.27f, 0.28f)
        path.q(0.79f)
        path.j(5.0f, 4.99f)
        path.i(20.49f, 19.0f)
        path.j(-4.99f, -5.0f)
        path.d()
        path.k(9.5f, 14.0f)
        path.e(7.01f, 14.0f, 5.0f, 11.99f, 5.0f, 9.5f)
        path.m(7.01f, 5.0f, 9.5f, 5.0f)
        path.m(14.0f, 7.01f, 14.0f, 9.5f)
        path.m(11.99f, 14.0f, 9.5f, 14.0f)
        path.d()
        ImageVectorBuilder.addPath(builder, path.a, fill, 1.0f, 1.0f)
        val newIcon = builder.build()
        cachedIcon = newIcon
        return newIcon
    }

    /**
     * Creates an OpenUrlAction using a callback that configures the Endpoint.
     *
     * @param configure A callback to configure the endpoint (URL, status, ready, message).
     * @return The resulting OpenUrlAction.
     */
    @JvmStatic
    fun createOpenUrlAction(configure: Endpoint.() -> Unit): OpenUrlAction {
        // configure runs on a fresh Endpoint each time, so no state carries over between calls.
        val endpoint = Endpoint().apply(configure)
        // Only url, status, ready and message come from the endpoint. The last three arguments are
        // always null, null and 0.
        return OpenUrlAction(endpoint.url, endpoint.status, endpoint.ready, endpoint.message, null, null, 0)
    }
}
