/*
 * Stores the suspended state of a BodyWriteHelper.write call: channel, options, the resume result
 * and a label.
 */
package app.http.body;

import app.util.BodyWriteHelper;

import continuations.ContinuationImpl;

import converters.ConverterOptions;

import coroutines.Continuation;

import io.ktor.utils.io.t_2;

public final class WriteContinuation extends ContinuationImpl {
    public t_2 channel;
    public ConverterOptions options;
    public Object result;
    public int label;

    public WriteContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the label's sign bit, then re-enters write with null arguments and this object as
        // the continuation.
        this.label |= Integer.MIN_VALUE;
        return BodyWriteHelper.write(null, null, null, null, this);
    }
}
