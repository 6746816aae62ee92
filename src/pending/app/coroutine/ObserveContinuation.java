/*
 * Keeps the suspended state of NavHeaderBinding.observe for the instance in this$0, with slots for
 * the values observe needs after it resumes.
 */
package app.coroutine;

import app.registry.ItemLists;
import app.registry.Placeholder;
import app.request.Cache;
import app.request.RequestOptions;

import suspend.ContinuationImpl;

public final class ObserveContinuation extends ContinuationImpl {
    public Cache account;
    public int index;
    public Object result;
    public int label;
    public ItemLists options;
    public RequestOptions requestOptions;
    public Object value;
    public final NavHeaderBinding this$0;
    public Placeholder token;

    public ObserveContinuation(NavHeaderBinding navHeaderBinding, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = navHeaderBinding;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit tells observe it is being resumed with this object rather than
        // started anew.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.observe(null, null, null, null, null, this);
    }
}
