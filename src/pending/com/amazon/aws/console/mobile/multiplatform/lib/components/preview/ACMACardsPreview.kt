/*
 * Renders each ACMA card composable with fixed values, so the cards can be viewed one at a time
 * and side by side. Each preview wraps its content in AcmaTheme and builds an anonymous
 * ListComponent whose fields are empty strings, nulls or fixed flags. It hands that component to a
 * card, together with a list item made either by CommonListItemDefaults.swiftListItem or by the
 * local createGenericComponent. Cards that take a trailing lambda get extra rows or sections
 * composed inside them. Only the padding demo and the API Gateway highlight preview hold
 * remembered state, and AllCardTypesPreview stacks the previews in one Column, calling those two
 * as nested composables.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.components.preview

import action.Action
import app.action.ChainedAction
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.unit.dp
import com.amazon.aws.console.mobile.multiplatform.lib.components.*
import com.amazon.aws.console.mobile.multiplatform.lib.theme.*
import com.amazon.aws.console.mobile.miroza_aws.components.DimensionValue
import com.amazon.aws.console.mobile.miroza_aws.components.MetricData
import com.amazon.aws.console.mobile.miroza_aws.components.MetricsPayload
import com.amazon.aws.miroza.LazyLoading
import app.list.ComponentTarget
import list.ListComponent
import app.list.ListItem

/**
 * Sample metric payloads for the card previews
 */
private val sampleMetrics = listOf(
    MetricsPayload(
        label = "CPU Utilization",
        statistic = "Average",
        unit = "Percent",
        metric = MetricData(
            metric = "CPUUtilization",
            namespace = "AWS/EC2",
            dimensions = listOf(DimensionValue("InstanceId", "i-1234567890abcdef0"))
        )
    ),
    MetricsPayload(
        label = "Memory Usage",
        statistic = "Average",
        unit = "Bytes",
        metric = MetricData(
            metric = "MemoryUsage",
            namespace = "AWS/EC2",
            dimensions = listOf(DimensionValue("InstanceId", "i-1234567890abcdef0"))
        )
    ),
    MetricsPayload(
        label = "Disk I/O",
        statistic = "Sum",
        unit = "Count",
        metric = MetricData(
            metric = "DiskReadOps",
            namespace = "AWS/EC2",
            dimensions = listOf(DimensionValue("InstanceId", "i-1234567890abcdef0"))
        )
    )
)

/**
 * Helper function to create a generic ListItem with custom values
 */
private fun createGenericComponent(
    type: String,
    id: String,
    title: String? = null,
    subtitle: String? = null,
    accessoryTitle: String? = null,
    isEnabled: Boolean = true,
    isHidden: Boolean = false,
    children: List<ListItem>? = null,
    action: ChainedAction? = null,
    tooltip: ChainedAction? = null,
    target: ComponentTarget? = null
): ListItem {
    // Builds a new anonymous ListItem on each call. Each property is copied once from the matching
    // parameter at creation, so later changes to the caller's variables don't reach it. The
    // properties declared var (lazyLoading, paginatable, style, children, isPresentingTooltip) can
    // be reassigned by whoever holds the item, while the val ones stay fixed for its lifetime.
    return object : ListItem {
        /**
         * These three start from fixed values rather than from parameters: no lazy loading, not
         * paginatable and no style, whatever the caller passes.
         */
        override var lazyLoading: LazyLoading? = null
        override var paginatable: Boolean = false
        override var style: String? = null
        override val type: String = type
        override val id: String? = id
        override val title: String? = title
        override val subtitle: String? = subtitle
        override val accessoryTitle: String? = accessoryTitle
        override val isEnabled: Boolean = isEnabled
        override val isHidden: Boolean = isHidden
        /**
         * Keeps the list passed in, or null; each caller in this file passes null, so every item
         * built here starts as a leaf.
         */
        override var children: List<ListItem>? = children
        override val action: ChainedAction? = action
        override val tooltip: ChainedAction? = tooltip
        override val target: ComponentTarget? = target
        /**
         * Starts as false rather than null, so a reader of this Boolean? gets a definite
         * not-presenting state until something sets it.
         */
        override var isPresentingTooltip: Boolean? = false

        override fun makeDeepCopy(): ListItem = this
    }
}

