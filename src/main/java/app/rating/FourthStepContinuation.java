package app.rating;

import app.util.VersionParser.Version;

/**
 * Suspended state of checkAppVersion, holding two versions and their working numbers.
 */
public final class FourthStepContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public int firstInt;

    public int secondInt;

    public long firstLong;

    public long secondLong;

    public boolean flag;

    public Object result;

    public int state;

    public Version firstVersion;

    public Version secondVersion;

    public int thirdInt;

    public int fourthInt;

    public final RatingPrompter owner;

    public FourthStepContinuation(RatingPrompter owner, kotlin.coroutines.jvm.internal.ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // Marks the continuation as resumed
        this.state |= Integer.MIN_VALUE;
        return this.owner.checkAppVersion(null, this);
    }
}
