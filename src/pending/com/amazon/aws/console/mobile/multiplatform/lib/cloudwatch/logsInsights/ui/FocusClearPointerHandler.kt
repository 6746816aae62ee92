package com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.logsInsights.ui

import androidx.compose.ui.input.pointer.PointerInputEventHandler
import app.altano.s3_2
import focus.m_2
import m3.a_2

/**
 * Pointer handler that drops focus, for example from a text field, when the user taps.
 */
internal class FocusClearPointerHandler(private val focusManager: m_2) : PointerInputEventHandler {

    override suspend fun a4.b0_2.invoke() {
        // Clears the focus on a tap
        s3_2.f(this, null, { _: a_2 -> m_2.a(focusManager) }, 7)
    }
}
