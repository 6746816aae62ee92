/*
 * Wraps a URL string that passed validation, with value semantics: equality and hash code depend
 * on sanitizedUrl alone.
 */
package app.notifications.url;

/**
 * Holds a sanitized URL that passed validation.
 */
public final class ValidUrl {
    public final String sanitizedUrl;

    public ValidUrl(String sanitizedUrl) {
        this.sanitizedUrl = sanitizedUrl;
    }

    @Override
    public final boolean equals(Object o) {
        if (this != o) {
            if (o instanceof ValidUrl) {
                ValidUrl other = (ValidUrl) o;
                // Compares string content, so two separately built instances holding the same text
                // are equal and hash alike.
                if (sanitizedUrl.equals(other.sanitizedUrl)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return sanitizedUrl.hashCode();
    }

    @Override
    public final String toString() {
        return "Valid(sanitizedUrl=" + sanitizedUrl + ")";
    }
}
