/*
 * Stand-in for the console's cost and billing services, not the provider's: the cost page's and the bills page's
 * requests are answered from one stored list of charges (`charges.json`), summed per request. A charge is the daily
 * cost (and usage) of one service and usage type in one region over a span of days (From inclusive, To exclusive), with
 * its Cost Explorer dimensions (SERVICE, USAGE_TYPE, REGION, RECORD_TYPE, ...) and the bill's product name; the file's
 * "defaults" stand in for the fields a charge lacks (account, service provider, record type), its "regions" name the
 * regions on a bill.
 * - GetCostAndUsage(WithResources): a period per day or month of the request's TimePeriod, the charges kept by its
 *   Filter, summed per its Metrics, grouped per its GroupBy (then no Total, as the service does).
 * - GetCostForecast: each day of the request's TimePeriod costs the daily mean of the usage charges of the 7 days before
 *   it starts; a MONTHLY forecast's first month adds that month's cost before the start (the cost page shows it as the
 *   month-end cost).
 * - GetDimensionValues, GetTags: the values of the request's Dimension (tag keys, or a TagKey's values, "" for charges
 *   without the tag) that the charges in its TimePeriod (kept by its Filter, matching its SearchString) have.
 * - GetBills: the requested billing period's charges as a bill (payer, service provider, products, regions);
 *   GetBillsForLinkedAccount: the same for the charges of the request's linked account (and payer, if named).
 * - GetCostCategories: no charge carries a cost category, so no names and no values.
 * - GetBillingData: the months of the request's timePeriod (up to its timestampInMilliseconds), kept by its filter,
 *   one result per value of its groupBy attributes, largest first.
 * - ListInvoiceSummaries: a month's invoice once it is issued (the 2nd of the next month), of the month's charges;
 *   SearchFinancialRecords: the invoices of the requested billing period range, paid 3 days after their issue;
 *   GetInvoicePDF: an issued invoice's document link.
 * - getAccountInformation: the account of the charges, created on the day of the first one.
 * A reply's text "{monthToDateCost}" (home.json's monthlyCosts) becomes this month's cost so far ([monthToDate]).
 */
package stubserver

import java.io.File
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneOffset
import java.time.temporal.ChronoUnit
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.jsonPrimitive

internal class Costs(private val folder: File) {
    private class Charge(val fields: Map<String, String>, val from: LocalDate, val to: LocalDate, val cost: Double, val usage: Double, val tags: Map<String, String>)

    /** The answer to [operation], or null when the folder stores no charges or the operation is not a cost one. */
    fun answer(operation: String, request: Map<String, JsonElement>): JsonElement? {
        val charges = charges() ?: return null
        return when (operation) {
            "GetCostAndUsage", "GetCostAndUsageWithResources" -> costAndUsage(charges.first, request)
            "GetCostForecast" -> forecast(charges.first, request)
            "GetDimensionValues" -> dimensionValues(charges.first, charges.second, request)
            "GetTags" -> tags(charges.first, request)
            "GetBills" -> bills(charges.first, charges.second, request)
            "GetBillsForLinkedAccount" -> linkedAccountBill(charges.first, charges.second, request)
            "GetCostCategories" -> costCategories()
            "GetBillingData" -> billingData(charges.first, charges.second, request)
            "ListInvoiceSummaries" -> invoices(charges.first, request)
            "SearchFinancialRecords" -> financialRecords(charges.first, request)
            "GetInvoicePDF" -> invoicePdf(charges.first, request)
            "getAccountInformation" -> accountInformation(charges.first)
            else -> null
        }
    }

    /** This month's cost so far (the home card's "{monthToDateCost}"), or null without stored charges. */
    fun monthToDate(): String? {
        val first = LocalDate.now(ZoneOffset.UTC).withDayOfMonth(1)
        return charges()?.first?.let { money(it.sumOf { charge -> charge.cost * days(charge, first, first.plusMonths(1)) }) }
    }

