package credentials;

/**
 * Exposes the cookie filter as a shared companion.
 */
public abstract class CredentialCookies {
    public static final CookieFilter Companion = new CookieFilter();
}
