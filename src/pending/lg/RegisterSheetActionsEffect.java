/*
 * A coroutine body that wraps the captured scope and scaffold state in a LaunchSheetAction and
 * passes that action to onAction. The body does not launch a command itself; a command starts only
 * when whoever receives the action invokes it. Tracing the kinds: kind 0 gives LaunchSheetAction
 * kind 1, which builds SheetStateCommand kind 0. Kind 1 gives action kind 2 and command kind 2,
 * and any other kind gives action kind 3 and command kind 3. LaunchSheetAction kind 0 is never
 * produced here.
 */
package lg;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import app.composable.g0_2;

/**
 * Hands a sheet action for the given kind to the callback.
 */
public final class RegisterSheetActionsEffect extends SuspendLambda implements Function2 {
    public final int kind;
    /**
     * Receives a Function0; its return value is dropped.
     */
    public final Function1 onAction;
    /**
     * The action launches in this stored scope. The scope passed to invoke is forwarded to create,
     * which ignores it.
     */
    public final CoroutineScope scope;
    public final g0_2 scaffoldState;

    public RegisterSheetActionsEffect(Function1 onAction, CoroutineScope scope, g0_2 scaffoldState,
            Continuation completion, int kind) {
        super(2, completion);
        this.kind = kind;
        this.onAction = onAction;
        this.scope = scope;
        this.scaffoldState = scaffoldState;
    }

    /**
     * Kinds 0 and 1 are kept, and any other value becomes 2. The new instance gets the same
     * callback, scope and scaffold state.
     */
    @Override
    public final Continuation create(Object value, Continuation completion) {
        switch (kind) {
            case 0:
                {
                    g0_2 scaffoldState = this.scaffoldState;
                    return new RegisterSheetActionsEffect(onAction, scope, scaffoldState, completion, 0);
                }
            case 1:
                {
                    g0_2 scaffoldState = this.scaffoldState;
                    return new RegisterSheetActionsEffect(onAction, scope, scaffoldState, completion, 1);
                }
            default:
                {
                    g0_2 scaffoldState = this.scaffoldState;
                    return new RegisterSheetActionsEffect(onAction, scope, scaffoldState, completion, 2);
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
                    RegisterSheetActionsEffect effect =
                            (RegisterSheetActionsEffect) create(coroutineScope, completion);
                    Unit unit = Unit.INSTANCE;
                    effect.invokeSuspend(unit);
                    return unit;
                }
            case 1:
                {
                    RegisterSheetActionsEffect effect =
                            (RegisterSheetActionsEffect) create(coroutineScope, completion);
                    Unit unit = Unit.INSTANCE;
                    effect.invokeSuspend(unit);
                    return unit;
                }
            default:
                {
                    RegisterSheetActionsEffect effect =
                            (RegisterSheetActionsEffect) create(coroutineScope, completion);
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
                    // A failed result is rethrown before any action is built.
                    ResultKt.throwOnFailure(result);
                    // Action kind 1 corresponds to SheetStateCommand kind 0 in LaunchSheetAction.
                    LaunchSheetAction action = new LaunchSheetAction(scope, scaffoldState, 1);
                    onAction.invoke(action);
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    ResultKt.throwOnFailure(result);
                    // Action kind 2 maps to SheetStateCommand kind 2.
                    LaunchSheetAction action = new LaunchSheetAction(scope, scaffoldState, 2);
                    onAction.invoke(action);
                    return Unit.INSTANCE;
                }
            default:
                {
                    ResultKt.throwOnFailure(result);
                    // Any kind above 1 ends up here, giving action kind 3 and command kind 3.
                    LaunchSheetAction action = new LaunchSheetAction(scope, scaffoldState, 3);
                    onAction.invoke(action);
                    return Unit.INSTANCE;
                }
        }
    }
}
