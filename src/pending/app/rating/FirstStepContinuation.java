package app.rating;

/**
 * Suspended state of runRatingCheck; result and state are kept between resumptions.
 */
public final class FirstStepContinuation extends os.c {
    public Object result;

    public int state;

    public final RatingPrompter owner;

    public FirstStepContinuation(RatingPrompter owner, os.c completion) {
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
