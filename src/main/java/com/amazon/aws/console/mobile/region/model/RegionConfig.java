/*
 * Models a region configuration as three string arrays and gives it a kotlinx.serialization
 * serializer. Deserialization reads elements by index in any order and sets one bit per element
 * seen. It passes the bits to the constructor, which throws unless all three were present.
 * Serialization always writes all three in index order, and both directions share three lazily
 * built element serializers. Equality, hashing and toString work on array contents rather than
 * references.
 */
package com.amazon.aws.console.mobile.region.model;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.StringCompanionObject;

import java.util.Arrays;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import kotlinx.serialization.DeserializationStrategy;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.SerializationStrategy;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.builtins.BuiltinSerializersKt;

import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;

import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;


@Serializable(with = RegionConfig.$serializer.class)
public final class RegionConfig {
    public static final Companion Companion = new Companion();
    /**
     * One lazily built String-array serializer per element, indexed like the descriptor: 0
     * displayName, 1 regions, 2 ccsId.
     */
    public static final Lazy[] serializers;
    /**
     * The arrays are stored as passed to the constructor and are public, so their contents can
     * still change after construction.
     */
    public final String[] displayName;
    public final String[] regions;
    public final String[] ccsId;

    public static final class $serializer implements GeneratedSerializer<RegionConfig> {
        public static final $serializer INSTANCE;
        private static final SerialDescriptor descriptor;

        static {
            $serializer serializer = new $serializer();
            INSTANCE = serializer;
            // Each of the three elements is added with isOptional false, so the format treats all
            // three as required.
            PluginGeneratedSerialDescriptor pluginDescriptor = new PluginGeneratedSerialDescriptor("com.amazon.aws.console.mobile.region.model.RegionConfig", serializer, 3);
            pluginDescriptor.addElement("displayName", false);
            pluginDescriptor.addElement("regions", false);
            pluginDescriptor.addElement("ccsId", false);
            descriptor = pluginDescriptor;
        }

        private $serializer() {
        }

        @Override // qu.GeneratedSerializer
        public final KSerializer[] childSerializers() {
            Lazy[] serializers = RegionConfig.serializers;
            // The order must match the element indices used in deserialize and serialize.
            return new KSerializer[]{(KSerializer) serializers[0].getValue(), (KSerializer) serializers[1].getValue(), (KSerializer) serializers[2].getValue()};
        }

        @Override // app.serialization.DeserializationStrategy
        public final RegionConfig deserialize(Decoder decoder) {
            decoder.getClass();
            SerialDescriptor serialDescriptor = descriptor;
            CompositeDecoder composite = decoder.beginStructure(serialDescriptor);
            Lazy[] serializers = RegionConfig.serializers;
            String[] displayName = null;
            int reading = 1;
            // Bit per element that has been read.
            int seenMask = 0;
            String[] regions = null;
            String[] ccsId = null;
            while (reading != 0) {
                // decodeElementIndex returns -1 once the structure has no more elements, which
                // ends the loop.
                int index = composite.decodeElementIndex(serialDescriptor);
                if (index == -1) {
                    reading = 0;
                } else if (index == 0) {
                    // The value decoded so far is passed back in as the previous value, and the
                    // bit is set only after the decode returns.
                    displayName = (String[]) composite.decodeSerializableElement(serialDescriptor, 0, (DeserializationStrategy) serializers[0].getValue(), displayName);
                    seenMask |= 1;
                } else if (index == 1) {
                    regions = (String[]) composite.decodeSerializableElement(serialDescriptor, 1, (DeserializationStrategy) serializers[1].getValue(), regions);
                    seenMask |= 2;
                } else if (index == 2) {
                    ccsId = (String[]) composite.decodeSerializableElement(serialDescriptor, 2, (DeserializationStrategy) serializers[2].getValue(), ccsId);
                    seenMask |= 4;
                } else {
                    throw new UnknownFieldException(index);
                }
            }
            composite.endStructure(serialDescriptor);
            // endStructure runs before construction, and the constructor then checks the mask. If
            // ccsId never appeared, the mask is 1 | 2 = 3, and 3 & 7 = 3, so it throws instead of
            // returning an object with a null ccsId.
            return new RegionConfig(seenMask, displayName, regions, ccsId);
        }