    /** The stored charges and the regions' names. */
    private fun charges(): Pair<List<Charge>, Map<String, String>>? {
        val file = File(folder, "charges.json").takeIf { it.isFile } ?: return null
        val data = Json.parseToJsonElement(file.readText()) as JsonObject
        val defaults = (data["defaults"] as? JsonObject).orEmpty().mapValues { it.value.jsonPrimitive.content }
        val regions = (data["regions"] as? JsonObject).orEmpty().mapValues { it.value.jsonPrimitive.content }
        val charges = (data["charges"] as JsonArray).map { it as JsonObject }.map { item ->
            val plain = item.filterValues { it is JsonPrimitive }.mapValues { it.value.jsonPrimitive.content }
            Charge(
                defaults + plain, LocalDate.parse(plain.getValue("From")), LocalDate.parse(plain.getValue("To")),
                plain.getValue("Cost").toDouble(), plain["Usage"]?.toDouble() ?: 0.0,
                (item["Tags"] as? JsonObject).orEmpty().mapValues { it.value.jsonPrimitive.content },
            )
        }
        return charges to regions
    }

    // Cost Explorer

    private fun costAndUsage(charges: List<Charge>, request: Map<String, JsonElement>): JsonElement {
        val (start, end) = interval(request["TimePeriod"])
        val metrics = (request["Metrics"] as? JsonArray)?.map { it.jsonPrimitive.content }.orEmpty()
        val groupBy = (request["GroupBy"] as? JsonArray)?.map { it as JsonObject }.orEmpty()
        val kept = charges.filter { keeps(request["Filter"] as? JsonObject, it) }
        val monthly = (request["Granularity"] as? JsonPrimitive)?.content == "MONTHLY"
        val results = periods(start, end, monthly).map { (from, to) ->
            val days = kept.map { it to days(it, from, to) }.filter { it.second > 0 }
            val period = JsonObject(mapOf("Start" to JsonPrimitive(from.toString()), "End" to JsonPrimitive(to.toString())))
            val total = if (groupBy.isEmpty()) metricsOf(metrics, days) else JsonObject(emptyMap())
            val grouped = if (groupBy.isEmpty()) emptyMap() else days.groupBy { (charge, _) -> groupBy.map { groupKey(it, charge) } }
            val groups = grouped.map { (keys, rows) ->
                JsonObject(mapOf("Keys" to JsonArray(keys.map(::JsonPrimitive)), "Metrics" to metricsOf(metrics, rows)))
            }
            JsonObject(mapOf(
                "TimePeriod" to period, "Total" to total, "Groups" to JsonArray(groups),
                "Estimated" to JsonPrimitive(!to.isBefore(LocalDate.now(ZoneOffset.UTC))),
            ))
        }
        return JsonObject(mapOf("ResultsByTime" to JsonArray(results)))
    }

    private fun forecast(charges: List<Charge>, request: Map<String, JsonElement>): JsonElement {
        val (start, end) = interval(request["TimePeriod"])
        val usage = charges.filter { it.fields["RECORD_TYPE"] == "Usage" }
        val daily = usage.sumOf { it.cost * days(it, start.minusDays(7), start) } / 7
        val monthly = (request["Granularity"] as? JsonPrimitive)?.content == "MONTHLY"
        // A month's forecast also holds the month's cost before the request's start (the app reads it as the month-end cost).
        val sofar = if (monthly) charges.sumOf { it.cost * days(it, start.withDayOfMonth(1), start) } else 0.0
        val results = periods(start, end, monthly).mapIndexed { index, (from, to) ->
            JsonObject(mapOf(
                "TimePeriod" to JsonObject(mapOf("Start" to JsonPrimitive(from.toString()), "End" to JsonPrimitive(to.toString()))),
                "MeanValue" to JsonPrimitive(money(daily * ChronoUnit.DAYS.between(from, to) + if (index == 0) sofar else 0.0)),
            ))
        }
        val total = money(daily * ChronoUnit.DAYS.between(start, end) + sofar)
        return JsonObject(mapOf("Total" to amount(total, "USD"), "ForecastResultsByTime" to JsonArray(results)))
    }

