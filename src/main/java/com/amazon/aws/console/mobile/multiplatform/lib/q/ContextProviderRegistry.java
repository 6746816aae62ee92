/*
 * Holds one process-wide console state provider in a static field, so every caller shares it
 * whether or not it goes through INSTANCE; getProvider returns null until setProvider runs.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.q;

public final class ContextProviderRegistry {
    public static final int $stable;
    public static final ContextProviderRegistry INSTANCE = new ContextProviderRegistry();

    private static KMPConsoleStateManagerInterface provider;

    static {
        $stable = 8;
    }

    private ContextProviderRegistry() {
    }

    public static KMPConsoleStateManagerInterface getProvider() {
        return provider;
    }

    /**
     * Replaces any earlier provider, and passing null clears it.
     */
    public static void setProvider(KMPConsoleStateManagerInterface newProvider) {
        provider = newProvider;
    }
}
