/*
 * Turns billing API responses, invoice summaries, financial records and cost query rows into
 * display models: charge line items, invoices, payments, provider options and totals. Most bill
 * helpers follow one path: keep one payer from payerMap (or all when payerId is null), flatten
 * service providers, optionally keep one provider by its BillingUtils.providerKey, then group by
 * label, sum and sort by amount descending. The invoice helpers share isBillingInvoice and signed,
 * so each applies the same role filter and credit memo sign rule. No state survives between calls.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.billingandcostmanagement.util

import com.amazon.aws.console.mobile.multiplatform.lib.billingandcostmanagement.model.BillingDataResult
import com.amazon.aws.console.mobile.multiplatform.lib.billingandcostmanagement.model.BillingPeriod
import com.amazon.aws.console.mobile.multiplatform.lib.billingandcostmanagement.model.ChargeLineItem
import com.amazon.aws.console.mobile.multiplatform.lib.billingandcostmanagement.model.FinancialRecord
import com.amazon.aws.console.mobile.multiplatform.lib.billingandcostmanagement.model.GetBillsForLinkedAccountResponse
import com.amazon.aws.console.mobile.multiplatform.lib.billingandcostmanagement.model.GetBillsResponse
import com.amazon.aws.console.mobile.multiplatform.lib.billingandcostmanagement.model.Invoice
import com.amazon.aws.console.mobile.multiplatform.lib.billingandcostmanagement.model.InvoiceSummary
import com.amazon.aws.console.mobile.multiplatform.lib.billingandcostmanagement.model.Payment
import com.amazon.aws.console.mobile.multiplatform.lib.billingandcostmanagement.model.ServiceProviderInformation
import com.amazon.aws.console.mobile.multiplatform.lib.billingandcostmanagement.model.ServiceProviderOption
import com.amazon.aws.console.mobile.multiplatform.lib.billingandcostmanagement.model.SpendHighlight
import com.amazon.aws.console.mobile.multiplatform.lib.billingandcostmanagement.model.UsageRegionInformation
import com.amazon.aws.console.mobile.multiplatform.lib.billingandcostmanagement.model.displayLabel
import com.amazon.aws.console.mobile.multiplatform.lib.utils.DateTimeFormatter
import com.amazon.aws.console.mobile.multiplatform.lib.utils.Strings

/**
 * A null provider returns the list unchanged; otherwise summaries whose providerKey is null (no
 * entity or no invoicingEntity) can never match and are dropped.
 */
fun forProvider(invoices: List<InvoiceSummary>, provider: String?): List<InvoiceSummary> =
    if (provider == null) invoices else invoices.filter { it.providerKey() == provider }

/**
 * A blank or null reseller yields the bare name; otherwise the localized template has its {name}
 * and {resellerName} placeholders filled, so one product sold by two resellers gets two labels and
 * stays apart when grouped.
 */
private fun fullServiceName(name: String, resellerName: String?): String =
    if (!resellerName.isNullOrBlank()) {
        Strings.BILLING_SERVICE_SOLD_BY.localized()
            .replace("{name}", name)
            .replace("{resellerName}", resellerName)
    } else {
        name
    }

/**
 * A summary counts only when it has no commercialInvoiceId and its receiverRole is absent, BUYER
 * or RESELLER; toInvoicedTotal, toInvoices and toPayments all apply this rule.
 */
private fun InvoiceSummary.isBillingInvoice(): Boolean =
    commercialInvoiceId == null && (receiverRole == null || receiverRole == "BUYER" || receiverRole == "RESELLER")

private fun InvoiceSummary.providerKey(): String? {
    // Both entity and invoicingEntity must be present; the marketplace flag passed on is whether
    // billingEntity equals AWS_MARKETPLACE.
    val e = entity ?: return null
    return BillingUtils.providerKey(e.invoicingEntity ?: return null, e.billingEntity == "AWS_MARKETPLACE")
}

/**
 * An empty list gives null rather than 0.0 so callers can tell no payments from a zero sum; the
 * total adds regionAmount, which toPayments fills with the base-currency invoice amount, not the
 * paid amount.
 */
fun receivedPaymentsTotal(payments: List<Payment>): Double? =
    if (payments.isEmpty()) null else payments.sumOf { it.regionAmount }