    private fun dimensionValues(charges: List<Charge>, regions: Map<String, String>, request: Map<String, JsonElement>): JsonElement {
        val dimension = (request["Dimension"] as? JsonPrimitive)?.content.orEmpty()
        val values = inPeriod(charges, request).filter { keeps(request["Filter"] as? JsonObject, it) }
            .mapNotNull { charge -> charge.fields[dimension]?.let { it to charge } }.distinctBy { it.first }
            .filter { (value, _) -> searched(request, value) }
            .map { (value, charge) ->
                val description = when (dimension) {
                    "LINKED_ACCOUNT", "PAYER_ACCOUNT" -> charge.fields["LINKED_ACCOUNT_NAME"]
                    "REGION" -> regions[value]
                    else -> null
                }
                JsonObject(mapOf("Value" to JsonPrimitive(value), "Attributes" to JsonObject(listOfNotNull(description?.let { "description" to JsonPrimitive(it) }).toMap())))
            }
        return JsonObject(mapOf("DimensionValues" to JsonArray(values), "ReturnSize" to JsonPrimitive(values.size), "TotalSize" to JsonPrimitive(values.size)))
    }

    private fun tags(charges: List<Charge>, request: Map<String, JsonElement>): JsonElement {
        val key = (request["TagKey"] as? JsonPrimitive)?.content
        // A key's values hold "" when a charge in the period lacks the tag (the app's "No tag key" value)
        val tags = inPeriod(charges, request).flatMap { charge -> if (key == null) charge.tags.keys else listOf(charge.tags[key].orEmpty()) }
            .distinct().filter { searched(request, it) }
        return JsonObject(mapOf("Tags" to JsonArray(tags.map(::JsonPrimitive)), "ReturnSize" to JsonPrimitive(tags.size), "TotalSize" to JsonPrimitive(tags.size)))
    }

    private fun inPeriod(charges: List<Charge>, request: Map<String, JsonElement>): List<Charge> {
        val (start, end) = interval(request["TimePeriod"])
        return charges.filter { days(it, start, end) > 0 }
    }

    private fun searched(request: Map<String, JsonElement>, value: String): Boolean =
        (request["SearchString"] as? JsonPrimitive)?.content?.let { value.contains(it, ignoreCase = true) } ?: true

    private fun interval(period: JsonElement?): Pair<LocalDate, LocalDate> {
        val obj = period as JsonObject
        return LocalDate.parse(obj.getValue("Start").jsonPrimitive.content.take(10)) to
            LocalDate.parse(obj.getValue("End").jsonPrimitive.content.take(10))
    }

    /** The request's range cut into days, or into calendar months (the first and last possibly partial). */
    private fun periods(start: LocalDate, end: LocalDate, monthly: Boolean): List<Pair<LocalDate, LocalDate>> =
        generateSequence(start) { from -> (if (monthly) from.withDayOfMonth(1).plusMonths(1) else from.plusDays(1)).takeIf { it.isBefore(end) } }
            .takeWhile { it.isBefore(end) }
            .map { from -> from to minOf(end, if (monthly) from.withDayOfMonth(1).plusMonths(1) else from.plusDays(1)) }
            .toList()

    /** How many days of [charge] fall in [from, to). */
    private fun days(charge: Charge, from: LocalDate, to: LocalDate): Long =
        maxOf(0, ChronoUnit.DAYS.between(maxOf(from, charge.from), minOf(to, charge.to)))

    private fun metricsOf(metrics: List<String>, rows: List<Pair<Charge, Long>>): JsonObject =
        JsonObject(metrics.associateWith { metric ->
            if (metric.endsWith("Cost")) {
                amount(money(rows.sumOf { (charge, days) -> charge.cost * days }), "USD")
            } else {
                val units = rows.mapNotNull { it.first.fields["Unit"] }.distinct()
                amount(money(rows.sumOf { (charge, days) -> charge.usage * days }), units.singleOrNull() ?: "N/A")
            }
        })

    /** A group's key: the charge's value of the dimension (or "No<Dimension>"), a tag or cost category as "key$value". */
    private fun groupKey(groupBy: JsonObject, charge: Charge): String {
        val key = groupBy["Key"]?.jsonPrimitive?.content.orEmpty()
        return when (groupBy["Type"]?.jsonPrimitive?.content) {
            "TAG" -> "$key$" + charge.tags[key].orEmpty()
            "COST_CATEGORY" -> "$key$"
            else -> charge.fields[key] ?: noValueKeys[key] ?: ("No" + key.split('_').joinToString("") { it.lowercase().replaceFirstChar(Char::uppercase) })
        }
    }

