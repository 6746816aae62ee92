/*
 * Holds HTTP header names and content-type values as compile-time string constants for building
 * requests; the singleton INSTANCE is only an object reference, since every constant is static.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.network;

public final class HeaderConstants {
    public static final HeaderConstants INSTANCE;
    public static final int $stable = 0;

    public static final String APPLICATION_JSON = "application/json";

    public static final String APPLICATION_AMZ_1_0_JSON = "application/x-amz-json-1.0";

    public static final String APPLICATION_AMZ_1_1_JSON = "application/x-amz-json-1.1";

    public static final String AMZ_1_0 = "amz-1.0";

    public static final String CONTENT_TYPE = "Content-Type";

    public static final String ACCEPT = "Accept";

    public static final String CONTENT_ENCODING = "Content-Encoding";

    /**
     * Written in lowercase, like the x-amz names below and unlike Content-Type and Accept; code
     * comparing names case-sensitively must use these exact spellings.
     */
    public static final String HOST = "host";

    public static final String X_AMZ_TARGET = "x-amz-target";

    public static final String X_AMZ_CONTENT_SHA256 = "x-amz-content-sha256";

    public static final String X_AMZ_SECURITY_TOKEN = "x-amz-security-token";

    public static final String X_AMZ_REQUESTED_OPERATION = "x-amz-requested-operation";

    static {
        INSTANCE = new HeaderConstants();
    }

    private HeaderConstants() {}
}
