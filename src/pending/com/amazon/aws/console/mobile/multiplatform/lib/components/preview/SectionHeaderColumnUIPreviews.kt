/*
 * Previews SectionHeaderColumnUI with both columns filled, both overlong, and each column alone.
 * In the single-column cases the other column is an empty string.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.components.preview

import com.amazon.aws.console.mobile.multiplatform.lib.components.ui.SectionHeaderColumnUI
import androidx.compose.runtime.Composable
import org.jetbrains.compose.ui.tooling.preview.Preview

@Preview
@Composable
fun previewTwoColumns() {
    SectionHeaderColumnUI(
        columnLeft = "Left Column",
        columnRight = "Right Column"
    )
}

/**
 * Both strings are longer than one row, so overflow shows on each side at once.
 */
@Preview
@Composable
fun previewLongColumns() {
    SectionHeaderColumnUI(
        columnLeft = "This is a very long text that should be truncated with ellipsis when it exceeds the available space",
        columnRight = "This is also a very long text that should be truncated with ellipsis when it exceeds the available space"
    )
}

@Preview
@Composable
fun previewRightColumnOnly() {
    SectionHeaderColumnUI(
        columnLeft = "",
        columnRight = "Right Column"
    )
}

/**
 * Counterpart of previewRightColumnOnly, with the sides swapped.
 */
@Preview
@Composable
fun previewLeftColumnOnly() {
    SectionHeaderColumnUI(
        columnLeft = "Left Column",
        columnRight = ""
    )
}