/**
 * Preview for ACMAStandardCard
 */
@Composable
fun StandardCardPreview() {
    // The card is composed inside AcmaTheme, so any theme values it reads come from that wrapper.
    AcmaTheme {
        // Every text field is an empty string, data and both actions are null, enabled is true and
        // hidden is false. The object is not remembered, so each recomposition of this block
        // builds a new instance.
        val infoListComponent = object : ListComponent {
            override val id: String? = ""
            override val title: String? = ""
            override val description: String? = ""
            override val type: String? = ""
            override val style: String? = ""
            override val enabled: Boolean? = true
            override val hidden: Boolean? = false
            override val data: List<ListItem>? = null
            override val action: ChainedAction? = null
            override val accessoryAction: Action? = null
            override val reusable: Boolean? = false
            override val paginatable: Boolean? = false
        }

        // No content lambda is passed, so the card receives nothing beyond the swiftListItem
        // fields (type "GenericType", id, title, subtitle) and the info component.
        ACMAStandardCard(
            listItem = CommonListItemDefaults.swiftListItem(
                type = "GenericType",
                id = "standard-card-1",
                title = "Standard Card Title",
                subTitle = "Subtitle text"
            ),
            infoListComponent = infoListComponent
        )
    }
}

/**
 * Preview for ACMAIconCard - with optional icon
 */
@Composable
fun IconCardPreview() {
    AcmaTheme {
        val infoListComponent = object : ListComponent {
            override val id: String? = ""
            override val title: String? = ""
            override val description: String? = ""
            override val type: String? = ""
            override val style: String? = ""
            override val enabled: Boolean? = true
            override val hidden: Boolean? = false
            override val data: List<ListItem>? = null
            override val action: ChainedAction? = null
            override val accessoryAction: Action? = null
            override val reusable: Boolean? = false
            override val paginatable: Boolean? = false
        }

        // The subtitle packs a "json: " prefix and a JSON object into one string: label "System
        // CPU", numeric value 87 against max 100, unit "%", status and iconStatus both "critical",
        // and icon "warning". The escaped quotes keep it a single Kotlin literal, so any edit must
        // keep the escaping intact.
        ACMAIconCard(
            listItem = CommonListItemDefaults.swiftListItem(
                type = "svmHealthIconCard",
                id = "metrics-card-1",
                title = "Metric Title",
                subTitle = "json: {\"label\":\"System CPU\",\"value\":87,\"max\":100,\"unit\":\"%\",\"status\":\"critical\",\"icon\":\"warning\",\"iconStatus\":\"critical\"}"
            ),
            infoListComponent = infoListComponent
        )
    }
}

/**
 * Preview for ACMAIconCard - without optional icon (shows "N/A")
 */
@Composable
fun IconCardNegativePreview() {
    AcmaTheme {
        val infoListComponent = object : ListComponent {
            override val id: String? = ""
            override val title: String? = ""
            override val description: String? = ""
            override val type: String? = ""
            override val style: String? = ""
            override val enabled: Boolean? = true
            override val hidden: Boolean? = false
            override val data: List<ListItem>? = null
            override val action: ChainedAction? = null
            override val accessoryAction: Action? = null
            override val reusable: Boolean? = false
            override val paginatable: Boolean? = false
        }

        // Same shape as the icon card above, but the value is the string "N/A" instead of a
        // number, the unit is empty and there is no iconStatus key. The key status is written
        // twice, both times as "ok", so whichever occurrence a parser keeps gives the same value.
        ACMAIconCard(
            listItem = CommonListItemDefaults.swiftListItem(
                type = "svmHealthIconCard",
                id = "metrics-card-2",
                title = "Metric Title",
                subTitle = "json: {\"label\":\"Memory Available\",\"value\":\"N/A\",\"max\":100,\"unit\":\"\",\"status\":\"ok\",\"icon\":\"check\",\"status\":\"ok\"}"
            ),
            infoListComponent = infoListComponent
        )
    }
}

