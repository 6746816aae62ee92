/*
 * Seven independent composable functions each show one layout case of RowStatisticUI with fixed
 * sample data. Every function builds a row with the rowStatisticComponent builder. It fills the
 * row's children with statisticComponent builders and hands the result, along with
 * emptyInteractionPerformer, to RowStatisticUI. Each call sits inside MaterialTheme and Surface.
 * The functions share no state and need no call order, so each can be changed or removed alone.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.components.preview

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import com.amazon.aws.console.mobile.multiplatform.lib.components.ui.RowStatisticUI
import com.amazon.aws.console.mobile.multiplatform.lib.components.ui.emptyInteractionPerformer
import com.amazon.aws.console.mobile.miroza_aws.components.StatusCategories
import com.amazon.aws.console.mobile.miroza_aws.components.rowStatisticComponent
import com.amazon.aws.console.mobile.miroza_aws.components.statisticComponent

/**
 * Preview for row with port information statistics
 */
@Composable
fun wrapPortInformationPreview() {
    // MaterialTheme supplies the Material 3 colours and typography that the row reads, and Surface
    // paints a background beneath it. Every function below uses this same two-level wrapping.
    MaterialTheme {
        Surface {
            // RowStatisticUI takes two arguments: the built component, and
            // emptyInteractionPerformer as its interaction performer.
            RowStatisticUI(
                rowStatisticComponent {
                    title("Port Information")
                    // The children are passed as one list, so they appear in the order written
                    // here.
                    children(listOf(
                        statisticComponent {
                            // Ids only need to differ within one row, which is why every function
                            // reuses "stat1", "stat2" and so on.
                            id("stat1")
                            title("Port Range")
                            subtitle("0-65535")
                            // Both children carry the same type string, so they differ only in
                            // title and subtitle values such as the range text "0-65535" and the
                            // single port "80".
                            type("StatisticPort")
                        },
                        statisticComponent {
                            id("stat2")
                            title("Specific Port")
                            subtitle("80")
                            type("StatisticPort")
                        }
                    ))
                },
                emptyInteractionPerformer
            )
        }
    }
}

/**
 * Preview for row statistic status icons
 */
@Composable
fun wrapStatusIconsPreview() {
    MaterialTheme {
        Surface {
            RowStatisticUI(
                rowStatisticComponent {
                    title("Status Icons")
                    subtitle("Different status types")
                    children(listOf(
                        statisticComponent {
                            id("stat1")
                            title("Active")
                            subtitle("Active")
                            type("StatisticIconStatus")
                        },
                        statisticComponent {
                            id("stat2")
                            title("Pending")
                            subtitle("Pending")
                            type("StatisticIconStatus")
                        },
                        statisticComponent {
                            id("stat3")
                            title("Inactive")
                            subtitle("Inactive")
                            type("StatisticIconStatus")
                        }
                    ))
                },
                emptyInteractionPerformer
            )
        }
    }
}

/**
 * Preview for row with multiple statistic types
 */
@Composable
fun wrapMultipleStatisticsPreview() {
    MaterialTheme {
        Surface {
            RowStatisticUI(
                rowStatisticComponent {
                    title("Multiple Statistics")
                    subtitle("With different types")
                    children(listOf(
                        statisticComponent {
                            id("stat1")
                            title("Default")
                            subtitle("Value 1")
                            type("Statistic")
                        },
                        statisticComponent {
                            id("stat2")
                            title("Status")
                            subtitle("Active")
                            type("StatisticStatus")
                            // StatusCategories wraps a one-item list whose single entry matches
                            // this child's subtitle text, "Active".
                            dataStatusCategories(StatusCategories(listOf("Active")))
                        }
                    ))
                },
                emptyInteractionPerformer
            )
        }
    }
}

/**
 * Preview for row with one visible and one hidden statistic
 */
