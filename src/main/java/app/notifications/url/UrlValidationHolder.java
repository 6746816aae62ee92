/*
 * Pairs an SSO endpoints source with one shared UrlValidator, which is exposed as a static
 * constant.
 */
package app.notifications.url;

import sso.endpoint.SsoEndpoints;

public final class UrlValidationHolder {
    public static final UrlValidator Companion = new UrlValidator();
    public final SsoEndpoints source;

    public UrlValidationHolder(SsoEndpoints source) {
        this.source = source;
    }
}
