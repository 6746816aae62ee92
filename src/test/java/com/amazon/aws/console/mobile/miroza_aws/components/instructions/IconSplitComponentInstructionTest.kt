package com.amazon.aws.console.mobile.miroza_aws.components.instructions

import app.miroza.mirozaAwsJson
import com.amazon.aws.console.mobile.miroza_aws.components.IconSplitComponent
import kotlinx.serialization.json.jsonObject
import org.junit.Assert.assertEquals
import org.junit.Test

class IconSplitComponentInstructionTest {

    /** No component builder is registered for "iconSplit", so the base morph gives an ordinary component: the wrapper shows the instruction's own icon texts. */
    @Test
    fun anIconSplitAroundAnOrdinaryComponentShowsTheInstructionsIconTexts() {
        val layout = """
            {"type": "iconSplit", "iconTitle": "CPU", "iconSubtitle": "80%",
              "properties": {"constants": {"id": "web-1", "title": "web-1"}}}
        """.trimIndent()
        val instruction = IconSplitComponentInstruction.build("iconSplit", mirozaAwsJson.parseToJsonElement(layout).jsonObject, mirozaAwsJson)!!

        val split = instruction.morph(null, null).single() as IconSplitComponent
        assertEquals(Triple("web-1", "CPU", "80%"), Triple(split.title, split.iconTitle, split.iconSubtitle))
    }
}
