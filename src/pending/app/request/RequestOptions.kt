package app.request

import android.content.Context
import app.io.FileSystem
import app.registry.ImageExtras
import size.Precision
import size.Scale
import size.SizeRange

/**
 * A set of configuration values used when loading an image.
 *
 * @param context The [Context] of the request.
 * @param size The requested size of the image.
 * @param scale How the image should be scaled.
 * @param precision The precision to decode/transform the image to.
 * @param diskCacheKey The disk cache key of the image, or null.
 * @param fileSystem The file system used with the disk cache.
 * @param memoryCachePolicy Describes which operations should be allowed to use the memory cache.
 * @param diskCachePolicy Describes which operations should be allowed to use the disk cache.
 * @param networkCachePolicy Describes which operations should be allowed to use the network.
 * @param extras Additional values associated with this request.
 */

class RequestOptions (
    val context: Context,

    val size: SizeRange,

    val scale: Scale,

    val precision: Precision,

    val diskCacheKey: String?,

    val fileSystem: FileSystem,
    val memoryCachePolicy: CachePolicy,

    val diskCachePolicy: CachePolicy,

    val networkCachePolicy: CachePolicy,

    val extras: ImageExtras
) {


    /**
     * Two options are equal only when all ten properties are equal. The same Context instance or
     * an equal one is needed, so options built for different contexts never match.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RequestOptions) return false

        if (context != other.context) return false
        if (size != other.size) return false
        if (scale != other.scale) return false
        if (precision != other.precision) return false
        if (diskCacheKey != other.diskCacheKey) return false
        if (fileSystem != other.fileSystem) return false
        if (memoryCachePolicy != other.memoryCachePolicy) return false
        if (diskCachePolicy != other.diskCachePolicy) return false
        if (networkCachePolicy != other.networkCachePolicy) return false
        if (extras != other.extras) return false

        return true
    }

    /**
     * This must stay in step with equals. It combines the same ten properties, each step
     * multiplying the running result by 31.
     */
    override fun hashCode(): Int {
        var result = context.hashCode()
        result = 31 * result + size.hashCode()
        result = 31 * result + scale.hashCode()
        result = 31 * result + precision.hashCode()
        // A null diskCacheKey adds 0 here, because Kotlin's nullable hashCode returns 0 for null.
        result = 31 * result + diskCacheKey.hashCode()
        result = 31 * result + fileSystem.hashCode()
        result = 31 * result + memoryCachePolicy.hashCode()
        result = 31 * result + diskCachePolicy.hashCode()
        result = 31 * result + networkCachePolicy.hashCode()
        result = 31 * result + extras.hashCode()
        return result
    }

    /**
     * Each property is printed through its own toString, so the output can be long when extras
     * holds many values.
     */
    override fun toString(): String {
        return "Options(" +
                "context=$context, " +
                "size=$size, " +
                "scale=$scale, " +
                "precision=$precision, " +
                "diskCacheKey=$diskCacheKey, " +
                "fileSystem=$fileSystem, " +
                "memoryCachePolicy=$memoryCachePolicy, " +
                "diskCachePolicy=$diskCachePolicy, " +
                "networkCachePolicy=$networkCachePolicy, " +
                "extras=$extras" +
                ")"
    }
}
