/*
 * A coroutine body that calls c() on the fragment's OnBackPressedDispatcher when it runs. invoke
 * first builds a fresh copy through create, bound to the given continuation, then runs that copy's
 * invokeSuspend once with Unit. invokeSuspend rethrows a failed result before it touches the
 * fragment.
 */
package app.notifications.ui;

import com.amazon.aws.console.mobile.tab.notifications.screen.configurations.ConfigurationDetailsFragment;

import kotlin.ResultKt;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class BackPressCoroutine extends SuspendLambda implements Function2 {
    // Both variants run the same back press; the value is carried over to new instances.
    public final int variant;
    public final ConfigurationDetailsFragment fragment;

    public BackPressCoroutine(ConfigurationDetailsFragment configurationDetailsFragment, Continuation continuation, int i) {
        // An arity of 2 matches the Function2 call shape of a scope plus a continuation.
        super(2, continuation);
        this.variant = i;
        this.fragment = configurationDetailsFragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // The copy keeps the same fragment; variant 0 stays 0 and every other value becomes 1.
        switch (this.variant) {
            case 0:
                return new BackPressCoroutine(this.fragment, continuation, 0);
            default:
                return new BackPressCoroutine(this.fragment, continuation, 1);
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The body has no suspension point, so invokeSuspend finishes within this call and invoke
        // returns Unit.
        BackPressCoroutine backPressCoroutine = (BackPressCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        backPressCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        this.fragment.getOnBackPressedDispatcher().c();
        return Unit.INSTANCE;
    }
}
