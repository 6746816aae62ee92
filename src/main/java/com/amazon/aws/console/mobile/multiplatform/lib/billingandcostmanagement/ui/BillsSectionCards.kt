package com.amazon.aws.console.mobile.multiplatform.lib.billingandcostmanagement.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material.icons.filled.KeyboardArrowRight
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextOverflow
import com.amazon.aws.console.mobile.multiplatform.lib.billingandcostmanagement.model.ChargeBreakdown
import com.amazon.aws.console.mobile.multiplatform.lib.billingandcostmanagement.model.ChargeLineItem
import com.amazon.aws.console.mobile.multiplatform.lib.billingandcostmanagement.model.Invoice
import com.amazon.aws.console.mobile.multiplatform.lib.billingandcostmanagement.model.InvoicePdfDownloadState
import com.amazon.aws.console.mobile.multiplatform.lib.billingandcostmanagement.model.Payment
import com.amazon.aws.console.mobile.multiplatform.lib.billingandcostmanagement.model.SectionStatus
import com.amazon.aws.console.mobile.multiplatform.lib.components.ui.ACMACompactSearchBar
import com.amazon.aws.console.mobile.multiplatform.lib.theme.CORNER_RADIUS_M
import com.amazon.aws.console.mobile.multiplatform.lib.theme.ICON_SIZE_S
import com.amazon.aws.console.mobile.multiplatform.lib.theme.PADDING_L
import com.amazon.aws.console.mobile.multiplatform.lib.theme.PADDING_M
import com.amazon.aws.console.mobile.multiplatform.lib.theme.PADDING_S
import com.amazon.aws.console.mobile.multiplatform.lib.theme.PADDING_XS
import com.amazon.aws.console.mobile.multiplatform.lib.theme.SINGLE_LINE
import com.amazon.aws.console.mobile.multiplatform.lib.theme.WEIGHT_FILL
import com.amazon.aws.console.mobile.multiplatform.lib.theme.colorScheme
import com.amazon.aws.console.mobile.multiplatform.lib.theme.getACMATypography
import com.amazon.aws.console.mobile.multiplatform.lib.utils.CurrencyFormatter
import com.amazon.aws.console.mobile.multiplatform.lib.utils.Strings

/**
 * The cards of the Bills page: each section of BillsPageContent (payments, charges by service,
 * account and savings type, invoices, taxes) and the summary cards of BillingAndCostManagementScreen
 * draw inside [BillsCard].
 */
@Composable
fun BillsCard(modifier: Modifier = Modifier, content: @Composable () -> Unit) {
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = PADDING_L, vertical = PADDING_S)
            .background(colorScheme().material.surfaceContainer, RoundedCornerShape(CORNER_RADIUS_M))
            .padding(PADDING_L),
        verticalArrangement = Arrangement.spacedBy(PADDING_XS),
    ) {
        content()
    }
}

/** Shown in place of a section whose data could not be read: missing permission or a failed load. */
@Composable
fun SectionStatusNote(status: SectionStatus) {
    val text = when (status) {
        SectionStatus.PERMISSION_DENIED -> Strings.BILLING_SECTION_NO_PERMISSION.localized()
        SectionStatus.LOAD_ERROR -> Strings.BILLING_SECTION_LOAD_ERROR.localized()
        SectionStatus.OK -> return
    }
    BillsCard {
        Text(
            text = text,
            color = colorScheme().material.onSurfaceVariant,
            style = getACMATypography().bodyMedium,
        )
    }
}

/** Replaces every bill section when the selected payer's bills may not be shown. */
@Composable
fun BlockedPayerNotice() {
    BillsCard {
        CardTitle(Strings.BILLING_BLOCKED_PAYER_TITLE.localized())
        Text(
            text = Strings.BILLING_BLOCKED_PAYER_BODY.localized(),
            color = colorScheme().material.onSurfaceVariant,
            style = getACMATypography().bodyMedium,
        )
    }
}

