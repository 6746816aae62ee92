/*
 * A two-argument suspend lambda that, when run, writes to one state whether another state
 * currently holds PanelState.Opened. create copies both states into a fresh instance bound to the
 * given continuation. invoke runs that copy straight through invokeSuspend, which compares and
 * writes without ever suspending. The two caseIndex branches have identical bodies.
 */
package app.lorvolio;

import androidx.compose.runtime.MutableState;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import app.terminal.PanelState;

public final class CheckSessionContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Chooses the branch in create, invoke and invokeSuspend; 0 selects the first branch and any
     * other value the second.
     */
    public final int caseIndex;
    public final MutableState stateFlow;
    public final MutableState resultFlow;

    public CheckSessionContinuation(MutableState observeStateFlow, MutableState mutableBooleanState, Continuation continuation, int caseIndex) {
        // Arity 2 matches Function2: invoke receives the coroutine scope and the continuation.
        super(2, continuation);
        this.caseIndex = caseIndex;
        this.stateFlow = observeStateFlow;
        this.resultFlow = mutableBooleanState;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation create(Object obj, Continuation continuation) {
        // Each call makes a new instance that shares the same two state objects, so every launch
        // writes to the same result state.
        return switch (this.caseIndex) {
            case 0 -> new CheckSessionContinuation(this.stateFlow, this.resultFlow, continuation, 0);
            default -> new CheckSessionContinuation(this.stateFlow, this.resultFlow, continuation, 1);
        };
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object object, Object object2) {
        // The new instance runs synchronously here; since invokeSuspend never suspends, Unit comes
        // back only after the state has been written.
        return switch (this.caseIndex) {
            case 0 -> {
                ((CheckSessionContinuation) create((CoroutineScope) object, (Continuation) object2)).invokeSuspend(Unit.INSTANCE);
                yield Unit.INSTANCE;
            }
            default -> {
                ((CheckSessionContinuation) create((CoroutineScope) object, (Continuation) object2)).invokeSuspend(Unit.INSTANCE);
                yield Unit.INSTANCE;
            }
        };
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        return switch (this.caseIndex) {
            case 0 -> {
                // Rethrows a failure carried by the resumed value before any state is written.
                ResultKt.throwOnFailure(obj);
                // Reads the panel state once: Opened gives true, and any other value, including
                // null, gives false.
                this.resultFlow.setValue(Boolean.valueOf(((PanelState) this.stateFlow.getValue()) == PanelState.Opened));
                yield Unit.INSTANCE;
            }
            default -> {
                ResultKt.throwOnFailure(obj);
                this.resultFlow.setValue(Boolean.valueOf(((PanelState) this.stateFlow.getValue()) == PanelState.Opened));
                yield Unit.INSTANCE;
            }
        };
    }
}
