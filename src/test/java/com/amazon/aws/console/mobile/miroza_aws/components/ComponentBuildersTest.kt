package com.amazon.aws.console.mobile.miroza_aws.components

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class ComponentBuildersTest {
    @Test
    fun aRowBuiltWithoutAnIdTakesItsTitleAndTheRowDefaults() {
        val row = RowDsl.rowComponent { builder ->
            (builder as RowComponentBuilder).title("Instances")
            builder.subtitle("3 running")
            builder.group("ec2")
        }

        assertEquals("row", row.type)
        assertEquals("Instances", row.id)
        assertEquals("3 running", row.subtitle)
        assertEquals("ec2", row.group)
        assertTrue(row.isEnabled)
        assertFalse(row.isHidden)
        assertFalse(row.truncated)
        assertEquals("", row.image)
    }

    @Test
    fun theDefaultScopeBuildsADefaultComponent() {
        val item = component {
            type("debug")
            title("data")
        }

        assertEquals("debug", item.type)
        assertEquals("data", item.id)
    }
}
