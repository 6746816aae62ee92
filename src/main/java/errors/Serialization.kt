package errors

import kotlinx.serialization.SerializationException

/**
 * Stops (de)serialization with a SerializationException carrying [message]; the hand-written
 * serializers call it for input they cannot map.
 */
fun failSerialization(message: String): Nothing = throw SerializationException(message)
