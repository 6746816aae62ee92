package app.imageload

import android.graphics.ImageDecoder
import app.registry.BitmapWrapper
import app.request.RequestOptions
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.withContext
import sync.Producer

/**
 * A [DecodeService] that decodes an image while holding a permit from [producer].
 * Mode 0 decodes an [ImageSource]; mode 1 decodes an [ImageDecoder.Source] and
 * closes [closeable] afterwards.
 */
class BitmapDecoder private constructor(
    val mode: Int,
    val source: Any,
    // Mode 0 keeps its DecodeStrategy here, mode 1 the AutoCloseable that owns the source.
    val closeable: Any,
    val request: RequestOptions,
    val producer: Producer
) : DecodeService {

    constructor(
        source: ImageSource,
        request: RequestOptions,
        producer: Producer,
        strategy: DecodeStrategy
    ) : this(0, source, strategy, request, producer)

    constructor(
        source: ImageDecoder.Source,
        closeable: AutoCloseable,
        request: RequestOptions,
        producer: Producer
    ) : this(1, source, closeable, request, producer)

    override suspend fun invoke(): DecodeResult {
        // The permit is taken before the try, so release runs only once a permit is held. It runs
        // after success, failure or cancellation alike.
        producer.produce()
        try {
            return when (mode) {
                // Mode 0 decodes a stream in the caller's coroutine context. Any other mode goes
                // to the ImageDecoder path.
                0 -> withContext(EmptyCoroutineContext) { decodeStream(this@BitmapDecoder) }
                else -> decodeImage()
            }
        } finally {
            producer.release()
        }
    }

    private fun decodeImage(): DecodeResult {
        (closeable as AutoCloseable).use {
            // The header listener sets this flag when it shrinks the image, and it is reported in
            // the result.
            val isDownscale = Ref.BooleanRef()
            val image = ImageDecoder.decodeBitmap(source as ImageDecoder.Source, HeaderDecodedListener(this, isDownscale))
            return DecodeResult(BitmapWrapper(image), isDownscale.element)
        }
    }
}
