/*
 * Defines Compose previews for the row statistic grid. Each plain composable builds a grid
 * component through the rowStatisticGridComponent builder, fills it with statisticComponent
 * children and passes the result to RowStatisticGridUI. The four @Preview functions each wrap one
 * of those builders in a Material3 Surface, so the grid is drawn on the theme's surface background
 * and content color. The builders vary the columns list, the distribution mode and the number of
 * children, while every child reuses the same id.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.components.preview

import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import com.amazon.aws.console.mobile.multiplatform.lib.components.ui.RowStatisticGridUI
import com.amazon.aws.console.mobile.multiplatform.lib.components.ui.emptyInteractionPerformer
import com.amazon.aws.console.mobile.miroza_aws.components.FillMode
import com.amazon.aws.console.mobile.miroza_aws.components.rowStatisticGridComponent
import com.amazon.aws.console.mobile.miroza_aws.components.statisticComponent

/**
 * Baseline case with no distribution call, so whatever mode the builder sets by default applies.
 * It has four children, one of them with a longer subtitle, and passes emptyInteractionPerformer
 * in place of a real performer.
 */
@Composable
fun rowStatisticGridPreviewDefault() {
    RowStatisticGridUI(rowStatisticGridComponent {
        // The list holds two entries, 1 and 3, the same values used by the five-child builder
        // further down.
        columns(listOf(1, 3))
        children(
            listOf(
                statisticComponent {
                    id("statistic")
                    title("7")
                    subtitle("Subtitle")
                },
                statisticComponent {
                    id("statistic")
                    title("2")
                    subtitle("Another subtitle a little bit long")
                },
                statisticComponent {
                    id("statistic")
                    title("5")
                    subtitle("Subtitle")
                },
                statisticComponent {
                    id("statistic")
                    title("3")
                    subtitle("Another subtitle")
                }
            )
        )
    }, emptyInteractionPerformer)
}

@Preview
@Composable
fun wrapRowStatisticGridPreviewDefault() {
    Surface {
        rowStatisticGridPreviewDefault()
    }
}

/**
 * Fill case with a single-entry columns list and exactly two short children, the smallest grid in
 * the file.
 */
@Composable
fun rowStatisticGridPreviewFill() {
    RowStatisticGridUI(rowStatisticGridComponent {
        columns(listOf(2))
        distribution(FillMode.Fill)
        children(
            listOf(
                statisticComponent {
                    id("statistic")
                    title("1")
                    subtitle("Subtitle")
                },
                statisticComponent {
                    id("statistic")
                    title("2")
                    subtitle("Another subtitle")
                }
            )
        )
    }, emptyInteractionPerformer)
}

@Preview
@Composable
fun wrapRowStatisticGridPreviewFill() {
    Surface {
        rowStatisticGridPreviewFill()
    }
}

/**
 * Snap case with two column entries and four children, two of which carry longer subtitles.
 */
@Composable
fun rowStatisticGridPreviewSnap() {
    RowStatisticGridUI(rowStatisticGridComponent {
        columns(listOf(2, 3))
        distribution(FillMode.Snap)
        children(
            listOf(
                statisticComponent {
                    id("statistic")
                    title("1")
                    subtitle("Subtitle")
                },
                statisticComponent {
                    id("statistic")
                    title("2")
                    subtitle("Another subtitle a little bit long")
                },
                statisticComponent {
                    id("statistic")
                    title("3")
                    subtitle("Subtitle")
                },
                statisticComponent {
                    id("statistic")
                    title("4")
                    subtitle("Another subtitle text sample")
                }
            )
        )
    }, emptyInteractionPerformer)
}

@Preview
@Composable
fun rowStatisticGridPreviewFillWrapper() {
    // This wrapper renders the Snap builder, so the Fill builder is previewed only through
    // wrapRowStatisticGridPreviewFill.
    Surface {
        rowStatisticGridPreviewSnap()
    }
}

/**
 * The grid call passes only the component, so RowStatisticGridUI must declare a default for its
 * second parameter, while the other builders pass emptyInteractionPerformer explicitly.
 */
@Composable
fun rowStatisticGridPreviewFiveColumns() {
    // Uses the default interaction performer
    RowStatisticGridUI(rowStatisticGridComponent {
        columns(listOf(1, 3))
        // Five children with long subtitles that may not fit on one line.
        children(
            listOf(
                statisticComponent {
                    id("statistic")
                    title("7")
                    subtitle("This Subtitle is Long to fit length but it might not fit one line")
                },
                statisticComponent {
                    id("statistic")
                    title("2")
                    subtitle("Another subtitle is also very long")
                },
                statisticComponent {
                    id("statistic")
                    title("5")
                    // This is the only child in the file that sets a type; every other child keeps
                    // the type the builder assigns when none is given.
                    type("statisticIconStatus")
                    subtitle("Active")
                },
                statisticComponent {
                    id("statistic")
                    title("3")
                    subtitle("Another subtitle is kinda short")
                },
                statisticComponent {
                    id("statistic")
                    title("6")
                    subtitle("Another subtitle")
                }
            )
        )
    })
}

@Preview
@Composable
fun wrapRowStatisticGridPreviewFiveColumns() {
    // Surface supplies the background and content color for the five-child preview.
    Surface {
        rowStatisticGridPreviewFiveColumns()
    }
}
