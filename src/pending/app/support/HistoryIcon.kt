/*
 * Holds two unrelated helpers: a lazily built, cached 24 by 24 vector icon, and a check of whether
 * a camera reports the backward-compatible capability. The icon uses one path starting at (13,3),
 * filled black at full alpha, and is stored in cachedIcon for later calls. The camera check reads
 * the characteristics of the given camera id from the CameraProvider. It turns an access failure
 * into an InitializationException.
 */
package app.support

import android.hardware.camera2.CameraCharacteristics
import android.os.Build
import androidx.camera.camera2.internal.compat.CameraAccessExceptionCompat
import androidx.camera.core.CameraUnavailableException
import androidx.camera.core.InitializationException
import app.camera.CameraProvider
import app.ui.color.Color2
import app.ui.color.SolidColor
import app.ui.path.PathStarts
import app.ui.style.ImageVector
import app.ui.style.ImageVectorBuilder
import app.ui.style.VectorConstants

object HistoryIcon {

    /**
     * Stays null until the first getHistoryIcon call builds the icon.
     */
    @JvmField
    var cachedIcon: ImageVector? = null

    @JvmStatic
    fun getHistoryIcon(): ImageVector {
        val cached = cachedIcon
        if (cached != null) {
            return cached
        }
        // Size and viewport are both 24, so path coordinates map one to one onto icon units.
        val builder = ImageVectorBuilder("Filled.History", 24.0f, 24.0f, 24.0f, 24.0f, autoMirror = false)
        val fillType = VectorConstants.defaultFillType
        val fill = SolidColor(Color2.black)
        val path = PathStarts.startPath(13.0f, 3.0f)
        path.f(-4.97f, 0.0f, -9.0f, 4.03f, -9.0f, 9.0f)
        path.i(1.0f, 12.0f)
        path.j(3.89f, 3.89f)
        path.j(0.07f, 0.14f)
        path.i(9.0f, 12.0f)
        path.i(6.0f, 12.0f)
        path.f(0.0f, -3.87f, 3.13f, -7.0f, 7.0f, -7.0f)
        path.n(7.0f, 3.13f, 7.0f, 7.0f)
        path.n(-3.13f, 7.0f, -7.0f, 7.0f)
        path.f(-1.93f, 0.0f, -3.68f, -0.79f, -4.94f, -2.06f)
        path.j(-1.42f, 1.42f)
        path.e(8.27f, 19.99f, 10.51f, 21.0f, 13.0f, 21.0f)
        path.f(4.97f, 0.0f, 9.0f, -4.03f, 9.0f, -9.0f)
        path.n(-4.03f, -9.0f, -9.0f, -9.0f)
        path.d()
        path.k(12.0f, 8.0f)
        path.q(5.0f)
        path.j(4.28f, 2.54f)
        path.j(0.72f, -1.21f)
        path.j(-3.5f, -2.08f)
        path.i(13.5f, 8.0f)
        path.i(12.0f, 8.0f)
        path.d()
        ImageVectorBuilder.addPath(builder, path.a, fill, 1.0f, 1.0f)
        val newIcon = builder.build()
        cachedIcon = newIcon
        return newIcon
    }

    @JvmStatic
    @Throws(InitializationException::class)
    fun isBackwardCompatible(cameraId: String, cameraProvider: CameraProvider): Boolean {
        // Under Robolectric the camera query is skipped, and every camera id counts as backward
        // compatible.
        val isRobolectric = Build.FINGERPRINT == "robolectric"
        if (isRobolectric) {
            return true
        }

        try {
            val characteristics = cameraProvider.getCameraCharacteristics(cameraId)
            // A missing capabilities array yields false, and so does an array without the
            // backward-compatible entry.
            return characteristics.get(CameraCharacteristics.REQUEST_AVAILABLE_CAPABILITIES)
                ?.any { capability ->
                    capability == CameraCharacteristics.REQUEST_AVAILABLE_CAPABILITIES_BACKWARD_COMPATIBLE
                }
                ?: false
        } catch (exc: CameraAccessExceptionCompat) {
            // The access error is wrapped twice, first in CameraUnavailableException. Callers
            // therefore only need to handle InitializationException.
            throw InitializationException(CameraUnavailableException(exc))
        }
    }
}
