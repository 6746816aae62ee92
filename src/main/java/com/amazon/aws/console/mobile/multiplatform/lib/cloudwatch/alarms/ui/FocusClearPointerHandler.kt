/*
 * Clears focus from whatever holds it whenever the pointer input region this handler is attached
 * to sees a tap.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.alarms.ui

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope

/**
 * To clear focus on tap
 */
internal class FocusClearPointerHandler(private val focusManager: FocusManager) :
    PointerInputEventHandler {
    override suspend fun PointerInputScope.invoke() {
        // Suspends for as long as the pointer input is active, so every tap clears focus, not just
        // the first.
        detectTapGestures {
            focusManager.clearFocus()
        }
    }
}
