/*
 * Request delegate tied to a lifecycle: start passes itself to lifecycle.a, cancel passes itself
 * to lifecycle.b, and onDestroy calls job.p(null).
 */
package app.request;

import androidx.lifecycle.e0_2;
import androidx.lifecycle.h_2;
import androidx.lifecycle.w_2;

import is.z_2;

import ns.a_2;

import qt.d1_2;

import util.LifecycleAwait;

import app.registry.o_2;

public final class LifecycleRequestDelegate implements RequestDelegate, h_2 {

    public final w_2 lifecycle;

    public final d1_2 job;

    public LifecycleRequestDelegate(w_2 lifecycle, d1_2 job) {
        this.lifecycle = lifecycle;
        this.job = job;
    }

    @Override
    public final Object await(o_2 continuation) {
        // COROUTINE_SUSPENDED passes through so the caller suspends; any other result is replaced
        // by z_2.a.
        Object result = LifecycleAwait.await(lifecycle, continuation);
        return result == a_2.COROUTINE_SUSPENDED ? result : z_2.a;
    }

    @Override
    public final void cancel() {
        lifecycle.b(this);
    }

    @Override
    public final void onDestroy(e0_2 owner) {
        job.p(null);
    }

    @Override
    public final void start() {
        lifecycle.a(this);
    }
}
