package app.ui3

import org.junit.Assert.assertEquals
import org.junit.Test

class CompactNumberFormatterTest {

    @Test
    fun axisValuesShortenWithSuffixesAboveAThousand() {
        val formatter = CompactNumberFormatter()
        assertEquals("999.5", formatter.getFormattedValue(999.5f))
        assertEquals("1.5K", formatter.getFormattedValue(1500f))
        assertEquals("2.5M", formatter.getFormattedValue(2_500_000f))
    }

    @Test
    fun valuesPastTheLastSuffixKeepIt() {
        assertEquals("2500T", CompactNumberFormatter().getFormattedValue(2.5e15f))
    }
}
