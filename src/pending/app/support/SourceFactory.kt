/*
 * Builds image-loading requests and caches a 24 by 24 refresh vector icon. newRequest copies its
 * arguments into an ImageRequest, but mask bits can null out the cache key or the snapshot.
 * newSimpleRequest wraps a Buffer2 and a file system in a DecodeSource. The RefreshIcon getter
 * builds the icon on first read and keeps it in cachedIcon.
 */
package app.support

import app.imageload.DecodeSource
import app.imageload.ImageRequest
import app.io.Buffer2
import app.io.FileSystem
import app.io.ImageSource
import app.ui.color.Color2
import app.ui.color.SolidColor
import app.ui.path.PathStarts
import app.ui.style.ImageVector
import app.ui.style.ImageVectorBuilder
import app.ui.style.VectorConstants
import disk.cache.SnapshotHandle

object SourceFactory {

    @JvmField
    var cachedIcon: ImageVector? = null

    /**
     * Bit 4 of [mask] drops [cacheKey], bit 8 drops [snapshot].
     */
    @JvmStatic
    fun newRequest(
        source: ImageSource,
        fileSystem: FileSystem,
        cacheKey: String?,
        snapshot: SnapshotHandle?,
        mask: Int
    ): ImageRequest {
        // Example: mask 12 sets both bits, so the key and the handle become null. Mask 0 keeps
        // both. Bits 1 and 2 have no effect on either value.
        val key = if ((mask and 4) != 0) null else cacheKey
        val handle = if ((mask and 8) != 0) null else snapshot
        return ImageRequest(
            source = source,
            fileSystem = fileSystem,
            cacheKey = key,
            snapshot = handle
        )
    }

    @JvmStatic
    fun newSimpleRequest(source: Buffer2, fileSystem: FileSystem): DecodeSource {
       // The third DecodeSource argument is always null here.
       return DecodeSource(
            source,
            fileSystem,
            null
        )
    }

   /**
    * Every read after the first returns the same instance, because the getter checks cachedIcon
    * before building.
    */
   val RefreshIcon: ImageVector
       @JvmStatic get() {
            val cached = cachedIcon
            if (cached != null) {
                return cached
            }
            val builder = ImageVectorBuilder("Filled.Refresh", 24.0f, 24.0f, 24.0f, 24.0f, autoMirror = false)
            val fillType = VectorConstants.defaultFillType
            val fill = SolidColor(Color2.black)
            // One path starting at (17.65, 6.35), filled black at full alpha.
            val path = PathStarts.startPath(17.65f, 6.35f)
            path.e(16.2f, 4.9f, 14.21f, 4.0f, 12.0f, 4.0f)
            path.f(-4.42f, 0.0f, -7.99f, 3.58f, -7.99f, 8.0f)
            path.n(3.57f, 8.0f, 7.99f, 8.0f)
            path.f(3.73f, 0.0f, 6.84f, -2.55f, 7.73f, -6.0f)
            path.h(-2.08f)
            path.f(-0.82f, 2.33f, -3.04f, 4.0f, -5.65f, 4.0f)
            path.f(-3.31f, 0.0f, -6.0f, -2.69f, -6.0f, -6.0f)
            path.n(2.69f, -6.0f, 6.0f, -6.0f)
            path.f(1.66f, 0.0f, 3.14f, 0.69f, 4.22f, 1.78f)
            path.i(13.0f, 11.0f)
            path.h(7.0f)
            path.p(4.0f)
            path.j(-2.35f, 2.35f)
            path.d()
            ImageVectorBuilder.addPath(builder, path.a, fill, 1.0f, 1.0f)
            val newIcon = builder.build()
            // Written back so the next read of RefreshIcon skips building.
            cachedIcon = newIcon
            return newIcon
        }
}