fun savingsProductsForSubtype(
    results: List<BillingDataResult>,
    subtype: String,
    payerId: String?,
): List<ChargeLineItem> {
    // The subtype "credits" is special: it matches rows whose LINE_ITEM_SUBTYPE group is null or
    // blank instead of rows with that literal value.
    val isCredits = subtype == "credits"
    return results
        .filter { r ->
            val accountId = r.groups.firstOrNull { it.key == "PAYER_ACCOUNT_ID" }?.value
            // When payerId is given, rows without a PAYER_ACCOUNT_ID group are excluded as well;
            // survivors are grouped and labelled by PRODUCT_NAME.
            val lineSubtype = r.groups.firstOrNull { it.key == "LINE_ITEM_SUBTYPE" }?.value
            (payerId == null || accountId == payerId) &&
                (if (isCredits) lineSubtype.isNullOrBlank() else lineSubtype == subtype)
        }
        .toChargeLineItems(label = "PRODUCT_NAME")
}

/**
 * Credit memo amounts are forced negative whatever sign the source gives, so 12.5 and -12.5 both
 * become -12.5; other types keep their sign.
 */
private fun InvoiceSummary.signed(value: Double): Double =
    if (invoiceType == "CREDIT_MEMO") -kotlin.math.abs(value) else value

/**
 * Only the first currency total of each row is used.
 */
fun sumByAttribute(results: List<BillingDataResult>, attributeKey: String): Map<String, Double> =
    results
        .mapNotNull { r ->
            val key = r.groups.firstOrNull { it.key == attributeKey }?.value ?: return@mapNotNull null
            // Rows lacking the attribute or any currency total are skipped, so rows (EC2, 3.0),
            // (EC2, 2.0), (S3, 1.0) sum to {EC2=5.0, S3=1.0}.
            val total = r.totalByCurrencies.firstOrNull()?.sum ?: return@mapNotNull null
            key to total
        }
        .groupBy({ it.first }, { it.second })
        .mapValues { (_, v) -> v.sum() }

fun GetBillsForLinkedAccountResponse.toAccountServiceLineItems(): List<ChargeLineItem> {
    // Service providers and marketplace entries are merged, then sorted by resolved name in
    // descending order, with non-marketplace entries first on a tie.
    val providers = (
        (bill?.serviceProviderList ?: emptyList()) +
            (bill?.marketplaceList ?: emptyList())
        )
        .sortedWith(
            compareByDescending<ServiceProviderInformation> {
                ServiceProviderNames.sorName(it.issuerId) ?: it.issuerId ?: ""
            }.thenBy { it.isAWSMarketplace }
        )

    // Each provider contributes a header row followed by its services and taxes, so the flat list
    // keeps rows under their header.
    return providers.flatMap { provider ->
        val key = BillingUtils.providerKey(provider.issuerId, provider.isAWSMarketplace)
        val servicesFlat = provider.productInformationList
            .mapNotNull { item ->
                val name = item.name ?: item.code ?: return@mapNotNull null
                // Items with neither name nor code are dropped; a missing amount counts as 0.0.
                fullServiceName(name, item.resellerName) to (item.amount?.amount ?: 0.0)
            }
            .groupBy({ it.first }, { it.second })
            .map { (name, amounts) -> ChargeLineItem(name, amounts.sum(), "$key:svc:$name") }
            .sortedByDescending { it.amount }

        // Map keys are unique, so grouping yields exactly one row per tax type.
        val taxesFlat = provider.taxTypeMap.entries
            .groupBy({ it.key }, { it.value.amount?.amount ?: 0.0 })
            .map { (taxType, amounts) ->
                val label = Strings.BILLING_TAX_TO_BE_COLLECTED.localized().replace("{taxType}", taxType)
                ChargeLineItem(label, amounts.sum(), "$key:tax:$taxType")
            }
            .sortedByDescending { it.amount }

        val allItems = servicesFlat + taxesFlat
        val parentLabel = "$key:provider"
        // The header amount is the sum of its rows, e.g. services 10.0 and 5.0 plus tax 1.5 give
        // 16.5.
        val parentAmount = allItems.sumOf { it.amount }

        listOf(
            ChargeLineItem(
                name = BillingUtils.providerName(provider.issuerId, provider.marketplaceId, provider.isAWSMarketplace),
                amount = parentAmount,
                id = parentLabel,
                isProviderHeader = true,
            )
        ) + allItems
    }
}

