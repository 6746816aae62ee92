package app.rating;

import analytics.EventRecorder;
import app.cookies.IdentityResolver;
import app.logging.LogFacade;
import app.util.KoinHolder;
import app.util2.MiscUtils;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Unit;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * Owns a single-thread scheduler that runs a task every five seconds.
 */
public final class SchedulerHolder implements org.koin.core.component.KoinComponent {
    public final Lazy lazyPool;
    public final Lazy lazyCache;
    public final CoroutineScope config;
    public final CoroutineDispatcher dispatcher;
    public ScheduledExecutorService scheduler;

    public SchedulerHolder(CoroutineScope config) {
        CoroutineDispatcher defaultContext = Dispatchers.getDefault();
        this.config = config;
        this.dispatcher = defaultContext;
        // Both dependencies are resolved lazily under a lock, on first use.
        this.lazyCache = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED,
            () -> MiscUtils.resolveWithType(EventRecorder.class, KoinHolder.get().getScopeRegistry().getRootScope(), null, null));
        this.lazyPool = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED,
            () -> MiscUtils.resolveWithType(IdentityResolver.class, KoinHolder.get().getScopeRegistry().getRootScope(), null, null));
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
            newScheduler.scheduleWithFixedDelay(() -> new SessionCleanupAction(0, this).invokeSuspend(), 0L, 5000L,
                TimeUnit.MILLISECONDS);
        }
        Object[] args = new Object[0];
        LogFacade.log(args);
    }

    /**
     * Stops the scheduler and runs the last cleanup on the holder's scope.
     */
    public final void runUntilPause() {
        BuildersKt.launch(this.config, this.dispatcher, CoroutineStart.DEFAULT, (scope, continuation) -> {
            new SessionCleanupAction(1, this).invokeSuspend();
            return Unit.INSTANCE;
        });
    }

    @Override
    public org.koin.core.Koin getKoin() {
        return KoinHolder.get();
    }
}
