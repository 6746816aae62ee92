/*
 * Renders the billing area: a row of navigation buttons, a bill summary card, a highest-cost card
 * and an overflow menu button, all driven by the caller's callbacks, a
 * BillingAndCostManagementViewModel and a BillSummaryUiState. Each button or menu tap first logs a
 * tap metric through the view model and then either hands a console page URL to the caller's
 * onOpenUrl callback or, for bills, runs a caller-supplied action. The cards show a shimmer while
 * state.isLoading is true. Otherwise they show totals, provider subtotals, period and payer rows,
 * and the top service and region spend with a percentage trend badge. Checks through isIosPlatform
 * switch shapes, colors, padding and typography between iOS and other targets.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.billingandcostmanagement.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowDownward
import androidx.compose.material.icons.filled.ArrowUpward
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material.icons.filled.Info
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import com.amazon.aws.console.mobile.multiplatform.lib.billingandcostmanagement.model.BillSummaryUiState
import com.amazon.aws.console.mobile.multiplatform.lib.billingandcostmanagement.model.ProviderSubtotal
import com.amazon.aws.console.mobile.multiplatform.lib.billingandcostmanagement.model.SpendHighlight
import com.amazon.aws.console.mobile.multiplatform.lib.billingandcostmanagement.viewModels.BillingAndCostManagementViewModel
import com.amazon.aws.console.mobile.multiplatform.lib.metrics.ACMATapDetail
import com.amazon.aws.console.mobile.multiplatform.lib.metrics.ACMATapName
import com.amazon.aws.console.mobile.multiplatform.lib.metrics.ACMAViewName
import com.amazon.aws.console.mobile.multiplatform.lib.theme.AcmaTheme
import com.amazon.aws.console.mobile.multiplatform.lib.theme.BILLING_BUTTON_HEIGHT
import com.amazon.aws.console.mobile.multiplatform.lib.theme.ICON_SIZE_S
import com.amazon.aws.console.mobile.multiplatform.lib.theme.PADDING_L
import com.amazon.aws.console.mobile.multiplatform.lib.theme.PADDING_M
import com.amazon.aws.console.mobile.multiplatform.lib.theme.PADDING_M_M
import com.amazon.aws.console.mobile.multiplatform.lib.theme.PADDING_NONE
import com.amazon.aws.console.mobile.multiplatform.lib.theme.PADDING_S
import com.amazon.aws.console.mobile.multiplatform.lib.theme.PADDING_XS
import com.amazon.aws.console.mobile.multiplatform.lib.theme.PADDING_XS_S
import com.amazon.aws.console.mobile.multiplatform.lib.theme.Platform
import com.amazon.aws.console.mobile.multiplatform.lib.theme.SINGLE_LINE
import com.amazon.aws.console.mobile.multiplatform.lib.theme.WEIGHT_FILL
import com.amazon.aws.console.mobile.multiplatform.lib.theme.colorScheme
import com.amazon.aws.console.mobile.multiplatform.lib.theme.getACMATypography
import com.amazon.aws.console.mobile.multiplatform.lib.theme.getPlatform
import com.amazon.aws.console.mobile.multiplatform.lib.theme.isDarkModeEffective
import com.amazon.aws.console.mobile.multiplatform.lib.utils.CurrencyFormatter
import com.amazon.aws.console.mobile.multiplatform.lib.utils.Strings
import com.amazon.aws.console.mobile.multiplatform.lib.utils.toOneDecimalString
import kotlin.math.abs

/** Trend magnitude text that is treated as no change, so no badge is shown. */
private const val ZERO_TREND_MAGNITUDE = "0.0"

/** Shows the billing navigation buttons and logs the screen view once. */
@Composable
fun BillingAndCostManagementScreen(
    onOpenUrl: (String) -> Unit,
    viewModel: BillingAndCostManagementViewModel,
    modifier: Modifier = Modifier,
    externalBillsClick: (() -> Unit)? = null,
) {
    // LaunchedEffect keyed on Unit runs once when this composable enters composition and is not
    // restarted by recomposition, so the view metric is logged once per entry; leaving and
    // re-entering composition logs it again.
    LaunchedEffect(Unit) {
        viewModel.logCountlyViewMetric(ACMAViewName.VIEW_BILLING_AND_COST_MANAGEMENT)
    }
    AcmaTheme {
        Column(
            modifier = modifier
        ) {
            // Only the navigation buttons are placed here; the summary, highest-cost and menu
            // composables below are public and are placed by their own callers.
            BillingNavigationButtons(onOpenUrl, viewModel, externalBillsClick)
        }
    }
}
/**
 * Composable that lays out the billing navigation buttons in a horizontally scrolling row.
 */
