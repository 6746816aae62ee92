package analytics

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class MetricParameterTest {
    @Test
    fun nameKeepsOnlyLettersDigitsAndUnderscoresUpTo32Characters() {
        assertEquals("pn_stg_already_enabled", MetricParameter("pn_stg_already_enabled", 1, null).name)
        assertEquals("ui_menu_tap_view_Legal_", MetricParameter("ui menu-tap.view Legal!", 1, null).name)
        assertEquals(32, MetricParameter("x".repeat(40), 1, null).name.length)
    }

    @Test
    fun queryStringNumbersItsKeysAndLeavesOutAMissingDetail() {
        assertEquals("k0=open&m0=1", MetricParameter("open", 1, null).toQueryString(0))
        assertEquals("&k2=open&m2=3&d2=arn", MetricParameter("open", 3, "arn").toQueryString(2))
    }

    @Test
    fun detailIsCutTo1000Characters() {
        assertEquals(1000, MetricParameter("d", 1, "y".repeat(1500)).truncatedDetail()!!.length)
        assertNull(MetricParameter("d", 1, null).truncatedDetail())
    }
}
