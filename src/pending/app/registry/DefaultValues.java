/*
 * Holds one shared ValueHolder wrapping Unit.INSTANCE, used by RegistryFactory as a map key.
 */
package app.registry;

import extras.ValueHolder;
import lang.Unit;

public abstract class DefaultValues
{
    public static final ValueHolder defaultEmpty;
    
    static {
        defaultEmpty = new ValueHolder(Unit.INSTANCE);
    }
}