/**
 * amountAttr supplies the grouping key and the id, label supplies the shown name. A row without
 * amountAttr falls back to filterAttr and is dropped if that is null too; a missing currency total
 * counts as 0.0. The name comes from the first row of each group, mapped through SUBTYPE_LABELS.
 */
fun List<BillingDataResult>.toChargeLineItems(
    label: String,
    amountAttr: String = label,
    filterAttr: String? = null,
): List<ChargeLineItem> =
    mapNotNull { result ->
        val filterLabel = result.groups.firstOrNull { it.key == amountAttr }?.value
            ?: filterAttr
            ?: return@mapNotNull null
        // Without a label group the grouping key doubles as the display name.
        val displayLabel = result.groups.firstOrNull { it.key == label }?.value ?: filterLabel
        val amount = result.totalByCurrencies.firstOrNull()?.sum ?: 0.0
        Triple(filterLabel, displayLabel, amount)
    }
        .groupBy({ it.first }, { it })
        .map { (filterLabel, entries) ->
            ChargeLineItem(
                name = entries.first().second.toDisplayLabel(),
                amount = entries.sumOf { it.third },
                id = filterLabel,
            )
        }
        .sortedByDescending { it.amount }

/**
 * Unknown charge types pass through unchanged; PURCHASE and SUBSCRIPTION share one label.
 */
fun String.toChargeTypeLabel(): String = when (this) {
    "REFUND" -> Strings.BILLING_CHARGE_TYPE_REFUND.localized()
    "PURCHASE", "SUBSCRIPTION" -> Strings.BILLING_CHARGE_TYPE_SUBSCRIPTION.localized()
    "ANNIVERSARY" -> Strings.BILLING_CHARGE_TYPE_ANNIVERSARY.localized()
    else -> this
}

private fun String.toDisplayLabel(): String = BillingUtils.SUBTYPE_LABELS[this] ?: this

/**
 * Unknown types give null, leaving the invoice without a document type label.
 */
fun String.toDocumentTypeLabel(): String? = when (this) {
    "INVOICE" -> Strings.BILLING_DOCUMENT_INVOICE.localized()
    "CREDIT_MEMO" -> Strings.BILLING_DOCUMENT_CREDIT_MEMO.localized()
    "PAYMENT_RECEIPT" -> Strings.BILLING_DOCUMENT_PAYMENT_RECEIPT.localized()
    else -> null
}

/**
 * Payment receipts and non-billing summaries are excluded and unparsable amounts skipped; with
 * nothing left the result is null. An invoice of "100.00" plus a credit memo of "30.00" gives
 * 70.0.
 */
fun List<InvoiceSummary>.toInvoicedTotal(): Double? =
    filter { it.invoiceType != "PAYMENT_RECEIPT" && it.isBillingInvoice() }
        .mapNotNull { it.baseCurrencyAmount?.totalAmount?.toDoubleOrNull()?.let(it::signed) }
        .takeIf { it.isNotEmpty() }?.sum()

fun List<InvoiceSummary>.toInvoices(): List<Invoice> {
    val formatter = DateTimeFormatter()
    // Newest first by issuedDate; with compareByDescending, summaries lacking a date sort last.
    return filter { it.isBillingInvoice() && it.invoiceType != "PAYMENT_RECEIPT" }
        .sortedWith(compareByDescending { it.issuedDate })
        .mapNotNull { inv ->
            val id = inv.invoiceId ?: return@mapNotNull null
            // The base currency defaults to USD when absent.
            val currency = inv.baseCurrencyAmount?.currencyCode ?: "USD"
            val paymentCurrency = inv.paymentCurrencyAmount?.currencyCode
            val paymentAmount = inv.paymentCurrencyAmount?.totalAmount?.toDoubleOrNull()?.let(inv::signed)
            // A native amount is shown only when the payment amount parses and its currency
            // differs from the base currency.
            val hasConversion = paymentAmount != null && paymentCurrency != null && paymentCurrency != currency
            // Unlike toInvoicedTotal, an unparsable base amount becomes 0.0 instead of skipping
            // the invoice.
            val amount = (inv.baseCurrencyAmount?.totalAmount?.toDoubleOrNull() ?: 0.0).let(inv::signed)
            val issuedEpoch = inv.issuedDate
            // The issue date is read as epoch seconds in UTC; without it the billing period label
            // is used, and the date is null if both are missing.
            val date = issuedEpoch?.let { formatter.formatEpochSecondsToMonthDayYear(it.toDouble(), kotlinx.datetime.TimeZone.UTC) }
                ?: inv.billingPeriod?.let { displayLabel(BillingPeriod(it.year, it.month)) }
            Invoice(
                invoiceId = id,
                amount = amount,
                currencyCode = currency,
                issuedDateLabel = date,
                nativeAmount = if (hasConversion) paymentAmount else null,
                nativeCurrencyCode = if (hasConversion) paymentCurrency else null,
                documentTypeLabel = inv.invoiceType?.toDocumentTypeLabel(),
                chargeTypeLabel = inv.billType?.toChargeTypeLabel(),
            )
        }
}

