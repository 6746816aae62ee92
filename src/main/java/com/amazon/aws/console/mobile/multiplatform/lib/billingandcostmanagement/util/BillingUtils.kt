/*
 * Sorts network failures into billing error kinds and section statuses, decides when a billing
 * month counts as closed, builds service-provider keys, and assembles the request objects for
 * billing data, financial records and invoice summaries. Error handling starts in awsErrorType,
 * which reads the AWS "__type" field from a JSON error body. The is*Error predicates compare that
 * field, the exception subtype or its networkError with the constant sets at the bottom, and
 * billErrorKind checks them in a fixed priority. The request builders share those attribute,
 * operator and match constants to build nested AND/OR/NOT filter trees of comparisons. The only
 * shared state is the immutable Json parser, so every function here is free of side effects.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.billingandcostmanagement.util

import com.amazon.aws.console.mobile.multiplatform.lib.billingandcostmanagement.model.BillingPeriod
import com.amazon.aws.console.mobile.multiplatform.lib.billingandcostmanagement.model.BillsError
import com.amazon.aws.console.mobile.multiplatform.lib.billingandcostmanagement.model.Comparison
import com.amazon.aws.console.mobile.multiplatform.lib.billingandcostmanagement.model.FinancialRecordFilter
import com.amazon.aws.console.mobile.multiplatform.lib.billingandcostmanagement.model.FinancialRecordTypeFilter
import com.amazon.aws.console.mobile.multiplatform.lib.billingandcostmanagement.model.GetBillingDataRequest
import com.amazon.aws.console.mobile.multiplatform.lib.billingandcostmanagement.model.GetBillsForLinkedAccountRequest
import com.amazon.aws.console.mobile.multiplatform.lib.billingandcostmanagement.model.GetBillsResponse
import com.amazon.aws.console.mobile.multiplatform.lib.billingandcostmanagement.model.InvoiceBillingPeriod
import com.amazon.aws.console.mobile.multiplatform.lib.billingandcostmanagement.model.InvoiceSummariesFilter
import com.amazon.aws.console.mobile.multiplatform.lib.billingandcostmanagement.model.InvoiceSummariesSelector
import com.amazon.aws.console.mobile.multiplatform.lib.billingandcostmanagement.model.ListInvoiceSummariesRequest
import com.amazon.aws.console.mobile.multiplatform.lib.billingandcostmanagement.model.ProformaExpression
import com.amazon.aws.console.mobile.multiplatform.lib.billingandcostmanagement.model.SearchFinancialRecordsRequest
import com.amazon.aws.console.mobile.multiplatform.lib.billingandcostmanagement.model.SectionStatus
import com.amazon.aws.console.mobile.multiplatform.lib.billingandcostmanagement.model.ServiceProviderOption
import com.amazon.aws.console.mobile.multiplatform.lib.billingandcostmanagement.model.Sort
import com.amazon.aws.console.mobile.multiplatform.lib.billingandcostmanagement.model.TimePeriod
import com.amazon.aws.console.mobile.multiplatform.lib.billingandcostmanagement.model.TimestampFilter
import com.amazon.aws.console.mobile.multiplatform.lib.network.model.NetworkError
import com.amazon.aws.console.mobile.multiplatform.lib.network.model.NetworkException
import com.amazon.aws.console.mobile.multiplatform.lib.utils.Strings
import io.ktor.http.HttpStatusCode
import kotlinx.datetime.DatePeriod
import kotlinx.datetime.LocalDate
import kotlinx.datetime.TimeZone
import kotlinx.datetime.atStartOfDayIn
import kotlinx.datetime.plus
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

object BillingUtils {
    /**
     * Shared by awsErrorType and extractAwsErrorMessage. Both only ever call parseToJsonElement on
     * it.
     */
    private val expiredSessionJson = Json { ignoreUnknownKeys = true }

    /**
     * Returns null when the trimmed body does not start with '{', when parsing fails, when
     * "__type" is missing, or when it is not a primitive (runCatching turns the jsonPrimitive
     * exception into null). Otherwise it keeps the text after the first '#' and lowercases it, so
     * "ns#AccessDeniedException" gives "accessdeniedexception". A value with no '#' is kept whole.
     */
    fun awsErrorType(errorBody: String): String? {
        if (!errorBody.trim().startsWith("{")) return null
        return runCatching {
            val obj = expiredSessionJson.parseToJsonElement(errorBody).jsonObject
            obj["__type"]?.jsonPrimitive?.content
        }.getOrNull()?.substringAfter('#')?.lowercase()
    }

    /**
     * Prefers "Message" over "message". Falls back to the raw body when it is not a JSON object,
     * fails to parse, has neither key, or holds a non-primitive value.
     */
    fun extractAwsErrorMessage(errorBody: String): String {
        if (!errorBody.trim().startsWith("{")) return errorBody
        return runCatching {
            val obj = expiredSessionJson.parseToJsonElement(errorBody).jsonObject
            val message = obj["Message"] ?: obj["message"] ?: return@runCatching errorBody
            message.jsonPrimitive.content
        }.getOrDefault(errorBody)
    }

    /**
     * A body with no readable type gives null, which is never in the set, so the result is false.
     */
    fun isExpiredSessionError(errorBody: String) = awsErrorType(errorBody) in EXPIRED_SESSION_TYPES

    /**
     * For InvalidRequest, the exception message is treated as the response body and its AWS type
     * is checked. Authentication errors count only when they are FORBIDDEN. Every other throwable
     * gives false.
     */
    fun isPermissionError(error: Throwable): Boolean {
        if (error is NetworkException.InvalidRequest) return awsErrorType(error.message) in PERMISSION_DENIED_TYPES
        return error is NetworkException.Authentication && error.networkError == NetworkError.FORBIDDEN
    }

    /**
     * API errors are judged by HTTP 404 alone. InvalidRequest errors are judged by the AWS type in
     * their message body.
     */
    fun isNotFoundError(error: Throwable): Boolean {
        if (error is NetworkException.API) return error.statusCode == HttpStatusCode.NotFound
        if (error is NetworkException.InvalidRequest) return awsErrorType(error.message) in NOT_FOUND_TYPES
        return false
    }

    /**
     * Order matters. isConnectionError is true for every NetworkException.Network, so the timeout
     * check has to come first: a Network error with message "Read Timeout" becomes TIMEOUT, not
     * NO_CONNECTION. Permission wins over not-found when both would match.
     */
    fun billErrorKind(error: Throwable): BillsError = when {
        isPermissionError(error) -> BillsError.PERMISSION
        isNotFoundError(error) -> BillsError.NO_BILL
        isTimeoutError(error) -> BillsError.TIMEOUT
        isConnectionError(error) -> BillsError.NO_CONNECTION
        else -> BillsError.GENERIC
    }

    /**
     * True for any NetworkException flagged REQUEST_TIMEOUT, or for a Network exception whose
     * message contains "timeout" in any letter case.
     */
    fun isTimeoutError(error: Throwable): Boolean {
        if ((error as? NetworkException)?.networkError == NetworkError.REQUEST_TIMEOUT) return true
        return error is NetworkException.Network && error.message.contains("timeout", ignoreCase = true)
    }

    /**
     * Also true for any Network exception whatever its message, so this is a catch-all for
     * transport failures once timeouts have been ruled out.
     */
    fun isConnectionError(error: Throwable): Boolean {
        if ((error as? NetworkException)?.networkError == NetworkError.NO_INTERNET) return true
        return error is NetworkException.Network
    }

    /**
     * Only permission failures get their own status. Timeouts, connection loss and not-found all
     * become LOAD_ERROR.
     */
    fun sectionFailureStatus(error: Throwable): SectionStatus {
        return if (isPermissionError(error)) SectionStatus.PERMISSION_DENIED else SectionStatus.LOAD_ERROR
    }

    /**
     * For month 3, nextMonthStart is the 1st of month 4. With the flag, the month is closed from
     * that day. Without it, the month is closed from the 21st (1 + CLOSED_MONTH_OFFSET_DAYS). For
     * month 12, DatePeriod rolls over to January of the next year. Any date before nextMonthStart
     * is always open.
     */
    fun isClosedMonth(period: BillingPeriod, isRecentlyClosedMonth: Boolean, today: LocalDate): Boolean {
        val nextMonthStart = LocalDate(period.year, period.month, 1) + DatePeriod(months = 1)
        // Without the flag, a month only counts as closed some days after it ended
        return today >= nextMonthStart &&
            (isRecentlyClosedMonth || today >= nextMonthStart + DatePeriod(days = CLOSED_MONTH_OFFSET_DAYS))
    }

    /**
     * UTC midnight on the 1st of the period, in seconds with a fractional part.
     */
    private fun periodStartEpochSeconds(period: BillingPeriod): Double =
        LocalDate(period.year, period.month, 1).atStartOfDayIn(TimeZone.UTC).toEpochMilliseconds() / 1000.0

    /**
     * Subtracts one millisecond before dividing, so the end is the last instant of the month. If
     * the next month starts at S seconds, the result is S - 0.001.
     */
    private fun periodEndEpochSeconds(period: BillingPeriod): Double {
        val nextMonthStart = LocalDate(period.year, period.month, 1) + DatePeriod(months = 1)
        return (nextMonthStart.atStartOfDayIn(TimeZone.UTC).toEpochMilliseconds() - 1L) / 1000.0
    }

    /**
     * Resolves the name through ServiceProviderNames.sorName, keeping the raw name when that gives
     * null. A null name becomes empty. Amazon-managed providers get the marketplace suffix, so an
     * unresolved "X" with the flag set becomes "X-marketplace".
     */
    fun providerKey(name: String?, isAmazonManaged: Boolean): String {
        val resolved = ServiceProviderNames.sorName(name) ?: name.orEmpty()
        return resolved + if (isAmazonManaged) PROVIDER_KEY_MARKETPLACE_SUFFIX else ""
    }

    /**
     * Removes the suffix at most once before the lookup, which reverses what providerKey appends.
     */
    fun isResolvedProviderKey(key: String): Boolean =
        ServiceProviderNames.isKnownName(key.removeSuffix(PROVIDER_KEY_MARKETPLACE_SUFFIX))

    /**
     * Reads the id between "issuerId:" and the next comma, then trims it. "issuerId: abc,
     * isAWSMarketplace:true" gives providerKey("abc", true). Without the token, substringAfter
     * returns "" and the result is null. The marketplace flag is matched anywhere in the value,
     * but only without a space after the colon.
     */
    fun providerKeyFromGroupValue(value: String): String? {
        val id = value.substringAfter(SP_TOKEN_ISSUER, "").substringBefore(',').trim()
        if (id.isEmpty()) return null
        return providerKey(id, value.contains(SP_TOKEN_MARKETPLACE_FLAG))
    }

    /**
     * Falls back to the localized "unavailable" string when no name resolves.
     */
    fun providerName(legalBusinessName: String?, displayName: String?, isAmazonManaged: Boolean): String {
        return ServiceProviderNames.resolve(legalBusinessName, displayName, isAmazonManaged)
            ?: Strings.BILLING_SERVICE_PROVIDER_UNAVAILABLE.localized()
    }

    /**
     * Always groups by the ServiceProvider parameter. The provider is passed through unchanged.
     */
    fun billsForLinkedAccountRequest(
        period: BillingPeriod,
        accountId: String,
        provider: String? = null,
    ): GetBillsForLinkedAccountRequest = GetBillsForLinkedAccountRequest(
        accountId,
        period,
        provider,
        groupBy = GROUP_BY_SERVICE_PROVIDER_PARAM,
    )

    /**
     * Covers one month (start and end period are the same). Keeps only Credit line items, grouped
     * by subtype, product and payer, sorted descending.
     */
    fun savingsRequest(period: BillingPeriod): GetBillingDataRequest = GetBillingDataRequest(
        timePeriod = TimePeriod(period, period),
        usageType = USAGE_TYPE_OWN,
        caller = CALLER_READONLY,
        sort = Sort(SORT_DESC),
        groupBy = listOf(ATTR_LINE_ITEM_SUBTYPE, ATTR_PRODUCT_NAME, GROUP_BY_PAYER_ACCOUNT),
        filter = ProformaExpression(
            comparison = Comparison(ATTR_LINE_ITEM_TYPE, listOf(LINE_ITEM_CREDIT), MATCH_EQUAL),
        ),
    )

    /**
     * A true flag selects the OR-based filter, which also takes in Cloud Institute charges. A
     * false flag selects the AND-based exclusion filter.
     */
    fun accountChargesFilter(
        billsAciProductIncluded: Boolean,
        payerId: String? = null,
    ): ProformaExpression = if (billsAciProductIncluded) {
        accountChargesFilterAci(payerId)
    } else {
        accountChargesFilterNonHacked(payerId)
    }

    /**
     * A single comparison that pins the payer account id.
     */
    private fun payerLeaf(payerId: String) = ProformaExpression(
        comparison = Comparison(GROUP_BY_PAYER_ACCOUNT, listOf(payerId), MATCH_EQUAL),
    )

    /**
     * Builds an OR of three branches: usage-type lines, tax lines that do not match AMOUNT LOWER
     * 0, and Cloud Institute product lines. A Refund line passes only through the product branch.
     * The payer list holds zero or one leaf, so a given payerId is ANDed into each of the three
     * branches.
     */
    private fun accountChargesFilterAci(payerId: String?): ProformaExpression {
        val payer = payerId?.let { listOf(payerLeaf(it)) } ?: emptyList()

        val usage = ProformaExpression(
            comparison = Comparison(ATTR_LINE_ITEM_TYPE, USAGE_LINE_ITEM_TYPES, MATCH_EQUAL),
        )

        val nonBdEstimatedTax = ProformaExpression(
            logicalOperator = OP_AND,
            expressions = listOf(
                ProformaExpression(
                    logicalOperator = OP_NOT,
                    expressions = listOf(
                        ProformaExpression(comparison = Comparison(ATTR_AMOUNT, listOf(AMOUNT_ZERO), MATCH_LOWER)),
                    ),
                ),
                ProformaExpression(comparison = Comparison(ATTR_LINE_ITEM_TYPE, listOf(LINE_ITEM_TAX), MATCH_EQUAL)),
            ) + payer,
        )

        val aciCharges = ProformaExpression(
            comparison = Comparison(ATTR_PRODUCT_NAME, listOf(PRODUCT_ACI), MATCH_EQUAL),
        )

        return ProformaExpression(
            logicalOperator = OP_OR,
            expressions = listOf(
                if (payer.isEmpty()) usage else ProformaExpression(OP_AND, expressions = payer + usage),
                nonBdEstimatedTax,
                if (payer.isEmpty()) {
                    aciCharges
                } else {
                    ProformaExpression(
                        logicalOperator = OP_AND,
                        expressions = payer + aciCharges,
                    )
                },
            ),
        )
    }

    /**
     * Unlike the ACI variant, this keeps every line except two kinds: Refund lines, and Tax lines
     * that match AMOUNT LOWER 0. The payer leaf, when present, is the optional third AND child,
     * which is why the capacity is 3.
     */
    private fun accountChargesFilterNonHacked(payerId: String?): ProformaExpression =
        ProformaExpression(
            logicalOperator = OP_AND,
            expressions = buildList(3) {
                add(
                    ProformaExpression(
                        logicalOperator = OP_NOT,
                        expressions = listOf(
                            ProformaExpression(
                                comparison = Comparison(ATTR_LINE_ITEM_TYPE, listOf(LINE_ITEM_REFUND), MATCH_EQUAL),
                            ),
                        ),
                    ),
                )
                add(
                    ProformaExpression(
                        logicalOperator = OP_NOT,
                        expressions = listOf(
                            ProformaExpression(
                                logicalOperator = OP_AND,
                                expressions = listOf(
                                    ProformaExpression(comparison = Comparison(ATTR_LINE_ITEM_TYPE, listOf(LINE_ITEM_TAX), MATCH_EQUAL)),
                                    ProformaExpression(comparison = Comparison(ATTR_AMOUNT, listOf(AMOUNT_ZERO), MATCH_LOWER)),
                                ),
                            ),
                        ),
                    ),
                )
                payerId?.let { add(payerLeaf(it)) }
            },
        )

    /**
     * Uses FAMILY usage, grouped by linked account id and name. Only the current period takes the
     * Cloud Institute filter.
     */
    fun accountsRequest(
        period: BillingPeriod,
        isCurrentPeriod: Boolean,
        payerId: String? = null,
    ): GetBillingDataRequest = GetBillingDataRequest(
        timePeriod = TimePeriod(period, period),
        usageType = USAGE_TYPE_FAMILY,
        caller = CALLER_READONLY,
        sort = Sort(SORT_DESC),
        groupBy = listOf(GROUP_BY_LINKED_ACCOUNT_ID, GROUP_BY_LINKED_ACCOUNT_NAME),
        filter = accountChargesFilter(
            billsAciProductIncluded = isCurrentPeriod,
            payerId = payerId,
        ),
    )

    /**
     * Asks for Invoice-type records whose billing period falls between the month's first second
     * and its last millisecond, up to FINANCIAL_RECORDS_PAGE_SIZE results per call.
     */
    fun financialRecordsRequest(
        accountId: String,
        period: BillingPeriod,
    ): SearchFinancialRecordsRequest = SearchFinancialRecordsRequest(
        accountId = accountId,
        type = FinancialRecordTypeFilter(`in` = listOf(FINANCIAL_RECORD_TYPE_INVOICE)),
        filter = FinancialRecordFilter(
            billingPeriodStartDate = TimestampFilter(
                after = periodStartEpochSeconds(period),
            ),
            billingPeriodEndDate = TimestampFilter(
                before = periodEndEpochSeconds(period),
            ),
        ),
        maxResults = FINANCIAL_RECORDS_PAGE_SIZE,
    )

    /**
     * Selects invoices by account id, filtered by the period's month and year.
     */
    fun invoicesRequest(
        period: BillingPeriod,
        accountId: String,
    ): ListInvoiceSummariesRequest = ListInvoiceSummariesRequest(
        selector = InvoiceSummariesSelector(
            resourceType = INVOICE_SELECTOR_ACCOUNT_ID,
            value = accountId,
        ),
        filter = InvoiceSummariesFilter(
            billingPeriod = InvoiceBillingPeriod(
                month = period.month,
                year = period.year,
            ),
        ),
    )

    /**
     * Keeps usage-type lines, plus any non-Tax line whose product is Cloud Institute. Tax lines
     * never pass. Refunds pass only when their product is Cloud Institute.
     */
    fun filterAllRefundsAndTaxes(): ProformaExpression = ProformaExpression(
        logicalOperator = OP_OR,
        expressions = listOf(
            ProformaExpression(
                comparison = Comparison(
                    attribute = ATTR_LINE_ITEM_TYPE,
                    values = USAGE_LINE_ITEM_TYPES,
                    matchOption = MATCH_EQUAL,
                ),
            ),
            ProformaExpression(
                logicalOperator = OP_AND,
                expressions = listOf(
                    ProformaExpression(
                        logicalOperator = OP_NOT,
                        expressions = listOf(
                            ProformaExpression(
                                comparison = Comparison(
                                    attribute = ATTR_LINE_ITEM_TYPE,
                                    values = listOf(LINE_ITEM_TAX),
                                    matchOption = MATCH_EQUAL,
                                ),
                            ),
                        ),
                    ),
                    ProformaExpression(
                        comparison = Comparison(
                            attribute = ATTR_PRODUCT_NAME,
                            values = listOf(PRODUCT_ACI),
                            matchOption = MATCH_EQUAL,
                        ),
                    ),
                ),
            ),
        ),
    )

    /**
     * Always groups by the given dimension, then provider and payer. With a product name, the
     * filter keeps only that product's usage-type lines. Without one, it falls back to
     * filterAllRefundsAndTaxes. A null limit is passed through as maxResults.
     */
    fun topSpendRequest(
        period: BillingPeriod,
        dimension: String,
        productName: String? = null,
        limit: Long? = null,
    ): GetBillingDataRequest = GetBillingDataRequest(
        timePeriod = TimePeriod(period, period),
        usageType = USAGE_TYPE_OWN,
        caller = CALLER_READONLY,
        sort = Sort(SORT_DESC),
        groupBy = listOf(dimension, GROUP_BY_SERVICE_PROVIDER, GROUP_BY_PAYER_ACCOUNT),
        filter = productName?.let {
            ProformaExpression(
                logicalOperator = OP_AND,
                expressions = listOf(
                    ProformaExpression(
                        comparison = Comparison(
                            attribute = ATTR_LINE_ITEM_TYPE,
                            values = USAGE_LINE_ITEM_TYPES,
                            matchOption = MATCH_EQUAL,
                        ),
                    ),
                    ProformaExpression(
                        comparison = Comparison(
                            attribute = ATTR_PRODUCT_NAME,
                            values = listOf(it),
                            matchOption = MATCH_EQUAL,
                        ),
                    ),
                ),
            )
        } ?: filterAllRefundsAndTaxes(),
        maxResults = limit,
    )

    /**
     * Checks every payer's service-provider and marketplace lists together. An empty payerMap
     * gives false.
     */
    fun billsIncludeAWSCloudInstituteProduct(response: GetBillsResponse): Boolean =
        response.payerMap.values.any { payer ->
            payer.serviceProviderList.plus(payer.marketplaceList).any { sp ->
                sp.productInformationList.any { product -> product.code == AWS_CLOUD_INSTITUTE_PRODUCT_CODE }
            }
        }

    /**
     * A payer is resolved only when there are two or more ids, or any providers. The pick order is
     * selected, then preferred, then the first id, and each choice must be in ids. Example: ids
     * [A, B], selected C, preferred B gives B. Ids [A] with no providers gives null. Empty ids
     * with providers also gives null.
     */
    fun resolvePayer(
        ids: List<String>,
        preferred: String?,
        providers: List<String>,
        selected: String?,
    ): String? = when {
        ids.size >= 2 || providers.isNotEmpty() -> when {
            selected != null && selected in ids -> selected
            preferred != null && preferred in ids -> preferred
            else -> ids.firstOrNull()
        }
        else -> null
    }

    /**
     * A provider filter applies only when there are at least two options to choose between.
     */
    fun resolveProviderFilter(
        options: List<ServiceProviderOption>,
        selected: String?,
    ): String? = if (options.size >= 2) resolveProviderForDisplay(options, selected) else null

    /**
     * Keeps the selection only if it matches an option id. Otherwise it returns the first option's
     * id, or null when the list is empty.
     */
    fun resolveProviderForDisplay(
        options: List<ServiceProviderOption>,
        selected: String?,
    ): String? = when {
        selected != null && options.any { it.id == selected } -> selected
        else -> options.firstOrNull()?.id
    }

    /**
     * Ranks PERMISSION_DENIED above LOAD_ERROR. Any other pair of values gives OK.
     */
    fun worstStatus(a: SectionStatus, b: SectionStatus): SectionStatus =
        if (a == SectionStatus.PERMISSION_DENIED || b == SectionStatus.PERMISSION_DENIED) {
            SectionStatus.PERMISSION_DENIED
        } else if (a == SectionStatus.LOAD_ERROR || b == SectionStatus.LOAD_ERROR) {
            SectionStatus.LOAD_ERROR
        } else {
            SectionStatus.OK
        }

    /**
     * Appended by providerKey and removed by isResolvedProviderKey, so both must use this same
     * constant.
     */
    const val PROVIDER_KEY_MARKETPLACE_SUFFIX = "-marketplace"
    /**
     * Parsed by providerKeyFromGroupValue. The id is the text after this marker, up to the next
     * comma.
     */
    private const val SP_TOKEN_ISSUER = "issuerId:"
    /**
     * Matched as an exact substring, so the value must contain it with no space after the colon.
     */
    private const val SP_TOKEN_MARKETPLACE_FLAG = "isAWSMarketplace:true"
    const val FINANCIAL_RECORDS_PAGE_SIZE = 100
    const val INVOICE_STATUS_PAID = "Paid"
    const val BILL_TYPE_PURCHASE = "PURCHASE"
    const val BILL_TYPE_ANNIVERSARY = "ANNIVERSARY"
    const val BILL_TYPE_SUBSCRIPTION = "SUBSCRIPTION"
    const val BILL_TYPE_REFUND = "REFUND"
    const val FINANCIAL_RECORD_TYPE_INVOICE = "Invoice"
    const val INVOICE_SELECTOR_ACCOUNT_ID = "ACCOUNT_ID"
    const val INVOICE_TYPE_INVOICE = "INVOICE"
    const val INVOICE_TYPE_CREDIT_MEMO = "CREDIT_MEMO"
    const val INVOICE_TYPE_PAYMENT_RECEIPT = "PAYMENT_RECEIPT"
    const val SAVINGS_DEFAULT_SUBTYPE = "credits"

    // Display labels for savings subtypes.
    val SUBTYPE_LABELS = mapOf(
        SAVINGS_DEFAULT_SUBTYPE to "Credits",
        "SP_Discount" to "Savings Plans Discounts",
        "UBD_Discount" to "Usage Based Discounts",
        "EDP_Discount" to "Enterprise Discount Program Discounts",
        "RVD_Discount" to "Reserved Instance Volume Discounts",
        "SPP_Discount" to "Solution Provider Program Discounts",
        "PRC_Discount" to "Private Rate Card Discounts",
        "Reseller_Discount" to "Reseller Discounts",
        "Distributor_Discount" to "Distributor Discounts",
        "Proforma_Modifier" to "Proforma Custom Line Item Discounts",
        "Proforma_Credit" to "Proforma Custom Line Item Discounts",
    )

    /**
     * A string, because comparison values are lists of strings. It is used with MATCH_LOWER to
     * test for negative amounts.
     */
    const val AMOUNT_ZERO = "0"
    /**
     * The four line-item types treated as usage in every filter here. Refund and Tax are never
     * among them.
     */
    val USAGE_LINE_ITEM_TYPES = listOf("Usage", LINE_ITEM_CREDIT, "Fee", "Commitment")
    /**
     * Stored lowercase and without a namespace, to match what awsErrorType returns.
     */
    private val EXPIRED_SESSION_TYPES = setOf("expiredtokenexception", "expiredtoken", "requestexpired")
    private val PERMISSION_DENIED_TYPES = setOf("accessdeniedexception", "accessdenied")
    private val NOT_FOUND_TYPES = setOf("entitynotfoundexception", "resourcenotfoundexception")
    const val ATTR_AMOUNT = "AMOUNT"
    const val ATTR_LINE_ITEM_TYPE = "LINE_ITEM_TYPE"
    const val ATTR_PRODUCT_NAME = "PRODUCT_NAME"
    const val ATTR_LINE_ITEM_SUBTYPE = "LINE_ITEM_SUBTYPE"
    const val ATTR_LINKED_ACCOUNT_ID = "LINKED_ACCOUNT_ID"
    const val PRODUCT_ACI = "Cloud Institute"
    const val GROUP_BY_PRODUCT = ATTR_PRODUCT_NAME
    const val GROUP_BY_LINE_ITEM_SUBTYPE = ATTR_LINE_ITEM_SUBTYPE
    const val GROUP_BY_LINKED_ACCOUNT_ID = ATTR_LINKED_ACCOUNT_ID
    /**
     * The grouping parameter for the linked-account bills request. It is separate from
     * SERVICE_PROVIDER_IDENTIFIER, which is used by the billing-data requests.
     */
    const val GROUP_BY_SERVICE_PROVIDER_PARAM = "ServiceProvider"
    const val GROUP_BY_LINKED_ACCOUNT_NAME = "LINKED_ACCOUNT_NAME"
    const val GROUP_BY_PAYER_ACCOUNT = "PAYER_ACCOUNT_ID"
    const val GROUP_BY_SERVICE_PROVIDER = "SERVICE_PROVIDER_IDENTIFIER"
    const val GROUP_BY_REGION = "REGION"

    const val AWS_CLOUD_INSTITUTE_PRODUCT_CODE = "AWSCloudInstitute"

    /**
     * Days after the next month starts before isClosedMonth treats a month as closed when the
     * recently-closed flag is not set.
     */
    const val CLOSED_MONTH_OFFSET_DAYS = 20

    // Line Item Types
    const val LINE_ITEM_REFUND = "Refund"
    const val LINE_ITEM_TAX = "Tax"
    const val LINE_ITEM_CREDIT = "Credit"

    // BillingEntity Values
    const val BILLING_ENTITY_MARKETPLACE = "AWS_MARKETPLACE"

    // Match options
    const val MATCH_EQUAL = "EQUAL"
    const val MATCH_LOWER = "LOWER"

    // Sort direction
    const val SORT_DESC = "DESC"

    // Operator
    const val OP_AND = "AND"
    const val OP_OR = "OR"
    const val OP_NOT = "NOT"

    const val USAGE_TYPE_OWN = "OWN"
    const val USAGE_TYPE_FAMILY = "FAMILY"

    const val CALLER_READONLY = "READONLY"

    const val DEFAULT_CURRENCY = "USD"

    // Receiver roles
    const val RECEIVER_ROLE_BUYER = "BUYER"
    const val RECEIVER_ROLE_RESELLER = "RESELLER"
}
