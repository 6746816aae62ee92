/*
 * Queues tasks in a deque and submits a shared runner to the delegate executor instead of the task
 * itself. The state value (1 to 4) and sequenceNumber, both read and written under the deque's
 * lock, decide whether a call submits the runner; the delegate call itself happens outside the
 * lock.
 */
package app.concurrent;

import androidx.appcompat.widget.y1_2;

import app.wrappers.RunnableWrapper;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;
import java.util.concurrent.RejectedExecutionException;

public final class SequentialExecutor implements Executor {
    public final Executor delegate;
    public final y1_2 runner;
    public long sequenceNumber = 0;
    public int state = 1;
    public final ArrayDeque tasks = new ArrayDeque();

    public SequentialExecutor(Executor executor) {
        this.runner = new y1_2(13, this);
        // A null executor throws NullPointerException here, before the field is set.
        executor.getClass();
        this.delegate = executor;
    }

    @Override
    public final void execute(Runnable runnable) {
        runnable.getClass();
        long j;
        RunnableWrapper runnableWrapper;
        synchronized (this.tasks) {
            int i = this.state;
            // In states 3 and 4 the task is only queued, unwrapped, and no runner is submitted.
            if (i == 4 || i == 3) {
                this.tasks.add(runnable);
                return;
            }
            // This sequence number is compared after submission to detect changes made meanwhile.
            j = this.sequenceNumber;
            runnableWrapper = new RunnableWrapper(runnable, 1);
            this.tasks.add(runnableWrapper);
            this.state = 2;
        }
        try {
            this.delegate.execute(this.runner);
        } catch (Error | RuntimeException e) {
            synchronized (this.tasks) {
                int i2 = this.state;
                // The wrapper is removed only while the state is still 1 or 2; when removal
                // succeeds the exception reaches the caller, and a RejectedExecutionException is
                // dropped only when the wrapper was already gone.
                boolean removed = (i2 == 1 || i2 == 2) && this.tasks.removeLastOccurrence(runnableWrapper);
                // A rejection is swallowed only while the queued task is still pending.
                if (!(e instanceof RejectedExecutionException) || removed) {
                    throw e;
                }
                return;
            }
        }
        if (this.state != 2) {
            return;
        }
        synchronized (this.tasks) {
            // Moves to state 3 only if the state is still 2 and sequenceNumber still equals the
            // value read before submission.
            if (this.sequenceNumber == j && this.state == 2) {
                this.state = 3;
            }
        }
    }
}
