/*
 * Keeps the suspended state of NetworkClient.fetch; on resume it stores the result, sets the top
 * bit of label and calls fetch again with itself.
 */
package network;

import buffers.Buffer2;
import continuations.Continuation;

public final class FetchContinuation extends Continuation {
    public int label;
    public Object result;
    public Buffer2 requestFlow;
    public final NetworkClient owner;

    public FetchContinuation(NetworkClient client, Continuation completion) {
        super(completion);
        this.owner = client;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return NetworkClient.fetch(this.owner, null, this);
    }
}
