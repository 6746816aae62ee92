/*
 * Holds optional active-segment container and content colors, each null by default.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.components.ui

import androidx.compose.ui.graphics.Color

data class ACMASegmentedButtonColors(
    val activeContainerColor: Color? = null,
    val activeContentColor: Color? = null,
)