@Composable
fun wrapVisibleAndHiddenPreview() {
    MaterialTheme {
        Surface {
            RowStatisticUI(
                rowStatisticComponent {
                    title("Visible and Hidden")
                    children(listOf(
                        statisticComponent {
                            id("stat1")
                            title("Visible")
                            subtitle("Shown")
                        },
                        statisticComponent {
                            id("stat2")
                            title("Hidden")
                            subtitle("Not Shown")
                            // Only the middle child sets isHidden(true), placing it between two
                            // children that leave the flag unset.
                            isHidden(true)
                        },
                        statisticComponent {
                            id("stat3")
                            title("Also Visible")
                            subtitle("Shown")
                        }
                    ))
                },
                emptyInteractionPerformer
            )
        }
    }
}

/**
 * Preview for simple row statistic
 */
@Composable
fun wrapSimpleRowPreview() {
    MaterialTheme {
        Surface {
            // This is the smallest case: a row title, a row subtitle and one child with no type,
            // flags or status categories.
            RowStatisticUI(
                rowStatisticComponent {
                    title("Row Title")
                    subtitle("Row Subtitle")
                    children(listOf(
                        statisticComponent {
                            id("stat1")
                            title("Statistic 1")
                            subtitle("Value 1")
                        }
                    ))
                },
                emptyInteractionPerformer
            )
        }
    }
}

/**
 * Preview for row with CloudWatch alarm statistics
 */
@Composable
fun wrapCloudWatchAlarmsPreview() {
    MaterialTheme {
        Surface {
            RowStatisticUI(
                rowStatisticComponent {
                    title("CloudWatch Alarms")
                    // Of all the rows in this file, only this one sets accessoryTitle.
                    accessoryTitle("1 in alarm")
                    subtitle("Monitoring metrics")
                    children(listOf(
                        statisticComponent {
                            id("stat1")
                            title("Total Alarms")
                            // The count is passed as the string "5", because subtitle takes text
                            // just as in the other children.
                            subtitle("5")
                        },
                        statisticComponent {
                            id("stat2")
                            title("Status")
                            subtitle("Active")
                            type("StatisticStatus")
                            // This call is the same status-category setup as in
                            // wrapMultipleStatisticsPreview, again matching the subtitle "Active".
                            dataStatusCategories(StatusCategories(listOf("Active")))
                        }
                    ))
                },
                emptyInteractionPerformer
            )
        }
    }
}

/**
 * Preview for row with long title and truncated statistic values
 */
@Composable
fun wrapLongStatisticsPreview() {
    MaterialTheme {
        Surface {
            RowStatisticUI(
                rowStatisticComponent {
                    // trimIndent drops the blank first and last lines of the raw string and the
                    // shared leading indentation. The title therefore becomes one long line with
                    // no leading spaces.
                    title(
                    """
                    Lorem ipsum dolor sit amet, consectetur adipiscing elit, sed do eiusmod tempor incididunt ut labore et dolore magna aliqua. Ut enim ad minim veniam, quis nostrud exercitation ullamco laboris nisi ut aliquip ex ea commodo consequat. Duis aute irure dolor in reprehenderit in voluptate velit esse cillum dolore eu fugiat nulla pariatur. Excepteur sint occaecat cupidatat non proident, sunt in culpa qui officia deserunt mollit anim id est laborum.
                    """.trimIndent()
                    )
                    // The row subtitle is also longer than in the other previews, so both
                    // row-level text fields are stretched at once.
                    subtitle("This is a longer subtitle with more detailed information")
                    children(listOf(
                        statisticComponent {
                            id("stat1")
                            title("Long Statistic")
                            subtitle("This is a long value that might need truncation")
                            // Both children set truncated(true) and pair it with long subtitle
                            // strings.
                            truncated(true)
                        },
                        statisticComponent {
                            id("stat2")
                            title("Another Long One")
                            subtitle("This value is also quite long")
                            truncated(true)
                        }
                    ))
                },
                emptyInteractionPerformer
            )
        }
    }
}
