package app.notify;

import androidx.lifecycle.e0_2;
import androidx.lifecycle.m0;
import androidx.lifecycle.q0_2;
import androidx.lifecycle.r0_2;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Live data that delivers each emitted value only once, even to observers that re-subscribe later.
 */
public final class SingleEventViewModel extends m0 {
    public final AtomicBoolean pending = new AtomicBoolean(false);
    public final q0_2 events = new q0_2();

    public static void clear(SingleEventViewModel viewModel) {
        // Emits null, so a forever observer consumes the flag but receives nothing.
        viewModel.emit(null);
    }

    @Override
    public final void e(e0_2 e0_22, r0_2 r0_22) {
        this.events.e(e0_22, new dg.c(new LiveDataObserver(this, r0_22, 1), 10));
    }

    @Override
    public final void f(r0_2 r0_22) {
        this.events.f(new dg.c(new LiveDataObserver(this, r0_22, 0), 10));
    }

    @Override
    public final void k(e0_2 e0_22) {
        this.events.k(e0_22);
    }

    public final void emit(Object obj) {
        // The flag is raised before the value is posted, so an observer that runs right away still
        // sees it as pending.
        this.pending.set(true);
        this.events.i(obj);
    }
}
