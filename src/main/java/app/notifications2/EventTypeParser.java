package app.notifications2;

import java.util.Locale;

/**
 * Companion for {@link NotificationEventType} that parses event type strings
 * into their enum values.
 */
public final class EventTypeParser {
    /**
     * Tries an exact constant name first; for other input it falls back to a case-insensitive
     * match or UNKNOWN.
     */
    public static NotificationEventType parse(String value) {
        try {
            return NotificationEventType.valueOf(value);
        } catch (IllegalArgumentException e) {
            // fall back to a case-insensitive match
            Locale locale = Locale.US;
            // The US locale keeps upper-casing independent of the device language, so "uno_mne"
            // becomes UNO_MNE.
            String upper = value.toUpperCase(locale);
            return upper.equals("UNO") ? NotificationEventType.UNO : upper.equals("UNO_MNE") ? NotificationEventType.UNO_MNE : NotificationEventType.UNKNOWN;
        }
    }
}
