/*
 * Suspend function object that picks the charset for decoding a response body from the request's
 * Accept-Charset header and then passes the body to convertResponseBody.
 */
package app.network.request2

import charsets.TextCharsets
import content.contentType
import http.HeaderValueComparator
import io.ktor.utils.io.t_2
import parsing.parseHeaderValues
import plugin.PluginContext
import response.IncomingResponse
import types.TypeDescriptor
import java.nio.charset.Charset

class CharsetResolverSuspendLambda(
    private val plugin: PluginContext,
    private val list: List<*>,
    private val set: Set<*>
) : suspend (Any?, IncomingResponse, t_2, TypeDescriptor) -> Any? {

    override suspend fun invoke(scope: Any?, response: IncomingResponse, content: t_2, typeInfo: TypeDescriptor): Any? {
        // A response with no content type yields null before any header is read.
        val mediaType = contentType(response) ?: return null
        val headers = response.call.request.headers
        val defaultCharset = TextCharsets.DEFAULT
        // first acceptable charset by header preference; "*" means the default one
        var charset: Charset? = null
        // Values are taken in the comparator's order, and the first one that is "*" or a supported
        // charset name wins; with "x-none, utf-8", x-none is skipped and UTF-8 is chosen.
        for (headerValue in parseHeaderValues(headers.get("Accept-Charset")).sortedWith(HeaderValueComparator())) {
            val name = headerValue.value
            if (name == "*") {
                charset = defaultCharset
                break
            }
            if (Charset.isSupported(name)) {
                charset = Charset.forName(name)
                break
            }
        }
        // A missing header or a header with no supported names gives the default charset.
        val resolvedCharset = charset ?: defaultCharset
        val url = response.call.request.url
        return convertResponseBody(set, list, url, typeInfo, content, mediaType, resolvedCharset)
    }
}
