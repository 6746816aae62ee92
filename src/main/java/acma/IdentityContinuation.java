/*
 * Suspended state for AuthSessionManager.addIdentity: two Identity slots keep values across
 * suspensions, and label marks where to resume. invokeSuspend stores the result, sets the top bit
 * of label to flag a resumption, and re-enters addIdentity with this object.
 */
package acma;

import com.amazon.aws.console.mobile.signin.identity_model.model.Identity;

public final class IdentityContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Identity L$0;
    public Identity L$1;
    public int label;
    public Object result;
    public final AuthSessionManager this$0;

    @Override 
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.addIdentity(null, this);
    }

    public IdentityContinuation(AuthSessionManager authSessionManager, kotlin.coroutines.Continuation completion) {
        super(completion);
        this.this$0 = authSessionManager;
    }
}
