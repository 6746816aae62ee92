/*
 * Builds fixed sample card models from hard-coded strings and renders each with ACMACard, or with
 * ACMACatalogCardContent for the catalog card. Each leaf function constructs one model and draws
 * it: an event message, icon, health, highlight or catalog component, or a generic one from
 * createGenericComponent. The show...Surface functions only wrap a leaf in a Material3 Surface,
 * and two of them take a background color from colorScheme(). Two Column functions stack several
 * cards with 16dp padding. No state is kept, so every model is rebuilt on each composition, and
 * each constructor call passes isLoading = true.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.components.preview

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.amazon.aws.console.mobile.multiplatform.lib.components.ui.ACMACard
import com.amazon.aws.console.mobile.multiplatform.lib.components.ui.ACMACatalogCardContent
import com.amazon.aws.console.mobile.multiplatform.lib.theme.colorScheme
import com.amazon.aws.console.mobile.miroza_aws.components.CardCatalogComponent
import com.amazon.aws.console.mobile.miroza_aws.components.CardEventMessageComponent
import com.amazon.aws.console.mobile.miroza_aws.components.CardHealthComponent
import com.amazon.aws.console.mobile.miroza_aws.components.CardIconComponent
import com.amazon.aws.console.mobile.miroza_aws.components.HighlightCardComponent
import js.d0

@Composable
internal fun showEventMessageCard() {
    // The same alert sentence is passed both as the fourth positional argument and as the named
    // message, so both fields carry identical text.
    val card = CardEventMessageComponent(
        id = "cardEventMessage", cardId = "event-card-1", title = "System Alert", "An important event occurred in your system at 2:30 PM.", null, isLoading = true, false, null, null, null, null, message = "An important event occurred in your system at 2:30 PM."
    )
    ACMACard(card)
}

@Composable
internal fun showCpuIconCard() {
    // Shows the value "6%"; showCpuIconCardAlt builds the same card with cardId "icon-card-2" and
    // a negative value.
    val card = CardIconComponent(
        id = "cardIcon", cardId = "icon-card-1", title = "CPU Usage", subtitle = "Avg. utilization", value = "6%", isLoading = true, false, null, null, null, null
    )
    ACMACard(card)
}

@Composable
internal fun showStandardCardSurface() {
    // Plain Surface wrappers like this one put the card on the default surface background, and the
    // called function builds the card itself.
    Surface {
        showStandardCard()
    }
}

@Composable
internal fun showOverviewDashboardSurface() {
    // Unlike the plain wrappers, the background here is set from colorScheme().material.E instead
    // of the Surface default.
    Surface(color = colorScheme().material.E) {
        showOverviewCards()
    }
}

@Composable
internal fun showHighlightTotals() {
    // Each highlightValue entry carries its count in label and its caption in status: 5 active, 0
    // in alarm and 10 total.
    val card = HighlightCardComponent(
        id = "highlightCard", cardId = "highlight-card-1", title = "Key Metrics", subtitle = "Last 24 hours", null, isLoading = true, false, components = listOf(
            createGenericComponent(
                type = "highlightValue", id = "active", label = "5", status = "Active"
            ), createGenericComponent(
                type = "highlightValue", id = "alarm", label = "0", status = "In alarm"
            ), createGenericComponent(
                type = "highlightValue", id = "total", label = "10", status = "Total"
            )
        ), null, null, null
    )
    ACMACard(card)
}

@Composable
internal fun showServiceCatalog() {
    // Each catalog entry pairs a label with a value and a status; the third value is a full stack
    // ARN, far longer than the other two.
    val components = listOf(
        createGenericComponent(
            type = "catalogItem", id = "type", label = "Type", value = "AWS::CloudFormation::Stack", status = "Running"
        ), createGenericComponent(
            type = "catalogItem", id = "logical-id", label = "Logical ID", value = "arex-test-aws-kendra-querysuggestionsblocklist-ARN-2", status = "Active"
        ), createGenericComponent(
            type = "catalogItem", id = "physical-id", label = "Physical ID", value = "arn:aws:cloudformation:us-east-1:123456789012:stack/arex-test-aws-kendra-querysuggestionsblocklist-ARN-2/ef3d92a0-128b-11f1-8690-0affe952b47f", status = "Available"
        )
    )

    val cardCatalog = CardCatalogComponent(
        id = "cardCatalog", cardId = "catalog-card-1", title = "Service Catalog", subtitle = "Available Services", null, isLoading = true, false, components = components, null, null, null
    )

    // Drawn with ACMACatalogCardContent instead of ACMACard; this is the only call here that
    // renders a CardCatalogComponent.
    ACMACatalogCardContent(cardCatalog)
}

@Composable
internal fun showCpuIconCardSurface() {
    Surface {
        showCpuIconCard()
    }
}

@Composable
internal fun showSystemStatusCard() {
    // Matches showHealthCard except for cardId "health-card-2" and alarms "2" instead of "0".
    val card = CardHealthComponent(
        id = "cardHealth", cardId = "health-card-2", title = "1", subtitle = "System Status Overview", null, isLoading = true, false, null, null, null, null, metrics = sampleMetrics, metricsTitle = "Metrics", alarms = "2", alarmsTitle = "AWS/EC2"
    )
    ACMACard(card)
}

@Composable
internal fun showThemedPaddingDemoSurface() {
    // Same themed background as showOverviewDashboardSurface, placed around the padding demo
    // column.
    Surface(color = colorScheme().material.E) {
        showPaddingDemo()
    }
}

@Composable
internal fun showOverviewCards() {
    // 16dp padding and 12dp between cards; showPaddingDemo uses the same layout with 8dp spacing.
    Column(
        modifier = Modifier.padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
        horizontalAlignment = Alignment.Y
    ) {
        // Passes sampleMetrics.d0(2) instead of the full sampleMetrics that showHealthCard uses.
        val healthCard = CardHealthComponent(
            id = "cardHealth", cardId = "health-card", title = "1", subtitle = "System Overview", null, isLoading = true, false, null, null, null, null, metrics = sampleMetrics.d0(2), metricsTitle = "Metrics", alarms = "1", alarmsTitle = "AWS/EC2"
        )
        ACMACard(healthCard)

        val iconCard = CardIconComponent(
            id = "cardIcon", cardId = "icon-card", title = "Performance", subtitle = "Last hour", value = "8%", isLoading = true, false, null, null, null, null
        )
        ACMACard(iconCard)

        // ACMACard takes the createGenericComponent result directly, so a generic standardCard
        // sits in the same column as the typed health and icon cards.
        val standardCard = createGenericComponent(
            type = "standardCard", id = "standard-card", label = "Information", value = "Details", status = "Additional info"
        )
        ACMACard(standardCard)
    }
}

@Composable
internal fun showCpuIconCardAltSurface() {
    Surface {
        showCpuIconCardAlt()
    }
}

@Composable
internal fun showHighlightTotalsSurface() {
    Surface {
        showHighlightTotals()
    }
}

@Composable
internal fun showEventMessageSurface() {
    Surface {
        showEventMessageCard()
    }
}

@Composable
internal fun showHighlightStatistics() {
    // Unlike showHighlightTotals, these entries use type "StatisticHighlightComponent" and put the
    // caption in value instead of status: 7 with insufficient data and 0 in alarm.
    val card = HighlightCardComponent(
        id = "highlightCard", cardId = "highlight-card-1", title = "Key Metrics", subtitle = "Last 24 hours", null, isLoading = true, false, components = listOf(
            createGenericComponent(
                type = "StatisticHighlightComponent", id = "insufficientDataStatistic", label = "7", value = "Insufficient Data"
            ), createGenericComponent(
                type = "StatisticHighlightComponent", id = "inAlarmStatistic", label = "0", value = "In Alarm"
            )
        ), null, null, null
    )
    ACMACard(card)
}

@Composable
internal fun showHighlightStatisticsSurface() {
    Surface {
        showHighlightStatistics()
    }
}

@Composable
internal fun showSystemStatusSurface() {
    Surface {
        showSystemStatusCard()
    }
}

@Composable
internal fun showServiceCatalogSurface() {
    Surface {
        showServiceCatalog()
    }
}

@Composable
internal fun showStandardCard() {
    // Uses the same standardCard type as showOverviewCards, with id "standard-card-1" instead of
    // "standard-card".
    val card = createGenericComponent(
        type = "standardCard", id = "standard-card-1", label = "Standard Card", value = "Card Subtitle", status = "This is additional information about the card."
    )
    ACMACard(card)
}

@Composable
internal fun showPaddingDemo() {
    Column(
        modifier = Modifier.padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.Y
    ) {
        // Both health cards share id "cardHealth" and differ only in cardId, subtitle, metrics,
        // alarms and alarmsTitle; this first card has the full sampleMetrics and alarms "0".
        val healthCard1 = CardHealthComponent(
            id = "cardHealth", cardId = "health-card-padding-demo", title = "1", subtitle = "Optimized Padding", null, isLoading = true, false, null, null, null, null, metrics = sampleMetrics, metricsTitle = "Metrics", alarms = "0", alarmsTitle = "AWS/EC2"
        )
        ACMACard(healthCard1)

        // The second card uses sampleMetrics.d0(2), alarms "3" and alarmsTitle "AWS/CloudWatch".
        val healthCard2 = CardHealthComponent(
            id = "cardHealth", cardId = "health-card-alarms-demo", title = "1", subtitle = "Active Alarms", null, isLoading = true, false, null, null, null, null, metrics = sampleMetrics.d0(2), metricsTitle = "Metrics", alarms = "3", alarmsTitle = "AWS/CloudWatch"
        )
        ACMACard(healthCard2)
    }
}

@Composable
internal fun showCpuIconCardAlt() {
    // Identical to showCpuIconCard apart from cardId "icon-card-2" and value "-12%", which gives a
    // negative reading beside the positive "6%".
    val card = CardIconComponent(
        id = "cardIcon", cardId = "icon-card-2", title = "CPU Usage", subtitle = "Avg. utilization", value = "-12%", isLoading = true, false, null, null, null, null
    )
    ACMACard(card)
}

@Composable
internal fun showHealthCardSurface() {
    Surface {
        showHealthCard()
    }
}

@Composable
internal fun showHealthCard() {
    // Baseline health card with the full sampleMetrics and alarms "0"; showSystemStatusCard
    // differs only in cardId and its alarm count.
    val card = CardHealthComponent(
        id = "cardHealth", cardId = "health-card-1", title = "1", subtitle = "System Status Overview", null, isLoading = true, false, null, null, null, null, metrics = sampleMetrics, metricsTitle = "Metrics", alarms = "0", alarmsTitle = "AWS/EC2"
    )
    ACMACard(card)
}
