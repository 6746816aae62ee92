/*
 * Creates four shared ValueHolder constants when the class initializes: a count of 4,
 * DefaultPriority.INSTANCE, Boolean.TRUE and a scale of 1.0.
 */
package app.registry;

import extras.ValueHolder;
import options.DefaultPriority;

public abstract class Defaults
{
    public static final ValueHolder defaultCount;
    public static final ValueHolder defaultEnabled;
    public static final ValueHolder defaultScale;
    public static final ValueHolder defaultValue;
    
    static {
        defaultCount = new ValueHolder(4);
        defaultValue = new ValueHolder(DefaultPriority.INSTANCE);
        defaultEnabled = new ValueHolder(Boolean.TRUE);
        defaultScale = new ValueHolder(1.0);
    }
}
