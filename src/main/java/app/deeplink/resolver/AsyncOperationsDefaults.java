package app.deeplink.resolver;

/**
 * Companion of AsyncOperations; it has no members of its own.
 */
public final class AsyncOperationsDefaults {
    public static final AsyncOperationsDefaults INSTANCE = new AsyncOperationsDefaults();

    private AsyncOperationsDefaults() {
    }
}
