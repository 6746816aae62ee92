/*
 * Decides which calendar days and years a Material3 date picker lets the user choose, using a
 * time-zone option and an optional bound held in Compose State objects. isSelectableDate reads the
 * picked day in UTC and compares it with the current moment, taken in UTC or in the device zone.
 * It then applies the bound from maxDateState if one was given. isSelectableYear applies the same
 * two limits per year. Both States are read on every call, so changes take effect on the next
 * query.
 */
package app.cloudwatch.dashboard;

import java.time.Instant;
import java.time.LocalDateTime;
import java.time.Year;
import java.time.ZoneId;
import java.time.ZonedDateTime;

import app.logging.LogFacade;
import app.time.TimeZoneOption;

import androidx.compose.material3.SelectableDates;

import androidx.compose.runtime.State;

public final class DateSelectableDates implements SelectableDates {

    public final CloudWatchDashboardViewModel dependencies;

    public final State timeZoneState;

    public final State maxDateState;

    public DateSelectableDates(final CloudWatchDashboardViewModel dependencies, final State timeZoneState, final State maxDateState) {
        this.dependencies = dependencies;
        this.timeZoneState = timeZoneState;
        this.maxDateState = maxDateState;
    }

    @Override
    public boolean isSelectableDate(final long utcTimeMillis) {
        // The current time is read once, so the date check and its logging use the same instant.
        final long currentTimeMillis = System.currentTimeMillis();
        final TimeZoneOption timeZoneMode = (TimeZoneOption) this.timeZoneState.getValue();
        final State maxDateState = this.maxDateState;
        LocalDateTime selectable;
        if (maxDateState != null) {
            selectable = (LocalDateTime) maxDateState.getValue();
        } else {
            selectable = null;
        }
        this.dependencies.getClass();
        timeZoneMode.getClass();
        final TimeZoneOption utc = TimeZoneOption.UTC;
        // The UTC option measures "now" in UTC; any other option uses the device zone.
        final ZoneId userZone = timeZoneMode == utc
            ? TimeZones.UTC
            : TimeZones.DEVICE_ZONE;
        final ZoneId utcZone = TimeZones.UTC;
        final ZonedDateTime selectableDateInUTC = LocalDateTime.ofInstant(Instant.ofEpochMilli(utcTimeMillis), utcZone).atZone(utcZone);
        selectableDateInUTC.getClass();
        final ZonedDateTime todayInUserZone = LocalDateTime.ofInstant(Instant.ofEpochMilli(currentTimeMillis), userZone).atZone(userZone);
        todayInUserZone.getClass();

        selectableDateInUTC.toString();
        todayInUserZone.toString();
        LogFacade.INSTANCE.flush();

        boolean minAllowsToday;
        // In UTC mode the check works on instants: a picker day, given as UTC midnight, passes if
        // it is not after the current instant. Other modes compare only calendar dates, so today's
        // date in the device zone passes whatever the hour.
        if (timeZoneMode == utc) {
            minAllowsToday = selectableDateInUTC.isBefore(todayInUserZone)
                || selectableDateInUTC.isEqual(todayInUserZone);
        } else {
            minAllowsToday = selectableDateInUTC.toLocalDate().isBefore(todayInUserZone.toLocalDate())
                || selectableDateInUTC.toLocalDate().isEqual(todayInUserZone.toLocalDate());
        }

        boolean selectableDateResult = minAllowsToday;
        if (selectable != null) {
            final Instant selectableToEpochMilli = selectable.atZone(utcZone)
                .toInstant();
            // With a bound of midnight on day D, the limit is D's millis minus 1. Day D's own
            // millis is not below that, so D passes, while D-1 is rejected. The bound therefore
            // keeps only days on or after it.
            final long maxAllowedInstant = selectableToEpochMilli.toEpochMilli() - 1L;
            final boolean withinMaxBound = utcTimeMillis < maxAllowedInstant;
            selectableDateResult = minAllowsToday && !withinMaxBound;
        }

        String.valueOf(selectableDateResult);
        LogFacade.INSTANCE.flush();
        return selectableDateResult;
    }

    @Override
    public boolean isSelectableYear(final int year) {
        // Years after the current year are rejected; with a bound, years before the bound's year
        // are rejected too.
        final boolean withinTodayYear = year <= Year.now().getValue();
        final State maxDateState = this.maxDateState;
        boolean result;
        if (maxDateState != null) {
            result = withinTodayYear && ((LocalDateTime) maxDateState.getValue()).getYear() <= year;
        } else {
            result = withinTodayYear;
        }
        return result;
    }
}