        public final void serialize(Encoder encoder, RegionConfig regionConfig) {
            encoder.getClass();
            regionConfig.getClass();
            SerialDescriptor serialDescriptor = descriptor;
            CompositeEncoder composite = encoder.beginStructure(serialDescriptor);
            Lazy[] serializers = RegionConfig.serializers;
            // All three elements are written every time in index order, matching the descriptor,
            // since none is optional.
            composite.encodeSerializableElement(serialDescriptor, 0, (SerializationStrategy) serializers[0].getValue(), regionConfig.displayName);
            composite.encodeSerializableElement(serialDescriptor, 1, (SerializationStrategy) serializers[1].getValue(), regionConfig.regions);
            composite.encodeSerializableElement(serialDescriptor, 2, (SerializationStrategy) serializers[2].getValue(), regionConfig.ccsId);
            composite.endStructure(serialDescriptor);
        }

        @Override // qu.GeneratedSerializer
        public KSerializer[] typeParametersSerializers() {
            // The class has no type parameters, so none need serializers.
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }

        @Override // app.serialization.SerializationStrategy, app.serialization.DeserializationStrategy
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }
    }

    public static final class Companion {
        public final KSerializer serializer() {
            return $serializer.INSTANCE;
        }
    }

    static {
        // One factory is shared, but each Lazy caches its own result, so the three elements get
        // separate ArraySerializer instances for String elements.
        Function0<KSerializer<String[]>> serializerFactory = () -> BuiltinSerializersKt.ArraySerializer(Reflection.getOrCreateKotlinClass(String.class), BuiltinSerializersKt.serializer(StringCompanionObject.INSTANCE));
        // With PUBLICATION, threads racing on first access may each run the factory, but only the
        // first result stored is kept and returned to all of them.
        LazyThreadSafetyMode lazyThreadSafetyMode = LazyThreadSafetyMode.PUBLICATION;
        serializers = new Lazy[]{LazyKt.lazy(lazyThreadSafetyMode, serializerFactory), LazyKt.lazy(lazyThreadSafetyMode, serializerFactory), LazyKt.lazy(lazyThreadSafetyMode, serializerFactory)};
    }

    public RegionConfig(int seenMask, String[] displayName, String[] regions, String[] ccsId) {
        // All three bits must be set. For example, mask 5 (displayName and ccsId only) gives 5 & 7
        // = 5, not 7, and fails. If throwMissingFieldException returns, throw null still throws a
        // NullPointerException, so construction never completes with a field missing.
        if (7 != (seenMask & 7)) {
            PluginExceptionsKt.throwMissingFieldException(seenMask, 7, $serializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.displayName = displayName;
        this.regions = regions;
        this.ccsId = ccsId;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        Class<?> cls = obj != null ? obj.getClass() : null;
        // Only an object of exactly this class can be equal; a null obj gives a null class and
        // falls through to false.
        if (!RegionConfig.class.equals(cls)) {
            return false;
        }
        obj.getClass();
        RegionConfig regionConfig = (RegionConfig) obj;
        // Arrays.equals compares element by element, so two configs built from distinct arrays
        // holding the same strings are equal.
        if (!Arrays.equals(this.displayName, regionConfig.displayName)) {
            return false;
        }
        if (!Arrays.equals(this.regions, regionConfig.regions)) {
            return false;
        }
        if (!Arrays.equals(this.ccsId, regionConfig.ccsId)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Combines the content hashes as (displayName * 31 + regions) * 31 + ccsId; if all three
        // hash to 1, that is (31 + 1) * 31 + 1 = 993. Like equals it is content-based, so equal
        // configs hash alike.
        return Arrays.hashCode(this.ccsId) + ((Arrays.hashCode(this.regions) + (Arrays.hashCode(this.displayName) * 31)) * 31);
    }

    @Override
    public final String toString() {
        String displayNameText = Arrays.toString(this.displayName);
        String regionsText = Arrays.toString(this.regions);
        // Arrays.toString prints the elements as [a, b], or null for a null array.
        return "RegionConfig(displayName=" + displayNameText + ", regions=" + regionsText + ", ccsId=" + Arrays.toString(this.ccsId) + ")";
    }
}