    /** The service's "no value" group keys that are not "No" + the dimension's name (the app reads these). */
    private val noValueKeys = mapOf("AZ" to "NoAZ", "PLATFORM" to "NoOperatingSystem")

    /**
     * A Cost Explorer Filter: Dimensions / Tags keep the charges whose value is listed (a charge without the dimension or tag
     * has the value "", and MatchOptions ABSENT keeps it); And, Or, Not combine.
     */
    private fun keeps(filter: JsonObject?, charge: Charge): Boolean {
        if (filter == null) return true
        fun listed(values: JsonObject, have: String) =
            if ((values["MatchOptions"] as? JsonArray)?.any { it.jsonPrimitive.content == "ABSENT" } == true) have.isEmpty()
            else (values["Values"] as? JsonArray)?.any { it.jsonPrimitive.content == have } ?: true
        return (filter["Dimensions"] as? JsonObject)?.let { listed(it, charge.fields[it["Key"]?.jsonPrimitive?.content].orEmpty()) } != false &&
            (filter["Tags"] as? JsonObject)?.let { listed(it, charge.tags[it["Key"]?.jsonPrimitive?.content].orEmpty()) } != false &&
            (filter["And"] as? JsonArray)?.all { keeps(it as JsonObject, charge) } != false &&
            (filter["Or"] as? JsonArray)?.any { keeps(it as JsonObject, charge) } != false &&
            (filter["Not"] as? JsonObject)?.let { !keeps(it, charge) } != false
    }

    // Billing

    private fun bills(charges: List<Charge>, regions: Map<String, String>, request: Map<String, JsonElement>): JsonElement {
        val (from, to) = month(request["billingPeriod"])
        val rows = charges.map { it to days(it, from, to) }.filter { it.second > 0 }
        val payers = rows.groupBy { it.first.fields["PAYER_ACCOUNT"].orEmpty() }.mapValues { (_, payerRows) ->
            JsonObject(mapOf("amount" to legacy(sum(payerRows)), "serviceProviderList" to JsonArray(providers(payerRows, regions))))
        }
        return JsonObject(mapOf("payerMap" to JsonObject(payers)))
    }

    private fun linkedAccountBill(charges: List<Charge>, regions: Map<String, String>, request: Map<String, JsonElement>): JsonElement {
        val (from, to) = month(request["billingPeriod"])
        val account = (request["linkedAccountId"] as? JsonPrimitive)?.content
        val payer = (request["payerAccountId"] as? JsonPrimitive)?.content
        val rows = charges.filter { it.fields["LINKED_ACCOUNT"] == account && (payer == null || it.fields["PAYER_ACCOUNT"] == payer) }
            .map { it to days(it, from, to) }.filter { it.second > 0 }
        return JsonObject(mapOf("bill" to JsonObject(mapOf("amount" to legacy(sum(rows)), "serviceProviderList" to JsonArray(providers(rows, regions))))))
    }

    /** A bill's service providers, each with its products and their regions. */
    private fun providers(rows: List<Pair<Charge, Long>>, regions: Map<String, String>): List<JsonObject> =
        rows.groupBy { it.first.fields["SERVICE_PROVIDER"].orEmpty() }.map { (issuer, providerRows) ->
            // A product's credits count in its amount, as in the provider's total and GetBillingData's service costs
            val products = providerRows
                .groupBy { it.first.fields["PRODUCT_NAME"].orEmpty() }.map { (name, productRows) ->
                    val inRegions = productRows.groupBy { regionName(it.first, regions) }.map { (region, regionRows) ->
                        JsonObject(mapOf("amount" to legacy(sum(regionRows)), "name" to JsonPrimitive(region)))
                    }
                    JsonObject(mapOf("amount" to legacy(sum(productRows)), "name" to JsonPrimitive(name), "regionList" to JsonArray(inRegions)))
                }
            JsonObject(mapOf(
                "amount" to legacy(sum(providerRows)), "issuerId" to JsonPrimitive(issuer),
                "isAWSMarketplace" to JsonPrimitive(false), "productInformationList" to JsonArray(products),
            ))
        }

