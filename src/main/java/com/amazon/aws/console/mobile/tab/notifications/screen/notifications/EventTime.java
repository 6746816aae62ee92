/*
 * A seconds-plus-nanos value type with a kotlinx.serialization serializer. Serializing writes
 * seconds at element 0 and nanos at element 1. Decoding accepts the elements in any order and sets
 * one bit in a mask for each element it reads. The constructor then rejects the result unless both
 * bits are set. Equality and hashing use both fields, so two instances with equal numbers are
 * interchangeable.
 */
package com.amazon.aws.console.mobile.tab.notifications.screen.notifications;

import kotlinx.serialization.UnknownFieldException;

import kotlinx.serialization.Serializable;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import kotlinx.serialization.internal.PluginExceptionsKt;

import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;

import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.LongSerializer;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;

/**
 * Points the serialization plugin at the nested $serializer instead of a default serializer.
 */
@Serializable(with = EventTime.$serializer.class)
public final class EventTime {
    public static final Companion Companion = new Companion();
    public final long seconds;
    public final int nanos;

    /**
     * seenMask records which fields the decoder found: bit 1 for seconds and bit 2 for nanos, so 3
     * means both. For example, input with only seconds gives mask 1, and 1 & 3 = 1 is not 3, so
     * the exception names nanos as missing. Fields that are absent are never left at their default
     * of zero.
     */
    public EventTime(int seenMask, int nanos, long seconds) {
        if (3 != (seenMask & 3)) {
            PluginExceptionsKt.throwMissingFieldException(seenMask, 3, $serializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.seconds = seconds;
        this.nanos = nanos;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof EventTime)) {
            return false;
        }
        EventTime eventTime = (EventTime) obj;
        if (this.seconds != eventTime.seconds) {
            return false;
        }
        return this.nanos == eventTime.nanos;
    }

    @Override
    public final int hashCode() {
        // Computed as 31 * hash(seconds) + hash(nanos), which agrees with equals. For example,
        // seconds 2 and nanos 5 give 2 * 31 + 5 = 67.
        return Integer.hashCode(this.nanos) + (Long.hashCode(this.seconds) * 31);
    }

    @Override
    public final String toString() {
        return "EventTime(seconds=" + this.seconds + ", nanos=" + this.nanos + ")";
    }

    public static final class Companion {
        public final KSerializer serializer() {
            return $serializer.INSTANCE;
        }
    }

    public static final class $serializer implements GeneratedSerializer<EventTime> {
        public static final int $stable = 8;
        public static final $serializer INSTANCE;
        private static final SerialDescriptor descriptor;

        static {
            $serializer eventTimeSerializer = new $serializer();
            INSTANCE = eventTimeSerializer;
            // The serial name is the fully qualified class name, and the descriptor has two
            // elements. Passing false to addElement marks both as non-optional, which matches the
            // mask check in the constructor.
            PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("com.amazon.aws.console.mobile.tab.notifications.screen.notifications.EventTime", eventTimeSerializer, 2);
            serialDescriptor.addElement("seconds", false);
            serialDescriptor.addElement("nanos", false);
            descriptor = serialDescriptor;
        }

        private $serializer() {
        }

        @Override
        public final KSerializer[] childSerializers() {
            // The array order must match the element indices: the Long serializer for index 0
            // (seconds) and the Int serializer for index 1 (nanos).
            return new KSerializer[]{LongSerializer.INSTANCE, IntSerializer.INSTANCE};
        }

        @Override
        public final EventTime deserialize(Decoder decoder) {
            decoder.getClass();
            SerialDescriptor serialDescriptor = descriptor;
            CompositeDecoder compositeDecoder = decoder.beginStructure(serialDescriptor);

            // Both fields start at zero. That zero survives only if the element is never read, and
            // in that case the constructor throws anyway.
            int reading = 1;
            int seenMask = 0;
            int nanos = 0;
            long seconds = 0;

            while (reading != 0) {
                // The decoder reports the next element present in the input. It returns -1 when
                // the structure has no more elements, which ends the loop.
                int index = compositeDecoder.decodeElementIndex(serialDescriptor);

                if (index == -1) {
                    reading = 0;
                } else if (index == 0) {
                    seconds = compositeDecoder.decodeLongElement(serialDescriptor, 0);
                    seenMask |= 1;
                } else {
                    // Any index other than 0 or 1 has no field in this class, so decoding fails
                    // instead of skipping it.
                    if (index != 1) {
                        throw new UnknownFieldException(index);
                    }
                    nanos = compositeDecoder.decodeIntElement(serialDescriptor, 1);
                    seenMask |= 2;
                }
            }

            // The structure is closed only after every element has been consumed, so the decoder's
            // position is correct for whatever comes next.
            compositeDecoder.endStructure(serialDescriptor);

            // The argument order is mask, nanos, seconds, which is the constructor's order and not
            // the field order.
            return new EventTime(seenMask, nanos, seconds);
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        public final void serialize(Encoder encoder, EventTime eventTime) {
            // Both calls act as null checks on the encoder and the value.
            encoder.getClass();
            eventTime.getClass();
            SerialDescriptor serialDescriptor = descriptor;
            CompositeEncoder compositeEncoder = encoder.beginStructure(serialDescriptor);

            // Both elements are always written, so anything this method writes passes the mask
            // check when read back.
            compositeEncoder.encodeLongElement(serialDescriptor, 0, eventTime.seconds);
            compositeEncoder.encodeIntElement(serialDescriptor, 1, eventTime.nanos);
            compositeEncoder.endStructure(serialDescriptor);
        }

        @Override
        public KSerializer[] typeParametersSerializers() {
            // EventTime has no type parameters, so there are no parameter serializers to supply.
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }
    }
}
