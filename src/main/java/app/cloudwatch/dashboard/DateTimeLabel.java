package app.cloudwatch.dashboard;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;

/**
 * Lambda returning a formatted label for a date-time.
 *
 * kind 0 — formats `dateTime` as a date label using the pattern "EEE, MMM dd, yyyy".
 * any other kind — formats `dateTime` as a time label using the pattern "HH:mm".
 */
public final class DateTimeLabel implements kotlin.jvm.functions.Function0 {

    public final int kind;

    public final LocalDateTime dateTime;

    /**
     * Kind 0 gives a date label; any other kind gives a time label. Only the date or time part of
     * dateTime is formatted.
     */
    public DateTimeLabel(final LocalDateTime dateTime, final int kind) {
        this.kind = kind;
        this.dateTime = dateTime;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 0: {
                // dd is zero-padded, so the fifth prints as 05. Day and month names follow the
                // default locale.
                final DateTimeFormatter formatter = DateTimeFormatter.ofPattern("EEE, MMM dd, yyyy");
                final LocalDateTime dateTime = this.dateTime;
                final LocalDate date = dateTime.toLocalDate();
                final String formatted = formatter.format(date);
                formatted.getClass();
                return formatted;
            }
            default: {
                // HH is a zero-padded 24-hour clock, so 9:05 in the evening prints as 21:05.
                final DateTimeFormatter formatter = DateTimeFormatter.ofPattern("HH:mm");
                final LocalDateTime dateTime = this.dateTime;
                final LocalTime time = dateTime.toLocalTime();
                final String formatted = formatter.format(time);
                formatted.getClass();
                return formatted;
            }
        }
    }
}
