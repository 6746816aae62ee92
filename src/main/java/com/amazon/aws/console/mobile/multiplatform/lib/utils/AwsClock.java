/*
 * Declares two time readings, wall-clock milliseconds and elapsed realtime, for implementations to
 * supply.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.utils;

public interface AwsClock {
    long currentTimeMillis();

    long elapsedRealtime();
}
