/*
 * Holds the search parameter values All, Insufficient and OK as constants; All and OK are the same
 * strings as in AlarmDisplayNames.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.alarms.model;

public final class SearchParameterValues {
    public static final int $stable = 0;
    public static final String ALL = "All";
    public static final String INSUFFICIENT = "Insufficient";
    public static final SearchParameterValues INSTANCE = new SearchParameterValues();
    public static final String OK = "OK";

    private SearchParameterValues() {
    }
}
