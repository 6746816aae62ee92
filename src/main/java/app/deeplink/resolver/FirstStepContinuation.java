/*
 * Keeps the suspended state of DeepLinkResolver.resolveDeepLink. On resume it saves the incoming
 * result and calls that method again, passing itself as the continuation.
 */
package app.deeplink.resolver;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FirstStepContinuation extends ContinuationImpl {
    public Object L$0;
    public int label;
    public final DeepLinkResolver this$0;

    public FirstStepContinuation(DeepLinkResolver $receiver,
                                 Continuation $completion) {
        super($completion);
        this.this$0 = $receiver;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        // L$0 keeps the resumed result so the re-entered method can reach it through this object.
        this.L$0 = $result;
        // the sign bit tells the suspend function that it is being resumed
        this.label |= Integer.MIN_VALUE;
        return this.this$0.resolveDeepLink(null,
                this);
    }
}