    private fun costCategories(): JsonElement =
        JsonObject(mapOf("CostCategoryNames" to JsonArray(emptyList()), "CostCategoryValues" to JsonArray(emptyList()), "ReturnSize" to JsonPrimitive(0), "TotalSize" to JsonPrimitive(0)))

    private fun billingData(charges: List<Charge>, regions: Map<String, String>, request: Map<String, JsonElement>): JsonElement {
        val period = request["timePeriod"] as JsonObject
        val from = month(period["startBillingPeriod"]).first
        val cutoff = (request["timestampInMilliseconds"] as? JsonPrimitive)?.content?.toLongOrNull()
            ?.let { Instant.ofEpochMilli(it).atZone(ZoneOffset.UTC).toLocalDate().plusDays(1) }
        val to = month(period["endBillingPeriod"]).second.let { end -> cutoff?.let { minOf(it, end) } ?: end }
        val groupBy = (request["groupBy"] as? JsonArray)?.map { it.jsonPrimitive.content }.orEmpty()
        val rows = charges.map { it to days(it, from, to) }
            .filter { (charge, days) -> days > 0 && proforma(request["filter"] as? JsonObject, charge, regions, charge.cost * days) }
        val results = rows.groupBy { (charge, _) -> groupBy.map { it to billingValue(it, charge, regions) } }
            .map { (groups, groupRows) -> groups to sum(groupRows) }
            .sortedByDescending { it.second }
            .map { (groups, total) ->
                JsonObject(mapOf(
                    "totalByCurrencies" to JsonArray(listOf(JsonObject(mapOf("sum" to JsonPrimitive(total), "currency" to JsonPrimitive("USD"))))),
                    "groups" to JsonArray(groups.map { (key, value) -> JsonObject(mapOf("key" to JsonPrimitive(key), "value" to JsonPrimitive(value))) }),
                ))
            }
        val start = (request["nextToken"] as? JsonPrimitive)?.content?.toIntOrNull() ?: 0
        val limit = (request["maxResults"] as? JsonPrimitive)?.content?.toIntOrNull() ?: results.size
        val page = results.drop(start).take(limit)
        val next = (start + limit).takeIf { it < results.size }?.let { mapOf("nextToken" to JsonPrimitive(it.toString())) }.orEmpty()
        return JsonObject(mapOf("results" to JsonArray(page)) + next)
    }

    /** The months with charges, as (first day, invoice issue instant), for the invoices issued by now. */
    private fun issued(charges: List<Charge>): List<Pair<LocalDate, Instant>> =
        charges.flatMap { charge -> generateSequence(charge.from.withDayOfMonth(1)) { it.plusMonths(1) }.takeWhile { it.isBefore(charge.to) }.toList() }
            .distinct().sorted()
            .map { it to it.plusMonths(1).withDayOfMonth(2).atStartOfDay(ZoneOffset.UTC).toInstant() }
            .filter { (_, issue) -> !issue.isAfter(Instant.now()) }

    private fun invoiceId(month: LocalDate) = "INV-%d%02d".format(month.year, month.monthValue)

