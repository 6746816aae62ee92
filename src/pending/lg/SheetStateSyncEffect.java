/*
 * A coroutine body that reads the scaffold's sheet value once and turns it into a boolean that is
 * true only for PartiallyExpanded. It stores that boolean on the view, in SheetViewState for kind
 * 0 or LorvoLioViewState for any other kind, and then passes the same boolean to the callback.
 * create keeps the kind as 0 or 1. invoke runs a new instance's body once with Unit.
 * SheetDisposeResult of the same kind later resets the view flag to false.
 */
package lg;

import android.view.View;

import androidx.compose.material3.SheetValue;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import app.composable.g0_2;

import app.lorvolio.LorvoLioViewState;

/**
 * Pushes the partially-expanded flag to the view and to the callback.
 */
public final class SheetStateSyncEffect extends SuspendLambda implements Function2 {
    /**
     * Kind 0 writes SheetViewState and any other kind writes LorvoLioViewState. create maps every
     * non-zero kind to 1.
     */
    public final int kind;
    public final g0_2 scaffoldState;
    public final View view;
    public final Function1 onPartiallyExpandedChanged;

    public SheetStateSyncEffect(g0_2 scaffoldState, View view, Function1 onPartiallyExpandedChanged,
            Continuation completion, int kind) {
        // Arity 2 matches invoke's two arguments, the scope and the continuation.
        super(2, completion);
        this.kind = kind;
        this.scaffoldState = scaffoldState;
        this.view = view;
        this.onPartiallyExpandedChanged = onPartiallyExpandedChanged;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        // The value argument is ignored. The copy keeps the same scaffold state, view and
        // callback.
        switch (kind) {
            case 0:
                {
                    Function1 callback = this.onPartiallyExpandedChanged;
                    return new SheetStateSyncEffect(scaffoldState, view, callback, completion, 0);
                }
            default:
                {
                    Function1 callback = this.onPartiallyExpandedChanged;
                    return new SheetStateSyncEffect(scaffoldState, view, callback, completion, 1);
                }
        }
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        int kind = this.kind;
        CoroutineScope coroutineScope = (CoroutineScope) o;
        Continuation completion = (Continuation) o1;
        switch (kind) {
            case 0:
                {
                    // A new instance runs the body once with Unit. Its result is dropped, and Unit
                    // is returned.
                    SheetStateSyncEffect effect = (SheetStateSyncEffect) create(coroutineScope, completion);
                    Unit unit = Unit.INSTANCE;
                    effect.invokeSuspend(unit);
                    return unit;
                }
            default:
                {
                    SheetStateSyncEffect effect = (SheetStateSyncEffect) create(coroutineScope, completion);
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
                {
                    // A failed result is rethrown before the view flag or the callback is touched.
                    ResultKt.throwOnFailure(result);
                    boolean partiallyExpanded;
                    // Expanded and Hidden both give false, so the flag separates only the
                    // partially expanded state from all others.
                    if (scaffoldState.a.d() == SheetValue.PartiallyExpanded) {
                        partiallyExpanded = true;
                    } else {
                        partiallyExpanded = false;
                    }
                    // The view flag is set before the callback runs, so the callback sees the view
                    // already updated.
                    SheetViewState.setPartiallyExpanded(view, partiallyExpanded);
                    // The boolean is boxed for Function1, and the callback's return value is
                    // dropped.
                    onPartiallyExpandedChanged.invoke(partiallyExpanded);
                    return Unit.INSTANCE;
                }
            default:
                {
                    ResultKt.throwOnFailure(result);
                    boolean partiallyExpanded;
                    if (scaffoldState.a.d() == SheetValue.PartiallyExpanded) {
                        partiallyExpanded = true;
                    } else {
                        partiallyExpanded = false;
                    }
                    // Same value and order as kind 0, but written to LorvoLioViewState.
                    LorvoLioViewState.setPartiallyExpanded(view, partiallyExpanded);
                    onPartiallyExpandedChanged.invoke(partiallyExpanded);
                    return Unit.INSTANCE;
                }
        }
    }
}