fun List<InvoiceSummary>.toPayments(financialRecords: List<FinancialRecord> = emptyList()): List<Payment> {
    val formatter = DateTimeFormatter()
    // Credit memos are skipped; only invoices whose financial record status is Paid are kept
    val settlementByInvoiceId: Map<String, FinancialRecord> = financialRecords
        .flatMap { record ->
            listOfNotNull(record.displayId, record.externalId).map { id -> id to record }
        }
        .groupBy({ it.first }, { it.second })
        .mapValues { (_, records) -> records.firstOrNull { it.settleDate != null } ?: records.first() }
    // The lookup map indexes each record under both displayId and externalId; when several records
    // share an id, the first with a settleDate wins, else the first one.
    return filter { it.isBillingInvoice() && it.invoiceType != "CREDIT_MEMO" }
        .mapNotNull { inv ->
            val id = inv.invoiceId ?: return@mapNotNull null
            // Summaries with no matching financial record are dropped.
            val record = settlementByInvoiceId[id] ?: return@mapNotNull null
            if (record.typeSpecificAttributes?.invoiceAttributes?.status != "Paid") return@mapNotNull null
            // The paid amount prefers the payment currency and falls back to the base currency.
            val paymentCurr = inv.paymentCurrencyAmount ?: inv.baseCurrencyAmount
            val currency = paymentCurr?.currencyCode ?: "USD"
            val baseCurrency = inv.baseCurrencyAmount?.currencyCode
            val paid = paymentCurr?.totalAmount?.toDoubleOrNull() ?: 0.0
            // regionAmount is the base amount, falling back to the paid amount when the base does
            // not parse.
            val invoiceAmt = inv.baseCurrencyAmount?.totalAmount?.toDoubleOrNull() ?: paid
            // With base USD 100 and payment EUR 92, amount is 92 EUR, regionAmount 100 USD and
            // baseAmount 100.
            val hasConversion = baseCurrency != null && baseCurrency != currency
            val displayCurrency = baseCurrency ?: currency
            // Without a settleDate the received date label is null.
            val date = record.settleDate?.let { formatter.formatEpochSecondsToMonthDayYear(it.toDouble(), kotlinx.datetime.TimeZone.UTC) }
            Payment(
                invoiceId = id,
                amount = paid,
                currencyCode = currency,
                regionAmount = invoiceAmt,
                regionCurrencyCode = displayCurrency,
                receivedDateLabel = date,
                baseAmount = if (hasConversion) inv.baseCurrencyAmount?.totalAmount?.toDoubleOrNull() else null,
                baseCurrencyCode = if (hasConversion && baseCurrency != null) baseCurrency else null,
            )
        }
}

/**
 * Each provider's pre-tax share is its amount minus its taxes, e.g. 110.0 with taxes 10.0 gives
 * 100.0; null when no provider remains after filtering.
 */
fun GetBillsResponse.toPreTaxServiceTotal(payerId: String?, provider: String? = null): Double? {
    val services = payerMap.filterKeys { payerId == null || it == payerId }.values
        .flatMap { it.serviceProviderList }
        .filter { provider == null || BillingUtils.providerKey(it.issuerId, it.isAWSMarketplace) == provider }
    if (services.isEmpty()) return null
    return services.sumOf { sp ->
        val total = sp.amount?.amount ?: 0.0
        val taxes = sp.taxTypeMap.values.sumOf { it.amount?.amount ?: 0.0 }
        total - taxes
    }
}

/**
 * Duplicate keys keep the first summary's name; options sort by name descending, with keys not
 * ending in "-marketplace" first on a tie.
 */
fun List<InvoiceSummary>.toProviderOptions(): List<ServiceProviderOption> =
    mapNotNull { inv -> val key = inv.providerKey(); val name = inv.entity?.invoicingEntity; if (key != null && name != null) ServiceProviderOption(key, name) else null }
        .distinctBy { it.id }
        .sortedWith(compareByDescending<ServiceProviderOption> { it.name }.thenBy { it.id.endsWith("-marketplace") })

