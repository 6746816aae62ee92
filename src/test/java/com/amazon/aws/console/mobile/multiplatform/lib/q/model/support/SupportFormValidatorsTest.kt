package com.amazon.aws.console.mobile.multiplatform.lib.q.model.support

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

class SupportFormValidatorsTest {
    @Test
    fun additionalContactsAreSplitOnCommasAndSemicolonsAndEachMustBeAnAddress() {
        assertTrue(SupportFormValidators.isValidAdditionalContacts("  "))
        assertEquals(listOf("a@b.co", "c@d.org"), SupportFormValidators.parseAdditionalContacts(" a@b.co ,; c@d.org "))
        assertTrue(SupportFormValidators.isValidAdditionalContacts("a@b.co; c@d.org"))
        assertFalse(SupportFormValidators.isValidAdditionalContacts(",;"))
        assertFalse(SupportFormValidators.isValidAdditionalContacts("a@b.co, not-an-address"))
        val eleven = (1..11).joinToString(",") { "user$it@example.com" }
        assertFalse(SupportFormValidators.isValidAdditionalContacts(eleven))
        assertTrue(SupportFormValidators.isValidAdditionalContacts(eleven.substringAfter(",")))
    }

    @Test
    fun attachmentChecksRunInOrderAndOnlyTheLastExtensionCounts() {
        val max = SupportFormValidators.MAX_ATTACHMENT_FILE_SIZE_BYTES
        assertEquals(
            AttachmentValidationFailure.LimitReached,
            SupportFormValidators.validateAttachment("big.exe", max + 1, listOf("a", "b", "c")),
        )
        assertNull(SupportFormValidators.validateAttachment("exact.log", max, emptyList()))
        assertEquals(AttachmentValidationFailure.TooLarge("f.log"), SupportFormValidators.validateAttachment("f.log", max + 1, emptyList()))
        assertEquals(AttachmentValidationFailure.Duplicate("a.txt"), SupportFormValidators.validateAttachment("a.txt", 1, listOf("a.txt")))
        assertEquals(AttachmentValidationFailure.Disallowed("run.EXE"), SupportFormValidators.validateAttachment("run.EXE", 1, emptyList()))
        assertNull(SupportFormValidators.validateAttachment("x.exe.txt", 1, emptyList()))
        assertNull(SupportFormValidators.validateAttachment("README", 1, emptyList()))
    }

    @Test
    fun anAttachmentSetExpiresAtItsExpiryAndNotWithoutOne() {
        val expiries = mapOf("set-1" to 100L)
        assertTrue(SupportFormValidators.isAttachmentSetExpired("set-1", 100L) { expiries[it] })
        assertFalse(SupportFormValidators.isAttachmentSetExpired("set-1", 99L) { expiries[it] })
        assertFalse(SupportFormValidators.isAttachmentSetExpired("unknown", 1_000L) { expiries[it] })
        assertFalse(SupportFormValidators.isAttachmentSetExpired(null, 1_000L) { expiries[it] })
    }
}
