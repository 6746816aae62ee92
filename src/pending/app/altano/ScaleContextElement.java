/*
 * Scale provider that also acts as a single coroutine context element and reports a fixed scale
 * factor of 1.0. Its plus, get and minusKey methods delegate to ContextElements helpers. Its fold
 * applies the operation exactly once, to the initial value and this element.
 */
package app.altano;

import app.ui.core.ScaleProvider;
import app.util.ContextElements;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

public final class ScaleContextElement implements ScaleProvider {
    @Override
    public final float getScaleFactor() {
        return 1.0f;
    }

    @Override
    public final CoroutineContext plus(CoroutineContext coroutineContext) {
        return ContextElements.plus(this, coroutineContext);
    }

    @Override
    public final Object fold(Object initial, Function2 operation) {
        return operation.invoke(initial, this);
    }

    @Override
    public final CoroutineContext.Element get(CoroutineContext.Key contextKey) {
        return ContextElements.get(this, contextKey);
    }

    @Override
    public final CoroutineContext minusKey(CoroutineContext.Key contextKey) {
        return ContextElements.minusKey(this, contextKey);
    }
}
