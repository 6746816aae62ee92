/*
 * Builds fixed sample tables and renders them with TableUI inside Compose previews. Each
 * table-level function receives a TableBuilder and sets a header list plus a flat list of
 * children. Each child is statisticComponent applied to a function that fills a
 * StatisticComponentBuilder with a type, a title and a subtitle. A preview composable passes
 * tableComponent of one table-level function to TableUI, together with
 * sampleAWSInteractionPerformer. No state is shared between previews, and every value is a
 * literal, so the previews differ only in which table-level function they reference.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.components.preview

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.amazon.aws.console.mobile.multiplatform.lib.components.ui.TableUI
import com.amazon.aws.console.mobile.multiplatform.lib.theme.PADDING_L
import com.amazon.aws.console.mobile.miroza_aws.components.StatisticComponentBuilder
import com.amazon.aws.console.mobile.miroza_aws.components.TableBuilder
import com.amazon.aws.console.mobile.miroza_aws.components.statisticComponent
import com.amazon.aws.console.mobile.miroza_aws.components.tableComponent

/**
 * Table used by titleStatusPreview: three headers and four children. It puts a long header and a
 * long subtitle in one table so that uneven text lengths appear side by side.
 */
private fun regionsTableConfig(builder: TableBuilder) {
    builder.headers(
        listOf(
            "Regions",
            "The header on this side is larger to show that it works as expected",
            "Test"
        )
    )
    // Each entry passes a function reference rather than calling it, so statisticComponent
    // receives the builder function itself and not a result.
    builder.children(
        listOf(
            statisticComponent(::firstTitleStatistic),
            statisticComponent(::titleTwoStatistic),
            statisticComponent(::subtitleStatistic),
            statisticComponent(::titleFourStatistic)
        )
    )
}

/**
 * Every statistic in this file sets the same type string and differs only in its title and
 * subtitle.
 */
private fun firstTitleStatistic(builder: StatisticComponentBuilder) {
    builder.type("StatisticIconStatus")
    builder.title("Title 1")
    builder.subtitle("Active")
}

private fun titleTwoStatistic(builder: StatisticComponentBuilder) {
    builder.type("StatisticIconStatus")
    builder.title("Title 2")
    builder.subtitle("Active")
}

/**
 * Unlike the other three children of regionsTableConfig, this one calls subtitle before title.
 */
private fun subtitleStatistic(builder: StatisticComponentBuilder) {
    builder.type("StatisticIconStatus")
    builder.subtitle("Test this be longer than others to showcase that spacing works")
    builder.title("Title 3")
}

private fun titleFourStatistic(builder: StatisticComponentBuilder) {
    builder.type("StatisticIconStatus")
    builder.title("Title 4")
    builder.subtitle("Active")
}

/**
 * Three headers and six children whose values follow the header order twice: region, status and
 * count for us-east-1, then the same for us-west-2.
 */
private fun regionsTableChildren(builder: TableBuilder) {
    builder.headers(listOf("Regions", "Status", "Count"))
    builder.children(
        listOf(
            statisticComponent(::northVirginiaStatistic),
            statisticComponent(::activeRunningStatistic),
            statisticComponent(::instancesFiveStatistic),
            statisticComponent(::oregonRegionStatistic),
            statisticComponent(::activeRunningRegionStatistic),
            statisticComponent(::instancesThreeStatistic)
        )
    )
}

private fun northVirginiaStatistic(builder: StatisticComponentBuilder) {
    builder.type("StatisticIconStatus")
    builder.title("us-east-1")
    builder.subtitle("N. Virginia")
}

private fun activeRunningStatistic(builder: StatisticComponentBuilder) {
    builder.type("StatisticIconStatus")
    builder.title("Active")
    builder.subtitle("Running")
}

private fun instancesFiveStatistic(builder: StatisticComponentBuilder) {
    builder.type("StatisticIconStatus")
    builder.title("5")
    builder.subtitle("Instances")
}

private fun oregonRegionStatistic(builder: StatisticComponentBuilder) {
    builder.type("StatisticIconStatus")
    builder.title("us-west-2")
    builder.subtitle("Oregon")
}

