/*
 * Same resume pattern for PlaybackSession.querySuspending: the result is stored and flagged before
 * the method is re-entered with this continuation, which is how it sees the resumed value.
 */
package d1;

import os.ContinuationImpl;

public final class SuspendingQueryContinuation extends ContinuationImpl {
    public Object result;
    public int flags;
    public final PlaybackSession owner;

    public SuspendingQueryContinuation(PlaybackSession playbackSession, ContinuationImpl completion) {
        this.owner = playbackSession;
        super(completion);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sign bit marks the continuation as resumed
        this.flags |= Integer.MIN_VALUE;
        return PlaybackSession.querySuspending(this.owner, this);
    }
}
