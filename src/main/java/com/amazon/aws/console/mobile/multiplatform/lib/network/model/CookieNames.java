/*
 * Holds one cookie name constant, reachable statically or through the INSTANCE singleton.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.network.model;

public final class CookieNames {
    private CookieNames() {}

    public static final String AWS_SHORT_BREAD_COOKIE_PROMPT = "awsccc";

    public static final int $stable = 0;
    public static final CookieNames INSTANCE = new CookieNames();
}
