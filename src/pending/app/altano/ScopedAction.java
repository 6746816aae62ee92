/*
 * Suspend lambda that, given a scope and a completion, calls show or hide on its
 * LabelClickHandler, chosen by case_. invoke does not suspend: it builds a copy bound to the
 * completion through create and runs that copy's body directly. The body rethrows any failure
 * carried in the incoming result before it touches the handler, so a failed resumption leaves the
 * handler unchanged.
 */
package app.altano;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class ScopedAction extends SuspendLambda implements Function2 {
    /**
     * Chooses the handler call; create copies it into the new instance, and any value above 6
     * becomes 7 there.
     */
    public final int case_;
    public final LabelClickHandler scope;

    public ScopedAction(LabelClickHandler labelClickHandler, Continuation continuation, int kind) {
        // Arity 2 matches the receiver and completion that Function2's invoke receives.
        super(2, continuation);
        this.case_ = kind;
        this.scope = labelClickHandler;
    }

    @Override
    public final Object invoke(Object receiver, Object completion) {
        int i = this.case_;
        Continuation continuation = (Continuation) completion;
        // Both branches call create to make a fresh copy and run its invokeSuspend at once with
        // Unit, then return Unit. The receiver is cast to CoroutineScope, but create does not read
        // it, so the copy differs from this only in its continuation.
        switch (i) {
            case 0:
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
            case 7:
                ((ScopedAction) create((CoroutineScope) receiver, continuation)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            default:
                ((ScopedAction) create((CoroutineScope) receiver, continuation)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
        }
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        switch (this.case_) {
            case 0:
                return new ScopedAction(this.scope, continuation, 0);
            case 1:
                return new ScopedAction(this.scope, continuation, 1);
            case 2:
                return new ScopedAction(this.scope, continuation, 2);
            case 3:
                return new ScopedAction(this.scope, continuation, 3);
            case 4:
                return new ScopedAction(this.scope, continuation, 4);
            case 5:
                return new ScopedAction(this.scope, continuation, 5);
            case 6:
                return new ScopedAction(this.scope, continuation, 6);
            default:
                return new ScopedAction(this.scope, continuation, 7);
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        int i = this.case_;
        LabelClickHandler labelClickHandler = this.scope;
        // Cases 0, 3 and 6 call show; cases 1, 2, 4 and 5 and any other value call hide.
        switch (i) {
            case 0:
                ResultKt.throwOnFailure(result);
                labelClickHandler.show();
                return Unit.INSTANCE;
            case 1:
                ResultKt.throwOnFailure(result);
                labelClickHandler.hide();
                return Unit.INSTANCE;
            case 2:
                ResultKt.throwOnFailure(result);
                labelClickHandler.hide();
                return Unit.INSTANCE;
            case 3:
                ResultKt.throwOnFailure(result);
                labelClickHandler.show();
                return Unit.INSTANCE;
            case 4:
                ResultKt.throwOnFailure(result);
                labelClickHandler.hide();
                return Unit.INSTANCE;
            case 5:
                ResultKt.throwOnFailure(result);
                labelClickHandler.hide();
                return Unit.INSTANCE;
            case 6:
                ResultKt.throwOnFailure(result);
                labelClickHandler.show();
                return Unit.INSTANCE;
            default:
                ResultKt.throwOnFailure(result);
                labelClickHandler.hide();
                return Unit.INSTANCE;
        }
    }
}
