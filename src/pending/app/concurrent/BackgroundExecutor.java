/*
 * Runs tasks through one of three back ends chosen by kind: a two-thread daemon pool, another
 * Executor with each task wrapped first, or a post onto a ForegroundProcessor's main handler. The
 * constructor that takes a kind must pass a delegate of the matching type, since execute casts it.
 */
package app.concurrent;

import app.camera.DaemonThreadFactory;

import app.wrappers.RunnableWrapper;

import app.work.ForegroundProcessor;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class BackgroundExecutor implements Executor {
    public static volatile BackgroundExecutor instance;
    public final int kind;
    public final Object delegate;

    public BackgroundExecutor() {
        this.kind = 0;
        // The no-argument constructor always picks kind 0 and owns its pool of two threads made by
        // DaemonThreadFactory(1).
        this.delegate = Executors.newFixedThreadPool(2, new DaemonThreadFactory(1));
    }

    @Override
    public final void execute(Runnable runnable) {
        switch (this.kind) {
            case 0:
                ((ExecutorService) this.delegate).execute(runnable);
                break;
            case 1:
                ((Executor) this.delegate).execute(new RunnableWrapper(runnable, 0));
                break;
            // Any kind other than 0 or 1 lands here, so kind 2, 7 or -1 all post to the main
            // handler.
            default:
                ((ForegroundProcessor) this.delegate).mainHandler.post(runnable);
                break;
        }
    }

    public BackgroundExecutor(int kind, Object delegate) {
        this.kind = kind;
        this.delegate = delegate;
    }
}