/** The payments received for the period, one row per payment, under their total. */
@Composable
fun PaymentInfoCard(
    title: String,
    totalLabel: String,
    payments: List<Payment>,
    totalAmount: Double?,
    totalCurrencyCode: String,
) {
    BillsCard {
        CardTitle(title)
        AmountRow(totalLabel, totalAmount?.let { CurrencyFormatter().formatWithCode(it, totalCurrencyCode) }, emphasized = true)
        if (payments.isNotEmpty()) HorizontalDivider()
        payments.forEach { payment ->
            AmountRow(
                label = payment.invoiceId,
                value = CurrencyFormatter().formatWithCode(payment.amount, payment.currencyCode),
                subtitle = payment.receivedDateLabel?.let { "${Strings.BILLING_PAYMENT_RECEIVED.localized()} $it" },
            )
        }
    }
}

/**
 * A list of charges with their total. A row whose key is in [serviceRegions] is expanded and shows
 * its breakdown (loading, failed or its items); tapping a row hands its id to [onToggleService].
 * With [searchable] a search field filters the rows by name, and [onSearch] is called once, on the
 * first non-blank input.
 */
@Composable
fun ChargesListCard(
    title: String,
    subtitle: String,
    chargesByTime: List<ChargeLineItem>,
    currencyCode: String,
    serviceRegions: Map<String, ChargeBreakdown>,
    onToggleService: (String) -> Unit,
    totalLabel: String,
    totalAmount: Double?,
    showServiceIcons: Boolean = false,
    searchable: Boolean = false,
    onSearch: () -> Unit = {},
    secondaryLabel: (ChargeLineItem) -> String? = { null },
) {
    var query by remember { mutableStateOf("") }
    var searchStarted by remember { mutableStateOf(false) }
    BillsCard {
        CardTitle(title)
        Text(text = subtitle, color = colorScheme().material.onSurfaceVariant, style = getACMATypography().bodySmall)
        if (searchable) {
            ACMACompactSearchBar(
                query = query,
                onQueryChange = { text ->
                    query = text
                    if (!searchStarted && text.isNotBlank()) {
                        searchStarted = true
                        onSearch()
                    }
                },
                modifier = Modifier.fillMaxWidth(),
                placeholder = Strings.BILLING_FILTER_SERVICES.localized(),
                onTrailingClick = { query = "" },
            )
        }
        val rows = if (query.isBlank()) chargesByTime else chargesByTime.filter { it.name.contains(query.trim(), ignoreCase = true) }
        rows.forEach { item ->
            if (item.isProviderHeader) {
                Text(
                    text = item.name,
                    modifier = Modifier.padding(top = PADDING_S),
                    color = colorScheme().material.onSurfaceVariant,
                    style = getACMATypography().labelLarge,
                )
                return@forEach
            }
            val breakdown = serviceRegions[item.id]
            Row(
                modifier = Modifier.fillMaxWidth().clickable { onToggleService(item.id) }.padding(vertical = PADDING_XS),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                if (showServiceIcons) {
                    Icon(
                        imageVector = if (breakdown != null) Icons.Filled.KeyboardArrowDown else Icons.Filled.KeyboardArrowRight,
                        contentDescription = null,
                        modifier = Modifier.size(ICON_SIZE_S),
                        tint = colorScheme().material.onSurfaceVariant,
                    )
                    Spacer(Modifier.padding(end = PADDING_XS))
                }
                AmountRow(
                    label = item.name,
                    value = CurrencyFormatter().formatWithCode(item.amount, currencyCode),
                    subtitle = secondaryLabel(item),
                    modifier = Modifier.weight(WEIGHT_FILL),
                )
            }
            breakdown?.let { ChargeBreakdownRows(it, currencyCode) }
        }
        HorizontalDivider()
        AmountRow(totalLabel, totalAmount?.let { CurrencyFormatter().formatWithCode(it, currencyCode) }, emphasized = true)
    }
}