private fun activeRunningRegionStatistic(builder: StatisticComponentBuilder) {
    builder.type("StatisticIconStatus")
    builder.title("Active")
    builder.subtitle("Running")
}

private fun instancesThreeStatistic(builder: StatisticComponentBuilder) {
    builder.type("StatisticIconStatus")
    builder.title("3")
    builder.subtitle("Instances")
}

/**
 * Three headers with exactly three children, one per header: region, running count and monthly
 * cost.
 */
private fun regionHeadersTableConfig(builder: TableBuilder) {
    builder.headers(listOf("Region", "Instances", "Cost"))
    builder.children(
        listOf(
            statisticComponent(::northVirginiaRegionStatistic),
            statisticComponent(::runningCountStatistic),
            statisticComponent(::monthlyCostStatistic)
        )
    )
}

private fun northVirginiaRegionStatistic(builder: StatisticComponentBuilder) {
    builder.type("StatisticIconStatus")
    builder.title("us-east-1")
    builder.subtitle("N. Virginia")
}

private fun runningCountStatistic(builder: StatisticComponentBuilder) {
    builder.type("StatisticIconStatus")
    builder.title("5")
    builder.subtitle("Running")
}

private fun monthlyCostStatistic(builder: StatisticComponentBuilder) {
    builder.type("StatisticIconStatus")
    // In a Kotlin string a dollar sign followed by a digit does not start a template, so this text
    // is shown as written without an escape.
    builder.title("$45.20")
    builder.subtitle("Monthly")
}

/**
 * Three headers (Name, Type, Status) and five children, listed as name, type and status for the
 * first instance, then name and type for the second.
 */
private fun instanceTableConfig(builder: TableBuilder) {
    builder.headers(listOf("Name", "Type", "Status"))
    builder.children(
        listOf(
            statisticComponent(::instanceOneStatistic),
            statisticComponent(::ec2ComputeStatistic),
            statisticComponent(::runningActiveStatistic),
            statisticComponent(::instanceTwoStatistic),
            statisticComponent(::ec2ComputeTypeStatistic)
        )
    )
}

private fun instanceOneStatistic(builder: StatisticComponentBuilder) {
    builder.type("StatisticIconStatus")
    builder.title("Instance 1")
    builder.subtitle("t3.micro")
}

private fun ec2ComputeStatistic(builder: StatisticComponentBuilder) {
    builder.type("StatisticIconStatus")
    builder.title("EC2")
    builder.subtitle("Compute")
}

private fun runningActiveStatistic(builder: StatisticComponentBuilder) {
    builder.type("StatisticIconStatus")
    builder.title("Running")
    builder.subtitle("Active")
}

private fun instanceTwoStatistic(builder: StatisticComponentBuilder) {
    builder.type("StatisticIconStatus")
    builder.title("Instance 2")
    builder.subtitle("t3.small")
}

private fun ec2ComputeTypeStatistic(builder: StatisticComponentBuilder) {
    builder.type("StatisticIconStatus")
    builder.title("EC2")
    builder.subtitle("Compute")
}

/**
 * Two headers and six children paired as service then status: EC2 healthy, S3 healthy and RDS
 * warning.
 */
private fun serviceTableChildren(builder: TableBuilder) {
    builder.headers(listOf("Service", "Status"))
    builder.children(
        listOf(
            statisticComponent(::ec2ElasticComputeStatistic),
            statisticComponent(::healthyAllSystemsStatistic),
            statisticComponent(::s3Statistic),
            statisticComponent(::healthyOperationalStatus),
            statisticComponent(::rdsStatistic),
            statisticComponent(::warningStatistic)
        )
    )
}

private fun ec2ElasticComputeStatistic(builder: StatisticComponentBuilder) {
    builder.type("StatisticIconStatus")
    builder.title("EC2")
    builder.subtitle("Elastic Compute Cloud")
}

/**
 * Only serviceStatusTableConfig references this function, and its subtitle is the short
 * "Operational" rather than the longer text used in serviceTableChildren.
 */
