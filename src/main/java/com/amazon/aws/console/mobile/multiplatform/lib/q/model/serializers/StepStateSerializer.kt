package com.amazon.aws.console.mobile.multiplatform.lib.q.model.serializers

import com.amazon.aws.console.mobile.multiplatform.lib.q.model.enums.StepState
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/**
 * Encodes StepState as its constant name, so renaming a constant breaks existing serialized data.
 */
object StepStateSerializer : KSerializer<StepState> {
    override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor("StepState", PrimitiveKind.STRING)

    override fun deserialize(decoder: Decoder): StepState = StepState.valueOf(decoder.decodeString())

    override fun serialize(encoder: Encoder, value: StepState) {
        encoder.encodeString(value.name)
    }
}