/** The period's invoices, each with its PDF download; the invoice being downloaded shows progress. */
@Composable
fun InvoicesCard(
    title: String,
    subtitle: String,
    invoices: List<Invoice>,
    currencyCode: String,
    downloadLabel: String,
    onDownloadInvoice: (String) -> Unit,
    downloadState: InvoicePdfDownloadState,
    totalLabel: String,
    totalAmount: Double?,
) {
    BillsCard {
        CardTitle(title)
        Text(text = subtitle, color = colorScheme().material.onSurfaceVariant, style = getACMATypography().bodySmall)
        invoices.forEach { invoice ->
            AmountRow(
                label = invoice.invoiceId,
                value = CurrencyFormatter().formatWithCode(invoice.amount, invoice.currencyCode),
                subtitle = listOfNotNull(invoice.documentTypeLabel, invoice.issuedDateLabel).joinToString(" · ").ifEmpty { null },
            )
            when {
                downloadState is InvoicePdfDownloadState.Downloading && downloadState.invoiceId == invoice.invoiceId ->
                    CircularProgressIndicator(modifier = Modifier.size(ICON_SIZE_S))
                else -> TextButton(onClick = { onDownloadInvoice(invoice.invoiceId) }) { Text(downloadLabel) }
            }
            if (downloadState is InvoicePdfDownloadState.Error && downloadState.invoiceId == invoice.invoiceId) {
                Text(
                    text = Strings.BILLING_PDF_DOWNLOAD_ERROR.localized(),
                    color = colorScheme().material.error,
                    style = getACMATypography().bodySmall,
                )
            }
        }
        HorizontalDivider()
        AmountRow(totalLabel, totalAmount?.let { CurrencyFormatter().formatWithCode(it, currencyCode) }, emphasized = true)
    }
}

/** Taxes are not shown in the app: the card explains that and opens the bills console page. */
@Composable
fun TaxesConsoleLinkCard(title: String, summary: String, buttonLabel: String, onOpenConsole: () -> Unit) {
    BillsCard {
        CardTitle(title)
        Text(text = summary, color = colorScheme().material.onSurfaceVariant, style = getACMATypography().bodyMedium)
        OutlinedButton(onClick = onOpenConsole) { Text(buttonLabel) }
    }
}

@Composable
private fun CardTitle(title: String) {
    Text(
        text = title,
        modifier = Modifier.semantics { heading() },
        color = colorScheme().material.onSurface,
        style = getACMATypography().titleMedium,
    )
}

@Composable
private fun ChargeBreakdownRows(breakdown: ChargeBreakdown, currencyCode: String) {
    Column(modifier = Modifier.padding(start = PADDING_M)) {
        when {
            breakdown.isLoading -> CircularProgressIndicator(modifier = Modifier.size(ICON_SIZE_S))
            breakdown.hasError -> Text(
                text = Strings.BILLING_SECTION_LOAD_ERROR.localized(),
                color = colorScheme().material.onSurfaceVariant,
                style = getACMATypography().bodySmall,
            )
            else -> breakdown.items.forEach { line ->
                AmountRow(line.name, CurrencyFormatter().formatWithCode(line.amount, currencyCode))
            }
        }
    }
}

@Composable
private fun AmountRow(
    label: String,
    value: String?,
    modifier: Modifier = Modifier.fillMaxWidth(),
    subtitle: String? = null,
    emphasized: Boolean = false,
) {
    val style = if (emphasized) getACMATypography().titleSmall else getACMATypography().bodyMedium
    Row(modifier = modifier, horizontalArrangement = Arrangement.SpaceBetween, verticalAlignment = Alignment.CenterVertically) {
        Column(modifier = Modifier.weight(WEIGHT_FILL, fill = false).padding(end = PADDING_M)) {
            // A total's label wraps: cut to one line it read "Total pre-tax service c…"
            Text(
                text = label,
                color = colorScheme().material.onSurface,
                style = style,
                maxLines = if (emphasized) Int.MAX_VALUE else SINGLE_LINE,
                overflow = TextOverflow.Ellipsis,
            )
            subtitle?.let {
                Text(text = it, color = colorScheme().material.onSurfaceVariant, style = getACMATypography().bodySmall)
            }
        }
        Text(text = value ?: Strings.BILLING_NO_VALUE.localized(), color = colorScheme().material.onSurface, style = style)
    }
    Spacer(Modifier.height(PADDING_XS))
}

/** True when the amount shows as zero at cent precision, e.g. 0.004 or -0.001. */
internal fun Double.roundsToZero(): Boolean = kotlin.math.abs(this) < HALF_CENT

private const val HALF_CENT = 0.005
