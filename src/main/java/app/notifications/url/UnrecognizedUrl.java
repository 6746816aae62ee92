package app.notifications.url;

/**
 * Represents a malformed or unrecognized raw URL and records
 * a reason code why it was unrecognized.
 */
public final class UnrecognizedUrl {
    public final InvalidUrlReason reason;

    public UnrecognizedUrl(InvalidUrlReason reason) {
        this.reason = reason;
    }

    @Override
    public final boolean equals(Object o) {
        if (this != o) {
            if (o instanceof UnrecognizedUrl) {
                UnrecognizedUrl other = (UnrecognizedUrl) o;
                if (reason == other.reason) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Throws NullPointerException if reason is null.
        return reason.hashCode();
    }

    @Override
    public final String toString() {
        return "Unrecognized(reason=" + reason + ")";
    }
}