/**
 * Preview for ACMAHealthCard
 */
@Composable
fun HealthCardPreview() {
    AcmaTheme {
        val infoListComponent = object : ListComponent {
            override val id: String? = ""
            override val title: String? = ""
            override val description: String? = ""
            override val type: String? = ""
            override val style: String? = ""
            override val enabled: Boolean? = true
            override val hidden: Boolean? = false
            override val data: List<ListItem>? = null
            override val action: ChainedAction? = null
            override val accessoryAction: Action? = null
            override val reusable: Boolean? = false
            override val paginatable: Boolean? = false
        }

        // A plain health card with no content lambda; the next preview passes the same card type
        // an ACMAAlarmsSection as trailing content.
        ACMAHealthCard(
            listItem = CommonListItemDefaults.swiftListItem(
                type = "HealthType",
                id = "health-card-1",
                title = "System Health",
                subTitle = "All systems operational"
            ),
            infoListComponent = infoListComponent
        )
    }
}

/**
 * Preview for ACMAHealthCard with ACMAAlarmsSection
 */
@Composable
fun HealthCardWithAlarmsPreview() {
    AcmaTheme {
        // Built through createGenericComponent with every argument spelled out, including those
        // that equal the defaults. Only the alarms section below uses it, while the card itself
        // takes a swiftListItem.
        val listItem1 = createGenericComponent(
            type = "OverviewListCard",
            id = "12345",
            title = "main title",
            subtitle = "subtitle",
            accessoryTitle = "accessory",
            isEnabled = true,
            isHidden = false,
            children = null,
            action = null,
            tooltip = null,
            target = null
        )

        val infoListComponent = object : ListComponent {
            override val id: String? = ""
            override val title: String? = ""
            override val description: String? = ""
            override val type: String? = ""
            override val style: String? = ""
            override val enabled: Boolean? = true
            override val hidden: Boolean? = false
            override val data: List<ListItem>? = null
            override val action: ChainedAction? = null
            override val accessoryAction: Action? = null
            override val reusable: Boolean? = false
            override val paginatable: Boolean? = false
        }

        // The trailing lambda is the card's content slot, so the alarms section is composed inside
        // this health card rather than after it.
        ACMAHealthCard(
            listItem = CommonListItemDefaults.swiftListItem(
                type = "HealthType",
                id = "system-status-card",
                title = "System Status",
                subTitle = "2 active alarms"
            ),
            infoListComponent = infoListComponent
        ) {
            // The section shares the card's infoListComponent but gets its own list item, and
            // iconCardCount is fixed at 3.
            ACMAAlarmsSection(
                listItem = listItem1,
                infoListComponent = infoListComponent,
                iconCardCount = 3
            )
        }
    }
}

/**
 * Preview for ACMAHealthCardPaddingDemo - demonstrates the padding toggle feature
 */