private fun healthyOperationalStatistic(builder: StatisticComponentBuilder) {
    builder.type("StatisticIconStatus")
    builder.title("Healthy")
    builder.subtitle("Operational")
}

private fun healthyAllSystemsStatistic(builder: StatisticComponentBuilder) {
    builder.type("StatisticIconStatus")
    builder.title("Healthy")
    builder.subtitle("All systems operational")
}

private fun s3Statistic(builder: StatisticComponentBuilder) {
    builder.type("StatisticIconStatus")
    builder.title("S3")
    builder.subtitle("Simple Storage Service")
}

private fun rdsStatistic(builder: StatisticComponentBuilder) {
    builder.type("StatisticIconStatus")
    builder.title("RDS")
    builder.subtitle("Relational Database Service")
}

private fun warningStatistic(builder: StatisticComponentBuilder) {
    builder.type("StatisticIconStatus")
    builder.title("Warning")
    builder.subtitle("Minor issues detected")
}

/**
 * Sets the same type, title and subtitle as healthyAllSystemsStatistic. serviceTableChildren uses
 * both, with that one as the EC2 status and this one as the S3 status.
 */
private fun healthyOperationalStatus(builder: StatisticComponentBuilder) {
    builder.type("StatisticIconStatus")
    builder.title("Healthy")
    builder.subtitle("All systems operational")
}

/**
 * Sets the same values as ec2ComputeStatistic and ec2ComputeTypeStatistic, but only
 * serviceStatusTableConfig references this one.
 */
private fun ec2ComputeIconStatistic(builder: StatisticComponentBuilder) {
    builder.type("StatisticIconStatus")
    builder.title("EC2")
    builder.subtitle("Compute")
}

/**
 * Two headers and two children: one service and its status.
 */
private fun serviceStatusTableConfig(builder: TableBuilder) {
    builder.headers(listOf("Service", "Status"))
    builder.children(
        listOf(
            statisticComponent(::ec2ComputeIconStatistic),
            statisticComponent(::healthyOperationalStatistic)
        )
    )
}

/**
 * Composes serviceStatusTableConfig first and regionHeadersTableConfig second. Because a Column
 * places its children top to bottom, the two-column table sits above the three-column one, and
 * both are inset by PADDING_L.
 */
@Composable
fun serviceTablesPreview() {
    Surface {
        // Two tables stacked in a padded column
        Column(modifier = Modifier.padding(PADDING_L)) {
            // Each TableUI call gets its own tableComponent result, while both calls pass the same
            // sampleAWSInteractionPerformer.
            TableUI(
                tableComponent(::serviceStatusTableConfig),
                sampleAWSInteractionPerformer,
            )
            TableUI(
                tableComponent(::regionHeadersTableConfig),
                sampleAWSInteractionPerformer,
            )
        }
    }
}

/**
 * Renders the six-child service table directly in a Surface, without the padded Column used by
 * serviceTablesPreview.
 */
@Composable
fun serviceStatusTablePreview() {
    Surface {
        TableUI(
            tableComponent(::serviceTableChildren),
            sampleAWSInteractionPerformer,
        )
    }
}

/**
 * Renders instanceTableConfig, whose five children are not a multiple of its three headers.
 */
@Composable
fun instanceTablePreview() {
    Surface {
        TableUI(
            tableComponent(::instanceTableConfig),
            sampleAWSInteractionPerformer,
        )
    }
}

/**
 * Renders regionsTableChildren, the two-region table. titleStatusPreview renders the separate
 * regionsTableConfig, despite the similar names.
 */
@Composable
fun regionalTablePreview() {
    Surface {
        TableUI(
            tableComponent(::regionsTableChildren),
            sampleAWSInteractionPerformer,
        )
    }
}

/**
 * Renders regionsTableConfig, not regionsTableChildren, so this preview shows the long header and
 * long subtitle case.
 */
@Composable
fun titleStatusPreview() {
    Surface {
        TableUI(
            tableComponent(::regionsTableConfig),
            sampleAWSInteractionPerformer,
        )
    }
}
