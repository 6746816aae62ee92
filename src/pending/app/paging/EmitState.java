/*
 * Continuation frame for a suspended ContentDecodingCollector.emit call. On resume it saves the
 * result and re-enters emit, passing itself as the continuation.
 */
package app.paging;

import app.http.body.ContentDecodingCollector;

import app.coroutines4.ContinuationImpl;

import app.coroutines5.Continuation;

import app.flows.FlowCollector;

public final class EmitState extends ContinuationImpl {
    public final ContentDecodingCollector flow;
    public FlowCollector next;
    public Object result;
    public int label;

    public EmitState(ContentDecodingCollector contentDecodingCollector, Continuation completion) {
        super(completion);
        this.flow = contentDecodingCollector;
    }


    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        // The value is passed as null, so emit must take what it needs from this frame rather than
        // from the argument.
        return this.flow.emit((Object) null, this);
    }
}
