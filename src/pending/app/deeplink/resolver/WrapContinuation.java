/*
 * Keeps the suspended state of DeepLinkResolverApiImpl.resolve. On resume it re-enters resolve and
 * wraps any finished value in a Result, while the suspension marker passes through unwrapped.
 */
package app.deeplink.resolver;

import base.Result;
import coroutines.Continuation;
import intrinsics.CoroutineSingletons;

public final class WrapContinuation extends Continuation {
    public String L$1;
    public Object L$0;
    public int label;
    public final DeepLinkResolverApiImpl this$0;

    public WrapContinuation(DeepLinkResolverApiImpl $receiver,
                            Continuation $completion) {
        super($completion);
        this.this$0 = $receiver;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.L$0 = $result;
        // the sign bit tells the suspend function that it is being resumed
        this.label |= Integer.MIN_VALUE;
        Object value = this.this$0.resolve(null,
                this);
        // Wrapping the suspension marker would hide it from the caller, so it is returned as is.
        if (value == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return value;
        } else {
            return new Result(value);
        }
    }
}
