/*
 * Keeps the suspended state of NetworkClient.fetchData; invokeSuspend stores the incoming value,
 * sets the top bit of label and re-enters fetchData with null arguments and this continuation.
 */
package network;

import continuations.Continuation;
import tasks.PendingTask;

public final class FetchDataContinuation extends Continuation {
    public int label;
    public Object value;
    public ComposableLambdaBody state;
    public PendingTask pendingTask;
    public Object callResult;
    public final NetworkClient owner;

    public FetchDataContinuation(NetworkClient client, Continuation completion) {
        super(completion);
        this.owner = client;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.value = obj;
        this.label |= Integer.MIN_VALUE;
        return NetworkClient.fetchData(this.owner, null, null, null, this);
    }
}
