/*
 * Models an action of base type "target:action" aimed at a ComponentTarget, carrying an
 * instruction list, JSON data and a component index. It also converts the action to and from
 * kotlinx.serialization formats. Elements 0–3 of its eight-element descriptor are the inherited
 * BaseAction fields and elements 4–7 are its own. Those indices tie together the lazy serializer
 * table, the decode switch, the seenMask presence bits and the encoder calls. The deserializer
 * reads elements in any order, the mask-taking constructor rejects input that lacks a required
 * element, and the serializer writes the base part through BaseAction.write$Self before its own
 * four elements.
 */
package com.amazon.aws.console.mobile.miroza_aws.actions;

import action.BaseAction;

import errors.ErrorReporter;

import format.Formatting;

import java.util.List;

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
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonElementSerializer;

import serialization.SerializerHelpers;

import serializers.SerializerFactory;

import app.list.ComponentTarget;

import app.util.NullableSerializers;

@Serializable
public final class TargetAction extends BaseAction {

    /**
     * Shared entry point for callers that need this class's serializer; it returns
     * $serializer.INSTANCE.
     */
    public static final Companion Companion = new Companion();

    /**
     * Element 4, "target"; it is required in input but nullable, and is read and written with
     * ComponentTarget.ComponentTargetSerializer.
     */
    public final ComponentTarget target;

    /**
     * Element 5, "_instructions"; the programmatic constructor also hands this list to the base
     * class as its chained instructions.
     */
    public final List instructions;

    /**
     * Element 6, "_jsonData"; it must be present in input and may be null.
     */
    public final JsonElement jsonData;
    /**
     * Element 7, "_componentIndex"; it is optional and 0 when absent, and is left out of output
     * when 0 unless defaults are encoded.
     */
    public final int componentIndex;

    /**
     * Lazy serializers indexed by element. Only the two list slots, 1 and 5, are populated; the
     * rest are null because their serializers are referenced directly.
     */
    public static final Lazy[] $childSerializers;

    public static final class Companion {
        public final KSerializer serializer() {
            return $serializer.INSTANCE;
        }
    }

    /**
     * Deserialization constructor; it receives every decoded value plus the bitmask of elements
     * seen, and validates the mask before assigning anything.
     */
    public TargetAction(int seenMask, String type, List chainedActionInstructions, JsonElement baseJsonData, int baseComponentIndex, ComponentTarget target, List instructions, JsonElement jsonData, int componentIndex) {
        // type, target, _instructions and _jsonData must all be present
        if (113 != (seenMask & 0x71)) {
            // Take a mask of 0x51, for example (type, target and _jsonData, but no _instructions).
            // Then 0x51 & 0x71 = 0x51, which differs from 113, so the exception is raised naming
            // the missing key from the descriptor.
            SerializerHelpers.throwMissingFieldException(seenMask, 113, $serializer.INSTANCE.getDescriptor());
            throw null;
        }
        // The inherited elements and the mask are handed to the base constructor; among them, only
        // the presence of type is checked here.
        super(seenMask, type, chainedActionInstructions, baseJsonData, baseComponentIndex, null);
        this.target = target;
        this.instructions = instructions;
        this.jsonData = jsonData;
        // Without bit 0x80 the decoded index is ignored and 0 is used, which matches the value the
        // encoder skips.
        this.componentIndex = (seenMask & 0x80) == 0 ? 0 : componentIndex;
    }

    /**
     * Fixes the base type to "target:action" and gives the base class the same instructions, JSON
     * and index that are stored in this class's fields.
     */
    public TargetAction(ComponentTarget target, List instructions, JsonElement jsonData, int componentIndex) {
        super("target:action", instructions, jsonData, componentIndex);
        this.target = target;
        this.instructions = instructions;
        this.jsonData = jsonData;
        this.componentIndex = componentIndex;
    }

    @Override
    public final String toString() {
        // An empty string when there are no chained instructions; otherwise the instructions are
        // wrapped in ", chainedActionInstructions: (...)".
        String chainedActionInstructions = getChainedActionInstructions() != null
                ? Formatting.surround(", chainedActionInstructions: (", ")", getChainedActionInstructions()) : "";
        // The target is printed under the label "value:".
        return "TargetAction(value: " + target + ", " + chainedActionInstructions;
    }

