package app.cost

import com.amazon.aws.console.mobile.model.cost.Cost
import com.amazon.aws.console.mobile.model.cost.CostUsageProcessedResponseItem
import com.amazon.aws.console.mobile.model.cost.CostUsageRawResponseItem
import com.amazon.aws.console.mobile.model.cost.Group
import com.amazon.aws.console.mobile.model.cost.TimePeriod
import org.junit.Assert.assertEquals
import org.junit.Test
import java.util.Locale
import com.amazon.aws.console.mobile.model.Cost as Amount

class CostUtilsTest {

    private fun group(name: String, amount: String) = Group(listOf(name), mapOf("UnblendedCost" to Amount(amount, "USD")))

    @Test
    fun processedItemsListTheFiveLargestGroupsAndFoldTheRestIntoOthers() {
        val period = TimePeriod(end = "2024-03-02", start = "2024-03-01")
        val raw = CostUsageRawResponseItem(
            estimated = false,
            groups = listOf(
                group("EC2", "10"), group("S3", "2"), group("Lambda", "7"), group("RDS", "5"),
                group("SNS", "1"), group("SQS", "3"), group("KMS", "0.5"),
            ),
            timePeriod = period,
            total = mapOf("UnblendedCost" to Amount("0", "USD")),
        )
        @Suppress("UNCHECKED_CAST")
        val items = CostUtils.buildProcessedItems(listOf(raw), Cost()) as List<CostUsageProcessedResponseItem>
        val groups = items.single().groups
        assertEquals(listOf("EC2", "Lambda", "RDS", "SQS", "S3", "Others"), groups.map { it.itemName })
        assertEquals(1.5f, groups.last().value, 0.0001f)
        assertEquals(28.5f, items.single().dailyTotal, 0.0001f)
    }

    @Test
    fun processedTotalIsNotAddedOnTopOfTheReportedTotal() {
        val raw = CostUsageRawResponseItem(
            estimated = false,
            groups = listOf(group("EC2", "10"), group("S3", "2")),
            timePeriod = TimePeriod(end = "2024-03-02", start = "2024-03-01"),
            total = mapOf("UnblendedCost" to Amount("12", "USD")),
        )
        @Suppress("UNCHECKED_CAST")
        val items = CostUtils.buildProcessedItems(listOf(raw), Cost()) as List<CostUsageProcessedResponseItem>
        assertEquals(12f, items.single().dailyTotal, 0.0001f)
    }

    @Test
    fun currencyUsesTheSymbolOfItsCode() {
        assertEquals("€12.50", CostUtils.formatCurrency("EUR", 12.5f))
        assertEquals("$3.00", CostUtils.formatCurrency("XYZ", 3f))
    }

    @Test
    fun currencySymbolIsSwappedUnderAnotherDefaultLocale() {
        val saved = Locale.getDefault()
        Locale.setDefault(Locale.UK)
        try {
            assertEquals("€12.50", CostUtils.formatCurrency("EUR", 12.5f))
        } finally {
            Locale.setDefault(saved)
        }
    }
}
