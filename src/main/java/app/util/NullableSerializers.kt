package app.util

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.nullable

/** Serializer wrappers: a nullable form of a serializer, and a list of elements. */
object NullableSerializers {
    @JvmStatic
    fun <T : Any> nullable(serializer: KSerializer<T>): KSerializer<T?> = serializer.nullable

    @JvmStatic
    fun <T> list(serializer: KSerializer<T>): KSerializer<List<T>> = ListSerializer(serializer)
}
