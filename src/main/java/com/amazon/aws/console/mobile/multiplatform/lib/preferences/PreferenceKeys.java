package com.amazon.aws.console.mobile.multiplatform.lib.preferences;

/**
 * Central registry for cache keys used in preference storage.
 */
public final class PreferenceKeys {
    // private constructor
    private PreferenceKeys() {}

    /**
     * Creates a composite key scoped to the current identity by prefixing the cache key with the
     * identity ARN.
     *
     * @param identityArn The identity ARN to scope the key to
     * @param cacheKey The base cache key
     * @return The identity ARN directly followed by the cache key
     */
    public static final String identityScopedKey(String identityArn, String cacheKey) {
        // Both arguments must be non-null; these calls throw before any concatenation.
        identityArn.getClass();
        cacheKey.getClass();
        // No separator is added, so "arn" with "key" gives "arnkey". Different pairs can therefore
        // produce the same key.
        return identityArn.concat(cacheKey);
    }

    /** Feed disclosure preference keys */
    public static final class FeedDisclosure {
        // private constructor
        private FeedDisclosure() {}

        public static final String PREFERENCES_FILE = "com.amazon.aws.console.mobile.feed.disclosure";
        /**
         * Prefix for keys that store an acknowledged version; the version string is appended to
         * it.
         */
        public static final String ACKNOWLEDGED_VERSION_PREFIX = "acknowledged_version_";

        public static final int $stable = 0;
        public static final FeedDisclosure INSTANCE = new FeedDisclosure();
    }

    public static final int $stable = 0;
    public static final PreferenceKeys INSTANCE = new PreferenceKeys();
}