@Composable
fun HealthCardPaddingDemoPreview() {
    // Shows one card whose content padding is changed by a button, and under it a second card that
    // always passes null padding, so the two can be compared in place.
    AcmaTheme {
        // Both cards in this demo share this single generic item instance.
        val listItem = createGenericComponent(
            type = "OverviewListCard",
            id = "12345",
            title = "main title",
            subtitle = "subtitle",
            accessoryTitle = "accessory",
            isEnabled = true,
            isHidden = false,
            children = null,
            action = null,
            tooltip = null,
            target = null
        )

        val infoListComponent = object : ListComponent {
            override val id: String? = ""
            override val title: String? = ""
            override val description: String? = ""
            override val type: String? = ""
            override val style: String? = ""
            override val enabled: Boolean? = true
            override val hidden: Boolean? = false
            override val data: List<ListItem>? = null
            override val action: ChainedAction? = null
            override val accessoryAction: Action? = null
            override val reusable: Boolean? = false
            override val paginatable: Boolean? = false
        }

        // Null means the card uses its own content padding. A non-null value here overrides that
        // padding, so the cycle below ends by returning to null.
        var defaultPadding = remember { mutableStateOf<androidx.compose.foundation.layout.PaddingValues?>(null) }

        // Holds the name of the current step, not a size. The when below branches on this string,
        // and each branch both sets the padding and advances the name. Both states are remembered,
        // so they survive recomposition but start over when this composable leaves the composition
        // and returns.
        var usePadding = remember { mutableStateOf("Default") }

        // Stacks the two cards with 16.dp between them. Only the first card reads
        // defaultPadding.value, so writing that state recomposes this scope with the new padding
        // for it.
        Column(verticalArrangement = Arrangement.spacedBy(16.dp)) {
            // Card with padding
            ACMAStandardCard(
                listItem = listItem,
                infoListComponent = infoListComponent,
                titleUppercased = true,
                contentPadding = defaultPadding.value
            ) {
                // Mock key-value rows with custom values
                ACMAKeyValueRow(label = "Func size", value = "48.5 MB")
                // These rows take fixed strings only and read no state, so pressing the button
                // changes only the padding around them.
                ACMAKeyValueRow(label = "Runtime", value = "python3.11")
                ACMAKeyValueRow(label = "Last modified", value = "2 days ago")

                // Toggle padding button
                ACMATextButton(
                    text = "Toggle padding",
                    onClick = {
                        // Cycle through padding values: Default -> 8.dp -> 16.dp -> 32.dp
                        when (usePadding.component1()) {
                            "Default" -> {
                                // First press, from "Default": applies ACMASpacing.spacing32() as
                                // padding values and moves the name to "8.dp". component1() on the
                                // state returns its current value, the same as .value. Both writes
                                // happen in one click handler, so the next composition sees them
                                // together.
                                defaultPadding.value = ACMASpacing.spacing32().paddingValues()
                                usePadding.value = "8.dp"
                            }

                            "8.dp" -> {
                                // Second press, from "8.dp": applies spacing64() padding and moves
                                // the name to "16.dp".
                                defaultPadding.value = ACMASpacing.spacing64().paddingValues()
                                usePadding.value = "16.dp"
                            }

                            "16.dp" -> {
                                // Third press, from "16.dp": applies the ACMAPaddingSpacing.Card
                                // preset and moves the name to "32.dp". Traced from the start, the
                                // padding goes null, spacing32, spacing64, Card, then back to null
                                // on the fourth press.
                                defaultPadding.value = ACMAPaddingSpacing.Card.paddingValues()
                                usePadding.value = "32.dp"
                            }

                            "32.dp" -> {
                                // The "32.dp" step moves the name back to "Default" and clears
                                // the padding, so the card reverts to its own padding.
                                defaultPadding.value = null
                                usePadding.value = "Default"
                            }

                            else -> {
                                // Resets to the starting step for any name outside the four
                                // handled ones. The handler itself only ever writes those four
                                // names, so this branch covers any other value the state might
                                // hold.
                                usePadding.value = "Default"
                                defaultPadding.value = null
                            }
                        }
                    }
                )
            }

            // Card without padding
            ACMAStandardCard(
                listItem = listItem,
                infoListComponent = infoListComponent,
                titleUppercased = false,
                contentPadding = null
            ) {
                // Only this row passes monospaceValue = true; the other rows leave it out. This
                // second card also passes titleUppercased = false and null padding, and it never
                // changes.
                ACMAKeyValueRow(
                    label = "Spark size",
                    value = "3D E4MA",
                    monospaceValue = true
                )
                ACMAKeyValueRow(label = "Availability", value = "1")
                ACMAKeyValueRow(label = "Sparkline", value = "stable")
            }
        }
    }
}

/**
 * Preview for ACMAHighlightCard
 */
