/*
 * Exposes a single shared Placeholder, created once during class initialization.
 */
package app.registry;

public final class Placeholder
{
    public static final Placeholder instance;
    
    static {
        instance = new Placeholder();
    }
}
