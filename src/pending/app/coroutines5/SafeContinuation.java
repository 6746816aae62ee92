/*
 * Bridges a suspending call and whoever resumes it, so the outcome is delivered exactly once
 * whichever side gets there first. A single volatile field passes through the states UNDECIDED,
 * COROUTINE_SUSPENDED and RESUMED, or holds the stored result, and every change to it goes through
 * compare-and-set. If resumeWith runs first, the value stays in the field and getOrThrow returns
 * it directly. If getOrThrow runs first, it marks the field suspended and a later resumeWith
 * forwards the value to the delegate.
 */
package app.coroutines5;

import app.coroutines6.CoroutineSingletons;
import app.signin4.Logger2;
import core.Failure;
import frames.CoroutineStackFrame;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public final class SafeContinuation implements Continuation, CoroutineStackFrame {

    public final Continuation delegate;
    /**
     * Holds a CoroutineSingletons marker or the stored result, possibly wrapped in Failure; it is
     * volatile so the updater's compare-and-set sees the latest value.
     */
    private volatile Object result;
    /**
     * The field name string must match the volatile field declared above; otherwise newUpdater
     * fails when the class initializes.
     */
    public static final AtomicReferenceFieldUpdater RESULT_UPDATER =
            AtomicReferenceFieldUpdater.newUpdater(SafeContinuation.class, Object.class, "result");

    /**
     * Callers normally pass UNDECIDED; any other marker changes which branch the first getOrThrow
     * or resumeWith takes.
     */
    public SafeContinuation(Continuation delegate, CoroutineSingletons result) {
        this.delegate = delegate;
        this.result = result;
    }

    // Marks the call as suspended while no result has arrived; otherwise returns the result or rethrows its failure.
    public final Object getOrThrow() {
        Object result = this.result;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.UNDECIDED;
        // Only the UNDECIDED to COROUTINE_SUSPENDED switch wins the race against resumeWith; if
        // the CAS loses, the loop rereads and stops once a result or marker is there.
        if (result == coroutineSingletons) {
            AtomicReferenceFieldUpdater atomicReferenceFieldUpdater = RESULT_UPDATER;
            CoroutineSingletons coroutineSingletons2 = CoroutineSingletons.COROUTINE_SUSPENDED;
            do {
                if (atomicReferenceFieldUpdater.compareAndSet(this, result, coroutineSingletons2)) {
                    return CoroutineSingletons.COROUTINE_SUSPENDED;
                }
                result = atomicReferenceFieldUpdater.get(this);
            } while (result == coroutineSingletons);
            // Reached only when resumeWith stored a result first, so that result is read again and
            // handed back below.
            result = this.result;
        }
        // RESUMED means the delegate already took the value, so this call reports suspension as
        // well.
        if (result == CoroutineSingletons.RESUMED) {
            return CoroutineSingletons.COROUTINE_SUSPENDED;
        }
        // Failures are unwrapped and rethrown, so the caller sees the original exception rather
        // than the wrapper.
        if (result instanceof Failure) {
            throw sneakyThrow(((Failure) result).exception);
        }
        return result;
    }

    @Override
    public final CoroutineStackFrame getCallerFrame() {
        Continuation continuation = this.delegate;
        // The delegate is exposed as the caller frame only when it is itself a stack frame;
        // otherwise null ends the chain.
        if (continuation instanceof CoroutineStackFrame) {
            return (CoroutineStackFrame) continuation;
        }
        return null;
    }

    @Override
    public final CoroutineContext getContext() {
        return this.delegate.getContext();
    }

    // Stores the result while still undecided, or resumes the delegate once the caller has suspended.
    @Override
    public final void resumeWith(Object result) {
        while (true) {
            Object obj = this.result;
            CoroutineSingletons coroutineSingletons = CoroutineSingletons.UNDECIDED;
            // Still undecided: storing the result here lets a later getOrThrow pick it up with no
            // delegate call.
            if (obj == coroutineSingletons) {
                AtomicReferenceFieldUpdater atomicReferenceFieldUpdater = RESULT_UPDATER;
                do {
                    if (atomicReferenceFieldUpdater.compareAndSet(this, coroutineSingletons, result)) {
                        return;
                    }
                } while (atomicReferenceFieldUpdater.get(this) == coroutineSingletons);
                // The CAS lost to getOrThrow, so the outer loop rereads the field and takes the
                // suspended branch.
                continue;
            }
            CoroutineSingletons coroutineSingletons2 = CoroutineSingletons.COROUTINE_SUSPENDED;
            // Any state other than COROUTINE_SUSPENDED at this point is a second resumption, which
            // is reported through Logger2.
            if (obj != coroutineSingletons2) {
                Logger2.throwIllegalState("Already resumed");
                return;
            }
            AtomicReferenceFieldUpdater atomicReferenceFieldUpdater2 = RESULT_UPDATER;
            CoroutineSingletons coroutineSingletons3 = CoroutineSingletons.RESUMED;
            // Switching to RESUMED before calling the delegate makes sure only one resumer
            // forwards the value, and it tells getOrThrow it must not return the value itself.
            if (atomicReferenceFieldUpdater2.compareAndSet(this, coroutineSingletons2, coroutineSingletons3)) {
                this.delegate.resumeWith(result);
                return;
            }
        }
    }

    @Override
    public final String toString() {
        return "SafeContinuation for " + this.delegate;
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so the original throwable propagates unchanged; the
        // RuntimeException return type only lets callers write throw before the call.
        throw (T) thrown;
    }
}
