/*
 * Wraps one component id string as a value object. Two references are equal exactly when their ids
 * are equal, and the hash is the id's own hash.
 */
package app.a2ui.model;

import app.util2.MiscUtils;

public final class ComponentReference {
    public final String componentId;

    public ComponentReference(String componentId) {
        this.componentId = componentId;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ComponentReference)) {
            return false;
        }
        // A null id would throw here and in hashCode.
        return componentId.equals(((ComponentReference) other).componentId);
    }

    @Override
    public final int hashCode() {
        return componentId.hashCode();
    }

    @Override
    public final String toString() {
        return MiscUtils.concatThree("ComponentReference(componentId=", componentId, ")");
    }
}
