/*
 * Removes focus from the focused element on every tap inside the area this pointer handler is
 * installed on.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.costexplorer.ui

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope

/**
 * Tap handler that clears focus when the sheet is tapped.
 */
internal class CostResourceFilterSheetTapHandler(private val focusManager: FocusManager) : PointerInputEventHandler {
    override suspend fun PointerInputScope.invoke() {
        // Suspends and handles taps repeatedly until the pointer input coroutine is cancelled.
        detectTapGestures(onTap = { focusManager.clearFocus() })
    }
}
