/*
 * A two-argument suspend lambda whose result is true when a value was bound to it or the channel's
 * f() returns true. The lambda object acts as a template: each invoke first builds a fresh copy
 * through create, binding the first argument to value, and then runs that copy at once. Kinds 0
 * and 1 behave the same, and each copy keeps the kind of its source (any nonzero kind becomes 1).
 */
package app.http.body;

import continuations.SuspendLambda;

import coroutines.Continuation;

import functions.Function2;

import io.ktor.utils.io.t_2;

import runtime.ResultUtils;
import runtime.Unit;

public final class BodyAvailablePredicate extends SuspendLambda implements Function2 {
    public Object value;
    public final int kind;
    public final t_2 channel;

    /**
     * The 2 passed to the superclass is the lambda's arity.
     */
    public BodyAvailablePredicate(t_2 channel, Continuation continuation, int kind) {
        super(2, continuation);
        this.kind = kind;
        this.channel = channel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        switch (this.kind) {
            case 0:
                BodyAvailablePredicate bodyAvailablePredicate = new BodyAvailablePredicate(this.channel, continuation, 0);
                bodyAvailablePredicate.value = obj;
                return bodyAvailablePredicate;
            default:
                BodyAvailablePredicate bodyAvailablePredicate2 = new BodyAvailablePredicate(this.channel, continuation, 1);
                bodyAvailablePredicate2.value = obj;
                return bodyAvailablePredicate2;
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                return ((BodyAvailablePredicate) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            default:
                return ((BodyAvailablePredicate) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        switch (this.kind) {
            case 0:
                // If the lambda was resumed with a failure result, this rethrows it before any
                // work is done.
                ResultUtils.throwOnFailure(obj);
                // Short-circuits, so channel.f() is called only when value is null.
                return Boolean.valueOf(this.value != null || this.channel.f());
            default:
                ResultUtils.throwOnFailure(obj);
                return Boolean.valueOf(this.value != null || this.channel.f());
        }
    }
}
