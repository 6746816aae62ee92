/*
 * A DynamicValue variant that holds a path string rather than a literal. Equality and hashing are
 * taken from the path alone.
 */
package app.a2ui.model;

import app.util2.MiscUtils;
import app.a2ui.value.DynamicValue;

public final class PathStringValue extends DynamicValue {
    public final String path;

    public PathStringValue(String path) {
        this.path = path;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PathStringValue)) {
            return false;
        }
        PathStringValue otherPath = (PathStringValue) other;
        // Two values with the same path are equal even when built separately, and a null path
        // would throw here.
        return path.equals(otherPath.path);
    }

    @Override
    public final int hashCode() {
        return path.hashCode();
    }

    @Override
    public final String toString() {
        return MiscUtils.concatThree("PathString(path=", path, ")");
    }
}
