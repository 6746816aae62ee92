/*
 * Encodes StepState as the constant's name in a plain string and restores it with valueOf. One
 * descriptor, created when the class loads, serves the single INSTANCE.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.q.model.serializers;

import com.amazon.aws.console.mobile.multiplatform.lib.q.model.enums.StepState;

import app.util.StringDescriptorFactory;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import ou.CheckSessionContinuation;

public final class StepStateSerializer implements KSerializer<StepState> {
    public static final StepStateSerializer INSTANCE = new StepStateSerializer();
    private static final SerialDescriptor descriptor = StringDescriptorFactory.create("StepState", CheckSessionContinuation.STRING);
    public static final int $stable = 8;

    private StepStateSerializer() {
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public StepState deserialize(Decoder decoder) {
        // Decoding is exact and case-sensitive. A string that names no StepState constant throws
        // IllegalArgumentException instead of falling back to some state.
        return StepState.valueOf(decoder.decodeString());
    }

    @Override
    public void serialize(Encoder encoder, StepState stepState) {
        // The encoded value is name(), so renaming a constant alters what is written and makes
        // earlier encoded values fail to decode.
        encoder.encodeString(stepState.name());
    }
}
