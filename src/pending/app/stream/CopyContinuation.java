/*
 * Holds the suspended state of StreamCopy.copyTo. On resume, invokeSuspend saves the result, sets
 * the label's sign bit and calls copyTo again with null arguments and zero, passing itself as the
 * continuation.
 */
package app.stream;

import app.continuation.Continuation;
import app.coroutines.ContinuationImpl;

import app.util.StreamCopy;

import io.ktor.utils.io.t_2;

import java.io.IOException;
import java.io.OutputStream;

public final class CopyContinuation extends ContinuationImpl {
    public int label;
    public t_2 channel;
    public OutputStream output;
    public long count;
    public Object result;

    public CopyContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) throws IOException {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return StreamCopy.copyTo(null, null, 0L, this);
    }
}