@Composable
fun HighlightCardPreview() {
    AcmaTheme {
        val infoListComponent = object : ListComponent {
            override val id: String? = ""
            override val title: String? = ""
            override val description: String? = ""
            override val type: String? = ""
            override val style: String? = ""
            override val enabled: Boolean? = true
            override val hidden: Boolean? = false
            override val data: List<ListItem>? = null
            override val action: ChainedAction? = null
            override val accessoryAction: Action? = null
            override val reusable: Boolean? = false
            override val paginatable: Boolean? = false
        }

        // The subtitle again carries a "json: " prefix. This object holds a total of 1250 with a
        // label and unit, plus a nested trend object (direction "up", value 12.5, a period text),
        // so the braces must stay balanced inside the escaped literal.
        ACMAHighlightCard(
            listItem = CommonListItemDefaults.swiftListItem(
                type = "HighlightType",
                id = "highlight-card-1",
                title = "Total Invocations",
                subTitle = "json: {\"total\":1250,\"label\":\"Total API Calls\",\"unit\":\"requests\",\"trend\":{\"direction\":\"up\",\"value\":12.5,\"period\":\"vs last period\"}}"
            ),
            infoListComponent = infoListComponent
        )
    }
}

/**
 * Preview for ACMAHighlightCard with APIGateway
 */
@Composable
fun HighlightCardAPIGPreview() {
    // Composes a highlight card whose body is built from separate API Gateway pieces: a header
    // with four dimensions, a health summary and a statistics toggle.
    AcmaTheme {
        // Unlike the plain highlight preview, the list item here comes from
        // createGenericComponent, so its own type is "OverviewListCard".
        val listItem = createGenericComponent(
            type = "OverviewListCard",
            id = "12345",
            title = "main title",
            subtitle = "subtitle",
            accessoryTitle = "accessory",
            isEnabled = true,
            isHidden = false,
            children = null,
            action = null,
            tooltip = null,
            target = null
        )

        val infoListComponent = object : ListComponent {
            override val id: String? = ""
            override val title: String? = ""
            override val description: String? = ""
            override val type: String? = ""
            override val style: String? = ""
            override val enabled: Boolean? = true
            override val hidden: Boolean? = false
            override val data: List<ListItem>? = null
            override val action: ChainedAction? = null
            override val accessoryAction: Action? = null
            override val reusable: Boolean? = false
            override val paginatable: Boolean? = false
        }

        // type and style are passed as direct arguments, apart from the list item's own type. The
        // trailing lambda holds the three sections, composed in the order written.
        ACMAHighlightCard(
            listItem = listItem,
            infoListComponent = infoListComponent,
            type = "us-west-2",
            style = "statistics"
        ) {
            // Generate sample dimensions
            val dimensions = listOf(
                com.amazon.aws.console.mobile.miroza_aws.components.HighlightDimension(
                    id = "api-name",
                    label = "API Name",
                    value = "Find-a-Broker",
                    hyperlink = null
                ),
                com.amazon.aws.console.mobile.miroza_aws.components.HighlightDimension(
                    id = "stage",
                    label = "Stage",
                    value = "prod",
                    hyperlink = null
                ),
                com.amazon.aws.console.mobile.miroza_aws.components.HighlightDimension(
                    id = "api-id",
                    label = "API ID",
                    value = "abc123def456",
                    hyperlink = null
                ),
                com.amazon.aws.console.mobile.miroza_aws.components.HighlightDimension(
                    id = "region",
                    label = "Us West (Oregon)",
                    value = "us-west-2",
                    hyperlink = null
                )
            )


            // APIGCardHeader
            ACMAGHeaderCard(
                title = "Find-a-Broker",
                dimensions = dimensions,
                onDimensionClick = { /* Handle dimension click */ }
            )

            // APIGHealthCard
            ACMAGHealthCard(
                availability = 95.0f,
                availabilityStatus = ACMAGAvailabilityStatus.OK,
                errorCount = 10,
                errorStatus = ACMAStatus.SUCCESS,
                lastChecked = "a minute ago",
                onSeeDetails = { /* Handle see details click */ }
            )

            // APIGStatisticsToggle
            var selectedTab = remember { mutableStateOf("Seven Days") }
            // The toggle receives the selection as a parameter and reports taps through
            // onTabSelected. The lambda writes the tab back into selectedTab, which is remembered
            // inside this content lambda and starts at "Seven Days", and that write recomposes the
            // toggle with the new tab. The trend text "+15.2%" and trendValue 0.152f describe the
            // same change, since 15.2 percent is 0.152 as a fraction.
            ACMAStatisticsToggle(
                selectedTab = selectedTab.value,
                onTabSelected = { tab -> selectedTab.value = tab },
                title = "Requests",
                subtitle = "1.24M",
                metricType = "Count",
                metricUnit = "Count",
                trend = "+15.2%",
                trendValue = 0.152f
            )


        }
    }
}

