/*
 * Four composable previews each build a fixed page description with PageBuilder.page and pass it
 * to PageUI together with emptyInteractionPerformer, inside a Material 3 Surface. Data goes one
 * way: the builder blocks (header, body and nested components) produce a page value, and PageUI
 * renders it. The previews share no state and need no call order, so each one can be shown on its
 * own. Some statistics set id, title, subtitle, type and status categories one by one, while
 * others pass the builder receiver and three strings to HashUtils.statistic.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.components.preview

import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import app.closures.HashUtils
import com.amazon.aws.console.mobile.multiplatform.lib.components.ui.emptyInteractionPerformer
import com.amazon.aws.console.mobile.multiplatform.lib.service.ui.PageUI
import com.amazon.aws.console.mobile.miroza_aws.components.LabelFactory
import com.amazon.aws.console.mobile.miroza_aws.components.StatusCategories
import com.amazon.aws.console.mobile.miroza_aws.components.headerComponent
import com.amazon.aws.console.mobile.miroza_aws.components.rowComponent
import com.amazon.aws.console.mobile.miroza_aws.components.rowStatisticComponent
import com.amazon.aws.console.mobile.miroza_aws.components.sectionHeader
import com.amazon.aws.console.mobile.miroza_aws.components.statisticComponent
import dsl.PageBuilder

/**
 * Basic page preview with header and simple content
 */
@Composable
fun BasicPagePreview() {
    // Surface gives PageUI a Material 3 container and content color, so the preview is drawn on a
    // themed background.
    Surface {
        // The page is built right here and is not kept anywhere, so each recomposition of this
        // preview builds it again.
        PageUI(
            PageBuilder.page {
                // The header block takes one headerComponent, which here sets a title line and a
                // subtitle line.
                header {
                    headerComponent {
                        title("Page Title")
                        subtitle("Page Subtitle")
                    }
                }
                // body takes its components as separate arguments, and they appear in the order
                // they are passed.
                body(
                    LabelFactory.labelComponent {
                        title("This is a basic page with a header and some content.")
                    }
                )
            }, emptyInteractionPerformer
        )
    }
}

/**
 * CloudWatch Alarms service page preview
 */
@Composable
fun CloudWatchAlarmsPagePreview() {
    Surface {
        PageUI(
            PageBuilder.page {
                header {
                    headerComponent {
                        title("CloudWatch Alarms")
                        subtitle("Monitoring Overview")
                    }
                }
                body(
                    rowStatisticComponent {
                        title("Alarm Status")
                        children(
                            listOf(
                                statisticComponent {
                                    // The ids stat1 and stat2 tell the two statistics in this row
                                    // apart.
                                    id("stat1")
                                    title("In Alarm")
                                    subtitle("2")
                                    type("StatisticStatus")
                                    // The string listed under inactive is the same as the subtitle
                                    // "2", and the OK statistic below lists its subtitle "15"
                                    // under positive.
                                    dataStatusCategories(
                                        StatusCategories(inactive = listOf("2"))
                                    )
                                },
                                statisticComponent {
                                    id("stat2")
                                    title("OK")
                                    subtitle("15")
                                    type("StatisticStatus")
                                    dataStatusCategories(
                                        StatusCategories(positive = listOf("15"))
                                    )
                                }
                            )
                        )
                    },
                    rowStatisticComponent {
                        title("Resources")
                        children(
                            listOf(
                                statisticComponent {
                                    // HashUtils.statistic gets the builder as this, followed by an
                                    // id, a title and a value string, in place of the separate
                                    // setter calls used in the alarms row.
                                    HashUtils.statistic(this, "stat3", "EC2 Instances", "8")
                                },
                                statisticComponent {
                                    HashUtils.statistic(this, "stat4", "Lambda Functions", "12")
                                }
                            )
                        )
                    },
                    rowComponent {
                        // The body ends with two rowComponent entries that have the same title
                        // text.
                        title("This the end of page")
                    },
                    rowComponent {
                        title("This the end of page")
                    }
                )
            }, emptyInteractionPerformer
        )
    }
}

/**
 * Service dashboard with multiple sections
 */
@Composable
fun ServiceDashboardPagePreview() {
    Surface {
        PageUI(
            PageBuilder.page {
                header {
                    headerComponent {
                        title("Service Dashboard")
                        subtitle("us-east-1")
                    }
                }
                body(
                    sectionHeader {
                        title("Overview")
                    },
                    LabelFactory.labelComponent {
                        title("Monitor your AWS resources and services in real-time.")
                    },
                    sectionHeader {
                        title("Metrics")
                    },
                    rowStatisticComponent {
                        title("Performance")
                        children(
                            listOf(
                                statisticComponent {
                                    // These ids repeat the ones used in the alarms preview; that
                                    // is fine because each preview builds its own separate page.
                                    HashUtils.statistic(this, "stat1", "CPU Usage", "45%")
                                },
                                statisticComponent {
                                    HashUtils.statistic(this, "stat2", "Memory", "2.1 GB")
                                }
                            )
                        )
                    },
                    sectionHeader {
                        title("Status")
                    },
                    rowStatisticComponent {
                        // This row has the same title, ids and values as the Performance row
                        // above, but it is placed under the Status section header.
                        title("Performance")
                        children(
                            listOf(
                                statisticComponent {
                                    HashUtils.statistic(this, "stat1", "CPU Usage", "45%")
                                },
                                statisticComponent {
                                    HashUtils.statistic(this, "stat2", "Memory", "2.1 GB")
                                }
                            )
                        )
                    }
                )
            },
            emptyInteractionPerformer
        )
    }
}

/**
 * Empty page preview
 */
@Composable
fun EmptyPagePreview() {
    Surface {
        PageUI(
            PageBuilder.page {
                // Empty page with an empty body
                body()
            }, emptyInteractionPerformer
        )
    }
}
