/*
 * Renders SectionHeaderColumnStatisticUI in design-time previews, one for each mix of its four
 * text arguments. The cases are all filled, values only, labels only, a left title paired with a
 * right value, each side alone, and overlong text in every field. An empty string marks each
 * argument that a case leaves unset.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.components.preview

import com.amazon.aws.console.mobile.multiplatform.lib.components.ui.SectionHeaderColumnStatisticUI
import androidx.compose.runtime.Composable
import org.jetbrains.compose.ui.tooling.preview.Preview

@Preview
@Composable
fun previewFullStatistics() {
    SectionHeaderColumnStatisticUI(
        leftTitle = "CPU Utilization",
        leftSubtitle = "12.5%",
        rightTitle = "Memory Usage",
        rightSubtitle = "45.8%"
    )
}

@Preview
@Composable
fun previewValuesOnly() {
    SectionHeaderColumnStatisticUI(
        leftTitle = "",
        leftSubtitle = "12.5%",
        rightTitle = "",
        rightSubtitle = "45.8%"
    )
}

/**
 * Mixes the sides: the left title is paired with the right subtitle, while the left subtitle and
 * right title stay empty.
 */
@Preview
@Composable
fun previewSingleStatistic() {
    SectionHeaderColumnStatisticUI(
        leftTitle = "CPU Utilization",
        leftSubtitle = "",
        rightTitle = "",
        rightSubtitle = "45.8%"
    )
}

/**
 * Mirror of previewCpuWithValue, where only the right side gets a title and a value.
 */
@Preview
@Composable
fun previewMemoryStatistic() {
    SectionHeaderColumnStatisticUI(
        leftTitle = "",
        leftSubtitle = "",
        rightTitle = "Memory Usage",
        rightSubtitle = "45.8%"
    )
}

@Preview
@Composable
fun previewLabelsOnly() {
    SectionHeaderColumnStatisticUI(
        leftTitle = "CPU Utilization",
        leftSubtitle = "",
        rightTitle = "Memory Usage",
        rightSubtitle = ""
    )
}

/**
 * Every field gets a sentence far wider than a header row, so both columns overflow at the same
 * time.
 */
@Preview
@Composable
fun previewLongText() {
    SectionHeaderColumnStatisticUI(
        leftTitle = "This is a very long title that should be truncated with ellipsis when it exceeds the available space",
        leftSubtitle = "This is a very long subtitle that should be truncated with ellipsis when it exceeds the available space",
        rightTitle = "This is also a very long title that should be truncated with ellipsis when it exceeds the available space",
        rightSubtitle = "This is also a very long subtitle that should be truncated with ellipsis when it exceeds the available space"
    )
}

@Preview
@Composable
fun previewCpuWithValue() {
    SectionHeaderColumnStatisticUI(
        leftTitle = "CPU Utilization",
        leftSubtitle = "12.5%",
        rightTitle = "",
        rightSubtitle = ""
    )
}
