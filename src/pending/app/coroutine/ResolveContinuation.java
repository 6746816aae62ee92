/*
 * Carries the suspended state of the static NavHeaderBinding.resolve for the instance in this$0.
 * It has slots for the values used after each resumption.
 */
package app.coroutine;

import decode.DecodeRequest;

import app.registry.ItemLists;
import app.registry.Placeholder;
import app.request.Cache;
import app.request.RequestOptions;

import suspend.ContinuationImpl;

public final class ResolveContinuation extends ContinuationImpl {
    public Cache account;
    public int index;
    public RequestOptions err;
    public Object options;
    public DecodeRequest req;
    public Placeholder rsp;
    public Object result;
    public int label;
    public final NavHeaderBinding this$0;
    public ItemLists token;

    public ResolveContinuation(NavHeaderBinding navHeaderBinding, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = navHeaderBinding;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // resolve is static, so the instance goes in as its first argument. The other six
        // arguments are null, and the resumed call works from this object's saved fields.
        return NavHeaderBinding.resolve(this.this$0, null, null, null, null, null, null, this);
    }
}
