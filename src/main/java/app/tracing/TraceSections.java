/*
 * Forwards to android.os.Trace, taking the cookie or counter value before the name, the reverse of
 * Trace's own argument order.
 */
package app.tracing;

public abstract class TraceSections
{
    public static void beginAsyncSection(final int cookie, final String name) {
        android.os.Trace.beginAsyncSection(name, cookie);
    }
    
    /**
     * Ends the async section begun with the same name and cookie.
     */
    public static void endAsyncSection(final int cookie, final String name) {
        android.os.Trace.endAsyncSection(name, cookie);
    }
    
    public static boolean isTracingEnabled() {
        return android.os.Trace.isEnabled();
    }
    
    public static void setCounter(final int value, final String name) {
        android.os.Trace.setCounter(name, (long)value);
    }
}
