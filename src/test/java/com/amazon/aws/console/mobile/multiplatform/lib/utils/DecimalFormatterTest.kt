package com.amazon.aws.console.mobile.multiplatform.lib.utils

import org.junit.Assert.assertEquals
import org.junit.Test

class DecimalFormatterTest {

    @Test
    fun amountsAreRoundedAndGroupedByThousands() {
        assertEquals("-1,234,567.89", (-1234567.891).toTwoDecimalGroupedString())
        assertEquals("-0.05", (-0.05).toTwoDecimalString())
        assertEquals("0.1", 0.125.toOneDecimalString())
    }

    @Test
    fun metricNamesLoseSpacesAndSlashes() {
        assertEquals("EC2_Lambda", "EC2 / Lambda".cleanUpForMetrics())
    }
}
