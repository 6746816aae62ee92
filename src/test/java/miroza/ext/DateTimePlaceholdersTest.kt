package miroza.ext

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import java.time.Instant

class DateTimePlaceholdersTest {
    @Test
    fun currentDateTimeIsTheUtcTimeWithZeroPaddedFieldsAndMillis() {
        val placeholder = DateTimePlaceholders.placeholders["{current_date_time}"] as () -> String

        val before = Instant.now().toEpochMilli()
        val text = placeholder()
        val after = Instant.now().toEpochMilli()

        assertTrue(text, Regex("""\d{4}-\d{2}-\d{2}T\d{2}:\d{2}:\d{2}\.\d{3}Z""").matches(text))
        val parsed = Instant.parse(text).toEpochMilli()
        assertTrue(parsed in before..after)
    }

    @Test
    fun theTableHoldsOnlyTheDateTimePlaceholder() {
        assertEquals(setOf("{current_date_time}"), DateTimePlaceholders.placeholders.keys)
    }
}
