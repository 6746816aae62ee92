/*
 * A three-argument suspend lambda whose behavior is fixed by the variant field, which each
 * constructor sets. invoke copies the captured values into a fresh instance, stores the call's
 * arguments in its L$0 and L$1 slots, and runs invokeSuspend on it. Per-call state therefore never
 * lands on the instance that holds the captures.
 */
package app.signin4;

import app.auth2.SignInListener;

import is.ResultUtils;
import is.Unit;

import ms.Continuation;

import os.SuspendLambda;

import qt.CoroutineLauncher;

import x7.PagingEvent;
import x7.PagingScope;
import x7.RankingUtils;

import xs.ComposableSlot;

// One class serves two lambdas: variant 0 reports a sign-in flow error,
// variant 1 picks the higher-ranked of two paging events.
public final class SignInErrorHandler extends SuspendLambda implements ComposableSlot {
    /**
     * Per-call slots. L$0 holds the throwable in variant 0 and the first event in variant 1. L$1
     * holds the launcher in variant 0 and the second event in variant 1.
     */
    public Object L$0;
    public final int variant;
    public Object L$1;
    /**
     * The sign-in listener in variant 0, the paging scope in variant 1.
     */
    public final Object captured;

    public SignInErrorHandler(SignInLauncher signInLauncher, SignInListener signInListener, Continuation continuation) {
        super(3, continuation);
        this.variant = 0;
        this.L$1 = signInLauncher;
        this.captured = signInListener;
    }

    @Override
    public final Object invoke(Object first, Object second, Object third) {
        // Variant 0 ignores the first argument; variant 1 uses the first two.
        switch (this.variant) {
            case 0: {
                Throwable th2 = (Throwable) second;
                Continuation continuation = (Continuation) third;
                SignInErrorHandler signInErrorHandler = new SignInErrorHandler((SignInLauncher) this.L$1, (SignInListener) this.captured, continuation);
                signInErrorHandler.L$0 = th2;
                Unit unit = Unit.INSTANCE;
                // The result of invokeSuspend is discarded and Unit is returned, whereas variant 1
                // returns the chosen event.
                signInErrorHandler.invokeSuspend(unit);
                return unit;
            }
            default: {
                PagingEvent firstEvent = (PagingEvent) first;
                PagingEvent secondEvent = (PagingEvent) second;
                Continuation continuation = (Continuation) third;
                SignInErrorHandler signInErrorHandler = new SignInErrorHandler((PagingScope) this.captured, continuation);
                signInErrorHandler.L$0 = firstEvent;
                signInErrorHandler.L$1 = secondEvent;
                return signInErrorHandler.invokeSuspend(Unit.INSTANCE);
            }
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        switch (this.variant) {
            case 0: {
                ResultUtils.throwOnFailure(obj);
                Throwable th2 = (Throwable) this.L$0;
                if (th2 != null) {
                    // A null throwable does nothing. Otherwise an ErrorRecoveryTask with the
                    // throwable, launcher and listener is handed to CoroutineLauncher.launch on a
                    // scope from createScope, and Unit is returned right after.
                    CoroutineLauncher.launch(CoroutineLauncher.createScope(), null, null, new ErrorRecoveryTask(th2, (SignInLauncher) this.L$1, (SignInListener) this.captured, null), 3);
                }
                return Unit.INSTANCE;
            }
            default: {
                ResultUtils.throwOnFailure(obj);
                PagingEvent firstEvent = (PagingEvent) this.L$0;
                PagingEvent secondEvent = (PagingEvent) this.L$1;
                PagingScope scope = (PagingScope) this.captured;
                int secondRank = secondEvent.rank;
                int firstRank = firstEvent.rank;
                // The higher rank wins. On equal ranks RankingUtils.isPreferred decides from the
                // two values and the scope, and a false result keeps the first event. Example:
                // with first rank 2 and second rank 5, the second event is returned.
                return (secondRank > firstRank ? true : secondRank < firstRank ? false : RankingUtils.isPreferred(secondEvent.value, firstEvent.value, scope)) ? secondEvent : firstEvent;
            }
        }
    }

    /**
     * Leaves L$1 unset; invoke fills it with the second event on the fresh instance.
     */
    public SignInErrorHandler(PagingScope pagingScope, Continuation continuation) {
        super(3, continuation);
        this.variant = 1;
        this.captured = pagingScope;
    }
}
