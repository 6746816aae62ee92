/*
 * A stateless singleton pointer handler that runs tap detection and passes each recognized tap to
 * an empty function, so taps are detected but trigger nothing.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.alarms.ui

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope

internal object IgnorePointerTapHandler : PointerInputEventHandler {
    override suspend fun PointerInputScope.invoke() {
        detectTapGestures(
            onTap = { ignorePointerEvent(it) }
        )
    }

    private fun ignorePointerEvent(offset: Offset) {}
}
