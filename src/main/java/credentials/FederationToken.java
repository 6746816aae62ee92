package credentials;

/**
 * Value pair of a token string and its expiry; equality and hash use both fields.
 */
public final class FederationToken {
    public final String tokenString;
    public final long expirationTimestamp;

    public FederationToken(String tokenString, long expirationTimestamp) {
        this.tokenString = tokenString;
        this.expirationTimestamp = expirationTimestamp;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FederationToken)) {
            return false;
        }
        FederationToken other = (FederationToken) obj;
        // tokenString must not be null or equals throws.
        return this.tokenString.equals(other.tokenString)
            && this.expirationTimestamp == other.expirationTimestamp;
    }

    @Override
    public int hashCode() {
        return Long.hashCode(this.expirationTimestamp) + (this.tokenString.hashCode() * 31);
    }

    @Override
    public String toString() {
        // toString contains the raw token string.
        return "SignInFederationToken(tokenString=" + this.tokenString
            + ", tokenExpirationTimeStamp=" + this.expirationTimestamp + ")";
    }
}
