/*
 * Base for a context made of exactly one element, itself, stored under a key fixed at
 * construction. Folding applies the operation once to this element, while lookup, key removal and
 * merging go through the shared CoroutineContextKt helpers with this element as the receiver.
 */
package app.coroutines5;

import app.util.CoroutineContextKt;

import functions.Function2;

public abstract class AbstractCoroutineContextElement implements CoroutineContextElement {

    /**
     * Fixed for the element's lifetime; the helpers compare it against requested keys.
     */
    private final ContextKey key;

    public AbstractCoroutineContextElement(ContextKey key) {
        this.key = key;
    }

    @Override
    public <R> R fold(R initial, Function2<? super R, ? super CoroutineContextElement, ? extends R> operation) {
        // A one-element context folds in a single step: operation(initial, this).
        return operation.invoke(initial, this);
    }

    @Override
    public <E extends CoroutineContextElement> E get(ContextKey key) {
        return (E) CoroutineContextKt.get(this, key);
    }

    @Override
    public ContextKey getKey() {
        return key;
    }

    @Override
    public CoroutineContext minusKey(ContextKey key) {
        return CoroutineContextKt.minusKey(this, key);
    }

    @Override
    public CoroutineContext plus(CoroutineContext context) {
        return CoroutineContextKt.plus(this, context);
    }
}
