/*
 * A pointer handler that runs tap detection and, for each recognized tap, calls clearFocus on the
 * FocusManager supplied at construction, so tapping the area drops focus from whichever element
 * holds it.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.alarms.ui

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope

internal class PointerClearFocusHandler(private val focusManager: FocusManager) : PointerInputEventHandler {
    override suspend fun PointerInputScope.invoke() {
        detectTapGestures(
            onTap = { onPointerClearFocus(focusManager, it) }
        )
    }

    private fun onPointerClearFocus(focusManager: FocusManager, offset: Offset) = focusManager.clearFocus()
}
