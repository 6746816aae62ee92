/*
 * Builds one shared mapper in the static initializer and uses it to turn objects into JSON bytes.
 * The initializer sets NON_NULL default inclusion and clears the WRITE_NULL_MAP_VALUES bit. It
 * registers a module that maps ZonedDateTime to TemporalSerializer for reading and to a kind 0
 * PathOrDateTimeSerializer for writing. serialize reads the mapper's current FeatureSet on every
 * call, writes into a JsonWriter and hands that writer's block back to its pool. Failures surface
 * as InvalidJWTException.
 */
package app.jwt;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.JsonMappingException;
import com.fasterxml.jackson.databind.a_2;
import com.fasterxml.jackson.databind.b_2;

import io.fusionauth.jwt.InvalidJWTException;

import java.io.IOException;
import java.time.ZonedDateTime;
import java.util.HashMap;
import java.util.LinkedList;

import jsoninclude.Inclusion;
import jsoninclude.InclusionConfig;

import jsoncore.GeneratorFactory;
import jsoncore.TypeResolver;

import jsongen.Generator;

import jsonmodule.ContextualKeyDeserializerRegistry;
import jsonmodule.SerializerRegistry;

import jsontype.TypeKey;

import app.json.JsonPrettyPrinter;

import jsonconfig.Feature;
import jsonconfig.FeatureSet;
import jsonconfig.NullHandling;

import app.json.BufferPool;
import app.json.JsonWriter;

public abstract class JsonMapperHolder {
    /**
     * Created once by the static block; serialize reads its x field on each call, so any later
     * change to this shared instance reaches every later call.
     */
    public static final a_2 mapper;

    static {
        a_2 objectMapper = new a_2(0);
        mapper = objectMapper;
        Inclusion inclusion = Inclusion.NON_NULL;
        // NON_NULL fills both inclusion arguments and the other two are null; the result becomes
        // the mapper's default inclusion.
        InclusionConfig inclusionConfig = new InclusionConfig(inclusion, inclusion, null, null);
        objectMapper.b.defaultInclusion = inclusionConfig;
        // Turn off WRITE_NULL_MAP_VALUES; a new config is only built when the flags change
        NullHandling nullHandling = NullHandling.WRITE_NULL_MAP_VALUES;
        FeatureSet config = objectMapper.x;
        int features = config.features;
        // Clears the mask bit from the current flags: with flags 0b0110 and mask 0b0100 the result
        // is 0b0010, which differs, so a new FeatureSet is built; if the bit is already clear the
        // old config is kept.
        int remainingFeatures = ~nullHandling.mask & features;
        objectMapper.x = remainingFeatures != features ? new FeatureSet(config, config.mapperFeatures, remainingFeatures) : config;
        objectMapper.b(Feature.USE_BIG_DECIMAL_FOR_FLOATS);
        objectMapper.b(Feature.USE_BIG_INTEGER_FOR_INTS);
        ConfigurableMapper configurableMapper = new ConfigurableMapper();
        TemporalSerializer temporalSerializer = new TemporalSerializer();
        ContextualKeyDeserializerRegistry contextualKeyDeserializerRegistry = configurableMapper.deserializers;
        if (contextualKeyDeserializerRegistry == null) {
            contextualKeyDeserializerRegistry = new ContextualKeyDeserializerRegistry();
            contextualKeyDeserializerRegistry.mappings = null;
            configurableMapper.deserializers = contextualKeyDeserializerRegistry;
        }
        TypeKey deserializerKey = new TypeKey(ZonedDateTime.class);
        if (contextualKeyDeserializerRegistry.mappings == null) {
            contextualKeyDeserializerRegistry.mappings = new HashMap<>();
        }
        // TemporalSerializer extends BaseDeserializer, which is why it goes into the deserializer
        // registry under the ZonedDateTime key.
        contextualKeyDeserializerRegistry.mappings.put(deserializerKey, temporalSerializer);
        // Kind 0 binds this serializer to ZonedDateTime, whose values it writes as epoch seconds.
        PathOrDateTimeSerializer pathOrDateTimeSerializer = new PathOrDateTimeSerializer(0);
        SerializerRegistry serializerRegistry = configurableMapper.serializers;
        if (serializerRegistry == null) {
            serializerRegistry = new SerializerRegistry();
            configurableMapper.serializers = serializerRegistry;
        }
        TypeKey serializerKey = new TypeKey(ZonedDateTime.class);
        // Interfaces and concrete classes are registered in separate maps
        if (ZonedDateTime.class.isInterface()) {
            if (serializerRegistry.interfaceMappings == null) {
                serializerRegistry.interfaceMappings = new HashMap<>();
            }
            serializerRegistry.interfaceMappings.put(serializerKey, pathOrDateTimeSerializer);
        } else {
            if (serializerRegistry.classMappings == null) {
                serializerRegistry.classMappings = new HashMap<>();
            }
            serializerRegistry.classMappings.put(serializerKey, pathOrDateTimeSerializer);
        }
        objectMapper.c(configurableMapper);
    }

    /**
     * Each call builds a new b_2 writer and a new JsonWriter from the mapper's current FeatureSet
     * and default resolver, then writes obj and copies the bytes out before resetting.
     */
    public static byte[] serialize(Object obj) {
        try {
            a_2 objectMapper = mapper;
            FeatureSet config = objectMapper.x;
            TypeResolver defaultResolver = config.defaultResolver;
            b_2 writer = new b_2(objectMapper, config, defaultResolver);
            GeneratorFactory factory = writer.y;
            JsonWriter jsonWriter = new JsonWriter(factory.bufferPool());
            Generator generator = factory.createGenerator(jsonWriter);
            config.configure(generator);
            TypeResolver typeResolver = writer.C.resolver;
            // A null resolver leaves the generator as configured and the b_2.I sentinel clears it.
            // A JsonPrettyPrinter is replaced by a new copy built from it, so this generator gets
            // its own instance, and any other resolver is used as is.
            if (typeResolver != null) {
                if (typeResolver == b_2.I) {
                    generator.activeResolver = null;
                } else {
                    if (typeResolver instanceof JsonPrettyPrinter) {
                        typeResolver = new JsonPrettyPrinter((JsonPrettyPrinter) typeResolver);
                    }
                    generator.activeResolver = typeResolver;
                }
            }
            writer.b(generator, obj);
            // The bytes are taken before the reset, which empties pastBlocks and zeroes the
            // lengths.
            byte[] bytes = jsonWriter.toByteArray();
            // Reset the builder and hand its current block back to the pool
            jsonWriter.pastLength = 0;
            jsonWriter.blockPointer = 0;
            LinkedList linkedList = jsonWriter.pastBlocks;
            if (!linkedList.isEmpty()) {
                linkedList.clear();
            }
            BufferPool bufferPool = jsonWriter.bufferPool;
            if (bufferPool != null) {
                byte[] currentBlock = jsonWriter.currentBlock;
                if (currentBlock != null) {
                    // The current block goes into slot 2 of the pool's buffers and the writer's
                    // reference is dropped; a null pool or null block skips this.
                    bufferPool.buffers.set(2, currentBlock);
                    jsonWriter.currentBlock = null;
                }
            }
            return bytes;
        } catch (JsonProcessingException e) {
            throw new InvalidJWTException("The object could not be serialized.", e);
        } catch (IOException e) {
            // Plain I/O errors are first wrapped with JsonMappingException.fromUnexpectedIOE, so
            // both catch paths end in the same InvalidJWTException message.
            throw new InvalidJWTException("The object could not be serialized.", JsonMappingException.fromUnexpectedIOE(e));
        }
    }
}
