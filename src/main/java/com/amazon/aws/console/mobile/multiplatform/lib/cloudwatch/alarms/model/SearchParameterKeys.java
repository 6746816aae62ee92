/*
 * Holds the single search parameter key "type" as a constant, with a private constructor and a
 * shared INSTANCE.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.alarms.model;

public final class SearchParameterKeys {
    public static final int $stable = 0;
    public static final SearchParameterKeys INSTANCE = new SearchParameterKeys();
    public static final String TYPE = "type";

    private SearchParameterKeys() {
    }
}
