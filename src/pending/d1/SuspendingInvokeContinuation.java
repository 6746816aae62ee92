/*
 * Continuation for PlaybackSession.invokeSuspending. When resumed it stores the result, sets the
 * resumed flag and calls that method again with itself, so the method can pick up the stored
 * result.
 */
package d1;

import h1.ItemAddedEvent;
import os.ContinuationImpl;

public final class SuspendingInvokeContinuation extends ContinuationImpl {
    public ItemAddedEvent delegate;
    public Object result;
    public int flags;
    public final PlaybackSession owner;

    public SuspendingInvokeContinuation(PlaybackSession playbackSession, ContinuationImpl completion) {
        this.owner = playbackSession;
        super(completion);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sign bit marks the continuation as resumed
        this.flags |= Integer.MIN_VALUE;
        return PlaybackSession.invokeSuspending(this.owner, this);
    }
}
