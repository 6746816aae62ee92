/*
 * Executes tasks either on a single background thread from NamedThreadFactory(1) (kind 0) or by
 * posting them to a MainHandler bound to the main looper (kind 1). The kind fixed at construction
 * picks both the executor built and how execute dispatches.
 */
package app.concurrent;

import android.os.Looper;

import app.threads.NamedThreadFactory;

import app.binder.MainHandler;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class ExecutorWrapper implements Executor {
    public static volatile ExecutorWrapper instance;
    public final int kind;
    public final Object executor;

    public ExecutorWrapper(int kind) {
        this.kind = kind;
        switch (kind) {
            case 1:
                this.executor = new MainHandler(Looper.getMainLooper());
                Looper.getMainLooper();
                break;
            default:
                this.executor = Executors.newSingleThreadExecutor(new NamedThreadFactory(1));
                break;
        }
    }

    @Override
    public final void execute(Runnable runnable) {
        switch (this.kind) {
            case 0:
                ((ExecutorService) this.executor).execute(runnable);
                break;
            // Any kind but 0 posts to the main looper, so the task runs later on the main thread
            // even when execute is called from it.
            default:
                ((MainHandler) this.executor).post(runnable);
                break;
        }
    }
}
