/*
 * Renders a set of IDE previews for StatisticUI, each building one statistic component through the
 * statisticComponent builder and passing it in. Every preview wraps the call in MaterialTheme and
 * Surface, so the component picks up theme colours, typography and a surface background as it
 * would inside the app. The previews differ only in the builder settings: the type string, title
 * and subtitle text, status category lists, an attached action, a style, or a hidden title.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.components.preview

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import com.amazon.aws.console.mobile.multiplatform.lib.components.ui.StatisticUI
import com.amazon.aws.console.mobile.miroza_aws.actions.OpenUrlAction
import com.amazon.aws.console.mobile.miroza_aws.components.StatusCategories
import com.amazon.aws.console.mobile.miroza_aws.components.statisticComponent

/**
 * Shows the StatisticEmphasize type without a style call, so it can be compared with
 * emphasizeWrapper, which adds style("Large") to the same content.
 */
@Preview
@Composable
private fun testEmphasizeContent() {
    MaterialTheme {
        Surface {
            StatisticUI(
                statisticComponent {
                    type("StatisticEmphasize")
                    title("Event pattern")
                    subtitle("Test")
                }
            )
        }
    }
}

/**
 * Sets no type, so this shows whatever StatisticUI draws when the builder is given only a title
 * and subtitle.
 */
@Preview
@Composable
private fun subtitleWrapper() {
    MaterialTheme {
        Surface {
            StatisticUI(
                statisticComponent {
                    title("Title")
                    subtitle("Subtitle")
                }
            )
        }
    }
}

/**
 * Shows StatisticIconStatus with the subtitle "Active"; the next preview uses the same type with
 * "Pending", so the two render side by side.
 */
@Preview
@Composable
private fun iconActiveWrapper() {
    MaterialTheme {
        Surface {
            StatisticUI(
                statisticComponent {
                    type("StatisticIconStatus")
                    title("Title")
                    subtitle("Active")
                }
            )
        }
    }
}

@Preview
@Composable
private fun iconPendingWrapper() {
    MaterialTheme {
        Surface {
            StatisticUI(
                statisticComponent {
                    type("StatisticIconStatus")
                    title("Title")
                    subtitle("Pending")
                }
            )
        }
    }
}

@Preview
@Composable
private fun statusInvertedWrapper() {
    MaterialTheme {
        Surface {
            StatisticUI(
                statisticComponent {
                    type("StatisticStatusInverted")
                    title("Title")
                    subtitle("Value")
                }
            )
        }
    }
}

/**
 * Calls ignoreTitle(true) and never sets a title, so this shows the icon-status layout with only
 * the subtitle value.
 */
@Preview
@Composable
private fun pendingWrapper() {
    MaterialTheme {
        Surface {
            StatisticUI(
                statisticComponent {
                    type("StatisticIconStatus")
                    ignoreTitle(true)
                    subtitle("Pending")
                }
            )
        }
    }
}

/**
 * Each of the status previews below puts a single string into one StatusCategories list and leaves
 * the other lists at their defaults.
 */
@Preview
@Composable
private fun positiveWrapper() {
    MaterialTheme {
        Surface {
            StatisticUI(
                statisticComponent {
                    title("Title")
                    subtitle("Positive")
                    // The positive list holds the same text as the subtitle shown above it.
                    dataStatusCategories(
                        StatusCategories(
                            positive = listOf("Positive")
                        )
                    )
                }
            )
        }
    }
}

@Preview
@Composable
private fun negativeWrapper() {
    MaterialTheme {
        Surface {
            StatisticUI(
                statisticComponent {
                    title("Title")
                    subtitle("Negative")
                    dataStatusCategories(
                        StatusCategories(
                            negative = listOf("Negative")
                        )
                    )
                }
            )
        }
    }
}

/**
 * Combines the StatisticIconStatus type with a negative category entry, so both the icon type and
 * the category data are set at once.
 */
@Preview
@Composable
private fun partialWrapper() {
    MaterialTheme {
        Surface {
            StatisticUI(
                statisticComponent {
                    title("Title")
                    type("StatisticIconStatus")
                    subtitle("Partially active")
                    dataStatusCategories(
                        StatusCategories(
                            negative = listOf("Partially_active")
                        )
                    )
                }
            )
        }
    }
}

/**
 * Puts "Inactive" under the pending list rather than the negative list.
 */
@Preview
@Composable
private fun inactiveWrapper() {
    MaterialTheme {
        Surface {
            StatisticUI(
                statisticComponent {
                    title("Title")
                    subtitle("Inactive")
                    dataStatusCategories(
                        StatusCategories(
                            pending = listOf("Inactive")
                        )
                    )
                }
            )
        }
    }
}

/**
 * Uses StatisticLinkType with an OpenUrlAction attached, so the subtitle is paired with an action
 * instead of plain text.
 */
@Preview
@Composable
private fun viewJsonWrapper() {
    MaterialTheme {
        Surface {
            StatisticUI(
                statisticComponent {
                    type("StatisticLinkType")
                    title("Event pattern")
                    subtitle("View JSON")
                    action(
                        OpenUrlAction {
                            url("https://console.aws.amazon.com/")
                        }
                    )
                }
            )
        }
    }
}

/**
 * Same type and text as testEmphasizeContent, with style("Large") added as the only difference.
 */
@Preview
@Composable
private fun emphasizeWrapper() {
    MaterialTheme {
        Surface {
            StatisticUI(
                statisticComponent {
                    type("StatisticEmphasize")
                    title("Event pattern")
                    subtitle("Test")
                    style("Large")
                }
            )
        }
    }
}
