package com.amazon.aws.console.mobile.multiplatform.lib.network;

import timezone.TimeZone2;

import app.util.DateTimeConverter;

import strings.StringUtils;

import datetime.Instant2;

import java.time.LocalDateTime;

/**
 * Formats an instant as ISO 8601 yyyyMMdd'T'HHmmss'Z', the date format used when signing AWS requests.
 */
public final class DateFetcherKt {
    /**
     * Converts to UTC first, so the trailing Z is accurate whatever the device time zone.
     */
    public static final String awsISO8601(Instant2 $this$awsISO8601) {
        LocalDateTime localDate = DateTimeConverter.convert($this$awsISO8601, TimeZone2.UTC).localDateTime;
        // Each field is zero-padded to a fixed width, so 2024-03-05 09:07:02 UTC becomes
        // 20240305T090702Z, always 16 characters.
        StringBuilder builder = (new StringBuilder()).append(StringUtils.padLeft(4, String.valueOf(localDate.getYear()))).append(StringUtils.padLeft(2, String.valueOf(localDate.getMonthValue()))).append(StringUtils.padLeft(2, String.valueOf(localDate.getDayOfMonth()))).append("T");
        return builder.append(StringUtils.padLeft(2, String.valueOf(localDate.getHour()))).append(StringUtils.padLeft(2, String.valueOf(localDate.getMinute()))).append(StringUtils.padLeft(2, String.valueOf(localDate.getSecond()))).append("Z").toString();
    }
}
