/*
 * Continuation that stores each resume result, updates its flag bits, then re-enters its state
 * machine with itself.
 */
package app.coroutines7;

import app.coroutines.internal.ContinuationImpl;
import app.coroutines5.Continuation;

public final class ResumeContinuation extends ContinuationImpl {
	public final StateMachine stateMachine;

	public Object result;

	public int flags;

	public ResumeContinuation(StateMachine stateMachine, Continuation continuation) {
		super(continuation);
		this.stateMachine = stateMachine;
	}

	@Override
	public final Object invokeSuspend(Object result) {
		this.result = result;
		// Sets the sign bit of flags, leaving the lower bits intact, before the state machine
		// runs.
		this.flags |= Integer.MIN_VALUE;
		return this.stateMachine.run(this);
	}
}
