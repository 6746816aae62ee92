/*
 * A marker interface whose only member is the shared defaults instance Companion.
 */
package app.deeplink.resolver;

public interface AsyncOperations {
    AsyncOperationsDefaults Companion = AsyncOperationsDefaults.INSTANCE;
}
