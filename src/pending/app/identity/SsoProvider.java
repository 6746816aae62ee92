package app.identity;

import gt.o_2;

/**
 * Sign-in provider categories; OTHER covers any identity provider not listed by name.
 */
public enum SsoProvider {
    AWS_SSO,
    OKTA,
    MICROSOFT,
    GOOGLE,
    SALESFORCE,
    INTUIT,
    PING,
    OTHER;

    public static final ProviderDetector Companion = new ProviderDetector();

    /**
     * Host pattern of IAM Identity Center access portals.
     */
    public static final o_2 PORTAL_HOST_PATTERN = new o_2("ssoins-[a-zA-Z0-9]{16}\\.(portal\\.[a-z]{2,}(-[a-z0-9]+)+\\.app\\.aws|[a-z]{2,}(-[a-z0-9]+)+\\.portal\\.amazonaws\\.com)",
            0);
}
