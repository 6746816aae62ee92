/*
 * Computes two default bounds for a custom time range once, when the class is initialized:
 * midnight seven days before the current local date, and 23:59 on the current local date. Both use
 * the system default clock, and they keep these values for as long as the class stays loaded.
 */
package app.cloudwatch.dashboard;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;

public abstract class CustomTimeDefaults {

    public static final LocalDateTime absoluteStart;
    public static final LocalDateTime absoluteEnd;

    static {
        final LocalDate earliest = LocalDate.now()
            .minusDays(7L);
        final LocalTime midnight = LocalTime.MIDNIGHT;
        final LocalDateTime lower = LocalDateTime.of(earliest, midnight);
        lower.getClass();
        absoluteStart = lower;

        final LocalDate today = LocalDate.now();
        // Subtracting one minute from midnight wraps around to 23:59, so the end bound is 23:59
        // today rather than 00:00.
        final LocalTime justBeforeMidnight = LocalTime.MIDNIGHT.minusMinutes(1L);
        final LocalDateTime upper = LocalDateTime.of(today, justBeforeMidnight);
        upper.getClass();
        absoluteEnd = upper;
    }
}
