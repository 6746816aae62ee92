package app.request

import app.imageload.DataSource
import app.registry.Renderable
import app.storage2.MemoryCacheKey

/**
 * Represents a successful image result.
 *
 * @param image The successful image result.
 * @param request The request that created this result.
 * @param dataSource The data source type that loaded this result.
 * @param memoryCacheKey The [MemoryCacheKey] of this result, or null.
 * @param diskCacheKey The disk cache key of this result, or null.
 * @param isSampled Whether this result was sampled down.
 * @param isPlaceholderCached Whether the placeholder was cached.
 */
class SuccessResult(
    val image: Renderable,

    override val request: Cache,

    val dataSource: DataSource,

    val memoryCacheKey: MemoryCacheKey?,

    val diskCacheKey: String?,

    val isSampled: Boolean,

    val isPlaceholderCached: Boolean
) : ImageResult {

    /**
     * A result equals another only when all seven properties match, including the request and both
     * nullable keys.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SuccessResult) return false
        if (image != other.image) return false
        if (request != other.request) return false
        if (dataSource != other.dataSource) return false
        if (memoryCacheKey != other.memoryCacheKey) return false
        if (diskCacheKey != other.diskCacheKey) return false
        if (isSampled != other.isSampled) return false
        if (isPlaceholderCached != other.isPlaceholderCached) return false
        return true
    }

    /**
     * This follows the same property order as equals. A null memoryCacheKey or diskCacheKey adds
     * 0.
     */
    override fun hashCode(): Int {
        var result = image.hashCode()
        result = 31 * result + request.hashCode()
        result = 31 * result + dataSource.hashCode()
        result = 31 * result + memoryCacheKey.hashCode()
        result = 31 * result + diskCacheKey.hashCode()
        // On the JVM, Boolean hash codes are 1231 for true and 1237 for false, so the two flags
        // always change the result.
        result = 31 * result + isSampled.hashCode()
        result = 31 * result + isPlaceholderCached.hashCode()
        return result
    }

    override fun toString(): String {
        return "SuccessResult(" +
                "image=$image, " +
                "request=$request, " +
                "dataSource=$dataSource, " +
                "memoryCacheKey=$memoryCacheKey, " +
                "diskCacheKey=$diskCacheKey, " +
                "isSampled=$isSampled, " +
                "isPlaceholderCached=$isPlaceholderCached" +
                ")"
    }
}
