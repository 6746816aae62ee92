/*
 * Keeps the suspended state of AppComponent.render. On resume it stores the incoming result in L$1
 * and re-enters render with itself as the continuation.
 */
package ui.painter;

import app.request.Cache;
import coroutines.Continuation;

public final class RenderContinuation extends Continuation {
    /**
     * A slot for a Cache, held apart from the resumed result in L$1.
     */
    public Cache L$0;
    public Object L$1;
    public int label;
    public final AppComponent this$0;

    public RenderContinuation(AppComponent $receiver,
                              Continuation $completion) {
        super($completion);
        this.this$0 = $receiver;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.L$1 = $result;
        // the sign bit tells the suspend function that it is being resumed
        this.label |= Integer.MIN_VALUE;
        return this.this$0.render(null, null,
                this);
    }
}
