package com.amazon.aws.console.mobile.multiplatform.lib.q.model.support

import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test

/**
 * The support form offers only the severities that the account's support plan allows.
 */
class SeverityForPlanTest {
    private val all = listOf("low", "normal", "high", "urgent", "critical").map { SeverityLevel(it, it, 0) }

    private fun codes(plan: String?, type: SupportIssueType) =
        DescribeSeverityLevelsKt.filteredForPlan(all, plan, type).map { it.code }

    @Test
    fun severitiesFollowThePlanAndTheIssueType() {
        assertEquals(listOf("low", "normal"), codes("developer", SupportIssueType.CUSTOMER_SERVICE))
        assertEquals(listOf("low"), codes("basic", SupportIssueType.CUSTOMER_SERVICE))
        assertEquals(listOf("low", "normal", "high", "urgent"), codes("enterpriseOnRamp", SupportIssueType.TECHNICAL))
        assertEquals(all.map { it.code }, codes("developer", SupportIssueType.TECHNICAL))
        // No plan, or one the app does not know: nothing is hidden.
        assertSame(all, DescribeSeverityLevelsKt.filteredForPlan(all, null, SupportIssueType.CUSTOMER_SERVICE))
        assertSame(all, DescribeSeverityLevelsKt.filteredForPlan(all, "diamond", SupportIssueType.TECHNICAL))
    }
}
