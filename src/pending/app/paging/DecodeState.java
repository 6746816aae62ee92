/*
 * Continuation frame for a suspended decodeChannel call that saves the content, charset and reader
 * across suspension. On resume it stores the result and re-enters decodeChannel.
 */
package app.paging;

import io.ktor.utils.io.t_2;

import java.nio.charset.Charset;

import app.coroutines4.ContinuationImpl;

public final class DecodeState extends ContinuationImpl {
    public final ApplyIdentityContinuation owner;
    public Object result;
    public Object content;
    public Charset charset;
    public t_2 reader;
    public int label;

    public DecodeState(ApplyIdentityContinuation applyIdentityContinuation, ContinuationImpl completion) {
        super(completion);
        this.owner = applyIdentityContinuation;
    }


    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        // Every argument is passed as null, so decodeChannel must take its inputs from this
        // frame's fields.
        return this.owner.decodeChannel((Object) null, (Charset) null, (t_2) null, this);
    }
}
