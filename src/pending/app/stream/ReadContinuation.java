/*
 * Holds ChannelSource.read's suspended state. On resume, invokeSuspend saves the result, sets the
 * label's sign bit and calls owner.read(0, this) again.
 */
package app.stream;

import app.coroutines.ContinuationImpl;

public final class ReadContinuation extends ContinuationImpl {
    public int savedInt;
    public Object result;
    public int label;
    public final ChannelSource owner;

    public ReadContinuation(ChannelSource owner, ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return owner.read(0, this);
    }
}
