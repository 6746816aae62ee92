/*
 * Reads an optional label and description from a JSON object into an Accessibility value. It gives
 * null when the input is not an object or when the object yields neither part.
 */
package app.a2ui.model;

import app.a2ui.value.DynamicValue;
import app.a2ui.value.DynamicValueParser;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonObject;

public final class RuleParser {
    public static Accessibility parseLabelDescription(JsonElement element) {
        JsonObject jsonObject;
        // A null element, or any non-object element such as an array or a primitive, falls through
        // to the null result.
        if (element instanceof JsonObject) {
            jsonObject = (JsonObject) element;
        } else {
            jsonObject = null;
        }
        if (jsonObject != null) {
            DynamicValue label = DynamicValueParser.parse((JsonElement) jsonObject.get("label"));
            DynamicValue description = DynamicValueParser.parse((JsonElement) jsonObject.get("description"));
            Accessibility accessibility = new Accessibility(label, description);
            // The Accessibility is built before this check but is returned only if at least one
            // part parsed to non-null.
            if (label != null || description != null) {
                return accessibility;
            }
        }

        return null;
    }
}
