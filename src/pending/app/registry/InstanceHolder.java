/*
 * Lazily creates and caches one AppComponent per process in an AtomicReference. getInstance
 * returns the stored component if there is one; otherwise it builds one from the application
 * context and publishes it with compare-and-set. Racing threads may each build a component, but a
 * thread whose compare-and-set fails rereads and returns the one already stored.
 */
package app.registry;

import android.content.Context;

import java.util.concurrent.atomic.AtomicReference;

import extras.ValueHolder;

public abstract class InstanceHolder
{
    public static final AtomicReference instance;
    
    static {
        instance = new AtomicReference(null);
    }
    
    public static final AppComponent getInstance(final Context context) {
        final AtomicReference instance = InstanceHolder.instance;
        Object tmp = instance.get();
        AppComponent newRegistry = null;
        AppComponent existingRegistry;
        // Any stored value that is not an AppComponent, including the initial null, counts as
        // absent.
        if (tmp instanceof AppComponent) {
            existingRegistry = (AppComponent)tmp;
        }
        else {
            existingRegistry = null;
        }
        if (existingRegistry == null) {
            // Publish with compare-and-set; an instance stored concurrently by another thread wins.
            while (true) {
                tmp = instance.get();
                AppComponent previousRegistry;
                if (tmp instanceof AppComponent) {
                    final AppComponent storedRegistry = (AppComponent)tmp;
                    previousRegistry = newRegistry;
                    newRegistry = storedRegistry;
                }
                else {
                    // A component built on an earlier pass is reused, so a retry does not build
                    // again.
                    if (newRegistry == null) {
                        final Context applicationContext = context.getApplicationContext();
                        // Reading defaultEmpty forces DefaultValues to initialize before the
                        // registry is built.
                        final ValueHolder defaultEmpty = DefaultValues.defaultEmpty;
                        newRegistry = RegistryFactory.createRegistry(applicationContext);
                    }
                    previousRegistry = newRegistry;
                }
                do {
                    if (instance.compareAndSet(tmp, newRegistry)) {
                        return newRegistry;
                    }
                } while (instance.get() == tmp);
                // The stored value changed, so this thread's own component is kept for the next
                // pass, which then finds and returns the stored one.
                newRegistry = previousRegistry;
            }
        }
        return existingRegistry;
    }
}
