/*
 * Keeps the state of FeatureFlagsFetcher.fetchFlags between suspensions. The result, label and tag
 * live here, and each resumption calls fetchFlags again with this same object.
 */
package app.featureflags;

public final class ResumableCall extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int label;
    public String tag;
    public final FeatureFlagsFetcher owner;

    public ResumableCall(FeatureFlagsFetcher owner, kotlin.coroutines.Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.fetchFlags(this);
    }
}
