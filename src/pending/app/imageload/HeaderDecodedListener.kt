/*
 * Configures an ImageDecoder once the image header has been read. It picks a target size from the
 * request and records, through a shared flag, whether the image is being shrunk. It also sets the
 * allocator, memory policy, color space and alpha mode from the request's options. BitmapDecoder
 * passes the flag in and reads it after decodeBitmap returns.
 */
package app.imageload

import android.graphics.Bitmap
import android.graphics.ImageDecoder
import app.registry.getExtra
import app.request.allowRgb565Key
import app.request.bitmapConfig
import app.request.colorSpaceKey
import app.request.maxSizeKey
import app.request.premultipliedAlphaKey
import app.support.computeScale
import app.support.resolveSize
import kotlin.jvm.internal.Ref
import kotlin.math.roundToInt
import size.Precision

internal class HeaderDecodedListener(
    private val owner: BitmapDecoder,
    private val isDownscale: Ref.BooleanRef
) : ImageDecoder.OnHeaderDecodedListener {
    override fun onHeaderDecoded(decoder: ImageDecoder, info: ImageDecoder.ImageInfo, source: ImageDecoder.Source) {
        // Calculate the image's dimensions.
        val width = info.size.width
        val height = info.size.height
        // The target size comes back packed: width in the high 32 bits, height in the low 32 bits.
        val size = resolveSize(width, height, owner.request.size, owner.request.scale, owner.request.getExtra(maxSizeKey))
        // Example: a packed value of (1000 shl 32) or 750 unpacks to 1000 by 750.
        val targetWidth = (size shr 32).toInt()
        val targetHeight = (size and 0xffffffffL).toInt()
        // Sizing is skipped when either dimension is not positive or when the native size already
        // matches the target.
        if (width > 0 && height > 0 && (width != targetWidth || height != targetHeight)) {
            // Update the target sizing.
            val scale = computeScale(
                width,
                height,
                targetWidth,
                targetHeight,
                owner.request.scale,
                owner.request.getExtra(maxSizeKey)
            )
            isDownscale.element = scale < 1
            // The decoder is resized when shrinking, or when exact precision is requested even if
            // that means enlarging; an inexact upscale keeps the native size. Example: 4000 by
            // 3000 at scale 0.25 becomes 1000 by 750.
            if (isDownscale.element || owner.request.precision === Precision.EXACT) {
                decoder.setTargetSize((width * scale).roundToInt(), (height * scale).roundToInt())
            }
        }

        // Returning false makes an incomplete image fail the decode instead of yielding a partial
        // bitmap.
        decoder.setOnPartialImageListener { false }

        // Use the hardware allocator only when a HARDWARE bitmap config is requested.
        val isConfigValidForHardwareAllocation = owner.request.bitmapConfig === Bitmap.Config.HARDWARE
        decoder.setAllocator(when {
            isConfigValidForHardwareAllocation -> ImageDecoder.ALLOCATOR_HARDWARE
            else -> ImageDecoder.ALLOCATOR_SOFTWARE
        })

        // Set the memory allocation policy.
        decoder.setMemorySizePolicy(
            if (owner.request.getExtra(allowRgb565Key)) ImageDecoder.MEMORY_POLICY_LOW_RAM
            else ImageDecoder.MEMORY_POLICY_DEFAULT
        )

        // Apply the requested color space and alpha handling.
        if (owner.request.getExtra(colorSpaceKey) != null) {
            // A color space is applied only when one is set; otherwise the decoder keeps its
            // default.
            decoder.setTargetColorSpace(owner.request.getExtra(colorSpaceKey))
        }
        // Alpha stays premultiplied only when the request asks for it; otherwise the decoder must
        // return unpremultiplied pixels.
        decoder.isUnpremultipliedRequired = !owner.request.getExtra(premultipliedAlphaKey)
    }
}