@Composable
private fun BillingNavigationButtons(
    onOpenUrl: (String) -> Unit,
    viewModel: BillingAndCostManagementViewModel,
    externalBillsClick: (() -> Unit)? = null,
) {
    // All four page URLs share this base and differ only in a fragment suffix, so the host or
    // region needs changing in one place only.
    val baseUrl = "https://us-east-1.console.aws.amazon.com/billing/home?region=us-east-1"
    val billsUrl = "$baseUrl#/bills"
    val paymentsUrl = "$baseUrl#/paymentsoverview/payments-due"
    val creditsUrl = "$baseUrl#/credits"
    val purchaseOrdersUrl = "$baseUrl#/purchaseorders"

    // List order is the left-to-right order of the buttons. Bills is the only entry whose behavior
    // depends on externalBillsClick. When it is supplied, the caller's action runs instead of a
    // URL, and opensInBrowser becomes false so the accessibility label drops the opens-in-browser
    // suffix.
    val buttonData = listOf(
        BillingButtonData(
            text = Strings.BILLING_BILLS.localized(),
            onClick = {
                if (externalBillsClick != null) {
                    // The metric is logged here by hand because this branch skips
                    // handleBillingClick, which is where the other buttons log; removing it would
                    // lose bills taps whenever an external action is supplied.
                    viewModel.logCountlyTapMetric(
                        tapName = ACMATapName.BILLING_AND_COST_MANAGEMENT,
                        actionDetail = ACMATapDetail.BILLS.tapDetail
                    )
                    externalBillsClick()
                } else {
                    handleBillingClick(viewModel, onOpenUrl, ACMATapDetail.BILLS, billsUrl)
                }
            },
            opensInBrowser = externalBillsClick == null,
        ),
        BillingButtonData(
            text = Strings.BILLING_PAYMENTS.localized(),
            onClick = { handleBillingClick(viewModel, onOpenUrl, ACMATapDetail.PAYMENTS, paymentsUrl) },
            opensInBrowser = true,
        ),
        BillingButtonData(
            text = Strings.BILLING_CREDITS.localized(),
            onClick = { handleBillingClick(viewModel, onOpenUrl, ACMATapDetail.CREDITS, creditsUrl) },
            opensInBrowser = true,
        ),
        BillingButtonData(
            text = Strings.BILLING_PURCHASE_ORDERS.localized(),
            onClick = {
                handleBillingClick(
                    viewModel,
                    onOpenUrl,
                    ACMATapDetail.PURCHASE_ORDERS,
                    purchaseOrdersUrl
                )
            },
            opensInBrowser = true,
        ),
    )
    // On iOS the row gets its own background; dark mode uses the dedicated row color.
    val rowModifier = Modifier
        .fillMaxWidth()
        .horizontalScroll(rememberScrollState())
        .let {
            // On iOS the background follows dark mode. On other platforms the modifier passes
            // through unchanged and the row adds no background of its own.
            if (isIosPlatform()) {
                if (isDarkModeEffective()) {
                    it.background(colorScheme().billingRowBackgroundIOS, RectangleShape)
                } else {
                    it.background(colorScheme().material.surface, RectangleShape)
                }
            } else {
                it
            }
        }
    // Padding is chained after the scroll and background modifiers. iOS uses none, so buttons
    // start at the row edge. Other platforms use PADDING_L at start, end and bottom and PADDING_S
    // on top.
    Row(
        modifier = rowModifier
            .padding(
                if (isIosPlatform()) {
                    PaddingValues(PADDING_NONE)
                } else {
                    PaddingValues(start = PADDING_L, top = PADDING_S, end = PADDING_L, bottom = PADDING_L)
                }
            )
            .semantics {
                // This description labels the whole scrolling row for screen readers, separately
                // from each button's own label.
                contentDescription = Strings.BILLING_NAVIGATION_BUTTONS_CONTENT_DESCRIPTION.localized()
            },
        horizontalArrangement = Arrangement.spacedBy(if (isIosPlatform()) PADDING_M else PADDING_M_M),
    ) {
        // Button spacing comes from the Row's spacedBy arrangement above, so CreateBillingButtons
        // adds no gaps of its own.
        CreateBillingButtons(buttonData)
    }
}