/**
 * A null provider gives null; otherwise the providers' amounts are summed as given, taxes
 * included.
 */
fun GetBillsResponse.toProviderPostTaxTotal(payerId: String?, provider: String?): Double? {
    if (provider == null) return null
    val services = payerMap.filterKeys { payerId == null || it == payerId }.values
        .flatMap { it.serviceProviderList }
        .filter { BillingUtils.providerKey(it.issuerId, it.isAWSMarketplace) == provider }
    if (services.isEmpty()) return null
    return services.sumOf { it.amount?.amount ?: 0.0 }
}

/**
 * Sorting runs before distinctBy, so each key keeps the first provider in sort order, matching the
 * order of toAccountServiceLineItems.
 */
fun GetBillsResponse.toProviders(payerId: String?): List<ServiceProviderOption> =
    payerMap.filterKeys { payerId == null || it == payerId }.values
        .flatMap { it.serviceProviderList }
        .sortedWith(
            compareByDescending<ServiceProviderInformation> {
                ServiceProviderNames.sorName(it.issuerId) ?: it.issuerId ?: ""
            }.thenBy { it.isAWSMarketplace }
        )
        .map { ServiceProviderOption(BillingUtils.providerKey(it.issuerId, it.isAWSMarketplace), BillingUtils.providerName(it.issuerId, it.marketplaceId, it.isAWSMarketplace)) }
        .distinctBy { it.id }

/**
 * Ids take the form prefix/regionName; unnamed regions are dropped and missing amounts count as
 * 0.0.
 */
private fun List<UsageRegionInformation>.toRegionItems(prefix: String): List<ChargeLineItem> =
    mapNotNull { r ->
        val regionName = r.name ?: return@mapNotNull null
        ChargeLineItem(regionName, r.amount?.amount ?: 0.0, "$prefix/$regionName")
    }.sortedByDescending { it.amount }

/**
 * Ids are the plain service names with no provider prefix, so one service seen under several
 * providers merges into a single row.
 */
fun GetBillsResponse.toServiceCharges(payerId: String?, provider: String? = null): List<ChargeLineItem> =
    payerMap.filterKeys { payerId == null || it == payerId }.values
        .flatMap { it.serviceProviderList }
        .filter { provider == null || BillingUtils.providerKey(it.issuerId, it.isAWSMarketplace) == provider }
        .flatMap { it.productInformationList }
        .mapNotNull { item ->
            val name = item.name ?: item.code ?: return@mapNotNull null
            fullServiceName(name, item.resellerName) to (item.amount?.amount ?: 0.0)
        }
        .groupBy({ it.first }, { it.second })
        .map { (name, amounts) -> ChargeLineItem(name, amounts.sum(), name) }
        .sortedByDescending { it.amount }

/**
 * Region rows of services sharing a full name are concatenated, and services without regions are
 * left out of the map.
 */
fun GetBillsResponse.toServiceTrees(payerId: String?, provider: String? = null): Map<String, List<ChargeLineItem>> =
    payerMap.filterKeys { payerId == null || it == payerId }.values
        .flatMap { it.serviceProviderList }
        .filter { provider == null || BillingUtils.providerKey(it.issuerId, it.isAWSMarketplace) == provider }
        .flatMap { it.productInformationList }
        .mapNotNull { item ->
            val name = item.name ?: item.code ?: return@mapNotNull null
            val fullName = fullServiceName(name, item.resellerName)
            fullName to item.regionList.toRegionItems(fullName)
        }
        .groupBy({ it.first }, { it.second })
        .mapValues { (_, lists) -> lists.flatten() }
        .filterValues { it.isNotEmpty() }

fun List<BillingDataResult>.toTopSpendHighlight(
    attributeKey: String,
    previousData: List<BillingDataResult> = emptyList(),
): SpendHighlight? {
    // Null when the current data has no row with both the attribute and a currency total.
    val top = sumByAttribute(this, attributeKey).maxByOrNull { it.value } ?: return null
    // Highest total in the previous data, whatever its attribute value
    val prevAmount = sumByAttribute(previousData, attributeKey).maxByOrNull { it.value }?.value
    return SpendHighlight(top.value, top.key, prevAmount)
}
