// Stand-in: the stand-in server's WebSocket endpoint for the home feed.
package stubserver

import java.io.File
import java.io.OutputStream
import java.net.InetAddress
import java.net.ServerSocket
import java.net.Socket
import java.security.MessageDigest
import java.util.Base64
import kotlin.concurrent.thread
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive

/**
 * The stand-in's WebSocket endpoint for the home feed (the JDK's HttpServer cannot switch
 * protocols): a plain socket on 127.0.0.1 that accepts a WebSocket upgrade on any path, then sends
 * each entry of the "events" list of `<folder>/feed.json` as one text frame (the feed agent's AG-UI
 * events: RUN_STARTED, CUSTOM "a2ui" with the surface's A2UI messages, RUN_FINISHED) for each run the
 * app asks for on the connection: its RunAgentInput (the first after connecting, then a refresh's),
 * or, when that input says its client signals follow, their client_signals_end. The rest (card
 * actions, signal batches, pings) is read and dropped until the app closes the connection. Only the
 * server side of RFC 6455 that the app's client needs is here: the opening handshake, the client's
 * masked frames and unmasked text frames.
 */
class FeedSocket(private val folder: File) {
    private val server = ServerSocket(0, 50, InetAddress.getByName("127.0.0.1"))

    /** The WebSocket URL the stand-in's GetFeedAccessKeys answer gives the app (its "{feedSocket}"). */
    val url: String get() = "ws://127.0.0.1:${server.localPort}"

    fun start(): FeedSocket = apply {
        thread(isDaemon = true, name = "stand-in feed socket") {
            while (!server.isClosed) {
                val socket = runCatching { server.accept() }.getOrNull() ?: break
                thread(isDaemon = true) { runCatching { socket.use { serve(it) } } }
            }
        }
    }

    fun stop() = server.close()

    private fun serve(socket: Socket) {
        val input = socket.getInputStream()
        val headers = generateSequence { readLine(input) }.takeWhile { it.isNotEmpty() }.toList()
        val key = headers.firstOrNull { it.startsWith("Sec-WebSocket-Key:", ignoreCase = true) }?.substringAfter(':')?.trim() ?: return
        val accept = Base64.getEncoder().encodeToString(
            MessageDigest.getInstance("SHA-1").digest((key + "258EAFA5-E914-47DA-95CA-C5AB0DC85B11").toByteArray())
        )
        val out = socket.getOutputStream()
        out.write("HTTP/1.1 101 Switching Protocols\r\nUpgrade: websocket\r\nConnection: Upgrade\r\nSec-WebSocket-Accept: $accept\r\n\r\n".toByteArray())
        out.flush()
        var message = java.io.ByteArrayOutputStream()
        var signalsPending = false
        while (true) {
            val frame = readFrame(input) ?: break
            val (fin, opcode, payload) = frame
            if (opcode == CLOSE) break
            // Text (and its continuations) only; pings and binary frames are dropped.
            if (opcode != TEXT && opcode != CONTINUATION) continue
            message.write(payload)
            if (!fin) continue
            val request = runCatching { Json.parseToJsonElement(message.toString(Charsets.UTF_8.name())) as? JsonObject }.getOrNull()
            message = java.io.ByteArrayOutputStream()
            val run = when {
                request == null -> false
                "runId" in request -> {
                    signalsPending = (request["clientSignalsPending"] as? JsonPrimitive)?.content == "true"
                    !signalsPending
                }
                (request["type"] as? JsonPrimitive)?.content == "client_signals_end" && signalsPending -> true.also { signalsPending = false }
                else -> false
            }
            if (run) {
                val file = File(folder, "feed.json")
                val events = if (file.isFile) (Json.parseToJsonElement(file.readText()) as? JsonObject)?.get("events") as? JsonArray else null
                events?.forEach { textFrame(out, it.toString()) }
                out.flush()
            }
        }
    }

    /** One frame from the app: its FIN bit, opcode and payload (unmasked); null at the end of the stream. */
    private fun readFrame(input: java.io.InputStream): Triple<Boolean, Int, ByteArray>? {
        val first = input.read()
        val second = input.read()
        if (first < 0 || second < 0) return null
        var length = (second and 0x7f).toLong()
        if (length == 126L) length = ((input.read() shl 8) or input.read()).toLong()
        else if (length == 127L) length = (0 until 8).fold(0L) { value, _ -> (value shl 8) or input.read().toLong() }
        val mask = if (second and 0x80 != 0) input.readNBytes(4) else null
        val payload = input.readNBytes(length.toInt())
        if (payload.size < length) return null
        mask?.let { for (i in payload.indices) payload[i] = (payload[i].toInt() xor it[i % 4].toInt()).toByte() }
        return Triple(first and 0x80 != 0, first and 0x0f, payload)
    }

    /** One header line of the upgrade request, without its CR LF; null at the end of the stream. */
    private fun readLine(input: java.io.InputStream): String? {
        val line = StringBuilder()
        while (true) {
            val c = input.read()
            if (c < 0) return if (line.isEmpty()) null else line.toString()
            if (c == '\n'.code) return line.toString().trimEnd('\r')
            line.append(c.toChar())
        }
    }

    /** One unmasked text frame, as a server sends it. */
    private fun textFrame(out: OutputStream, text: String) {
        val payload = text.toByteArray()
        out.write(0x81)
        when {
            payload.size < 126 -> out.write(payload.size)
            payload.size < 65536 -> { out.write(126); out.write(payload.size shr 8); out.write(payload.size and 0xff) }
            else -> { out.write(127); for (shift in 56 downTo 0 step 8) out.write(((payload.size.toLong() shr shift) and 0xff).toInt()) }
        }
        out.write(payload)
    }

    private companion object {
        const val CONTINUATION = 0
        const val TEXT = 1
        const val CLOSE = 8
    }
}
