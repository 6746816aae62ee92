/*
 * Models a select action whose base type is fixed to "modal:present" and which carries a value, an
 * instruction list, JSON data and a component index. It also converts the action to and from
 * kotlinx.serialization formats. Its eight-element descriptor puts the inherited BaseAction fields
 * at indices 0–3 and this class's own fields at 4–7. The same indices tie together the lazy
 * serializer table, the decode switch, the seenMask presence bits and the encoder calls.
 * Deserialization gathers elements in any order and hands them with the mask to the validating
 * constructor, while serialization writes the base part through BaseAction.write$Self and then
 * elements 4–7.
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

import text.StringConcat;

import app.util.NullableSerializers;

@Serializable
public final class SelectAction extends BaseAction {

    /**
     * Element 4, "value"; it must be present in input but may be null, since it is decoded with a
     * nullable string serializer.
     */
    public final String value;

    /**
     * Element 5, "_instructions"; the programmatic constructor also passes this same list to the
     * base class as its chained instructions.
     */
    public final List instructions;

    /**
     * Element 6, "_jsonData"; it is required in input and may be null.
     */
    public final JsonElement jsonData;
    /**
     * Element 7, "_componentIndex"; it is the only optional element of this class, is 0 when
     * absent, and is skipped on output when 0 unless defaults are encoded.
     */
    public final int componentIndex;

    /**
     * Lazily built serializers indexed by descriptor element. Only slots 1 and 5, the two lists,
     * are filled; the other slots are null because their serializers are fixed singletons
     * referenced directly.
     */
    public static final Lazy[] $childSerializers;

    public static final Companion Companion = new Companion();

    /**
     * Entry point for callers asking for this class's serializer; it returns the shared
     * $serializer.INSTANCE.
     */
    public static final class Companion {
        public final KSerializer serializer() {
            return $serializer.INSTANCE;
        }
    }

    /**
     * Called by the deserializer with the raw decoded values and the bitmask of elements that were
     * present; it rejects bad input before any field is assigned.
     */
    public SelectAction(int seenMask, String type, List chainedActionInstructions, JsonElement baseJsonData, int baseComponentIndex, String value, List instructions, JsonElement jsonData, int componentIndex) {
        // type, value, _instructions and _jsonData must all be present
        if (113 != (seenMask & 0x71)) {
            // Reached when any required bit is clear. For example, a mask of 0x31 (type, value and
            // _instructions, but no _jsonData) gives 0x31 & 0x71 = 0x31, not 113, so the
            // missing-field exception is raised against this descriptor.
            SerializerHelpers.throwMissingFieldException(seenMask, 113, $serializer.INSTANCE.getDescriptor());
            throw null;
        }
        // The inherited elements 0–3 go to the base constructor together with the mask; of those
        // elements, only the presence of type is checked here.
        super(seenMask, type, chainedActionInstructions, baseJsonData, baseComponentIndex, null);
        this.value = value;
        this.instructions = instructions;
        this.jsonData = jsonData;
        // Bit 0x80 records whether _componentIndex was decoded; without it the passed index is
        // ignored, so a mask of exactly 0x71 yields componentIndex 0.
        this.componentIndex = (seenMask & 0x80) == 0 ? 0 : componentIndex;
    }

    /**
     * Builds a select action from a value alone, with no instructions, no JSON data and component
     * index 0.
     */
    public SelectAction(String str) {
        this(str, null, null, 0);
    }

    /**
     * Programmatic constructor that fixes the base type to "modal:present" and feeds the same
     * list, JSON and index to both the base class and this class's own fields, so both copies
     * start out equal.
     */
    public SelectAction(String str, List list, JsonElement jsonData, int componentIndex) {
        super("modal:present", list, jsonData, componentIndex);
        this.value = str;
        this.instructions = list;
        this.jsonData = jsonData;
        this.componentIndex = componentIndex;
    }

    @Override
    public final String toString() {
        // Empty when there are no chained instructions; otherwise the instructions are wrapped as
        // ", chainedAction: (...)".
        String chainedAction = getChainedActionInstructions() != null
                ? Formatting.surround(", chainedAction: (", ")", getChainedActionInstructions()) : "";
        // The text begins with "SelectAction(value: ", followed by the value and a comma, then the
        // optional chained part built above.
        return StringConcat.concat("SelectAction(value: ", value, ", ", chainedAction);
    }

    static {
        // The two list serializers are created by SerializerFactory and wrapped in lazy holders,
        // so each is built only on first use.
        SerializerFactory chainedInstructionsFactory = new SerializerFactory(19);
        // PUBLICATION lets several threads race to compute a serializer without locking this
        // shared static table, and only one result is kept.
        LazyThreadSafetyMode lazyThreadSafetyMode = LazyThreadSafetyMode.PUBLICATION;
        // The array length of 8 matches the descriptor's element count; positions 1 and 5 line up
        // with chainedActionInstructions and _instructions.
        $childSerializers = new Lazy[]{null, LazyKt.lazy(lazyThreadSafetyMode, chainedInstructionsFactory), null, null, null, LazyKt.lazy(lazyThreadSafetyMode, new SerializerFactory(20)), null, null};
    }

    /**
     * Serializer for SelectAction. A single stateless instance is shared, and its descriptor fixes
     * the element order that every method below relies on.
     */
    @Deprecated(message = "Generated serializer")
    public static final class $serializer implements GeneratedSerializer {

        public static final $serializer INSTANCE = new $serializer();
        public static final int $stable;
        private static final SerialDescriptor descriptor;

        static {
            $stable = 8;
            // Eight elements in total, with the fully qualified class name as the serial name.
            PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("com.amazon.aws.console.mobile.miroza_aws.actions.SelectAction", INSTANCE, 8);
            // The boolean is the optional flag. The four false entries (type, value,
            // _instructions, _jsonData) are bits 1, 0x10, 0x20 and 0x40, which sum to the required
            // mask 0x71.
            serialDescriptor.addElement("type", false);
            serialDescriptor.addElement("chainedActionInstructions", true);
            serialDescriptor.addElement("jsonData", true);
            serialDescriptor.addElement("componentIndex", true);
            // Elements from here on belong to this class; the underscore keys keep them apart from
            // the base class's jsonData and componentIndex at indices 2 and 3.
            serialDescriptor.addElement("value", false);
            serialDescriptor.addElement("_instructions", false);
            serialDescriptor.addElement("_jsonData", false);
            serialDescriptor.addElement("_componentIndex", true);
            descriptor = serialDescriptor;
        }

        private $serializer() {
        }

        @Override
        public final KSerializer[] childSerializers() {
            Lazy[] lazySerializers = SelectAction.$childSerializers;
            StringSerializer stringSerializer = StringSerializer.INSTANCE;
            // Reading the lazy slot here forces the chained-instructions serializer to be built.
            KSerializer chainedInstructionsSerializer = NullableSerializers.nullable((KSerializer) lazySerializers[1].getValue());
            JsonElementSerializer jsonElementSerializer = JsonElementSerializer.INSTANCE;
            KSerializer baseJsonDataSerializer = NullableSerializers.nullable(jsonElementSerializer);
            KSerializer valueSerializer = NullableSerializers.nullable(stringSerializer);
            KSerializer instructionsSerializer = NullableSerializers.nullable((KSerializer) lazySerializers[5].getValue());
            KSerializer jsonDataSerializer = NullableSerializers.nullable(jsonElementSerializer);
            KSerializer[] serializers = new KSerializer[8];
            serializers[0] = stringSerializer;
            serializers[1] = chainedInstructionsSerializer;
            serializers[2] = baseJsonDataSerializer;
            IntSerializer intSerializer = (IntSerializer) (serializers[3] = IntSerializer.INSTANCE);
            serializers[4] = valueSerializer;
            serializers[5] = instructionsSerializer;
            serializers[6] = jsonDataSerializer;
            serializers[7] = intSerializer;
            return serializers;
        }

        @Override
        public final SelectAction deserialize(Decoder decoder) {
            SerialDescriptor descriptor = $serializer.descriptor;
            CompositeDecoder input = decoder.beginStructure(descriptor);
            Lazy[] lazySerializers = SelectAction.$childSerializers;
            String type = null;
            List chainedActionInstructions = null;
            JsonElement baseJsonData = null;
            String value = null;
            List instructions = null;
            JsonElement jsonData = null;
            int seenMask = 0;
            int baseComponentIndex = 0;
            int componentIndex = 0;
            int decoding = 1;
            // Loops until decodeElementIndex returns -1, the end-of-structure marker.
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
                        // The current value is passed as the previous value, which the decoder may
                        // use when the same key appears more than once.
                        chainedActionInstructions = (List) input.decodeNullableSerializableElement(descriptor, 1, (DeserializationStrategy) lazySerializers[1].getValue(), chainedActionInstructions);
                        // Each case sets bit 1 << index, so the constructor can tell an element
                        // that is present but null apart from one that is absent.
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
                        value = (String) input.decodeNullableSerializableElement(descriptor, 4, StringSerializer.INSTANCE, value);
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
                        // Any index outside 0–7 is reported as an unknown field.
                        ErrorReporter.throwUnknownField(index);
                        return null;
                }
            }

            // The structure is closed before construction, so the constructor's missing-field
            // check runs only after the whole input has been read.
            input.endStructure(descriptor);
            return new SelectAction(seenMask, type, chainedActionInstructions, baseJsonData, baseComponentIndex, value, instructions, jsonData, componentIndex);
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        /**
         * Writes only elements 4–7 here, in index order, after BaseAction.write$Self has handled
         * the inherited part.
         */
        public final void serialize(Encoder encoder, SelectAction action) {
            SerialDescriptor descriptor = $serializer.descriptor;
            CompositeEncoder output = encoder.beginStructure(descriptor);
            BaseAction.write$Self(action, output, descriptor);
            Lazy[] lazySerializers = SelectAction.$childSerializers;
            StringSerializer stringSerializer = StringSerializer.INSTANCE;
            String value = action.value;
            int componentIndex = action.componentIndex;
            // value, _instructions and _jsonData are always written, even when null, because
            // decoding requires their keys.
            output.encodeNullableSerializableElement(descriptor, 4, stringSerializer, value);
            output.encodeNullableSerializableElement(descriptor, 5, (SerializationStrategy) lazySerializers[5].getValue(), action.instructions);
            output.encodeNullableSerializableElement(descriptor, 6, JsonElementSerializer.INSTANCE, action.jsonData);
            // _componentIndex is left out at its default 0 unless the encoder is set to encode
            // defaults. A componentIndex of 3 is therefore written while 0 normally is not, and
            // the constructor's fallback restores 0 on decode.
            if (output.shouldEncodeDefault(descriptor) || componentIndex != 0) {
                output.encodeIntAt(7, componentIndex, descriptor);
            }
            output.endStructure(descriptor);
        }

        @Override
        public KSerializer[] typeParametersSerializers() {
            // The class has no type parameters, so there are no parameter serializers.
            return SerializerHelpers.EMPTY_SERIALIZERS;
        }

        @Override
        public void serialize(Encoder encoder, Object value) {
            serialize(encoder, (SelectAction) value);
        }
    }
}
