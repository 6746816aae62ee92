/*
 * Helpers that narrow a kotlinx JsonElement to plain values: casts that return null on a type
 * mismatch, a text rendering, and number or boolean parsing. Each helper checks the element's
 * concrete type first. isNumeric is the exception: it assumes a primitive, and getJsonPrimitive
 * throws for anything else.
 */
package app.util;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;
import kotlinx.serialization.json.JsonElementKt;
import kotlinx.serialization.json.JsonArray;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonNull;
import kotlinx.serialization.json.JsonObject;
import kotlinx.serialization.json.JsonPrimitive;

public abstract class JsonStrings {
    /**
     * A non-primitive gives FALSE, but a primitive whose content is not a boolean gives null, so
     * callers must handle both outcomes.
     */
    public static final Boolean asBoolean(JsonElement jsonElement) {
        if (jsonElement instanceof JsonPrimitive) {
            return JsonElementKt.getBooleanOrNull((JsonPrimitive) jsonElement);
        }
        return Boolean.FALSE;
    }

    public static final JsonArray asJsonArray(JsonElement jsonElement) {
        if (!(jsonElement instanceof JsonArray)) {
            return null;
        }
        return (JsonArray) jsonElement;
    }

    public static final JsonObject asJsonObject(JsonElement jsonElement) {
        if (!(jsonElement instanceof JsonObject)) {
            return null;
        }
        return (JsonObject) jsonElement;
    }

    /**
     * JsonNull gives null, and a quoted string gives its content without quotes. An array is
     * flattened recursively, null results are skipped and the rest are joined with ", " without
     * truncation, so ["a", null, 3] gives "a, 3". Numbers, booleans and objects fall back to their
     * JSON text.
     */
    public static final String contentString(JsonElement jsonElement) {
        if (jsonElement.equals(JsonNull.INSTANCE)) {
            return null;
        }
        if ((jsonElement instanceof JsonPrimitive) && ((JsonPrimitive) jsonElement).isString()) {
            return ((JsonPrimitive) jsonElement).getContent();
        }
        if (jsonElement instanceof JsonArray) {
            List<JsonElement> elements = (List<JsonElement>) JsonElementKt.getJsonArray(jsonElement);
            ArrayList arrayList = new ArrayList();
            for (JsonElement jsonElement2 : elements) {
                String strContentString = contentString(jsonElement2);
                if (strContentString != null) {
                    arrayList.add(strContentString);
                }
            }
            return CollectionsKt.joinToString(arrayList, ", ", "", "", -1, "...", null);
        }
        return jsonElement.toString();
    }

    /**
     * Both branches parse the content as text, so "2.5" and 2.5 both give 2.5. Arrays and objects
     * give null.
     */
    public static final Double toDoubleOrNull(JsonElement jsonElement) {
        if ((jsonElement instanceof JsonPrimitive) && ((JsonPrimitive) jsonElement).isString()) {
            return StringsKt.toDoubleOrNull(((JsonPrimitive) jsonElement).getContent());
        }
        if (jsonElement instanceof JsonPrimitive) {
            return StringsKt.toDoubleOrNull(((JsonPrimitive) jsonElement).getContent());
        }
        return null;
    }

    /**
     * Quoted strings are parsed as text, while bare numbers go through getIntOrNull, so 3.5 or a
     * value outside the int range gives null.
     */
    public static final Integer toIntOrNull(JsonElement jsonElement) {
        if ((jsonElement instanceof JsonPrimitive) && ((JsonPrimitive) jsonElement).isString()) {
            return StringsKt.toIntOrNull(((JsonPrimitive) jsonElement).getContent());
        }
        if (jsonElement instanceof JsonPrimitive) {
            return JsonElementKt.getIntOrNull((JsonPrimitive) jsonElement);
        }
        return null;
    }

    /**
     * True when the primitive reads as an int or its content parses as a double, so the quoted
     * string "12" counts too.
     */
    public static final boolean isNumeric(JsonElement jsonElement) {
        return (JsonElementKt.getIntOrNull(JsonElementKt.getJsonPrimitive(jsonElement)) == null && StringsKt.toDoubleOrNull(JsonElementKt.getJsonPrimitive(jsonElement).getContent()) == null) ? false : true;
    }

    public static final boolean isStringPrimitive(JsonElement jsonElement) {
        JsonPrimitive jsonPrimitive = jsonElement instanceof JsonPrimitive ? (JsonPrimitive) jsonElement : null;
        if (jsonPrimitive != null) {
            return jsonPrimitive.isString();
        }
        return false;
    }
}
