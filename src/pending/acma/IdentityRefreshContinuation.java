package acma;

import androidx.lifecycle.p1_2;

/**
 * Keeps the path, the identity type and one further object while sendRequest is suspended.
 */
public final class IdentityRefreshContinuation extends os.c {
    public String L$0;
    public IdentityType L$1;
    public p1_2 L$2;
    public int label;
    public Object result;
    public final ConsoleApiClient this$0;

    @Override 
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // A resumed call reads its state from this continuation, not from these null arguments.
        return this.this$0.sendRequest(null, null, null, null, null, null, null, false, false, this);
    }

    public IdentityRefreshContinuation(ConsoleApiClient consoleApiClient, os.c completion) {
        super(completion);
        this.this$0 = consoleApiClient;
    }
}
