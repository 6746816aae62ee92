package miroza.ext

import kotlinx.datetime.Clock
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toLocalDateTime

/**
 * Value of the "{current_date_time}" placeholder: the current UTC time as
 * year-month-dayThour:minute:second.millisZ, each field zero-padded (e.g. 2024-03-07T09:05:02.045Z).
 */
class CurrentDateTimePlaceholder : () -> String {
    override fun invoke(): String {
        val now = Clock.System.now()
        val utcDate = now.toLocalDateTime(TimeZone.UTC)
        return utcDate.year.toString().padStart(4, '0') + "-" +
            utcDate.monthNumber.toString().padStart(2, '0') + "-" +
            utcDate.dayOfMonth.toString().padStart(2, '0') + "T" +
            utcDate.hour.toString().padStart(2, '0') + ":" +
            utcDate.minute.toString().padStart(2, '0') + ":" +
            utcDate.second.toString().padStart(2, '0') + "." +
            (now.toEpochMilliseconds() % 1000).toString().padStart(3, '0') + "Z"
    }
}
