/*
 * Holds one validation rule, a JSON condition with its message, as an immutable value whose
 * equality, hash and text form all use both fields.
 */
package app.a2ui.model;

import kotlinx.serialization.json.JsonElement;

public final class CheckRule {
    public static final ValidationCheckCompanion Companion = new ValidationCheckCompanion();
    public final JsonElement condition;
    public final String message;

    /**
     * Arguments come message first, which is the reverse of the field order used by equals,
     * hashCode and toString.
     */
    public CheckRule(String message, JsonElement condition) {
        this.condition = condition;
        this.message = message;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CheckRule)) {
            return false;
        }
        CheckRule otherRule = (CheckRule) other;
        // Neither field may be null, because both are dereferenced here and in hashCode.
        return condition.equals(otherRule.condition) && message.equals(otherRule.message);
    }

    @Override
    public final int hashCode() {
        int result = condition.hashCode();
        result = 31 * result + message.hashCode();
        return result;
    }

    @Override
    public final String toString() {
        return "CheckRule(condition=" + condition + ", message=" + message + ")";
    }
}
