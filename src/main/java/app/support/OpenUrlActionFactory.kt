package app.support

import actions.Endpoint
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.DefaultFillType
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.unit.dp
import com.amazon.aws.console.mobile.miroza_aws.actions.OpenUrlAction
import com.amazon.aws.console.mobile.miroza_aws.actions.OpenURLType
import com.amazon.aws.console.mobile.multiplatform.lib.recentResource.model.RecentResource
import com.amazon.aws.console.mobile.multiplatform.lib.network.URLs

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
        val builder = ImageVector.Builder("Filled.Search", 24.0f.dp, 24.0f.dp, 24.0f, 24.0f, autoMirror = false)
        val fillType = DefaultFillType
        val fill = SolidColor(Color.Black)
        val path = PathBuilder()
        path.moveTo(15.5f, 14.0f)
        path.horizontalLineToRelative(-0.79f)
        path.lineToRelative(-0.28f, -0.27f)
        path.curveTo(15.41f, 12.59f, 16.0f, 11.11f, 16.0f, 9.5f)
        path.curveTo(16.0f, 5.91f, 13.09f, 3.0f, 9.5f, 3.0f)
        path.reflectiveCurveTo(3.0f, 5.91f, 3.0f, 9.5f)
        path.reflectiveCurveTo(5.91f, 16.0f, 9.5f, 16.0f)
        path.curveToRelative(1.61f, 0.0f, 3.09f, -0.59f, 4.23f, -1.57f)
        path.lineToRelative(0.27f, 0.28f)
        path.verticalLineToRelative(0.79f)
        path.lineToRelative(5.0f, 4.99f)
        path.lineTo(20.49f, 19.0f)
        path.lineToRelative(-4.99f, -5.0f)
        path.close()
        path.moveTo(9.5f, 14.0f)
        path.curveTo(7.01f, 14.0f, 5.0f, 11.99f, 5.0f, 9.5f)
        path.reflectiveCurveTo(7.01f, 5.0f, 9.5f, 5.0f)
        path.reflectiveCurveTo(14.0f, 7.01f, 14.0f, 9.5f)
        path.reflectiveCurveTo(11.99f, 14.0f, 9.5f, 14.0f)
        path.close()
        builder.addPath(pathData = path.nodes, pathFillType = fillType, fill = fill, fillAlpha = 1.0f, strokeAlpha = 1.0f)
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
        return OpenUrlAction(endpoint.url, endpoint.status, endpoint.ready, endpoint.title, null, null, 0)
    }

    /** What [build]'s block fills in: the recent resource to open. */
    class ResourceTarget {
        var resource: RecentResource? = null
    }

    /**
     * Creates the OpenUrlAction that opens a recent resource in the in-app browser, at the web
     * console page the Resource Explorer's web fallback opens for the same resource (by its ARN; a
     * "global" region is us-east-1's console).
     */
    @JvmStatic
    fun build(configure: (ResourceTarget) -> Unit): OpenUrlAction {
        val resource = requireNotNull(ResourceTarget().also(configure).resource) { "no resource to open" }
        return createOpenUrlAction {
            url = URLs.resourceWebConsoleUrl(resource.arn, resource.region)
            status = OpenURLType.INTERNAL_BROWSER
        }
    }
}
