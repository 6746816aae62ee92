/*
 * Suspended state for AuthSessionManager.loadSession: five string slots keep values across
 * suspensions, and label marks where to resume. invokeSuspend stores the result, sets the top bit
 * of label to flag a resumption, and re-enters loadSession with this object.
 */
package acma;

public final class AcmaFeedContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public String L$0;
    public String L$1;
    public String L$2;
    public String L$3;
    public String L$4;

    
    public int label;
    public Object result;
    public final AuthSessionManager this$0;

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.loadSession(null, this);
    }

    
    public AcmaFeedContinuation(AuthSessionManager authSessionManager, kotlin.coroutines.Continuation completion) {
        super(completion);
        this.this$0 = authSessionManager;
    }
}
