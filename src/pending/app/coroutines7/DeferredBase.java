/*
 * Abstract base that keeps one required value, rejecting null at construction, and leaves
 * snapshotting, starting, resuming and invoking with a continuation to subclasses.
 */
package app.coroutines7;

import app.coroutines.internal.ContinuationImpl;
import app.coroutines5.Continuation;
import app.sources.ValueSource;

public abstract class DeferredBase implements ValueSource {
	public final Object value;

	public DeferredBase(Object value) {
		value.getClass();
		this.value = value;
	}

	public abstract Object createSnapshot();
	public abstract Object startWith(Continuation continuation);
	public abstract Object resumeFrom(Object result, ContinuationImpl continuation);
	public abstract Object invokeWith(Object value, Continuation continuation);
}
