/*
 * A coroutine body that calls the callback once if, when it runs, the scaffold's sheet reads
 * PartiallyExpanded. create copies the scaffold state and callback into a new instance that keeps
 * the kind. invoke runs that new instance's invokeSuspend with Unit and drops its return value.
 * All three kinds run identical code, so the kind only survives through create and has no effect
 * on behavior.
 */
package lg;

import androidx.compose.material3.SheetValue;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import app.composable.g0_2;

/**
 * Runs the callback when the sheet is partially expanded.
 */
public final class PartiallyExpandedCallbackEffect extends SuspendLambda implements Function2 {
    /**
     * Kinds 0 and 1 are kept by create, and any other value becomes 2. All three run the same
     * check.
     */
    public final int kind;
    public final g0_2 scaffoldState;
    public final Function0 callback;

    public PartiallyExpandedCallbackEffect(g0_2 scaffoldState, Function0 callback, Continuation completion,
            int kind) {
        // Arity 2 matches invoke's two arguments, the scope and the continuation.
        super(2, completion);
        this.kind = kind;
        this.scaffoldState = scaffoldState;
        this.callback = callback;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        // The value argument is ignored; the copy keeps the same scaffold state and callback.
        switch (kind) {
            case 0:
                {
                    Function0 callback = this.callback;
                    return new PartiallyExpandedCallbackEffect(scaffoldState, callback, completion, 0);
                }
            case 1:
                {
                    Function0 callback = this.callback;
                    return new PartiallyExpandedCallbackEffect(scaffoldState, callback, completion, 1);
                }
            default:
                {
                    Function0 callback = this.callback;
                    return new PartiallyExpandedCallbackEffect(scaffoldState, callback, completion, 2);
                }
        }
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        int currentKind = kind;
        CoroutineScope coroutineScope = (CoroutineScope) o;
        Continuation completion = (Continuation) o1;
        switch (currentKind) {
            case 0:
                {
                    // Each call builds a new instance, so no state carries over between runs apart
                    // from the shared scaffold state and callback.
                    PartiallyExpandedCallbackEffect effect =
                            (PartiallyExpandedCallbackEffect) create(coroutineScope, completion);
                    Unit unit = Unit.INSTANCE;
                    effect.invokeSuspend(unit);
                    return unit;
                }
            case 1:
                {
                    PartiallyExpandedCallbackEffect effect =
                            (PartiallyExpandedCallbackEffect) create(coroutineScope, completion);
                    Unit unit = Unit.INSTANCE;
                    effect.invokeSuspend(unit);
                    return unit;
                }
            default:
                {
                    PartiallyExpandedCallbackEffect effect =
                            (PartiallyExpandedCallbackEffect) create(coroutineScope, completion);
                    Unit unit = Unit.INSTANCE;
                    effect.invokeSuspend(unit);
                    return unit;
                }
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        switch (kind) {
            case 0:
                // A failed result is rethrown before the sheet is read or the callback runs.
                ResultKt.throwOnFailure(result);
                // The value is read once, when the body runs. Expanded, Hidden or any other value
                // skips the callback, and nothing waits for a later change.
                if (scaffoldState.a.d() == SheetValue.PartiallyExpanded) {
                    // The callback's return value is dropped, and the body returns Unit either
                    // way.
                    callback.invoke();
                }
                return Unit.INSTANCE;
            case 1:
                ResultKt.throwOnFailure(result);
                if (scaffoldState.a.d() == SheetValue.PartiallyExpanded) {
                    callback.invoke();
                }
                return Unit.INSTANCE;
            default:
                ResultKt.throwOnFailure(result);
                if (scaffoldState.a.d() == SheetValue.PartiallyExpanded) {
                    callback.invoke();
                }
                return Unit.INSTANCE;
        }
    }
}
