/*
 * A context entry that is itself a context and reports the key it is stored under.
 */
package app.coroutines5;

public interface CoroutineContextElement extends CoroutineContext {

    ContextKey getKey();
}
