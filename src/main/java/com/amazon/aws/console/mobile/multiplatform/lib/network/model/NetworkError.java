package com.amazon.aws.console.mobile.multiplatform.lib.network.model;

import kotlin.enums.EnumEntriesKt;

import kotlin.enums.EnumEntries;

/**
 * Represents network-related error conditions that can occur during HTTP requests.
 */
public enum NetworkError implements NetworkErrorInterface {
    /** Server reported a conflict. */
    CONFLICT,

    /** Server returned 403 Forbidden - insufficient permissions. */
    FORBIDDEN,

    /** Client-side connection issues such as no network connectivity. */
    NO_INTERNET,

    /** Server returned 413 Payload Too Large - request body exceeds server limits. */
    PAYLOAD_TOO_LARGE,

    /** Request exceeded the configured timeout duration. */
    REQUEST_TIMEOUT,

    /** Server-side errors. */
    SERVER_ERROR,

    /** Request/response format is unrecognized. */
    SERIALIZATION,

    /** Server returned 429 Too Many Requests - rate limiting or throttling. */
    TOO_MANY_REQUESTS,

    /** Server returned 401 Unauthorized - authentication required or token expired. */
    UNAUTHORIZED,

    /** Fallback for unclassified errors. */
    UNKNOWN;

    /**
     * Returns every constant in declaration order, built once from values() when the class loads.
     */
    public static EnumEntries getEntries() {
        return $ENTRIES;
    }

    /**
     * Built from values(), so a new constant appears here with no further change.
     */
    private static final /* synthetic */ EnumEntries $ENTRIES =
            EnumEntriesKt.enumEntries(values());
}