    static {
        // The list serializers come from SerializerFactory and are built lazily on first access.
        SerializerFactory chainedInstructionsFactory = new SerializerFactory(21);
        // PUBLICATION allows concurrent first use without locking; racing threads may each build a
        // serializer, but only one result is kept.
        LazyThreadSafetyMode lazyThreadSafetyMode = LazyThreadSafetyMode.PUBLICATION;
        $childSerializers = new Lazy[]{null, LazyKt.lazy(lazyThreadSafetyMode, chainedInstructionsFactory), null, null, null, LazyKt.lazy(lazyThreadSafetyMode, new SerializerFactory(22)), null, null};
    }

    /**
     * Serializer for TargetAction. It is one stateless shared instance whose descriptor defines
     * the element order that all methods below depend on.
     */
    @Deprecated(message = "Generated serializer")
    public static final class $serializer implements GeneratedSerializer {

        public static final $serializer INSTANCE = new $serializer();
        public static final int $stable;
        private static final SerialDescriptor descriptor;

        static {
            $stable = 8;
            PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("com.amazon.aws.console.mobile.miroza_aws.actions.TargetAction", INSTANCE, 8);
            // The second argument is the optional flag. The four false entries (type, target,
            // _instructions, _jsonData) are bits 1, 0x10, 0x20 and 0x40, which sum to the required
            // mask 113.
            serialDescriptor.addElement("type", false);
            serialDescriptor.addElement("chainedActionInstructions", true);
            serialDescriptor.addElement("jsonData", true);
            serialDescriptor.addElement("componentIndex", true);
            // The underscored keys below keep this class's JSON data and index from colliding with
            // the base class's jsonData and componentIndex keys.
            serialDescriptor.addElement("target", false);
            serialDescriptor.addElement("_instructions", false);
            serialDescriptor.addElement("_jsonData", false);
            serialDescriptor.addElement("_componentIndex", true);
            descriptor = serialDescriptor;
        }

        private $serializer() {
        }

        @Override
        public final KSerializer[] childSerializers() {
            Lazy[] lazySerializers = TargetAction.$childSerializers;
            // Reading the lazy slot forces the chained-instructions serializer to be created.
            KSerializer chainedInstructionsSerializer = NullableSerializers.nullable((KSerializer) lazySerializers[1].getValue());
            JsonElementSerializer jsonElementSerializer = JsonElementSerializer.INSTANCE;
            KSerializer baseJsonDataSerializer = NullableSerializers.nullable(jsonElementSerializer);
            KSerializer targetSerializer = NullableSerializers.nullable(ComponentTarget.ComponentTargetSerializer.INSTANCE);
            KSerializer instructionsSerializer = NullableSerializers.nullable((KSerializer) lazySerializers[5].getValue());
            KSerializer jsonDataSerializer = NullableSerializers.nullable(jsonElementSerializer);
            KSerializer[] serializers = new KSerializer[8];
            serializers[0] = StringSerializer.INSTANCE;
            serializers[1] = chainedInstructionsSerializer;
            serializers[2] = baseJsonDataSerializer;
            IntSerializer intSerializer = (IntSerializer) (serializers[3] = IntSerializer.INSTANCE);
            serializers[4] = targetSerializer;
            serializers[5] = instructionsSerializer;
            serializers[6] = jsonDataSerializer;
            serializers[7] = intSerializer;
            return serializers;
        }

