/*
 * Stores the suspended state of a ContentDecodingCollector.emit call: the resume result, a label
 * and a saved collector.
 */
package app.http.body;

import continuations.ContinuationImpl;

import coroutines.Continuation;

import flow.FlowCollector;

public final class EmitContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public FlowCollector collector;
    public final ContentDecodingCollector owner;

    public EmitContinuation(ContentDecodingCollector contentDecodingCollector, Continuation continuation) {
        super(continuation);
        this.owner = contentDecodingCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the label's sign bit, then re-enters emit with this object and a null value.
        this.label |= Integer.MIN_VALUE;
        return this.owner.emit(null, this);
    }
}