/**
 * Preview for CatalogCard
 */
@Composable
fun CatalogCardPreview() {
    AcmaTheme {
        val infoListComponent = object : ListComponent {
            override val id: String? = ""
            override val title: String? = ""
            override val description: String? = ""
            override val type: String? = ""
            override val style: String? = ""
            override val enabled: Boolean? = true
            override val hidden: Boolean? = false
            override val data: List<ListItem>? = null
            override val action: ChainedAction? = null
            override val accessoryAction: Action? = null
            override val reusable: Boolean? = false
            override val paginatable: Boolean? = false
        }

        // Only a swiftListItem and the info component are passed, with no content lambda, matching
        // the other simple previews.
        ACMACatalogCard(
            listItem = CommonListItemDefaults.swiftListItem(
                type = "CatalogType",
                id = "catalog-card-1",
                title = "Available Services",
                subTitle = "Browse service catalog"
            ),
            infoListComponent = infoListComponent
        )
    }
}

/**
 * Preview for EventMessageCard
 */
@Composable
fun EventMessageCardPreview() {
    AcmaTheme {
        val infoListComponent = object : ListComponent {
            override val id: String? = ""
            override val title: String? = ""
            override val description: String? = ""
            override val type: String? = ""
            override val style: String? = ""
            override val enabled: Boolean? = true
            override val hidden: Boolean? = false
            override val data: List<ListItem>? = null
            override val action: ChainedAction? = null
            override val accessoryAction: Action? = null
            override val reusable: Boolean? = false
            override val paginatable: Boolean? = false
        }

        // Like the catalog preview, this passes only a swiftListItem and the info component. The
        // event count lives in the subtitle text, not in any structured field.
        ACMAEventMessageCard(
            listItem = CommonListItemDefaults.swiftListItem(
                type = "EventType",
                id = "event-card-1",
                title = "Recent Events",
                subTitle = "10 events in the last hour"
            ),
            infoListComponent = infoListComponent
        )
    }
}

/**
 * Preview showing all card types together
 */