        @Override
        public final TargetAction deserialize(Decoder decoder) {
            SerialDescriptor descriptor = $serializer.descriptor;
            CompositeDecoder input = decoder.beginStructure(descriptor);
            Lazy[] lazySerializers = TargetAction.$childSerializers;
            String type = null;
            List chainedActionInstructions = null;
            JsonElement baseJsonData = null;
            ComponentTarget target = null;
            List instructions = null;
            JsonElement jsonData = null;
            int seenMask = 0;
            int baseComponentIndex = 0;
            int componentIndex = 0;
            int decoding = 1;
            // Stops when decodeElementIndex returns -1, the end-of-structure marker.
            while (decoding != 0) {
                int index = input.decodeElementIndex(descriptor);
                switch (index) {
                    case -1:
                        decoding = 0;
                        continue;
                    case 0:
                        type = input.decodeStringElement(descriptor, 0);
                        seenMask |= 1;
                        continue;
                    case 1:
                        // Passing the current value lets the decoder use it if the same key occurs
                        // again.
                        chainedActionInstructions = (List) input.decodeNullableSerializableElement(descriptor, 1, (DeserializationStrategy) lazySerializers[1].getValue(), chainedActionInstructions);
                        seenMask |= 2;
                        continue;
                    case 2:
                        baseJsonData = (JsonElement) input.decodeNullableSerializableElement(descriptor, 2, JsonElementSerializer.INSTANCE, baseJsonData);
                        seenMask |= 4;
                        continue;
                    case 3:
                        baseComponentIndex = input.decodeIntElement(descriptor, 3);
                        seenMask |= 8;
                        continue;
                    case 4:
                        // The target's wire form is whatever ComponentTargetSerializer defines,
                        // rather than a plain string.
                        target = (ComponentTarget) input.decodeNullableSerializableElement(descriptor, 4, ComponentTarget.ComponentTargetSerializer.INSTANCE, target);
                        seenMask |= 0x10;
                        continue;
                    case 5:
                        instructions = (List) input.decodeNullableSerializableElement(descriptor, 5, (DeserializationStrategy) lazySerializers[5].getValue(), instructions);
                        seenMask |= 0x20;
                        continue;
                    case 6:
                        jsonData = (JsonElement) input.decodeNullableSerializableElement(descriptor, 6, JsonElementSerializer.INSTANCE, jsonData);
                        seenMask |= 0x40;
                        continue;
                    case 7:
                        componentIndex = input.decodeIntElement(descriptor, 7);
                        seenMask |= 0x80;
                        continue;
                    default:
                        // Indices other than 0–7 are reported as unknown fields.
                        ErrorReporter.throwUnknownField(index);
                        return null;
                }
            }

            // The structure is closed first, so the constructor's missing-field check runs only
            // after all input is consumed.
            input.endStructure(descriptor);
            return new TargetAction(seenMask, type, chainedActionInstructions, baseJsonData, baseComponentIndex, target, instructions, jsonData, componentIndex);
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        /**
         * Writes the base elements through BaseAction.write$Self, then elements 4–7 in order.
         */
        public final void serialize(Encoder encoder, TargetAction action) {
            SerialDescriptor descriptor = $serializer.descriptor;
            CompositeEncoder output = encoder.beginStructure(descriptor);
            BaseAction.write$Self(action, output, descriptor);
            Lazy[] lazySerializers = TargetAction.$childSerializers;
            ComponentTarget.ComponentTargetSerializer targetSerializer = ComponentTarget.ComponentTargetSerializer.INSTANCE;
            ComponentTarget target = action.target;
            int componentIndex = action.componentIndex;
            // target, _instructions and _jsonData are written even when null, because decoding
            // requires their keys.
            output.encodeNullableSerializableElement(descriptor, 4, targetSerializer, target);
            output.encodeNullableSerializableElement(descriptor, 5, (SerializationStrategy) lazySerializers[5].getValue(), action.instructions);
            output.encodeNullableSerializableElement(descriptor, 6, JsonElementSerializer.INSTANCE, action.jsonData);
            // The index is skipped at its default 0 unless the encoder encodes defaults. An index
            // of 2, for example, is always written, while 0 comes back on decode through the
            // constructor's fallback.
            if (output.shouldEncodeDefault(descriptor) || componentIndex != 0) {
                output.encodeIntAt(7, componentIndex, descriptor);
            }
            output.endStructure(descriptor);
        }

        @Override
        public KSerializer[] typeParametersSerializers() {
            // There are no type parameters, so the result is an empty array.
            return SerializerHelpers.EMPTY_SERIALIZERS;
        }

        @Override
        public void serialize(Encoder encoder, Object value) {
            serialize(encoder, (TargetAction) value);
        }
    }
}
