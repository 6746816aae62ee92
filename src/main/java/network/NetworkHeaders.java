/*
 * Value wrapper around a header map from lower-case names to lists of values. Equality, hashing
 * and text all come from the map, and EMPTY is a shared instance with no headers.
 */
package network;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;

public final class NetworkHeaders {
    public static final NetworkHeaders EMPTY;

    public final Map headers;

    public NetworkHeaders(Map headers) {
        this.headers = headers;
    }

    public final String getContentType() {
        // The lookup key is lower-cased with the root locale, so only lower-case keys match. Only
        // the first value is returned, or null when the header is absent or its list is empty.
        String lowercase = "Content-Type".toLowerCase(Locale.ROOT);
        lowercase.getClass();
        List values = (List) this.headers.get(lowercase);
        if (values != null) {
            return (String) CollectionsKt.firstOrNull(values);
        }
        return null;
    }

    @Override
    public final boolean equals(Object object) {
        if (this != object) {
            if (!(object instanceof NetworkHeaders)) {
                return false;
            }
            if (!this.headers.equals(((NetworkHeaders) object).headers)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.headers.hashCode();
    }

    @Override
    public final String toString() {
        return "NetworkHeaders(data=" + this.headers + ')';
    }

    static {
        // toMap copies the empty map, so EMPTY wraps a fresh map of its own.
        LinkedHashMap map = new LinkedHashMap();
        EMPTY = new NetworkHeaders(MapsKt.toMap(map));
    }
}
