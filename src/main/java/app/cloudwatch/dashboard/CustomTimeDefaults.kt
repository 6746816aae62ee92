package app.cloudwatch.dashboard

import java.time.LocalDateTime
import java.time.temporal.ChronoUnit

/**
 * The absolute range a new [CustomTimeScreenState] holds ready for when the mode is switched to
 * absolute: the same last 3 hours as the relative default, to the minute, read when asked, in UTC
 * (the state's default time zone, in which the range is read).
 */
object CustomTimeDefaults {
    val absoluteEnd: LocalDateTime
        get() = LocalDateTime.now(TimeZones.UTC).truncatedTo(ChronoUnit.MINUTES)

    val absoluteStart: LocalDateTime
        get() = absoluteEnd.minusHours(3)
}