@Composable
fun AllCardTypesPreview() {
    // Gathers every card variant into one Column. Most entries repeat the arguments of the single
    // previews above, so a value changed in one preview must be changed here as well to keep them
    // alike.
    AcmaTheme {
        // Used only by the alarms section inside the second health card below.
        val listItem1 = createGenericComponent(
            type = "OverviewListCard",
            id = "12345",
            title = "main title",
            subtitle = "subtitle",
            accessoryTitle = "accessory",
            isEnabled = true,
            isHidden = false,
            children = null,
            action = null,
            tooltip = null,
            target = null
        )

        // This single instance is passed to every card composed directly in this column.
        val infoListComponent = object : ListComponent {
            override val id: String? = ""
            override val title: String? = ""
            override val description: String? = ""
            override val type: String? = ""
            override val style: String? = ""
            override val enabled: Boolean? = true
            override val hidden: Boolean? = false
            override val data: List<ListItem>? = null
            override val action: ChainedAction? = null
            override val accessoryAction: Action? = null
            override val reusable: Boolean? = false
            override val paginatable: Boolean? = false
        }

        // Children appear top to bottom in source order with 16.dp gaps.
        // HealthCardPaddingDemoPreview and HighlightCardAPIGPreview are called as composables
        // here, so each brings its own AcmaTheme wrapper, info component and remembered state, and
        // the padding demo's own Column nests inside this one.
        Column(verticalArrangement = Arrangement.spacedBy(16.dp)) {
            // Standard Card
            ACMAStandardCard(
                listItem = CommonListItemDefaults.swiftListItem(
                    type = "GenericType",
                    id = "standard-card-1",
                    title = "Standard Card Title",
                    subTitle = "Subtitle text"
                ),
                infoListComponent = infoListComponent
            )

            // Icon Card with optional icon
            ACMAIconCard(
                listItem = CommonListItemDefaults.swiftListItem(
                    type = "svmHealthIconCard",
                    id = "metrics-card-1",
                    title = "Metric Title",
                    subTitle = "json: {\"label\":\"System CPU\",\"value\":87,\"max\":100,\"unit\":\"%\",\"status\":\"critical\",\"icon\":\"warning\",\"iconStatus\":\"critical\"}"
                ),
                infoListComponent = infoListComponent
            )

            // Icon Card with "N/A" value
            ACMAIconCard(
                listItem = CommonListItemDefaults.swiftListItem(
                    type = "svmHealthIconCard",
                    id = "metrics-card-2",
                    title = "Metric Title",
                    subTitle = "json: {\"label\":\"Memory Available\",\"value\":\"N/A\",\"max\":100,\"unit\":\"\",\"status\":\"ok\",\"icon\":\"check\",\"status\":\"ok\"}"
                ),
                infoListComponent = infoListComponent
            )

            // Health Card
            ACMAHealthCard(
                listItem = CommonListItemDefaults.swiftListItem(
                    type = "HealthType",
                    id = "health-card-1",
                    title = "System Health",
                    subTitle = "All systems operational"
                ),
                infoListComponent = infoListComponent
            )

            // Health Card with ACMAAlarmsSection
            ACMAHealthCard(
                listItem = CommonListItemDefaults.swiftListItem(
                    type = "HealthType",
                    id = "system-status-card",
                    title = "System Status",
                    subTitle = "2 active alarms"
                ),
                infoListComponent = infoListComponent
            ) {
                // Same alarms section as HealthCardWithAlarmsPreview, built from listItem1 and
                // this column's shared infoListComponent, with iconCardCount again 3.
                ACMAAlarmsSection(
                    listItem = listItem1,
                    infoListComponent = infoListComponent,
                    iconCardCount = 3
                )
            }

            // Padding Demo - cards with and without padding
            HealthCardPaddingDemoPreview()

            // Highlight Card - Totals
            ACMAHighlightCard(
                listItem = CommonListItemDefaults.swiftListItem(
                    type = "HighlightType",
                    id = "highlight-card-1",
                    title = "Total Invocations",
                    subTitle = "json: {\"total\":1250,\"label\":\"Total API Calls\",\"unit\":\"requests\",\"trend\":{\"direction\":\"up\",\"value\":12.5,\"period\":\"vs last period\"}}"
                ),
                infoListComponent = infoListComponent
            )

            // Highlight Card with APIGateway
            HighlightCardAPIGPreview()

            // Catalog Card
            ACMACatalogCard(
                listItem = CommonListItemDefaults.swiftListItem(
                    type = "CatalogType",
                    id = "catalog-card-1",
                    title = "Available Services",
                    subTitle = "Browse service catalog"
                ),
                infoListComponent = infoListComponent
            )

            // Event Message Card
            ACMAEventMessageCard(
                listItem = CommonListItemDefaults.swiftListItem(
                    type = "EventType",
                    id = "event-card-1",
                    title = "Recent Events",
                    subTitle = "10 events in the last hour"
                ),
                infoListComponent = infoListComponent
            )
        }
    }
}
