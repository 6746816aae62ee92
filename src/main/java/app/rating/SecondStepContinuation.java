package app.rating;

/**
 * Suspended state of trackSessionLength, keeping two longs and an int across suspension.
 */
public final class SecondStepContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public int state;

    public long firstLong;

    public long secondLong;

    public int savedInt;

    public Object result;

    public final RatingPrompter owner;

    public SecondStepContinuation(RatingPrompter owner, kotlin.coroutines.jvm.internal.ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // Marks the continuation as resumed
        this.state |= Integer.MIN_VALUE;
        return this.owner.trackSessionLength(this);
    }
}
