package app.rating;

/**
 * Suspended state of runRatingCheck; result and state are kept between resumptions.
 */
public final class FirstStepContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;

    public int state;

    public final RatingPrompter owner;

    public FirstStepContinuation(RatingPrompter owner, kotlin.coroutines.jvm.internal.ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // Marks the continuation as resumed
        this.state |= Integer.MIN_VALUE;
        return this.owner.runRatingCheck(this);
    }
}
