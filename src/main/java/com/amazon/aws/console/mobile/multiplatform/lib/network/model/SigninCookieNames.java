package com.amazon.aws.console.mobile.multiplatform.lib.network.model;

/**
 * Cookie name constants for Sign-in client authentication.
 */
public final class SigninCookieNames {
    /**
     * Holds only constants; the single INSTANCE is the only object ever made.
     */
    private SigninCookieNames() {}

    /** AWS credentials cookie name */
    public static final String AWS_CREDS = "aws-creds";

    /** Console AWS credentials cookie name */
    public static final String CONSOLE_AWS_CREDS = "console-aws-creds";

    /** AWS user info cookie name */
    public static final String AWS_USER_INFO = "aws-userInfo";

    /** AWS user info signed cookie name */
    public static final String AWS_USER_INFO_SIGNED = "aws-userInfo-signed";

    /** MBTC3 cookie name */
    public static final String MBTC3 = "mbtc3";

    /** Authorization cookie name */
    public static final String AUTHORIZATION = "Authorization";

    /** Role info Cookie Name */
    public static final String ROLE_INFO = "noflush_awsc-roleInfo";

    public static final int $stable = 0;
    public static final SigninCookieNames INSTANCE = new SigninCookieNames();
}
