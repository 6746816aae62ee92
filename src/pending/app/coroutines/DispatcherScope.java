package app.coroutines;

import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CoroutineScope;

import qt.a0_2;
import qt.e1_2;
import qt.k0_2;

import app.factory.l;

/**
 * Coroutine scope backed by its own job; variant 0 runs on the main
 * dispatcher, any other variant on a background dispatcher.
 */
public final class DispatcherScope implements CoroutineScope {

    public final e1_2 job;
    public final int variant;

    public DispatcherScope(int variant) {
        this.variant = variant;
        this.job = a0_2.d();
    }

    @Override
    public final CoroutineContext getCoroutineContext() {
        xt.e_2 defaultDispatcher = k0_2.a;
        return variant == 0 ? l.a.plus(job) : xt.d_2.b.plus(job);
    }
}
