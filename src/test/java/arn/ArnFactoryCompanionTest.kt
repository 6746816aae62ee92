package arn

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class ArnFactoryCompanionTest {
    @Test
    fun readsAllFivePartsAndKeepsColonsInTheResource() {
        val arn = ArnFactoryCompanion.parse("arn:aws:sns:us-east-1:123456789012:topic:sub")!!
        assertEquals("aws", arn.partition)
        assertEquals("sns", arn.service)
        assertEquals("us-east-1", arn.region)
        assertEquals("123456789012", arn.accountId)
        assertEquals("topic:sub", arn.resource)
    }

    @Test
    fun textThatIsNoResourceNameGivesNull() {
        assertNull(ArnFactoryCompanion.parse("not-an-arn"))
        assertNull(ArnFactoryCompanion.parse("urn:aws:sns:us-east-1:1:topic"))
        assertNull(ArnFactoryCompanion.parse("arn:aws:s3"))
    }
}
