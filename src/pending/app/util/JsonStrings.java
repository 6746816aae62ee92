package app.util;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

import collections.CollectionUtils;
import core.Unit;
import descriptors.Descriptor;
import functions.VoidAction;
import futures.Completer;
import futures.ResolvableFuture;
import futures.SafeFuture;
import jsonutil.JsonElementConverter;
import kotlinx.serialization.json.JsonArray;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonNull;
import kotlinx.serialization.json.JsonObject;
import kotlinx.serialization.json.JsonPrimitive;
import tasks.TaskTag;
import text.DoubleParser;
import text.IntParser;
import work.Defaults;
import work.ExecutorTask;

/**
 * Helpers that read kotlinx JsonElement values leniently, returning a fallback instead of failing
 * on an unexpected element type.
 */
public abstract class JsonStrings {
    /**
     * Arrays, objects and any other non-primitive read as FALSE, not null.
     */
    public static final Boolean asBoolean(JsonElement jsonElement) {
        if (jsonElement instanceof JsonPrimitive) {
            return JsonElementConverter.booleanValue((JsonPrimitive) jsonElement);
        }
        return Boolean.FALSE;
    }

    /**
     * Returns null for any other element type, so callers must null-check the result.
     */
    public static final JsonArray asJsonArray(JsonElement jsonElement) {
        if (!(jsonElement instanceof JsonArray)) {
            return null;
        }
        return (JsonArray) jsonElement;
    }

    /**
     * Returns null for any other element type, so callers must null-check the result.
     */
    public static final JsonObject asJsonObject(JsonElement jsonElement) {
        if (!(jsonElement instanceof JsonObject)) {
            return null;
        }
        return (JsonObject) jsonElement;
    }

    public static final String contentString(JsonElement jsonElement) {
        // JsonNull is itself a JsonPrimitive, so it must be tested before the primitive branch
        // below or it would not map to null.
        if (jsonElement.equals(JsonNull.INSTANCE)) {
            return null;
        }
        if ((jsonElement instanceof JsonPrimitive) && ((JsonPrimitive) jsonElement).i()) {
            return ((JsonPrimitive) jsonElement).b();
        }
        // Arrays flatten recursively. Members that yield null, such as nested JsonNull, are
        // dropped, so [null] joins an empty list.
        if (jsonElement instanceof JsonArray) {
            List<JsonElement> elements = (List<JsonElement>) JsonElementConverter.requireJsonArray(jsonElement).a;
            ArrayList arrayList = new ArrayList();
            for (JsonElement jsonElement2 : elements) {
                String strContentString = contentString(jsonElement2);
                if (strContentString != null) {
                    arrayList.add(strContentString);
                }
            }
            return CollectionUtils.joinToString(arrayList, null, null, null, null, 63);
        }
        // Objects and the remaining primitives fall back to their JSON text.
        return jsonElement.toString();
    }

    /**
     * Both primitive branches parse the same content text. Arrays and objects always give null.
     */
    public static final Double toDoubleOrNull(JsonElement jsonElement) {
        if ((jsonElement instanceof JsonPrimitive) && ((JsonPrimitive) jsonElement).i()) {
            return DoubleParser.toDoubleOrNull(((JsonPrimitive) jsonElement).b());
        }
        if (jsonElement instanceof JsonPrimitive) {
            Descriptor descriptor = JsonElementConverter.descriptor;
            return DoubleParser.toDoubleOrNull(((JsonPrimitive) jsonElement).b());
        }
        return null;
    }

    /**
     * The first branch parses the content text. Other primitives go through the converter's own
     * int reading. Non-primitives give null.
     */
    public static final Integer toIntOrNull(JsonElement jsonElement) {
        if ((jsonElement instanceof JsonPrimitive) && ((JsonPrimitive) jsonElement).i()) {
            return IntParser.toIntOrNull(((JsonPrimitive) jsonElement).b());
        }
        if (jsonElement instanceof JsonPrimitive) {
            return JsonElementConverter.intOrNull((JsonPrimitive) jsonElement);
        }
        return null;
    }

    /**
     * True when the value reads as either an int or a double. A whole number never reaches the
     * double parse.
     */
    public static final boolean isNumeric(JsonElement jsonElement) {
        return (JsonElementConverter.intOrNull(JsonElementConverter.requireJsonPrimitive(jsonElement)) == null && DoubleParser.toDoubleOrNull(JsonElementConverter.requireJsonPrimitive(jsonElement).b()) == null) ? false : true;
    }

    /**
     * Arrays, objects and other non-primitives give false.
     */
    public static final boolean isBooleanPrimitive(JsonElement jsonElement) {
        JsonPrimitive jsonPrimitive = jsonElement instanceof JsonPrimitive ? (JsonPrimitive) jsonElement : null;
        if (jsonPrimitive != null) {
            return jsonPrimitive.i();
        }
        return false;
    }

    public static final Defaults runOnExecutor(Defaults defaults, String str, Executor executor, VoidAction action) {
        androidx.lifecycle.q0_2 liveData = new androidx.lifecycle.q0_2(Defaults.INITIAL);
        Completer completer = new Completer();
        completer.cancellationFuture = new ResolvableFuture();
        SafeFuture future = completer.future = new SafeFuture(completer);
        completer.tag = TaskTag.class;
        try {
            executor.execute(new ExecutorTask(defaults, str, action, liveData, completer));
            // The tag is replaced only after the task was handed to the executor.
            completer.tag = Unit.INSTANCE;
        } catch (Exception e) {
            // A failing submit, such as a rejected task, is recorded on the future instead of
            // being thrown to the caller.
            future.setException(e);
        }
        return new Defaults(0);
    }
}
