package app.util

import org.junit.Assert.assertEquals
import org.junit.Test

/** Service names become the keys the services screens look pages up by. */
class FormatHelpersTest {
    @Test
    fun serviceNameLosesItsSpacesAndItsSlashesBecomeUnderscores() {
        assertEquals("Billing_CostManagement", FormatHelpers.sanitizeName("Billing / Cost Management"))
    }
}
