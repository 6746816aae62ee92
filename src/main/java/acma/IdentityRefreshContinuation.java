/*
 * Suspended state for ConsoleApiClient.sendAuthenticatedRequest: a string, an IdentityType and an
 * OkHttp Request.Builder survive suspensions, and label marks where to resume. invokeSuspend
 * stores the result, sets the top bit of label, and re-enters the method with null and false
 * arguments plus this object.
 */
package acma;

import okhttp3.Request;

public final class IdentityRefreshContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public String L$0;
    public IdentityType L$1;
    public Request.Builder L$2;
    public int label;
    public Object result;
    public final ConsoleApiClient this$0;

    @Override 
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.sendAuthenticatedRequest(null, null, null, null, null, null, null, false, false, this);
    }

    public IdentityRefreshContinuation(ConsoleApiClient consoleApiClient, kotlin.coroutines.Continuation completion) {
        super(completion);
        this.this$0 = consoleApiClient;
    }
}
