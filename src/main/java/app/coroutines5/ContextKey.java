package app.coroutines5;

/** Identifies an element of a {@link CoroutineContext}; a context holds at most one element per key. */
public interface ContextKey {
}
