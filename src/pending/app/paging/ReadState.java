/*
 * Continuation frame for a suspended decode call that keeps the charset, media type, type info and
 * content across suspension. On resume it stores the result and re-enters decode with itself.
 */
package app.paging;

import java.nio.charset.Charset;

import app.media.MediaType;

import app.reflect.BodyTypeInfo;

import app.coroutines4.ContinuationImpl;

public final class ReadState extends ContinuationImpl {
    public final ApplyIdentityContinuation owner;
    public Object result;
    public int label;
    public Charset charset;
    public MediaType decoder;
    public BodyTypeInfo parser;
    public Object content;
    public ReadState(ApplyIdentityContinuation applyIdentityContinuation, ContinuationImpl completion) {
        super(completion);
        this.owner = applyIdentityContinuation;
    }

    @Override
    public final Object invokeSuspend( Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        // Every argument is passed as null, so decode must take its inputs from the fields saved
        // on this frame.
        return this.owner.decode((Object) null, (Charset) null, (MediaType) null, (BodyTypeInfo) null, this);
    }
}
