/*
 * Clears focus through the given FocusManager on each tap inside the region this pointer handler
 * is attached to; detectTapGestures keeps listening, so every later tap clears focus again.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.logsInsights.ui

import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.geometry.Offset

internal class FocusClearPointerHandler(private val focusManager: FocusManager) : PointerInputEventHandler {

    override suspend fun androidx.compose.ui.input.pointer.PointerInputScope.invoke() {
        // Clears the focus on a tap
        detectTapGestures(onTap = { _: Offset -> focusManager.clearFocus() })
    }
}
