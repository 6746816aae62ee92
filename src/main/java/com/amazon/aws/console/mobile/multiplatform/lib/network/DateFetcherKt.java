/*
 * Builds the compact UTC timestamp by converting the instant to a UTC wall-clock time and
 * zero-padding each field.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.network;

import kotlin.text.StringsKt;

import kotlinx.datetime.ConvertersKt;
import kotlinx.datetime.Instant;
import kotlinx.datetime.TimeZone;
import kotlinx.datetime.TimeZoneKt;

import java.time.LocalDateTime;

/**
 * Formats an instant as ISO 8601 yyyyMMdd'T'HHmmss'Z', the date format used when signing AWS requests.
 */
public final class DateFetcherKt {
    public static final String awsISO8601(Instant instant) {
        // The instant is read in UTC regardless of the device time zone, which is why the suffix
        // "Z" can be appended; fractional seconds are dropped.
        LocalDateTime localDate = ConvertersKt.toJavaLocalDateTime(TimeZoneKt.toLocalDateTime(instant, TimeZone.Companion.getUTC()));
        // padStart only adds leading zeros, so a month of 3 becomes "03" and a year of 987 becomes
        // "0987".
        StringBuilder builder = (new StringBuilder()).append(StringsKt.padStart(String.valueOf(localDate.getYear()), 4, '0')).append(StringsKt.padStart(String.valueOf(localDate.getMonthValue()), 2, '0')).append(StringsKt.padStart(String.valueOf(localDate.getDayOfMonth()), 2, '0')).append("T");
        return builder.append(StringsKt.padStart(String.valueOf(localDate.getHour()), 2, '0')).append(StringsKt.padStart(String.valueOf(localDate.getMinute()), 2, '0')).append(StringsKt.padStart(String.valueOf(localDate.getSecond()), 2, '0')).append("Z").toString();
    }
}
