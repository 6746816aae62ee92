package app.image.svg

import coil3.ImageLoader
import coil3.decode.Decoder
import coil3.decode.ImageSource
import coil3.fetch.SourceFetchResult
import coil3.request.Options
import coil3.svg.SvgDecoder
import okio.Buffer
import okio.ByteString.Companion.encodeUtf8

/**
 * A decoder factory that strips CSS declarations using color() from an SVG before delegating to [SvgDecoder].
 */
class SvgColorDecoder : Decoder.Factory {

    private val fallbackDecoder = SvgDecoder.Factory()

    override fun create(
        request: SourceFetchResult,
        options: Options,
        context: ImageLoader
    ): Decoder? {
        val resource = request.source
        // Peeking scans for "color(" without consuming the source, so the unmatched path can pass
        // the original source on intact.
        val index = resource.source().peek().use { source ->
            source.indexOf(colorPrefix)
        }
        // Delegate to SvgDecoder unchanged when there is no match.
        if (index == -1L) {
            return fallbackDecoder.create(request, options, context)
        }

        // Read svg string.
        val svgStr = resource.source().peek().use { source ->
            source.readUtf8()
        }
        // The original source is closed only after its text has been copied into svgStr.
        resource.close()

        // Remove all declarations whose value is a color() function.
        val result = colorPattern.replace(svgStr, "")

        // Save as a new result data.
        val byteData = Buffer().also {
            it.writeUtf8(result)
        }

        // Reset request.
        val newRequest = SourceFetchResult(mimeType = request.mimeType, dataSource = request.dataSource,
            source = ImageSource(byteData, resource.fileSystem),
        )

        return fallbackDecoder.create(newRequest, options, context)
    }

    companion object {
        private val colorPrefix = "color(".encodeUtf8()

        /**
         * The value stops at the first ')', so a nested parenthesis inside color() leaves the
         * remainder in place.
         */
        private val colorPattern = Regex(""";?\s*[a-zA-Z-]+\s*:\s*color\s*\([^)]*\)""")
    }
}
