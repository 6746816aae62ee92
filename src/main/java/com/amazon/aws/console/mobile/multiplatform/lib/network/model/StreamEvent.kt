package com.amazon.aws.console.mobile.multiplatform.lib.network.model

/**
 * Data class representing a messages emitted in an AWS stream response.
 * 
 * This model encapsulates all the components of an AWS event stream message:
 * - Message structure (size, headers, checksum)
 * - Message payload (raw bytes)
 * - Error information if message parsing failed
 * 
 */
data class StreamEvent (
    var messageSize: UInt = 0u,
    var headersSize: UInt = 0u,
    var preludeChecksum: UInt = 0u,
    var headers: Map<String, String> = mapOf(),
    var payload: ByteArray = ByteArray(0),
    var payloadChecksum: UInt = 0u,
    var error: Throwable? = null
) {
    /**
     * Data class equality would compare the payload array by reference, so equals is overridden to
     * compare its bytes with contentEquals.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as StreamEvent

        if (messageSize != other.messageSize) return false
        if (headersSize != other.headersSize) return false
        if (preludeChecksum != other.preludeChecksum) return false
        if (headers != other.headers) return false
        if (!payload.contentEquals(other.payload)) return false
        if (payloadChecksum != other.payloadChecksum) return false
        // Throwables compare by identity here, so two failed events are equal only when they hold
        // the same exception object.
        if (error != other.error) return false

        return true
    }

    /**
     * Mirrors equals, using contentHashCode for the payload, so events with equal bytes hash alike
     * and behave correctly as map keys or set members.
     */
    override fun hashCode(): Int {
        var result = messageSize.hashCode()
        result = 31 * result + headersSize.hashCode()
        result = 31 * result + preludeChecksum.hashCode()
        result = 31 * result + headers.hashCode()
        result = 31 * result + payload.contentHashCode()
        result = 31 * result + payloadChecksum.hashCode()
        result = 31 * result + (error?.hashCode() ?: 0)
        return result
    }
}