/**
 * Creates a list of billing action buttons and handles user interactions.
 * Each button is rendered with appropriate styling and click handlers.
 */
@Composable
private fun CreateBillingButtons(buttonData: List<BillingButtonData>) {
    // One button is emitted per entry in list order, with each field passed through unchanged.
    buttonData.forEach {
        BillingButton(
            text = it.text,
            onClick = it.onClick,
            opensInBrowser = it.opensInBrowser,
        )
    }
}

/**
 * Renders a single billing action button with consistent styling and behavior.
 * Applies platform-specific shape and colors for iOS compatibility.
 */
@Composable
private fun BillingButton(text: String, onClick: () -> Unit, opensInBrowser: Boolean = false) =
    Button(
        onClick = onClick,
        modifier = Modifier
            .heightIn(min = BILLING_BUTTON_HEIGHT)
            .semantics {
                // The role is set explicitly. When opensInBrowser is true, the description joins
                // the visible text and the localized suffix with a comma, so a screen reader hears
                // that the page leaves the app; otherwise no description is set here.
                role = Role.Button
                if (opensInBrowser) {
                    contentDescription = "$text, ${Strings.BILLING_OPENS_IN_BROWSER.localized()}"
                }
            },
        shape = RoundedCornerShape(if (isIosPlatform()) PADDING_XS else PADDING_XS_S),
        colors = ButtonDefaults.buttonColors(
            containerColor = if (isIosPlatform())
                colorScheme().billingButtonBackgroundIOS
            else
                colorScheme().material.surface,
            contentColor = if (isDarkModeEffective())
                Color.White
            else if (isIosPlatform())
                Color.Black
            else
                colorScheme().billingButtonBorder
        )
    ) {
        // The text color comes from the button's contentColor, where dark mode wins over platform.
        // Dark mode gives white on any platform, light iOS gives black, and light mode elsewhere
        // gives billingButtonBorder. Long localized labels stay on one line rather than wrapping,
        // and iOS uses the semibold title style.
        Text(
            text = text,
            maxLines = SINGLE_LINE,
            style = if (isIosPlatform())
                getACMATypography().titleMediumSemiBold
            else
                getACMATypography().titleMedium
        )
    }

/**
 * The summary card is shown whenever loading has finished, even if state.hasError is set, because
 * this section does not check for errors.
 */
@Composable
fun BillSummarySection(state: BillSummaryUiState) {
    if (state.isLoading) {
        BillsSummaryShimmer()
    } else {
        EstimatedTotalCard(state)
    }
}

/**
 * Unlike the summary section, this section hides its card after an error unless the period is
 * empty. In that case HighestCostCard still renders and can show the empty-section message.
 */
@Composable
fun BillHighestCostSection(state: BillSummaryUiState) {
    if (state.isLoading) {
        BillsHighestCostShimmer()
        return
    }
    if (state.hasError && !state.isEmptyPeriod) return
    HighestCostCard(state)
}

/**
 * A pass-through to BillsCard, giving both summary cards one wrapper to change.
 */
@Composable
private fun SummaryCard(content: @Composable () -> Unit) {
    BillsCard(content = content)
}

@Composable
private fun BillStatusLabel(isIssued: Boolean, issuedDateLabel: String? = null) {
    // The destructured Triple picks icon, tint and label in one expression. Issued uses a check
    // icon in the success color, with issuedDateLabel appended after a single space when it is
    // non-null. Pending uses an info icon in onSurfaceVariant and ignores any date.
    val (icon, color, label) = if (isIssued) {
        val text = Strings.BILLING_STATUS_ISSUED.localized()
        val withDate = issuedDateLabel?.let { "$text $it" } ?: text
        Triple(Icons.Filled.CheckCircle, colorScheme().success, withDate)
    } else {
        Triple(
            Icons.Filled.Info, colorScheme().material.onSurfaceVariant, Strings.BILLING_STATUS_PENDING.localized()
        )
    }
    Row(
        horizontalArrangement = Arrangement.spacedBy(PADDING_XS),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The icon is decorative, with a null description, because the label text beside it
        // carries the meaning.
        Icon(
            icon,
            contentDescription = null,
            modifier = Modifier.size(ICON_SIZE_S),
            tint = color
        )
        Text(
            text = label,
            color = color,
            maxLines = SINGLE_LINE,
            style = getACMATypography().labelMedium
        )
    }
}

