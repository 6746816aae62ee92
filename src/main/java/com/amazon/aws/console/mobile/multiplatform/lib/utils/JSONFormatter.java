/*
 * Reformats JSON text into indented form using one shared kotlinx Json instance that is built when
 * the class loads. The static initializer starts from the Json.Default settings and applies
 * configureJson, which turns on pretty printing and lets unknown keys pass. prettifyJson parses
 * the text into a JsonElement tree and encodes that tree back to text with the same instance.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.utils;

import kotlin.text.StringsKt;

import kotlin.Unit;

import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonBuilder;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonKt;

public final class JSONFormatter {
    private static final Json json;
    public static final JSONFormatter INSTANCE = new JSONFormatter();
    public static final int $stable = 8;

    static {
        json = JsonKt.Json(Json.Default, JSONFormatter::configureJson);
    }

    private JSONFormatter() {
    }

    public static Unit configureJson(JsonBuilder builder) {
        return json$lambda$0(builder);
    }

    private static final Unit json$lambda$0(JsonBuilder builder) {
        builder.setIgnoreUnknownKeys(true);
        builder.setPrettyPrint(true);
        return Unit.INSTANCE;
    }

    /**
     * Pretty-prints a JSON string; blank or unparsable input is returned unchanged.
     */
    public final String prettifyJson(String jsonString) {
        // Parse failures are thrown as exceptions and caught below, so the caller still gets a
        // string back. As an example, {"a":1} comes back spread over several lines with
        // indentation.
        try {
            if (!StringsKt.isBlank(jsonString)) {
                Json format = json;
                JsonElement element = format.parseToJsonElement(jsonString);
                return format.encodeToString(JsonElement.Companion.serializer(), element);
            }
            return jsonString;
        } catch (Exception e) {
            return jsonString;
        }
    }
}
