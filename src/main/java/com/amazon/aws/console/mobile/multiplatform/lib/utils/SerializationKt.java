/*
 * Turns loosely typed values into kotlinx JSON trees and text. toJson walks a map's entries and
 * hands each value to toJsonElement. toJsonElement recurses into toJson for nested maps and into
 * itself for lists and arrays. stringify encodes the resulting JsonObject with a Json instance
 * supplied by the caller. parseOrNull logs any failure and returns null.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.utils;

import com.amazon.aws.console.mobile.multiplatform.lib.logging.AppLogger;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;

import kotlin.Pair;

import kotlinx.serialization.SerializationException;
import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonArray;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonElementKt;
import kotlinx.serialization.json.JsonNull;
import kotlinx.serialization.json.JsonObject;
import kotlinx.serialization.modules.SerializersModule;

public final class SerializationKt {
    /**
     * Flattens a [Map] into a [JsonObject], lowering every leaf
     * value to a [JsonElement]. Nested maps/iterables/arrays
     * are converted recursively. Unsupported value types fall back to
     * `toString()` so serialization never throws on unknown objects.
     */
    public static final JsonObject toJson(Map<?, ?> map) {
        List items = new ArrayList(map.size());
        for (Map.Entry entry : map.entrySet()) {
            // Keys are converted with String.valueOf, so a null key becomes "null", and keys such
            // as Integer 1 and String "1" map to the same name. toMap keeps the later pair, so the
            // map's iteration order decides which value survives.
            String key = String.valueOf(entry.getKey());
            JsonElement elementJsonElement = toJsonElement(entry.getValue());
            items.add(new Pair(key, elementJsonElement));
        }
        Map jsonMap = MapsKt.toMap(items);
        return new JsonObject(jsonMap);
    }

    /**
     * The checks run in a fixed order. JsonElement comes first so that prebuilt nodes pass through
     * unchanged, and Map is checked before Iterable. Then come Number, String and Boolean, then
     * Iterable and Object[], and anything else becomes its toString() text.
     */
    public static final JsonElement toJsonElement(Object obj) {
        if (obj == null) {
            return JsonNull.INSTANCE;
        }
        if (obj instanceof JsonElement) {
            return (JsonElement) obj;
        }
        if (obj instanceof Map) {
            return toJson((Map) obj);
        }
        if (obj instanceof Number) {
            return JsonElementKt.JsonPrimitive((Number) obj);
        }
        if (obj instanceof String) {
            return JsonElementKt.JsonPrimitive((String) obj);
        }
        if (obj instanceof Boolean) {
            return JsonElementKt.JsonPrimitive((Boolean) obj);
        }
        if (obj instanceof Iterable) {
            Iterable iterable = (Iterable) obj;
            // collectionSizeOrDefault sizes the list to the collection's size, or to 10 when the
            // Iterable is not a Collection.
            Collection elements = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
            for (Object item : iterable) {
                elements.add(toJsonElement(item));
            }
            return new JsonArray((List) elements);
        }
        // Primitive arrays such as int[] are not Object[], so they take this toString branch
        // instead of becoming JSON arrays. A Character also ends up here and becomes a
        // one-character string.
        if (!(obj instanceof Object[])) {
            return JsonElementKt.JsonPrimitive(obj.toString());
        }
        Collection elements = new ArrayList(((Object[]) obj).length);
        for (Object item : (Object[]) obj) {
            elements.add(toJsonElement(item));
        }
        return new JsonArray((List) elements);
    }

    /**
     * Serializes a [Map] to a JSON string using the given [Json]
     * instance. Pass-through via [toJson].
     */
    public static final String stringify(Map<?, ?> map, Json json) {
        // The output follows the settings of the Json passed in. For example, a map of n to 1 and
        // tags to a list of x and null encodes as {"n":1,"tags":["x",null]} when pretty printing
        // is off.
        return json.encodeToString(JsonObject.Companion.serializer(), toJson(map));
    }

    /**
     * Needs a reified type parameter; a direct call cannot parse, so it logs the failure and returns null.
     */
    public static final <T> T parseOrNull(String json) {
        // Null or empty input returns null without logging anything. Only non-empty input reaches
        // the catch blocks, which log under the parseOrNull tag and then fall through to null.
        if (json != null && json.length() != 0) {
            try {
                SerializersModule serializersModule = Json.Default.getSerializersModule();
                throw new UnsupportedOperationException("This function has a reified type parameter and thus can only be inlined at compilation time, not called directly.");
            } catch (SerializationException e) {
                AppLogger.INSTANCE.e("parseOrNull", "Serialization error", e);
            } catch (IllegalArgumentException e) {
                AppLogger.INSTANCE.e("parseOrNull", "Invalid JSON syntax", e);
            } catch (Exception e) {
                AppLogger.INSTANCE.e("parseOrNull", "Unexpected parsing error", e);
            }
        }
        return null;
    }
}