@Composable
private fun EstimatedTotalCard(state: BillSummaryUiState) {
    // An issued bill is titled as a grand total; a bill not yet issued is titled as an estimate.
    val title = if (state.isIssued) {
        Strings.BILLING_GRAND_TOTAL.localized()
    } else {
        Strings.BILLING_ESTIMATED_TOTAL.localized()
    }
    SummaryCard {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // A weight with fill = false lets the title shrink and ellipsize when the status label
            // needs room, without stretching over free space, so SpaceBetween still pushes the
            // label to the end.
            Text(
                text = title,
                modifier = Modifier
                    .weight(WEIGHT_FILL, fill = false)
                    .padding(end = PADDING_M)
                    .semantics { heading() },
                color = colorScheme().material.onSurface,
                overflow = TextOverflow.Ellipsis,
                maxLines = SINGLE_LINE,
                style = getACMATypography().titleMedium
            )
            BillStatusLabel(
                isIssued = state.isIssued, issuedDateLabel = state.issuedDateLabel
            )
        }
        // A present grandTotal is always used. If it is null, an empty period shows a formatted
        // 0.0, while any other case yields null and falls back to the BILLING_NO_VALUE
        // placeholder. For example, null with isEmptyPeriod true shows zero, and null with
        // isEmptyPeriod false shows the placeholder. state.currencyCode is passed here as given,
        // without the US_CURRENCY default used in the subtotal and spend cells.
        val displayGrandTotal = state.grandTotal ?: if (state.isEmptyPeriod) 0.0 else null
        Text(
            text = displayGrandTotal
                ?.let { CurrencyFormatter().formatWithCode(it, state.currencyCode) }
                ?: Strings.BILLING_NO_VALUE.localized(),
            color = colorScheme().material.onSurface,
            style = getACMATypography().headlineSmall,
        )
        // The spacers above and below the subtotals appear only when the list is non-empty,
        // matching ProviderSubtotals, which emits nothing for an empty list, so an empty list
        // leaves no gaps.
        if (state.providerSubtotals.isNotEmpty()) {
            Spacer(modifier = Modifier.height(PADDING_XS))
        }
        ProviderSubtotals(
            items = state.providerSubtotals,
            currencyCode = state.currencyCode
        )
        if (state.providerSubtotals.isNotEmpty()) {
            Spacer(modifier = Modifier.height(PADDING_XS))
        }
        if (!state.isIssued) {
            state.invoicedTotal?.let { invoiced ->
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text(
                        text = Strings.BILLING_INVOICED_TOTAL.localized(),
                        modifier = Modifier
                            .weight(WEIGHT_FILL, fill = false)
                            .padding(end = PADDING_M),
                        color = colorScheme().material.onSurfaceVariant,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = SINGLE_LINE,
                        style = getACMATypography().labelMedium
                    )
                    Text(
                        text = CurrencyFormatter().formatWithCode(invoiced.toDouble(), state.currencyCode),
                        color = colorScheme().material.onSurface,
                        maxLines = SINGLE_LINE,
                        style = getACMATypography().bodyMedium
                    )
                }
            }
        }
        // The period row appears only when a range label exists. The caption is unweighted and is
        // measured first, so the weighted, end-aligned range takes the remaining width and wraps
        // there.
        state.periodRangeLabel?.let { range ->
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = Strings.BILLING_PERIOD.localized(),
                    color = colorScheme().material.onSurfaceVariant,
                    style = getACMATypography().labelMedium
                )
                Text(
                    text = range,
                    modifier = Modifier.weight(WEIGHT_FILL, fill = false),
                    color = colorScheme().material.onSurface,
                    textAlign = TextAlign.End,
                    style = getACMATypography().bodyMedium
                )
            }
        }
        // The payable-by row uses the same caption-and-value layout and shows the account id text
        // unchanged.
        state.payableByAccountId?.let { account ->
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = Strings.BILLING_PAYABLE_BY.localized(),
                    color = colorScheme().material.onSurfaceVariant,
                    style = getACMATypography().labelMedium
                )
                Text(
                    text = account,
                    modifier = Modifier.weight(WEIGHT_FILL, fill = false),
                    color = colorScheme().material.onSurface,
                    textAlign = TextAlign.End,
                    style = getACMATypography().bodyMedium
                )
            }
        }
    }
}

