/*
 * Returns the first RegionStatus whose apiValue equals the input upper-cased with Locale.ROOT, so
 * "enabled" gives Enabled, and returns Unknown when none match.
 */
package app.identity;

import java.util.Locale;

public final class RegionStatusParser {
    public static RegionStatus parse(String value) {
        // A null input throws NullPointerException here rather than yielding Unknown.
        value.getClass();
        for (RegionStatus status : RegionStatus.values()) {
            String apiValue = status.apiValue;
            String upperCase = value.toUpperCase(Locale.ROOT);
            upperCase.getClass();
            if (apiValue.equals(upperCase)) {
                return status;
            }
        }
        return RegionStatus.Unknown;
    }
}