    private fun invoices(charges: List<Charge>, request: Map<String, JsonElement>): JsonElement {
        val wanted = ((request["Filter"] as? JsonObject)?.get("BillingPeriod") as? JsonObject)
            ?.let { LocalDate.of(it.getValue("Year").jsonPrimitive.content.toInt(), it.getValue("Month").jsonPrimitive.content.toInt(), 1) }
        val account = ((request["Selector"] as? JsonObject)?.get("Value") as? JsonPrimitive)?.content?.takeIf { it.isNotEmpty() }
        val summaries = issued(charges).filter { (month, _) -> wanted == null || month == wanted }.mapNotNull { (month, issue) ->
            val rows = charges.map { it to days(it, month, month.plusMonths(1)) }.filter { it.second > 0 }
            val first = rows.first().first.fields
            if (account != null && first["LINKED_ACCOUNT"] != account) return@mapNotNull null
            val total = JsonObject(mapOf("TotalAmount" to JsonPrimitive(money(sum(rows))), "CurrencyCode" to JsonPrimitive("USD")))
            JsonObject(mapOf(
                "InvoiceId" to JsonPrimitive(invoiceId(month)), "AccountId" to JsonPrimitive(first["LINKED_ACCOUNT"]),
                "IssuedDate" to JsonPrimitive(issue.epochSecond), "DueDate" to JsonPrimitive(issue.epochSecond),
                "InvoiceType" to JsonPrimitive("INVOICE"), "BillType" to JsonPrimitive("ANNIVERSARY"),
                "BillingPeriod" to JsonObject(mapOf("Month" to JsonPrimitive(month.monthValue), "Year" to JsonPrimitive(month.year))),
                "BaseCurrencyAmount" to total, "PaymentCurrencyAmount" to total,
                "Entity" to JsonObject(mapOf("InvoicingEntity" to JsonPrimitive(first["SERVICE_PROVIDER"]), "BillingEntity" to JsonPrimitive(first["BILLING_ENTITY"]))),
            ))
        }
        return JsonObject(mapOf("InvoiceSummaries" to JsonArray(summaries)))
    }

    /** An issued invoice's document link (an hour long), or null for an invoice not issued. */
    private fun invoicePdf(charges: List<Charge>, request: Map<String, JsonElement>): JsonElement? {
        val id = (request["InvoiceId"] as? JsonPrimitive)?.content
        issued(charges).firstOrNull { (month, _) -> invoiceId(month) == id } ?: return null
        return JsonObject(mapOf("InvoicePDF" to JsonObject(mapOf(
            "InvoiceId" to JsonPrimitive(id), "DocumentUrl" to JsonPrimitive("https://invoices.example/$id.pdf"),
            "DocumentUrlExpirationDate" to JsonPrimitive(Instant.now().plusSeconds(3600).epochSecond),
        ))))
    }

    private fun financialRecords(charges: List<Charge>, request: Map<String, JsonElement>): JsonElement {
        val filter = request["filter"] as? JsonObject
        fun bound(name: String, key: String) = ((filter?.get(name) as? JsonObject)?.get(key) as? JsonPrimitive)?.content?.toDoubleOrNull()
        val after = bound("billingPeriodStartDate", "after")
        val before = bound("billingPeriodEndDate", "before")
        val records = issued(charges).filter { (month, _) ->
            val start = month.atStartOfDay(ZoneOffset.UTC).toEpochSecond().toDouble()
            val end = month.plusMonths(1).atStartOfDay(ZoneOffset.UTC).toEpochSecond() - 1.0
            (after == null || start >= after) && (before == null || end <= before)
        }.map { (month, issue) ->
            val rows = charges.map { it to days(it, month, month.plusMonths(1)) }.filter { it.second > 0 }
            val settle = issue.plus(3, ChronoUnit.DAYS).takeIf { !it.isAfter(Instant.now()) }
            val amount = JsonObject(mapOf("amount" to JsonPrimitive(money(sum(rows))), "currency" to JsonPrimitive("USD")))
            JsonObject(listOfNotNull(
                "accountId" to JsonPrimitive(rows.first().first.fields["LINKED_ACCOUNT"]), "displayId" to JsonPrimitive(invoiceId(month)),
                "type" to JsonPrimitive("Invoice"), "issueDate" to JsonPrimitive(issue.epochSecond),
                settle?.let { "settleDate" to JsonPrimitive(it.epochSecond) },
                "settlementStatus" to JsonPrimitive(if (settle != null) "Settled" else "Unsettled"),
                "amount" to JsonObject(mapOf("statementAmount" to amount, "functionalAmount" to amount)),
                "typeSpecificAttributes" to JsonObject(mapOf("invoiceAttributes" to JsonObject(mapOf(
                    "status" to JsonPrimitive(if (settle != null) "Paid" else "Unpaid"), "dueDate" to JsonPrimitive(issue.epochSecond),
                    "billingPeriodStartDate" to JsonPrimitive(month.atStartOfDay(ZoneOffset.UTC).toEpochSecond()),
                    "billingPeriodEndDate" to JsonPrimitive(month.plusMonths(1).atStartOfDay(ZoneOffset.UTC).toEpochSecond() - 1),
                )))),
            ).toMap())
        }
        return JsonObject(mapOf("financialRecords" to JsonArray(records)))
    }

