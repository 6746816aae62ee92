/*
 * Suspended state for AuthSessionManager.getCredentialsForACMAFeed, which keeps no locals here.
 * invokeSuspend stores the result, sets the top bit of label to flag a resumption, and re-enters
 * the method with this object.
 */
package acma;

public final class CredentialsContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public int label;
    public Object result;
    public final AuthSessionManager this$0;

    @Override 
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.getCredentialsForACMAFeed(this);
    }

    public CredentialsContinuation(AuthSessionManager authSessionManager, kotlin.coroutines.Continuation completion) {
        super(completion);
        this.this$0 = authSessionManager;
    }
}
