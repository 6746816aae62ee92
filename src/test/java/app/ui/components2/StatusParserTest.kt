package app.ui.components2

import org.junit.Assert.assertEquals
import org.junit.Test

class StatusParserTest {
    @Test
    fun statusMatchesStateNamesIgnoringCaseAndUnderscoresAndFallsBackToUnknown() {
        assertEquals(ResourceState.Running, StatusParser.parseStatus("RUNNING"))
        assertEquals(ResourceState.PartiallyActive, StatusParser.parseStatus("partially_active"))
        assertEquals(ResourceState.Unknown, StatusParser.parseStatus("rebooting"))
        assertEquals(ResourceState.Unknown, StatusParser.parseStatus(""))
    }
}
