/*
 * Suspended state for ConsoleApiClient.buildHeaders. Slots for a request builder, two maps, a
 * LinkedHashMap, a string, an IdentityType, an Identity and two booleans keep values across
 * suspensions. invokeSuspend stores the result, sets the top bit of label, and re-enters
 * buildHeaders with null and false arguments plus this object.
 */
package acma;

import okhttp3.Request;

import com.amazon.aws.console.mobile.signin.identity_model.model.Identity;

import java.util.LinkedHashMap;
import java.util.Map;

public final class SignInContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Request.Builder L$0;
    public Map L$1;
    public String L$2;
    public IdentityType L$3;
    public Identity L$4;
    public Map L$5;
    public LinkedHashMap L$6;
    public boolean Z$0;
    public boolean Z$1;
    public int label;
    public Object result;
    public final ConsoleApiClient this$0;

    @Override 
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.buildHeaders(null, null, null, null, null, null, false, false, this);
    }

    public SignInContinuation(ConsoleApiClient consoleApiClient, kotlin.coroutines.Continuation completion) {
        super(completion);
        this.this$0 = consoleApiClient;
    }
}
