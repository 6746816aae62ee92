package com.amazon.aws.console.mobile.multiplatform.lib.q.ui

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.unit.dp

/**
 * Pointer-input handler that maps taps on a pie plot to slice selection.
 *
 * Tapping a slice selects it and reports it through [onSliceTap]; tapping the already active
 * slice clears the selection. A tap that hits no slice leaves the active slice unchanged.
 */
internal class PiePlotSliceTapHandler(
    private val ringThicknessDp: Float,
    private val slices: List<Pair<String, Double>>,
    private val total: Double,
    private val onSliceTap: (label: String, percent: Double) -> Unit,
    private val activeIndex: MutableState<Int?>,
) : PointerInputEventHandler {

    override suspend operator fun PointerInputScope.invoke() {
        // The ring thickness is converted from dp to pixels once, before any tap arrives, because
        // tap positions and the pointer area size are in pixels.
        val ringThicknessPx = ringThicknessDp.dp.toPx()
        detectTapGestures { pos ->
            val idx = sliceIndexAt(
                x = pos.x,
                y = pos.y,
                width = size.width,
                height = size.height,
                ringThicknessPx = ringThicknessPx,
                sliceValues = slices,
                total = total,
            ) ?: return@detectTapGestures
            val current = activeIndex.value
            // Tapping a different slice switches the selection; tapping the active one toggles it
            // off.
            val isNewSelection = current == null || current != idx
            activeIndex.value = if (isNewSelection) idx else null
            if (isNewSelection) {
                val s = slices[idx]
                // The callback fires only when a slice becomes selected, never when a selection is
                // cleared.
                onSliceTap(s.first, s.second)
            }
        }
    }
}
