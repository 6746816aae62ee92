/*
 * Enumerates why a raw URL was rejected, with each reason carrying a stable string code.
 */
package app.notifications.url;

public enum InvalidUrlReason {
    EMPTY("empty"),
    NOT_A_URL("not-a-url"),
    NON_HTTPS_SCHEME("non-https-scheme"),
    SANITIZE_FAILED("idc-sanitize-failed");

    public final String code;

    InvalidUrlReason(String code) {
        this.code = code;
    }
}
