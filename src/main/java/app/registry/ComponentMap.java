/*
 * Owns one insertion-ordered map that RegistryFactory fills before building.
 */
package app.registry;

import java.util.LinkedHashMap;

public final class ComponentMap
{
    public final LinkedHashMap registry;
    
    public ComponentMap() {
        this.registry = new LinkedHashMap();
    }
}
