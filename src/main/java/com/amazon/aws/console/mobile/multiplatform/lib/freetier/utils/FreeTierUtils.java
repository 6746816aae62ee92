/*
 * Decides from an error message alone whether an account is outside free tier, using
 * case-insensitive substring checks through a single shared instance.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.freetier.utils;

import kotlin.text.StringsKt;

public final class FreeTierUtils {
    public static final int $stable = 0;
    private static final String ACCESS_DENIED = "AccessDeniedException";
    private static final String MISSING_DATA = "Missing data for account";
    private static final String RESOURCE_NOT_FOUND = "ResourceNotFoundException";

    public static final FreeTierUtils INSTANCE = new FreeTierUtils();

    private FreeTierUtils() {
    }

    public final boolean isNonFreeTierAccount(String errorMessage) {
        // A null message throws NullPointerException here, before any matching.
        errorMessage.getClass();
        // Not-found counts only when the message also mentions missing account data, so
        // "resourcenotfoundexception: missing data for account" matches while
        // "ResourceNotFoundException" alone does not.
        boolean isResourceNotFound = StringsKt.contains(errorMessage, RESOURCE_NOT_FOUND, true) && StringsKt.contains(errorMessage, MISSING_DATA, true);
        // Access denied is enough by itself, whatever else the message says.
        boolean isAccessDenied = StringsKt.contains(errorMessage, ACCESS_DENIED, true);
        return isResourceNotFound || isAccessDenied;
    }
}
