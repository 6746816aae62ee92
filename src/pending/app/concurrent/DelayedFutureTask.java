/*
 * Adapts a Callable into a one-shot RunnableScheduledFuture due at a wall-clock time in
 * milliseconds. The constructor obtains a ListenableFuture from FutureAdapters, and run()
 * completes it through whatever Completer sits in pendingResult; queries and cancellation go to
 * that future. compareTo orders tasks by remaining delay, so a delay queue releases the earliest
 * trigger first.
 */
package app.concurrent;

import android.os.Handler;

import app.event.ParsedSettings;

import app.support.FutureAdapters;

import app.futures.Completer;
import app.futures.ListenableFuture;

import java.util.concurrent.Callable;
import java.util.concurrent.Delayed;
import java.util.concurrent.RunnableScheduledFuture;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import java.util.concurrent.atomic.AtomicReference;

public final class DelayedFutureTask implements RunnableScheduledFuture {
    public final Callable callable;
    public final ListenableFuture future;
    /**
     * Holds the Completer that run() fulfils; run() takes it out, so it is null both before one is
     * stored and after the task has run.
     */
    public final AtomicReference pendingResult = new AtomicReference(null);
    public final long triggerTimeMillis;

    public DelayedFutureTask(Handler handler, long triggerTimeMillis, Callable callable) {
        this.triggerTimeMillis = triggerTimeMillis;
        this.callable = callable;
        this.future = FutureAdapters.getFuture(new ParsedSettings(this, handler, callable));
    }

    @Override
    public final boolean cancel(boolean maybe_interrupt) {
        return this.future.cancel(maybe_interrupt);
    }

    @Override
    public final int compareTo(Object obj) {
        Delayed delayed = (Delayed) obj;
        TimeUnit unit = TimeUnit.MILLISECONDS;
        return Long.compare(getDelay(unit), delayed.getDelay(unit));
    }

    @Override
    public final Object get() {
        return this.future.inner.get();
    }

    @Override
    public final long getDelay(TimeUnit unit) {
        // Counts from System.currentTimeMillis, so the delay goes negative once the trigger time
        // passes; convert truncates, e.g. 1500 ms left reports 1 for SECONDS.
        return unit.convert(this.triggerTimeMillis - System.currentTimeMillis(), TimeUnit.MILLISECONDS);
    }

    @Override
    public final boolean isCancelled() {
        return this.future.isCancelled();
    }

    @Override
    public final boolean isDone() {
        return this.future.inner.isDone();
    }

    @Override
    public final boolean isPeriodic() {
        return false;
    }

    @Override
    public final void run() {
        // getAndSet(null) lets only one caller take the completer, so repeated or concurrent run()
        // calls invoke the callable at most once per stored completer.
        Completer completer = (Completer) this.pendingResult.getAndSet(null);
        if (completer != null) {
            try {
                completer.set(this.callable.call());
            } catch (Exception e) {
                // A failing callable completes the future exceptionally instead of throwing out of
                // run().
                completer.setException(e);
            }
        }
    }

    @Override
    public final Object get(long j, TimeUnit timeUnit) throws InterruptedException, TimeoutException {
        return this.future.inner.get(j, timeUnit);
    }
}
