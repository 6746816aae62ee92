/*
 * Continuation frame for a suspended DecodingSession.emit call. On resume it stores the result and
 * re-enters emit with itself in place of the data.
 */
package app.paging;

import app.coroutines4.ContinuationImpl;

import app.coroutines5.Continuation;

import app.flows.FlowCollector;

public final class CollectState extends ContinuationImpl {
    public FlowCollector next;
    public Object result;
    public final DecodingSession flow;

    public int label;

    public CollectState(DecodingSession decodingSession, Continuation completion) {
        super(completion);
        this.flow = decodingSession;
    }


    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit of label is set on every resume; emit gets null data, so it must read its
        // saved values from this frame.
        this.label |= Integer.MIN_VALUE;
        return this.flow.emit( null, this);
    }
}
