/*
 * Keyed collection of context elements that callers can fold over, query by key, shrink by
 * removing a key, or merge with another context.
 */
package app.coroutines5;

import kotlin.jvm.functions.Function2;

public interface CoroutineContext {

    <R> R fold(R initial, Function2<? super R, ? super CoroutineContextElement, ? extends R> operation);

    <E extends CoroutineContextElement> E get(ContextKey key);

    CoroutineContext minusKey(ContextKey key);

    CoroutineContext plus(CoroutineContext context);
}
