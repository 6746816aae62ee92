/*
 * Encodes AlertType as a plain string holding the constant's name and decodes it back with
 * valueOf. The string descriptor is built once and shared through the single INSTANCE.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.q.model.serializers;

import com.amazon.aws.console.mobile.multiplatform.lib.q.model.enums.AlertType;

import app.util.StringDescriptorFactory;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import ou.CheckSessionContinuation;

public final class AlertTypeSerializer implements KSerializer<AlertType> {
    public static final AlertTypeSerializer INSTANCE = new AlertTypeSerializer();
    private static final SerialDescriptor descriptor = StringDescriptorFactory.create("AlertType", CheckSessionContinuation.STRING);
    public static final int $stable = 8;

    private AlertTypeSerializer() {
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public AlertType deserialize(Decoder decoder) {
        // valueOf matches exactly and is case-sensitive. Any string that is not a constant name,
        // such as a lowercase variant, throws IllegalArgumentException rather than giving a
        // default.
        return AlertType.valueOf(decoder.decodeString());
    }

    @Override
    public void serialize(Encoder encoder, AlertType alertType) {
        // Writes name() rather than any field, so renaming a constant changes its encoded form and
        // stops earlier encoded values from decoding.
        encoder.encodeString(alertType.name());
    }
}
