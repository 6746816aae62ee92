/*
 * Stateless context key with one shared instance, compared by default object identity.
 */
package app.coroutines5;

public final class ContinuationInterceptorKey implements ContextKey {

    public static final ContinuationInterceptorKey INSTANCE = new ContinuationInterceptorKey();
}
