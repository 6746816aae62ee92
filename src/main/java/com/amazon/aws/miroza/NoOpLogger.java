/*
 * A Logger2 implementation whose info, warning and error methods do nothing, dropping every
 * message and any exception passed in.
 */
package com.amazon.aws.miroza;

public final class NoOpLogger implements Logger2 {
    public static final int $stable = 0;

    @Override
    public void logError(String message, Exception exception) {
        // No-op.
    }

    @Override
    public void logInfo(String message) {
        // No-op.
    }

    @Override
    public void logWarning(String message) {
        // No-op.
    }
}
