/*
 * Holds three tooltip limits (a count, a Frequency and a maxCount) with value equality and
 * kotlinx.serialization support. All three descriptor elements are required. The deserializer
 * records each decoded element as a bit in seenMask, and the only constructor, which takes that
 * mask, rejects any input missing one. Serialization writes all three elements every time, in
 * index order.
 */
package com.amazon.aws.console.mobile.miroza_aws.actions;

import actions.Frequency;

import builders.StringBuilders;

import errors.ErrorReporter;

import kotlin.Deprecated;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import kotlinx.serialization.DeserializationStrategy;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.SerializationStrategy;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

import serialization.SerializerHelpers;

import serializers.SerializerFactory;

import app.util.NullableSerializers;

@Serializable
public final class TooltipRules {
    /**
     * Element 0; required.
     */
    public final int count;
    /**
     * Element 1; required in input but may be null, and encoded with the lazily built Frequency
     * serializer.
     */
    public final Frequency frequency;
    /**
     * Element 2; required.
     */
    public final int maxCount;
    public static final Companion Companion = new Companion();

    /**
     * Slot 1 holds the Frequency serializer, built lazily with PUBLICATION so concurrent first use
     * needs no lock. The count and maxCount slots stay null because IntSerializer is used
     * directly.
     */
    public static final Lazy[] $childSerializers = {null, LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new SerializerFactory(26)), null};

    /**
     * The only constructor; it takes the presence bitmask from the deserializer.
     */
    public TooltipRules(int seenMask, int count, Frequency frequency, int maxCount) {
        // All three bits must be set. A mask of 5 (count and maxCount, but no frequency) gives 5 &
        // 7 = 5, so the missing-field exception is raised.
        if (7 != (seenMask & 7)) {
            SerializerHelpers.throwMissingFieldException(seenMask, 7, $serializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.count = count;
        this.frequency = frequency;
        this.maxCount = maxCount;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof TooltipRules)) {
            return false;
        }
        TooltipRules tooltipRules = (TooltipRules) other;
        if (this.count != tooltipRules.count) {
            return false;
        }
        if (this.frequency != tooltipRules.frequency) {
            return false;
        }
        return this.maxCount == tooltipRules.maxCount;
    }

    @Override
    public final int hashCode() {
        // Standard 31-multiplier combination, where a null frequency contributes 0. For count 2,
        // no frequency and maxCount 5, the result is (2·31 + 0)·31 + 5 = 1927.
        int countHash = Integer.hashCode(this.count) * 31;
        Frequency frequency = this.frequency;
        int combined = (countHash + (frequency == null ? 0 : frequency.hashCode())) * 31;
        return Integer.hashCode(this.maxCount) + combined;
    }

    @Override
    public final String toString() {
        // Prints the fields in declaration order; StringBuilders.finish receives maxCount and the
        // closing parenthesis.
        StringBuilder builder = new StringBuilder("TooltipRules(count=").append(this.count).append(", frequency=").append(this.frequency)
                .append(", maxCount=");
        return StringBuilders.finish(this.maxCount, ")", builder);
    }

    @Deprecated(message = "Generated serializer")
    public static final class $serializer implements GeneratedSerializer {

        public static final $serializer INSTANCE = new $serializer();
        public static final int $stable;

        private static final SerialDescriptor descriptor;

        static {
            $stable = 8;
            PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("com.amazon.aws.console.mobile.miroza_aws.actions.TooltipRules", INSTANCE, 3);
            // false marks each element as required, which is what the mask 7 in the constructor
            // checks.
            serialDescriptor.addElement("count", false);
            serialDescriptor.addElement("frequency", false);
            serialDescriptor.addElement("maxCount", false);
            descriptor = serialDescriptor;
        }

        private $serializer() {
        }

        @Override
        public final KSerializer[] childSerializers() {
            KSerializer frequencySerializer = NullableSerializers.nullable((KSerializer) TooltipRules.$childSerializers[1].getValue());
            KSerializer[] serializers = new KSerializer[3];
            IntSerializer intSerializer = (IntSerializer) (serializers[0] = IntSerializer.INSTANCE);
            serializers[1] = frequencySerializer;
            serializers[2] = intSerializer;
            return serializers;
        }

        @Override
        public final TooltipRules deserialize(Decoder decoder) {
            SerialDescriptor descriptor = $serializer.descriptor;
            CompositeDecoder input = decoder.beginStructure(descriptor);
            Lazy[] lazySerializers = TooltipRules.$childSerializers;
            Frequency frequency = null;
            int decoding = 1;
            int seenMask = 0;
            int count = 0;
            int maxCount = 0;
            while (decoding != 0) {
                int index = input.decodeElementIndex(descriptor);
                // -1 is the end-of-structure marker and ends the loop.
                if (index != -1) {
                    if (index != 0) {
                        if (index != 1) {
                            if (index == 2) {
                                maxCount = input.decodeIntElement(descriptor, 2);
                                seenMask |= 4;
                                continue;
                            }
                            // Indices other than 0, 1 and 2 are reported as unknown fields.
                            ErrorReporter.throwUnknownField(index);
                            return null;
                        }
                        // The current frequency is passed as the previous value, which the decoder
                        // may use if the key repeats.
                        frequency = (Frequency) input.decodeNullableSerializableElement(descriptor, 1, (DeserializationStrategy) lazySerializers[1].getValue(), frequency);
                        seenMask |= 2;
                        continue;
                    }
                    count = input.decodeIntElement(descriptor, 0);
                    seenMask |= 1;
                    continue;
                }
                decoding = 0;
            }

            // The structure is closed before construction, so the missing-field check runs after
            // the whole structure has been read.
            input.endStructure(descriptor);
            return new TooltipRules(seenMask, count, frequency, maxCount);
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        /**
         * Writes all three elements unconditionally in index order; frequency is written even when
         * null, because decoding requires its key.
         */
        public final void serialize(Encoder encoder, TooltipRules rules) {
            SerialDescriptor descriptor = $serializer.descriptor;
            CompositeEncoder output = encoder.beginStructure(descriptor);
            Lazy[] lazySerializers = TooltipRules.$childSerializers;
            output.encodeIntAt(0, rules.count, descriptor);
            output.encodeNullableSerializableElement(descriptor, 1, (SerializationStrategy) lazySerializers[1].getValue(), rules.frequency);
            output.encodeIntAt(2, rules.maxCount, descriptor);
            output.endStructure(descriptor);
        }

        @Override
        public KSerializer[] typeParametersSerializers() {
            // There are no type parameters, so the result is empty.
            return SerializerHelpers.EMPTY_SERIALIZERS;
        }

        @Override
        public void serialize(Encoder encoder, Object value) {
            serialize(encoder, (TooltipRules) value);
        }
    }

    /**
     * Returns the shared serializer instance.
     */
    public static final class Companion {
        public final KSerializer serializer() {
            return $serializer.INSTANCE;
        }
    }
}