/**
 * Shared by every button except the bills button when it runs an external action: the tap metric
 * is logged first, then the URL is handed to the caller's callback.
 */
private fun handleBillingClick(
    viewModel: BillingAndCostManagementViewModel,
    onOpenUrl: (String) -> Unit,
    detail: ACMATapDetail,
    url: String
) {
    viewModel.logCountlyTapMetric(
        tapName = ACMATapName.BILLING_AND_COST_MANAGEMENT,
        actionDetail = detail.tapDetail
    )
    onOpenUrl(url)
}

/** Checks if current platform is iOS */
private fun isIosPlatform(): Boolean = getPlatform() == Platform.IOS

/**
 * This is a standalone overflow button with a single menu item; its open state lives only in this
 * composable.
 */
@Composable
fun BillingAndCostManagementMoreButton(
    viewModel: BillingAndCostManagementViewModel, onOpenUrl: (String) -> Unit
) {
    // The state is remembered locally. The icon button sets it to true, and both dismissal and the
    // item click set it back to false.
    var expanded by remember { mutableStateOf(false) }

    Box {
        IconButton(
            onClick = { expanded = true }
        ) {
            Icon(Icons.Filled.MoreVert, contentDescription = null)
        }

        DropdownMenu(
            expanded = expanded,
            onDismissRequest = { expanded = false },
            modifier = Modifier.background(colorScheme().material.surfaceBright, RectangleShape)
        ) {
            // The item logs the MORE tap and closes the menu before passing the cost management
            // URL to onOpenUrl.
            DropdownMenuItem(
                text = { Text(text = Strings.BILLING_MORE.localized()) },
                onClick = {
                    viewModel.logCountlyTapMetric(
                        tapName = ACMATapName.BILLING_AND_COST_MANAGEMENT,
                        actionDetail = ACMATapDetail.MORE.tapDetail
                    )
                    expanded = false
                    onOpenUrl("https://us-east-1.console.aws.amazon.com/costmanagement/home?region=us-east-1#/home")
                },
                trailingIcon = { Icon(Icons.Filled.MoreVert, contentDescription = null) }
            )
        }
    }
}

/**
 * Turns a fraction into a percent.
 */
private const val PERCENT_SCALE = 100.0

/**
 * Returns the change of current relative to prior, as a percent, or null when prior is null or
 * negative or when prior.roundsToZero() is true. For example, current 150 and prior 120 give (30 /
 * 120) × 100 = 25.0, and current 90 and prior 120 give -25.0.
 */
fun spendTrendPercent(current: Double, prior: Double?): Double? =
    if (prior == null || prior.roundsToZero() || prior < 0.0) null
    else ((current - prior) / prior) * PERCENT_SCALE

@Composable
private fun TrendBadge(current: Double, prior: Double?) {
    // No badge is drawn when spendTrendPercent returns null.
    val percent = spendTrendPercent(current, prior) ?: return
    val magnitude = abs(percent).toOneDecimalString()
    // The magnitude is compared as formatted text, so a change whose one-decimal text equals
    // ZERO_TREND_MAGNITUDE shows no badge even when percent itself is not exactly zero.
    if (magnitude == ZERO_TREND_MAGNITUDE) return
    // A rise uses the error color and a fall uses the success color. The text shows only the
    // unsigned magnitude, so -25.0 renders as a down arrow with "25.0%", and direction is carried
    // by the arrow and its localized description.
    val isUp = percent > 0.0
    val color = if (isUp) colorScheme().material.error else colorScheme().success
    val description =
        if (isUp) Strings.INCREASED.localized() else Strings.DECREASED.localized()
    Row(
        horizontalArrangement = Arrangement.spacedBy(PADDING_XS),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Icon(
            imageVector = if (isUp) Icons.Filled.ArrowUpward else Icons.Filled.ArrowDownward,
            contentDescription = description,
            modifier = Modifier.size(ICON_SIZE_S),
            tint = color
        )
        Text(
            text = "$magnitude%",
            color = color,
            maxLines = SINGLE_LINE,
            style = getACMATypography().labelMedium
        )
    }
}

