/*
 * Byte-array helpers and JSON helpers built on kotlinx.serialization. The byte helpers concatenate
 * arrays and XOR arrays or buffers. The JSON helpers turn maps, iterables, object arrays and
 * scalars into JsonElement trees, and encode or decode strings. toJsonElement and mapToJsonObject
 * call each other, so nested maps and collections are converted at every depth. Bad sizes or
 * offsets are reported through ArgumentChecker, and the method then returns null or nothing if
 * that call returns.
 */
package app.util;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.SerializationException;
import kotlinx.serialization.json.JsonArray;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonNull;
import kotlinx.serialization.json.JsonObject;
import kotlinx.serialization.DeserializationStrategy;
import kotlinx.serialization.SerializationStrategy;
import checks.ArgumentChecker;
import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonElementKt;

public abstract class BytesAndJsonUtils {

    public static byte[] concatenate(byte[]... args) {

        int len = 0;
        for (byte[] arg : args) {
            // The check is written as len > MAX - arg.length so the sum is never computed and
            // cannot wrap. For example, len = MAX-2 with an arg of length 5 fails before any
            // addition. A null element throws NullPointerException.
            if (len > Integer.MAX_VALUE - arg.length) {
                ArgumentChecker.securityFailure("exceeded size limit");
                return null;
            }
            len += arg.length;
        }
        // The second pass copies the arrays in argument order. With no arguments, the result is an
        // empty array.
        byte[] dst = new byte[len];
        int pos = 0;
        for (byte[] arg : args) {
            System.arraycopy(arg, 0, dst, pos, arg.length);
            pos += arg.length;
        }
        return dst;
    }

    public static final Object decodeOrNull(Json mirozaJson,
            KSerializer deserializer,
            String data) {
        try {
            // Only SerializationException is turned into null; any other exception from decoding
            // propagates.
            return mirozaJson.decodeFromString((DeserializationStrategy) deserializer, data);
        } catch (SerializationException unused) {
            return null;
        }
    }

    public static final String encodeMapToJsonString(Map map, Json mirozaJson) {

        // The map is first converted with mapToJsonObject, then written with JsonObject's own
        // serializer.
        return mirozaJson.encodeToString((SerializationStrategy) JsonObject.Companion.serializer(), mapToJsonObject(map));
    }

    public static JsonObject mapToJsonObject(Map map) {

        // Keys are stringified with String.valueOf, so a null key becomes "null". Keys with the
        // same text, such as Integer 1 and "1", collapse into one entry, and toMap keeps the later
        // pair in iteration order.
        ArrayList arrayList = new ArrayList(map.size());
        for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
            arrayList.add(new Pair(String.valueOf(entry.getKey()), toJsonElement(entry.getValue())));
        }
        return new JsonObject(MapsKt.toMap(arrayList));
    }

    public static JsonElement toJsonElement(Object obj) {

        if (obj == null) {
            return JsonNull.INSTANCE;
        }
        // This check must come before the Map and Iterable checks. JsonObject is a Map and
        // JsonArray is a List, so either would otherwise be rebuilt element by element.
        if (obj instanceof JsonElement) {
            return (JsonElement) obj;
        }
        if (obj instanceof Map) {
            return mapToJsonObject((Map) obj);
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
            // collectionSizeOrDefault presizes with the collection's size, or with 10 for a plain
            // Iterable.
            ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
            Iterator it = iterable.iterator();
            while (it.hasNext()) {
                arrayList.add(toJsonElement(it.next()));
            }
            return new JsonArray(arrayList);
        }
        // Any other non-Object[] value becomes a JSON string via toString, for example a Character
        // or an enum constant. Primitive arrays such as int[] are not Object[], so they also land
        // here.
        if (!(obj instanceof Object[])) {
            return JsonElementKt.JsonPrimitive(obj.toString());
        }
        // Object arrays become JsonArray, with each element converted recursively in index order.
        Object[] castedObjArray = (Object[]) obj;
        ArrayList castedObj = new ArrayList(castedObjArray.length);
        int i = 0;
        while (true) {
            int i2 = i;
            if (i2 < castedObjArray.length) {
                castedObj.add(toJsonElement(castedObjArray[i2]));
                i = i2 + 1;
            } else {
                return new JsonArray(castedObj);
            }
        }
    }

    /**
     * Writes count bytes of x XOR y into output, advancing all three
     * positions by count.
     */
    public static final void xorBuffers(ByteBuffer output,
            ByteBuffer x,
            ByteBuffer y,
            int count) {
        // All four conditions are checked before any get or put, so a rejected call leaves every
        // buffer position unchanged. A count of 0 passes and writes nothing.
        if (count < 0 ||
                x.remaining() < count ||
                y.remaining() < count ||
                output.remaining() < count) {

            ArgumentChecker.illegalArgument("That combination of buffers, offsets and length to xor result in out-of-bond accesses.");
            return ;
        }
        for (int i = 0; i < count; i++) {
            // Relative get and put each advance their buffer's position by one per byte.
            output.put((byte) (x.get() ^ y.get()));
        }
    }

    // x, y must not be null
    // yOffset, xOffset, length must not exceed the array bounds
    public static final byte[] xorArraysWithOffsets(int xOffset,
            int yOffset,
            int count,
            byte[] x,
            byte[] y) {
        // The comparison is written as length - count < offset so that offset + count is never
        // computed. For example, with x.length 10 and count 4, xOffset 7 is rejected because 6 <
        // 7, while xOffset 6 is accepted and reads indices 6..9.
        if (count < 0 || x.length - count < xOffset || y.length - count < yOffset) {

            ArgumentChecker.illegalArgument("That combination of buffers, offsets and length to xor result in out-of-bond accesses.");
            return null;
        }
        byte[] result = new byte[count];
        for ( int i = 0; i < count; i++) {
            result[i] = (byte) (x[xOffset + i] ^ y[yOffset + i]);
        }
        return result;
    }

    /**
     * Both arrays must have the same length; the XOR goes into a new array of that length.
     */
    public static final byte[] xorBytes(byte[] x, byte[] y) {
        if (x.length != y.length) {

            ArgumentChecker.illegalArgument("The lengths of x and y should match.");
            return null;
        }
        return xorArraysWithOffsets(0, 0, x.length, x, y);
    }

}
