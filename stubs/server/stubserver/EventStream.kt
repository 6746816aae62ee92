/*
 * Stand-in for the chat's streaming service, not the provider's servers: part of stubs/server (see
 * StubServer.kt). A data file whose top level holds an "eventStream" list (SendMessage.json) is
 * answered as an event stream, the binary framing the app's streaming reader
 * (multiplatform/lib/network/streaming/EventStreamReader) takes apart: one message per entry, with
 * the string headers :message-type "event", :event-type from the entry's "eventType" and
 * :content-type "application/json", and the entry's "payload" as the JSON body. The request shapes
 * the answer's metadata: it keeps the conversation id that the request carries in
 * conversationState, and every answer gets an utterance id of its own (the chat tells answers apart
 * by it).
 */
package stubserver

import java.io.ByteArrayOutputStream
import java.io.DataOutputStream
import java.util.UUID
import java.util.zip.CRC32
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive

/** The content type of an event-stream answer. */
const val EVENT_STREAM_CONTENT_TYPE = "application/vnd.amazon.eventstream"

/** The data's "eventStream" entries framed as event-stream messages, or null when it has none. */
fun eventStream(data: JsonElement, request: Map<String, JsonElement> = emptyMap()): ByteArray? {
    val entries = (data as? JsonObject)?.get("eventStream") as? JsonArray ?: return null
    val conversationId = ((request["conversationState"] as? JsonObject)?.get("conversationId") as? JsonPrimitive)
        ?.takeIf { it.isString }?.content
    val utteranceId = UUID.randomUUID().toString()
    val out = ByteArrayOutputStream()
    for (entry in entries.filterIsInstance<JsonObject>()) {
        val type = (entry["eventType"] as? JsonPrimitive)?.content ?: continue
        var body = entry["payload"] as? JsonObject ?: JsonObject(emptyMap())
        if (type == "messageMetadataEvent") {
            body = JsonObject(body + ("utteranceId" to JsonPrimitive(utteranceId)) +
                (conversationId?.let { mapOf("conversationId" to JsonPrimitive(it)) } ?: emptyMap()))
        }
        val payload = body.toString().toByteArray()
        out.write(message(linkedMapOf(":message-type" to "event", ":event-type" to type, ":content-type" to "application/json"), payload))
    }
    return out.toByteArray()
}

/** Total length, headers length and their checksum; the headers; the payload; the message checksum. */
private fun message(headers: Map<String, String>, payload: ByteArray): ByteArray {
    val headerBytes = ByteArrayOutputStream().also { bytes ->
        val data = DataOutputStream(bytes)
        for ((name, value) in headers) {
            val nameBytes = name.toByteArray()
            val valueBytes = value.toByteArray()
            data.writeByte(nameBytes.size)
            data.write(nameBytes)
            data.writeByte(STRING_TYPE)
            data.writeShort(valueBytes.size)
            data.write(valueBytes)
        }
    }.toByteArray()
    val total = PRELUDE_LENGTH + headerBytes.size + payload.size + CHECKSUM_LENGTH
    val bytes = ByteArrayOutputStream(total)
    val data = DataOutputStream(bytes)
    data.writeInt(total)
    data.writeInt(headerBytes.size)
    data.writeInt(crc(bytes.toByteArray()))
    data.write(headerBytes)
    data.write(payload)
    data.writeInt(crc(bytes.toByteArray()))
    return bytes.toByteArray()
}

private fun crc(bytes: ByteArray): Int = CRC32().apply { update(bytes) }.value.toInt()

private const val STRING_TYPE = 7
private const val PRELUDE_LENGTH = 12
private const val CHECKSUM_LENGTH = 4
