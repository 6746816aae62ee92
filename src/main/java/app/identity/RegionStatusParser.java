package app.identity;

import java.util.Locale;

public final class RegionStatusParser {
    /**
     * Case-insensitive lookup by API value, for example "enabled" gives Enabled. Any string that
     * matches no value gives Unknown rather than failing. A null argument throws.
     */
    public static RegionStatus parse(String str) {
        str.getClass();
        for (RegionStatus status : RegionStatus.values()) {
            String str2 = status.apiValue;
            // Root locale avoids locale-specific uppercasing that would break matching of values
            // such as "DISABLED".
            String upperCase = str.toUpperCase(Locale.ROOT);
            upperCase.getClass();
            if (str2.equals(upperCase)) {
                return status;
            }
        }
        return RegionStatus.Unknown;
    }
}
