/*
 * A ComponentValue variant that names its children directly as a list of ids. Equality and hashing
 * delegate to the list, so order and duplicates both count.
 */
package app.a2ui.model;

import app.a2ui.value.ComponentValue;
import java.util.ArrayList;

public final class ExplicitComponentList extends ComponentValue {
    public final ArrayList componentIds;

    public ExplicitComponentList(ArrayList componentIds) {
        // The list is stored as passed, not copied, so later changes by the caller show through
        // equals, hashCode and toString.
        this.componentIds = componentIds;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ExplicitComponentList)) {
            return false;
        }
        ExplicitComponentList otherList = (ExplicitComponentList) other;
        return componentIds.equals(otherList.componentIds);
    }

    @Override
    public final int hashCode() {
        return componentIds.hashCode();
    }

    @Override
    public final String toString() {
        return "ExplicitList(componentIds=" + componentIds + ")";
    }
}
