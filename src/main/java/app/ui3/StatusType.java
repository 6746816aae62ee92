/*
 * Status kinds whose toString returns the lowercase name, such as "warning", whatever the device
 * locale.
 */
package app.ui3;

import java.util.Locale;

public enum StatusType {
    Success,
    Error,
    Warning,
    Information;

    @Override
    public final String toString() {
        String lowerCase = super.toString().toLowerCase(Locale.ROOT);
        lowerCase.getClass();
        return lowerCase;
    }

    public static final SeverityParser Companion = new SeverityParser();
}
