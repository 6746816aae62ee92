/*
 * Suspended state for IdentityParamsBuilder.buildParams: a LinkedHashMap, an Identity and one
 * boolean are kept across suspensions, and label marks where to resume. invokeSuspend stores the
 * result, sets the top bit of label to flag a resumption, and re-enters buildParams with this
 * object.
 */
package acma;

import com.amazon.aws.console.mobile.signin.identity_model.model.Identity;

import java.util.LinkedHashMap;

public final class HeadersContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public LinkedHashMap L$0;
    public Identity L$1;
    public boolean Z$0;
    public int label;
    public Object result;
    public final IdentityParamsBuilder this$0;

    @Override 
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.buildParams(null, null, false, this);
    }

    public HeadersContinuation(IdentityParamsBuilder identityParamsBuilder, kotlin.coroutines.Continuation completion) {
        super(completion);
        this.this$0 = identityParamsBuilder;
    }
}
