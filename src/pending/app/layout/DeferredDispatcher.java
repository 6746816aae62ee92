/*
 * Coroutine dispatcher whose four overridden calls each go to the target resolveDelegate picks at
 * that moment: DispatcherHolder.Default while x is 1, otherwise the wrapped delegate. The
 * constructor sets x to 1, so a new instance starts out using Default.
 */
package app.layout;

import app.coroutines5.CoroutineContext;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

import qt.CoroutineDispatcher;
import qt.DispatcherHolder;

public final class DeferredDispatcher extends CoroutineDispatcher {
    public final CoroutineDispatcher delegate;
    // Looked up by name through stateUpdater; while it is 1, calls go to DispatcherHolder.Default.
    public volatile int x;
    public final static AtomicIntegerFieldUpdater stateUpdater = AtomicIntegerFieldUpdater.newUpdater(DeferredDispatcher.class, "x");


    public DeferredDispatcher(CoroutineDispatcher delegate) {
        this.delegate = delegate;
        this.x = 1;
    }

    /**
     * Reads x through stateUpdater on every call, so a change to x applies from the next forwarded
     * call.
     */
    public final CoroutineDispatcher resolveDelegate() {
        if (stateUpdater.get(this) == 1) {
            return DispatcherHolder.Default;
        }
        return this.delegate;
    }

    @Override
    public final void I0(CoroutineContext coroutineContext, Runnable runnable) {
        resolveDelegate().I0(coroutineContext, runnable);
    }

    @Override
    public final boolean J0(CoroutineContext coroutineContext) {
        return resolveDelegate().J0(coroutineContext);
    }

    @Override
    public final CoroutineDispatcher Z0(int parallelism) {
        return resolveDelegate().Z0(parallelism);
    }

    @Override
    public final void s0(CoroutineContext coroutineContext, Runnable runnable) {
        resolveDelegate().s0(coroutineContext, runnable);
    }

    @Override
    public final String toString() {
        // Names the delegate even while calls go to Default.
        return "DeferredDispatchCoroutineDispatcher(delegate=" + this.delegate + ")";
    }

}
