/*
 * Removes focus from the focused element whenever the area this pointer handler is attached to
 * receives a tap.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.costexplorer.ui

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope

/**
 * Tap handler that clears focus when the sheet is tapped.
 */
internal class CostFilterTwoLevelSheetTapHandler(private val focusManager: FocusManager) : PointerInputEventHandler {
    override suspend fun PointerInputScope.invoke() {
        // Suspends and handles taps in a loop until the pointer input coroutine is cancelled.
        detectTapGestures(onTap = { focusManager.clearFocus() })
    }
}
