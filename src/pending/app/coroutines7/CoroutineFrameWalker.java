package app.coroutines7;

import app.coroutines.internal.CoroutineStackFrame;
import app.coroutines5.CoroutineContext;
import app.coroutines5.Continuation;
import app.result.Failure;
import app.result.SignedRequestResult;
import app.signin4.Logger2;

import java.util.Objects;

// A `Continuation` and stack frame view over the owner's stack of continuations.
// Every call to `resumeWith` is forwarded to the owner.
public final class CoroutineFrameWalker implements Continuation, CoroutineStackFrame {
	public final ClickableAnnotation owner;

	public int index;

	public CoroutineFrameWalker(ClickableAnnotation owner) {
		this.owner = owner;
		// Integer.MIN_VALUE means the walk has not started; the next getCallerFrame begins at the
		// owner's top slot.
		this.index = (1 << 31);
	}

	@Override
	public final CoroutineStackFrame getCallerFrame() {
		Continuation continuation = Alignment.sentinel;

		if (this.index == (1 << 31)) {
			this.index = this.owner.top;
		}

		// Walking past the bottom slot resets to the start marker, so a later call starts again
		// from the top.
		if (this.index < 0) {
			this.index = (1 << 31);
			continuation = null;
		} else {
			// An empty slot or a failed lookup leaves the index where it is. The sentinel is then
			// returned only if it is a stack frame, otherwise null.
			try {
				// Only step down when the slot holds a continuation.
				Continuation cc;
				if ((cc = this.owner.continuations[this.index]) != null) {
					this.index--;
					continuation = cc;
				}
			} catch (final Throwable ignored) {
			}
		}

		return continuation instanceof CoroutineStackFrame ? (CoroutineStackFrame) continuation : null;
	}

	@Override
	public final CoroutineContext getContext() {
		// Use the context of the topmost continuation that is not this instance.
		int start = this.owner.top;

		Continuation cc = this.owner.continuations[start--];
		if (cc != this && cc != null) {
			return cc.getContext();
		}

		/*
		Look further down the stack.
		 */
		while (start >= 0) {

			final Continuation frame = this.owner.continuations[start--];
			 if (frame != this && frame != null) {
			 	return frame.getContext();
			}
		}

		// Nothing has been started on the owner.
		Logger2.throwIllegalState("Not started");

		return null;
	}

	@Override
	public final void resumeWith(final Object result) {
		// Failures are rewrapped around the extracted cause; requireNonNull throws if no cause can
		// be extracted.
		if (result instanceof Failure) {
			final Throwable cause = Objects.requireNonNull(SignedRequestResult.getException(result));
			this.owner.resumeFailure(new Failure(cause));
			return;
		}

		// Any other result only resumes the owner with false; the value itself is not passed on.
		this.owner.resume(false);
	}
}
