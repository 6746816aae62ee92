/*
 * A ComponentValue variant that points at a template component id together with a path. Both are
 * used for equality, hashing and the Template(...) text form.
 */
package app.a2ui.model;

import app.a2ui.value.ComponentValue;

public final class TemplateReference extends ComponentValue {
    public final String componentId;
    public final String path;

    public TemplateReference(String componentId, String path) {
        this.componentId = componentId;
        this.path = path;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof TemplateReference)) {
            return false;
        }
        TemplateReference otherRef = (TemplateReference) other;
        return componentId.equals(otherRef.componentId) && path.equals(otherRef.path);
    }

    @Override
    public final int hashCode() {
        // Example: an id hash a and a path hash b give 31*a + b, so swapping the two strings
        // usually changes the hash.
        int result = componentId.hashCode();
        result = 31 * result + path.hashCode();
        return result;
    }

    @Override
    public final String toString() {
        return "Template(componentId=" + componentId + ", path=" + path + ")";
    }
}
