package app.rating;

/**
 * Suspended state of trackLaunchCount; saves one int and one long across suspension.
 */
public final class ThirdStepContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public int state;

    public int savedInt;

    public long savedLong;

    public Object result;

    public final RatingPrompter owner;

    public ThirdStepContinuation(RatingPrompter owner, kotlin.coroutines.jvm.internal.ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // Marks the continuation as resumed
        this.state |= Integer.MIN_VALUE;
        return this.owner.trackLaunchCount(this);
    }
}
