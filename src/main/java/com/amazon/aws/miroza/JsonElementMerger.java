/*
 * Merges two JSON objects shallowly, with the second object's top-level keys taking precedence
 * over the first's.
 */
package com.amazon.aws.miroza;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonObject;

public final class JsonElementMerger {

    public static final int $stable = 0;
    public static final JsonElementMerger INSTANCE = new JsonElementMerger();

    private JsonElementMerger() {
    }

    public final JsonObject combineJsonElements(JsonObject originalCustomData, JsonObject partialCustomData) {
        // If exactly one argument is null, the other is returned unchanged; if both are null, the
        // result is null.
        if(originalCustomData == null || partialCustomData == null) {
            return originalCustomData == null ? partialCustomData : originalCustomData;
        }
        // The copy keeps the original key order, overrides replace values in place, and new keys
        // are appended: {a:1,b:2} merged with {b:3,c:4} gives {a:1,b:3,c:4}.
        Map combinedMap = new LinkedHashMap(originalCustomData);
        for (Map.Entry entry : partialCustomData.entrySet()) {
            combinedMap.put((String) entry.getKey(), (JsonElement) entry.getValue());
        }
        return new JsonObject(combinedMap);
    }
}