@Composable
private fun ProviderSubtotals(items: List<ProviderSubtotal>, currencyCode: String?) {
    // An empty list emits nothing, not even the heading, which the spacer checks in
    // EstimatedTotalCard rely on.
    if (items.isEmpty()) return
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(PADDING_M)
    ) {
        Text(
            text = Strings.BILLING_BY_SERVICE_PROVIDER.localized(),
            color = colorScheme().material.onSurfaceVariant,
            style = getACMATypography().labelLarge.copy(fontWeight = FontWeight.SemiBold)
        )
        // Each provider gets one row in list order. The weighted name takes the remaining width
        // and may wrap, while the amount stays on one line. A null currency code falls back to
        // US_CURRENCY.
        items.forEach { provider ->
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween
            ) {
                Text(
                    text = provider.name,
                    modifier = Modifier
                        .weight(WEIGHT_FILL)
                        .padding(end = PADDING_M),
                    color = colorScheme().material.onSurfaceVariant,
                    style = getACMATypography().bodyMedium
                )
                Text(
                    text = CurrencyFormatter().formatWithCode(provider.amount, currencyCode ?: CurrencyFormatter.US_CURRENCY),
                    color = colorScheme().material.onSurface,
                    maxLines = SINGLE_LINE,
                    style = getACMATypography().bodyMedium
                )
            }
        }
    }
}

@Composable
private fun HighestCostCard(state: BillSummaryUiState) {
    // Data counts as present when either highlight exists. With no data and no empty period,
    // nothing is drawn; with no data in an empty period, the card shows its title and the
    // empty-section message.
    val hasPeriodData = state.highestServiceSpend != null || state.highestRegionSpend != null
    if (!hasPeriodData && !state.isEmptyPeriod) return
    val title = if (state.isIssued) {
        Strings.BILLING_HIGHEST_COST_ISSUED.localized()
    } else {
        Strings.BILLING_HIGHEST_COST.localized()
    }
    SummaryCard {
        Text(
            text = title,
            modifier = Modifier.semantics { heading() },
            color = colorScheme().material.onSurface,
            style = getACMATypography().titleMedium
        )
        if (hasPeriodData) {
            // Each cell is added only if its highlight exists. If just one exists, it is the only
            // weighted child and takes the full row width.
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(PADDING_L)
            ) {
                state.highestServiceSpend?.let { spend ->
                    SpendCell(
                        label = Strings.BILLING_BY_SERVICE.localized(),
                        spend = spend,
                        currencyCode = state.currencyCode,
                        modifier = Modifier.weight(WEIGHT_FILL)
                    )
                }
                state.highestRegionSpend?.let { spend ->
                    SpendCell(
                        label = Strings.BILLING_BY_REGION.localized(),
                        spend = spend,
                        currencyCode = state.currencyCode,
                        modifier = Modifier.weight(WEIGHT_FILL)
                    )
                }
            }
        } else {
            Text(
                text = Strings.BILLING_SECTION_EMPTY.localized(),
                color = colorScheme().material.onSurfaceVariant,
                style = getACMATypography().bodyMedium
            )
        }
    }
}

/**
 * mergeDescendants makes a screen reader read the label, name, amount and trend as one item.
 * FlowRow, which needs the ExperimentalLayoutApi opt-in, lets the trend badge wrap under the
 * amount when the cell is narrow, and a null currency code falls back to US_CURRENCY.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
private fun SpendCell(
    label: String, spend: SpendHighlight, currencyCode: String?, modifier: Modifier = Modifier
) = Column(
    modifier = modifier.semantics(mergeDescendants = true) {},
    verticalArrangement = Arrangement.spacedBy(PADDING_S)
) {
    Text(
        text = label,
        color = colorScheme().material.onSurfaceVariant,
        style = getACMATypography().labelMedium
    )
    Text(
        text = spend.name,
        color = colorScheme().material.onSurface,
        style = getACMATypography().bodyLarge
    )
    FlowRow(
        horizontalArrangement = Arrangement.spacedBy(PADDING_S),
        verticalArrangement = Arrangement.spacedBy(PADDING_XS),
        itemVerticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = CurrencyFormatter().formatWithCode(spend.amount, currencyCode ?: CurrencyFormatter.US_CURRENCY),
            color = colorScheme().material.onSurface,
            maxLines = SINGLE_LINE,
            style = getACMATypography().bodyLarge
        )
        // The badge compares this spend's amount with its priorAmount and draws nothing when
        // spendTrendPercent gives null or the rounded change is zero.
        TrendBadge(current = spend.amount, prior = spend.priorAmount)
    }
}
