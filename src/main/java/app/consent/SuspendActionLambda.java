/*
 * A one-argument suspend action whose body only rethrows a failed resume value and returns Unit.
 * invoke binds a fresh copy to the given continuation and runs it at once.
 */
package app.consent;

import kotlin.ResultKt;
import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function1;

// Suspend action that completes without doing any work.
public final class SuspendActionLambda extends SuspendLambda implements Function1<Object, Object> {
    @Override
    public final Continuation create(Continuation continuation) {
        return new SuspendActionLambda(1, continuation);
    }

    @Override
    public final Object invoke(Object obj) {
        SuspendActionLambda lambda = (SuspendActionLambda) create((Continuation) obj);
        Unit unit = Unit.INSTANCE;
        lambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if resumed with a failure; the Unit passed by invoke goes straight through.
        ResultKt.throwOnFailure(obj);
        return Unit.INSTANCE;
    }

    public SuspendActionLambda(int i, Continuation continuation) {
        super(i, continuation);
    }
}
