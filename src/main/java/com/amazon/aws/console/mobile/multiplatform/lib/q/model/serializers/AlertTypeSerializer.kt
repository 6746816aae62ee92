package com.amazon.aws.console.mobile.multiplatform.lib.q.model.serializers

import com.amazon.aws.console.mobile.multiplatform.lib.q.model.enums.AlertType
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/**
 * Encodes AlertType as its constant name, so renaming a constant breaks existing serialized data.
 */
object AlertTypeSerializer : KSerializer<AlertType> {
    override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor("AlertType", PrimitiveKind.STRING)

    override fun deserialize(decoder: Decoder): AlertType = AlertType.valueOf(decoder.decodeString())

    override fun serialize(encoder: Encoder, value: AlertType) {
        encoder.encodeString(value.name)
    }
}
