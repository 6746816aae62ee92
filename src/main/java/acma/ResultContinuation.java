/*
 * Suspended state for AcmaCredentialsService.fetchFeedAccessKeys: one string slot survives
 * suspensions. invokeSuspend stores the result, sets the top bit of label to flag a resumption,
 * and re-enters the method with this object.
 */
package acma;

public final class ResultContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public String L$0;
    public int label;
    public Object result;
    public final AcmaCredentialsService this$0;

    @Override 
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.fetchFeedAccessKeys(null, this);
    }

    public ResultContinuation(AcmaCredentialsService acmaCredentialsService, kotlin.coroutines.Continuation completion) {
        super(completion);
        this.this$0 = acmaCredentialsService;
    }
}
