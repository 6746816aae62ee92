/*
 * A DynamicValue variant carrying a fixed string. It is compared, hashed and printed by that
 * string alone.
 */
package app.a2ui.model;

import app.util2.MiscUtils;
import app.a2ui.value.DynamicValue;

public final class LiteralStringValue extends DynamicValue {
    public final String value;

    /**
     * No check is made on the string, so an empty string is kept as is.
     */
    public LiteralStringValue(String value) {
        this.value = value;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof LiteralStringValue)) {
            return false;
        }
        LiteralStringValue otherLiteral = (LiteralStringValue) other;
        // The value must be non-null, since equals and hashCode call methods on it.
        return value.equals(otherLiteral.value);
    }

    @Override
    public final int hashCode() {
        return value.hashCode();
    }

    @Override
    public final String toString() {
        return MiscUtils.concatThree("LiteralString(value=", value, ")");
    }
}
