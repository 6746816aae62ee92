/*
 * Receives the outcome of a suspended computation and exposes the context it runs in.
 */
package app.coroutines5;

public interface Continuation<T> {

    CoroutineContext getContext();

    void resumeWith(Object result);
}
