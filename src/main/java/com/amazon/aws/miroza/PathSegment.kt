/*
 * Models one step of a path as either a string key or an integer index, stored in JSON as a bare
 * string or number rather than an object. The companion object is the serializer. Serialize passes
 * a segment through toJsonElement, and deserialize reads a JSON element and lets fromJsonElement
 * pick the subtype. Both directions reject encoders and decoders that are not JSON. Each subtype's
 * builder must receive a value before build is called.
 */
package com.amazon.aws.miroza

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.json.JsonDecoder
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonEncoder
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.intOrNull
import kotlin.properties.Delegates

@Serializable(with = PathSegment.Companion::class)
sealed class PathSegment {
    @Serializable
    data class StringSegment(val value: String) : PathSegment() {
        class StringSegmentBuilder {
            /**
             * Delegates.notNull makes a read before value() is called throw IllegalStateException,
             * so build() fails if no value was set.
             */
            private var value: String by Delegates.notNull()

            fun value(value: String) {
                this.value = value
            }

            fun build(): PathSegment = StringSegment(value)
        }

        /**
         * Quoting keeps StringSegment("1") printing as "1" in quotes, apart from IntSegment(1),
         * which prints 1.
         */
        override fun toString(): String = "\"$value\""
    }

    @Serializable
    data class IntSegment(val value: Int) : PathSegment() {
        class IntSegmentBuilder {
            private var value: Int by Delegates.notNull()

            fun value(value: Int) {
                this.value = value
            }

            fun build(): PathSegment = IntSegment(value)
        }

        override fun toString(): String = value.toString()
    }

    companion object : KSerializer<PathSegment> {
        override val descriptor: SerialDescriptor =
            buildClassSerialDescriptor("com.amazon.aws.miroza.PathSegment")

        /**
         * Reading the whole value as a JsonElement lets its kind be inspected before a subtype is
         * chosen.
         */
        override fun deserialize(decoder: Decoder): PathSegment =
            if (decoder is JsonDecoder) {
                fromJsonElement(decoder.decodeJsonElement())
            } else {
                throw IllegalStateException("This class can only be deserialized from Json")
            }

        // A string primitive becomes a StringSegment, an integer primitive an IntSegment
        fun fromJsonElement(jsonElement: JsonElement): PathSegment =
            if (jsonElement !is JsonNull) {
                (jsonElement as? JsonPrimitive)?.takeIf { it.isString }?.let { StringSegment(it.content) }
                    ?: (jsonElement as? JsonPrimitive)?.intOrNull?.let { IntSegment(it) }
                    ?: throw IllegalStateException("Failed to deserialize PathSegment")
            } else {
                // Other input that matches neither branch, such as true, 1.5 or a number outside
                // Int range, fails the chain above. A quoted "5" stays a StringSegment because the
                // string check runs first.
                throw IllegalStateException("Can't deserialize null")
            }

        override fun serialize(encoder: Encoder, value: PathSegment) {
            if (encoder is JsonEncoder) {
                encoder.encodeJsonElement(value.toJsonElement())
            } else {
                throw IllegalStateException("This class can be saved only by Json")
            }
        }

        /**
         * IntSegment(3) becomes the number 3 and StringSegment("a") the string "a", the forms
         * fromJsonElement reads back.
         */
        fun PathSegment.toJsonElement(): JsonElement =
            when (this) {
                is IntSegment -> JsonPrimitive(value)
                is StringSegment -> JsonPrimitive(value)
            }
    }
}
