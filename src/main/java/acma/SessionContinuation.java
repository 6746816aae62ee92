/*
 * Suspended state for AuthSessionManager.getSessionForKMP, which keeps no locals. invokeSuspend
 * stores the result, sets the top bit of label to flag a resumption, and re-enters the method with
 * this object.
 */
package acma;

public final class SessionContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public int label;
    public Object result;
    public final AuthSessionManager this$0;

    @Override 
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.getSessionForKMP(null, this);
    }

    public SessionContinuation(AuthSessionManager authSessionManager, kotlin.coroutines.Continuation completion) {
        super(completion);
        this.this$0 = authSessionManager;
    }
}
