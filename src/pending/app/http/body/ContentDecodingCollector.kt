/*
 * Converts each emitted value with the stored charset, converter and channel, then emits the
 * result to the upstream collector.
 */
package app.http.body

import io.ktor.utils.io.t_2
import kotlinx.coroutines.flow.FlowCollector
import pr.i_2
import qr.h_2
import xr.a_2

class ContentDecodingCollector(private val upstream: FlowCollector<Any?>, private val charset: java.nio.charset.Charset?, private val converter: a_2?, private val channel: t_2, private val mode: Int) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        when (mode) {
            // Only mode 0 takes this branch; every other value, including negatives, casts to h_2
            // and uses its b conversion.
            0 -> upstream.emit((value as i_2).a(charset, converter, channel))
            else -> upstream.emit((value as h_2).b(charset, converter, channel))
        }
    }
}
