/*
 * Neutral context that holds no elements and is shared through a single serializable instance.
 * Merging it with another context gives back that other context, and removing a key from it leaves
 * it as it is.
 */
package app.coroutines5;

import java.io.Serializable;

import kotlin.jvm.functions.Function2;

public final class EmptyCoroutineContext implements CoroutineContext, Serializable {

    public static final EmptyCoroutineContext INSTANCE = new EmptyCoroutineContext();

    @Override
    public final Object fold(Object initial, Function2 operation) {
        // No elements exist, so the operation is never called and the seed comes back untouched.
        return initial;
    }

    @Override
    public final CoroutineContextElement get(ContextKey key) {
        return null;
    }

    @Override
    public final int hashCode() {
        return 0;
    }

    @Override
    public final CoroutineContext minusKey(ContextKey key) {
        return this;
    }

    @Override
    public final CoroutineContext plus(CoroutineContext context) {
        // Empty plus c is simply c, and no new wrapper is allocated.
        return context;
    }

    @Override
    public final String toString() {
        return "EmptyCoroutineContext";
    }
}
