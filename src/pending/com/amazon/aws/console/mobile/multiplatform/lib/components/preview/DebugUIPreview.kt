/*
 * Feeds DebuggerUI two row components whose type is "debug" and whose title holds JSON text, one
 * flat and one nested, with emptyInteractionPerformer as the delegate.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.components.preview

import com.amazon.aws.console.mobile.multiplatform.lib.components.ui.DebuggerUI
import com.amazon.aws.console.mobile.miroza_aws.components.RowComponentBuilder
import com.amazon.aws.console.mobile.miroza_aws.components.rowComponent
import androidx.compose.runtime.Composable

@Composable
fun debugPreview() {
    DebuggerUI(
        component = rowComponent(::configureDebug),
        interactionDelegate = emptyInteractionPerformer
    )
}

/**
 * The JSON inside the title declares type "row", while the builder's own type is "debug". Its
 * inner quotes are escaped so it stays a single Kotlin string.
 */
private fun configureDebug(builder: RowComponentBuilder) {
    builder.apply {
        type("debug")
        title("{\"id\":\"test-component\",\"type\":\"row\",\"title\":\"Test Row\",\"subtitle\":\"This is a test subtitle\"}")
        subtitle("Debug Component")
    }
}

@Composable
fun complexDebugPreview() {
    // Builds the row inline with a trailing lambda rather than a named configure function.
    DebuggerUI(
        component = rowComponent{
            type("debug")
            // trimIndent drops the blank first and last lines of the raw string and strips the
            // shared leading indent, so the JSON starts at column zero.
            title("""
                    {
                      "id": "complex-component",
                      "type": "row",
                      "title": "Complex Component",
                      "subtitle": "With nested data",
                      "metadata": {
                        "level": 1,
                        "nested": {
                          "value": "test",
                          "array": [1, 2, 3]
                        }
                      }
                    }
                """.trimIndent())
            subtitle("Complex Debug Component")
        },
        interactionDelegate = emptyInteractionPerformer
    )
}
