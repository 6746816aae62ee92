/*
 * Pairs a graphics Path with a start index and an end index.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.components.ui

import androidx.compose.ui.graphics.Path

internal data class PathSegment(
    val startIndex: Int,
    val endIndex: Int,
    val path: Path
)
