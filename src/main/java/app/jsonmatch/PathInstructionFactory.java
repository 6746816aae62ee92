/*
 * Builds a PathInstruction by decoding each item of a JSON array into a ConditionPath with the
 * given codec, keeping JSON nulls as null entries so every position is kept.
 */
package app.jsonmatch;

import com.amazon.aws.miroza.ConditionPath;

import kotlinx.serialization.json.Json;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlinx.serialization.json.JsonArray;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonNull;

public final class PathInstructionFactory {
    public static PathInstruction create(PathType pathType, JsonArray jsonArray, Json mirozaJson) {
        jsonArray.getClass();
        mirozaJson.getClass();
        ArrayList arrayList = new ArrayList();
        Iterator<JsonElement> it = ((List<JsonElement>) jsonArray).iterator();
        while (it.hasNext()) {
            JsonElement next = it.next();
            if (next instanceof JsonNull) {
                arrayList.add(null);
            } else {
                // A decoding error is not caught here and ends the call, so no instruction is
                // built.
                arrayList.add((ConditionPath) mirozaJson.decodeFromJsonElement(ConditionPath.Companion, next));
            }
        }
        return new PathInstruction(pathType, arrayList, mirozaJson);
    }
}
