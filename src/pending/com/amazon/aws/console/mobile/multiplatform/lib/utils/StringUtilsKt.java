package com.amazon.aws.console.mobile.multiplatform.lib.utils;

import gt.x_2;

/**
 * String utility functions for formatting and transformations
 */
public final class StringUtilsKt {
    /**
     * Removes spaces and turns slashes into underscores.
     */
    public static final String cleanUpForMetrics(String str) {
        // Example: "EC2 / Lambda" becomes "EC2_Lambda".
        String withoutSpaces = x_2.q(str, " ", "");
        String cleaned = x_2.q(withoutSpaces, "/", "_");
        return cleaned;
    }
}
