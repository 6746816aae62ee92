package app.rating;

import androidx.lifecycle.u0_2;

import app.devicename.DependencyProvider;
import app.util.KoinHolder;

import qt.k0_2;
import qt.u_2;
import qt.x_2;

import xt.d_2;
import xt.e_2;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * Owns a single-thread scheduler that runs a task every five seconds.
 */
public final class SchedulerHolder implements pw.a_2 {
    public static final SchedulerHolderCompanion Companion = new SchedulerHolderCompanion();
    public final Object lazyPool;
    public final Object lazyCache;
    public final x_2 config;
    public final u_2 dispatcher;
    public ScheduledExecutorService scheduler;

    public SchedulerHolder(x_2 config) {
        e_2 dispatcherHolder = k0_2.a;
        d_2 defaultContext = d_2.b;
        this.config = config;
        this.dispatcher = defaultContext;
        // Both dependencies are resolved lazily under a lock, on first use.
        this.lazyCache = is.a_2.c(is.h_2.SYNCHRONIZED,
            new DependencyProvider(this, 21));
        this.lazyPool = is.a_2.c(is.h_2.SYNCHRONIZED,
            new DependencyProvider(this, 22));
    }

    /**
     * Does nothing if a scheduler is running; a shut down one is replaced.
     */
    public final void startScheduler() {
        ExecutorService current = this.scheduler;
        if (current != null && !current.isShutdown()) {
            return;
        }
        ScheduledExecutorService newScheduler = Executors.newSingleThreadScheduledExecutor();
        this.scheduler = newScheduler;
        if (newScheduler != null) {
            // First run is immediate, then each run starts 5000 ms after the previous one ends.
            newScheduler.scheduleWithFixedDelay(new u0_2(22, this), 0L, 5000L,
                TimeUnit.MILLISECONDS);
        }
        i.a_2 loggerHolder = sx.a_2.a;
        Object[] args = new Object[0];
        loggerHolder.getClass();
        i.a_2.j(args);
    }

    @Override
    public ow.a_2 getKoin() {
        return KoinHolder.get();
    }
}
