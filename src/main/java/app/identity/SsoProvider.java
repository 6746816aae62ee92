/*
 * Single sign-on provider kinds, plus a ProviderDetector companion and a host regex: ssoins-,
 * sixteen letters or digits, then either the portal…app.aws or …portal.amazonaws.com form with a
 * dashed label.
 */
package app.identity;

import kotlin.text.Regex;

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
    public static final Regex PORTAL_HOST_PATTERN = new Regex("ssoins-[a-zA-Z0-9]{16}\\.(portal\\.[a-z]{2,}(-[a-z0-9]+)+\\.app\\.aws|[a-z]{2,}(-[a-z0-9]+)+\\.portal\\.amazonaws\\.com)");
}
