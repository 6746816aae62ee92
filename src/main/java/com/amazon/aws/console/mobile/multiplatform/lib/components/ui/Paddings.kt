/*
 * Holds mutable per-edge padding values, each defaulting to PADDING_L.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.components.ui

import androidx.compose.ui.unit.Dp
import com.amazon.aws.console.mobile.multiplatform.lib.theme.PADDING_L

data class Paddings(
    var top: Dp = PADDING_L,
    var bottom: Dp = PADDING_L,
    var start: Dp = PADDING_L,
    var end: Dp = PADDING_L
)