    private fun accountInformation(charges: List<Charge>): JsonElement {
        val first = charges.minByOrNull { it.from } ?: return JsonObject(emptyMap())
        return JsonObject(mapOf(
            "AccountId" to JsonPrimitive(first.fields["LINKED_ACCOUNT"]), "AccountName" to JsonPrimitive(first.fields["LINKED_ACCOUNT_NAME"]),
            "AccountCreatedDate" to JsonPrimitive(first.from.atStartOfDay(ZoneOffset.UTC).toInstant().toString()), "AccountState" to JsonPrimitive("ACTIVE"),
        ))
    }

    /** A bill's attribute of [charge] (GetBillingData's groupBy and filter names). */
    private fun billingValue(attribute: String, charge: Charge, regions: Map<String, String>): String? = when (attribute) {
        "REGION" -> regionName(charge, regions)
        "LINE_ITEM_TYPE" -> charge.fields["RECORD_TYPE"]
        "PAYER_ACCOUNT_ID" -> charge.fields["PAYER_ACCOUNT"]
        "LINKED_ACCOUNT_ID" -> charge.fields["LINKED_ACCOUNT"]
        "SERVICE_PROVIDER_IDENTIFIER" -> "issuerId:${charge.fields["SERVICE_PROVIDER"].orEmpty()}, isAWSMarketplace:false"
        else -> charge.fields[attribute]
    }

    /** GetBillingData's filter: comparisons (EQUAL: the value is listed; LOWER: the number is below) under AND, OR, NOT. */
    private fun proforma(expression: JsonObject?, charge: Charge, regions: Map<String, String>, amount: Double): Boolean {
        if (expression == null) return true
        val nested = (expression["expressions"] as? JsonArray)?.map { proforma(it as JsonObject, charge, regions, amount) }.orEmpty()
        val comparison = (expression["comparison"] as? JsonObject)?.let { c ->
            val attribute = c["attribute"]?.jsonPrimitive?.content.orEmpty()
            val values = (c["values"] as? JsonArray)?.map { it.jsonPrimitive.content }.orEmpty()
            val have = if (attribute == "AMOUNT") amount.toString() else billingValue(attribute, charge, regions)
            when (c["matchOption"]?.jsonPrimitive?.content) {
                "LOWER" -> have?.toDoubleOrNull()?.let { it < (values.firstOrNull()?.toDoubleOrNull() ?: 0.0) } == true
                else -> have in values
            }
        }
        val all = nested + listOfNotNull(comparison)
        return when (expression["logicalOperator"]?.jsonPrimitive?.content) {
            "OR" -> all.any { it }
            "NOT" -> !all.all { it }
            else -> all.all { it }
        }
    }

    /** A billing period {year, month} as its first day and the next month's first day. */
    private fun month(period: JsonElement?): Pair<LocalDate, LocalDate> {
        val obj = period as JsonObject
        val first = LocalDate.of(obj.getValue("year").jsonPrimitive.content.toInt(), obj.getValue("month").jsonPrimitive.content.toInt(), 1)
        return first to first.plusMonths(1)
    }

    private fun regionName(charge: Charge, regions: Map<String, String>): String =
        charge.fields["REGION"]?.let { regions[it] ?: it } ?: "Global"

    private fun sum(rows: List<Pair<Charge, Long>>): Double = money(rows.sumOf { (charge, days) -> charge.cost * days }).toDouble()

    private fun legacy(value: Double) = JsonObject(mapOf("currencyCode" to JsonPrimitive("USD"), "amount" to JsonPrimitive(value)))

    private fun amount(value: String, unit: String) = JsonObject(mapOf("Amount" to JsonPrimitive(value), "Unit" to JsonPrimitive(unit)))

    private fun money(value: Double): String = "%.2f".format(java.util.Locale.ROOT, value)
}
