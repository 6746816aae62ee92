/*
 * Turns Cost Explorer cost-and-usage responses into chart and summary data, and builds the request
 * windows, filter expressions and display text that go with them. Pages of results can be merged
 * by bucket start with mergePaginatedResultsByTime, and topped up against per-day totals with
 * reconcileResourceTotals. process then ranks group keys by their total over all buckets, keeps
 * the top seven as series and folds the rest into one "Others" row. Request windows, expected
 * bucket starts and the range caption all derive from anchorDate, so they agree for the same
 * granularity, offset and clock. The object keeps no mutable state; only a lenient JSON parser and
 * constant tables are shared.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.costexplorer.util

import com.amazon.aws.console.mobile.multiplatform.lib.costexplorer.model.CostAmount
import com.amazon.aws.console.mobile.multiplatform.lib.costexplorer.model.CostDateInterval
import com.amazon.aws.console.mobile.multiplatform.lib.costexplorer.model.CostDimensionValues
import com.amazon.aws.console.mobile.multiplatform.lib.costexplorer.model.CostExpression
import com.amazon.aws.console.mobile.multiplatform.lib.costexplorer.model.CostFilterDimension
import com.amazon.aws.console.mobile.multiplatform.lib.costexplorer.model.CostFilterOption
import com.amazon.aws.console.mobile.multiplatform.lib.costexplorer.model.CostGranularity
import com.amazon.aws.console.mobile.multiplatform.lib.costexplorer.model.CostGroupDimension
import com.amazon.aws.console.mobile.multiplatform.lib.costexplorer.model.CostKeyedValues
import com.amazon.aws.console.mobile.multiplatform.lib.costexplorer.model.CostMetric
import com.amazon.aws.console.mobile.multiplatform.lib.costexplorer.model.CostResultByTime
import com.amazon.aws.console.mobile.multiplatform.lib.costexplorer.model.CostResultGroup
import com.amazon.aws.console.mobile.multiplatform.lib.costexplorer.model.CostTwoLevelFilter
import com.amazon.aws.console.mobile.multiplatform.lib.costexplorer.model.DimensionValue
import com.amazon.aws.console.mobile.multiplatform.lib.costexplorer.model.GetCostAndUsageResponse
import com.amazon.aws.console.mobile.multiplatform.lib.costexplorer.model.ProcessedCostBucket
import com.amazon.aws.console.mobile.multiplatform.lib.costexplorer.model.ProcessedCostData
import com.amazon.aws.console.mobile.multiplatform.lib.costexplorer.model.ProcessedGroup
import com.amazon.aws.console.mobile.multiplatform.lib.utils.CurrencyFormatter
import com.amazon.aws.console.mobile.multiplatform.lib.utils.Strings
import kotlin.math.abs
import kotlin.math.round
import kotlinx.datetime.Clock
import kotlin.time.ExperimentalTime
import kotlinx.datetime.DatePeriod
import kotlinx.datetime.LocalDate
import kotlinx.datetime.TimeZone
import kotlinx.datetime.minus
import kotlinx.datetime.plus
import kotlinx.datetime.toLocalDateTime
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

/**
 * Stateless pure logic for Cost Explorer:
 *
 * - [process]: raw [GetCostAndUsageResponse] → stacked-bar chart +
 *   ranked summary, rolling the long tail into one "Others" row.
 * - [buildRequestInterval]: date windows for each granularity.
 * - Breakdown helpers ([displayNameForGroup], [groupRowLabel]): raw
 *   pass-through, humanised prefixes, and account/region name resolution
 *   for the grouped usage list.
 * - [formatCurrency] / [formatRangeSubtitle]: display formatting.
 */
@OptIn(ExperimentalTime::class)
object CostExplorerUtils {

    /** Parser for raw AWS error payloads; unknown keys are ignored. */
    private val lenientJson = Json { ignoreUnknownKeys = true }

    /** Largest period offset allowed for [granularity]. */
    fun maxDelta(granularity: CostGranularity): Int =
        when (granularity) {
            // DAILY maps to WEEKLY_DELTA_LIMIT, which evaluates to 56 (8 × DAYS_IN_WEEK); MONTHLY
            // maps to 12.
            CostGranularity.DAILY -> WEEKLY_DELTA_LIMIT
            CostGranularity.MONTHLY -> MONTHLY_DELTA_LIMIT
        }

    /**
     * Converts a DAILY offset to days in anchorDate and sizes WEEKLY_DELTA_LIMIT.
     */
    private const val DAYS_IN_WEEK = 7
    const val MONTHLY_DELTA_LIMIT = 12
    const val WEEKLY_DELTA_LIMIT = 8 * DAYS_IN_WEEK

    /**
     * chartAxisMax treats any maximum below half a cent, negatives included, as an empty chart.
     */
    private const val CENT_ROUNDING_THRESHOLD = 0.005
    /**
     * In reconcileResourceTotals, a shortfall of 0.005 or less between a day's total and its
     * groups is left alone.
     */
    private const val RECONCILE_EPSILON = 0.005
    /**
     * process keeps this many highest-total keys as their own series; every other key goes into
     * "Others".
     */
    private const val TOP_GROUP_COUNT = 7
    /**
     * Caps the top series plus the othersBreakdown rows, so at most 43 keys are listed behind
     * "Others".
     */
    private const val MAX_BREAKDOWN_ROWS = 50
    /**
     * Default character cap for redactedAwsErrorMessage before the ellipsis is added.
     */
    private const val MAX_REDACTED_MESSAGE_LENGTH = 200
    /**
     * niceCeiling divides the axis into this many equal steps.
     */
    private const val NICE_TICK_STEPS = 4
    private const val REDACTED = "***"

    /**
     * Match option used in buildFilterExpression when the empty value is selected for a tag or
     * cost category key.
     */
    const val ABSENT_MATCH_OPTION = "ABSENT"
    const val EMPTY_CHART_AXIS_MAX = 1.0
    /**
     * Group keys compared in displayNameForGroup to show a localized "no value" label instead of
     * the raw key.
     */
    const val NO_AZ_KEY = "NoAZ"
    const val NO_DATABASE_ENGINE_KEY = "NoDatabaseEngine"
    const val NO_OPERATING_SYSTEM_KEY = "NoOperatingSystem"
    /**
     * Also the key of the group that reconcileResourceTotals tops up or appends.
     */
    const val NO_RESOURCE_ID_KEY = "NoResourceId"
    /**
     * Selection value that buildFilterExpression turns into an ABSENT match and that filterOptions
     * uses for the "no value" option.
     */
    const val NO_VALUE_FILTER_VALUE = ""
    /**
     * Item name of the single group per bucket and the single summary row when process runs
     * ungrouped.
     */
    const val TOTAL_GROUP_KEY = "Total"

    /** Fixed "Others" bucket name shared by the bucket and summary lists. */
    const val OTHERS_LABEL = "Others"

    /** Row label split into a primary name and an optional secondary line. */
    data class GroupRowLabel(
        val primary: String,
        val secondary: String? = null,
    )

    /**
     * US-format short calendar names; calendar text stays English.
     */
    private val US_MONTHS = listOf(
        "Jan", "Feb", "Mar", "Apr", "May", "Jun",
        "Jul", "Aug", "Sep", "Oct", "Nov", "Dec",
    )

    /**
     * Matches "arn:" followed by any run of characters other than whitespace, quotes and commas,
     * so a whole ARN is replaced by REDACTED.
     */
    private val ARN = Regex("arn:[^\\s\"',]+")
    /**
     * Exactly twelve digits between word boundaries; a longer digit run does not match.
     */
    private val ACCOUNT_ID = Regex("\\b\\d{12}\\b")

    /**
     * Stored lowercase because isExpiredSessionError lowercases the type name, after dropping any
     * namespace up to the last '#', before looking it up.
     */
    private val EXPIRED_SESSION_TYPES = setOf("expiredtokenexception", "expiredtoken", "requestexpired")

    /**
     * Tops up each day's "NoResourceId" group of [combined] so the per-day
     * group sum reaches the total reported by [totals] for that day. A day
     * is left unchanged when its groups already cover the total (within
     * [RECONCILE_EPSILON]) or when [totals] has no amount for it; a
     * "NoResourceId" group is added when none exists.
     */
    fun reconcileResourceTotals(
        combined: GetCostAndUsageResponse,
        totals: GetCostAndUsageResponse,
        metric: CostMetric,
    ): GetCostAndUsageResponse {
        /**
         * The metric's API name is the key into both the bucket totals and each group's metrics
         * map.
         */
        val metricKey = metric.apiValue
        /**
         * Totals are keyed by the part of the start before 'T', so a start with a time part and
         * one without fall on the same day; if two buckets share a day, associate keeps the last.
         */
        val totalsByDay = totals.resultsByTime.associate { bucket ->
            bucket.timePeriod.start.substringBefore('T') to bucket.total[metricKey]
        }
        val patched = combined.resultsByTime.map { bucket ->
            val day = bucket.timePeriod.start.substringBefore('T')
            // Days with no total, or a total amount that does not parse, keep their bucket
            // unchanged.
            val target = totalsByDay[day]?.amount?.toDoubleOrNull()
                ?: return@map bucket
            // Groups without the metric or with a non-numeric amount count as zero.
            val itemized = bucket.groups.sumOf {
                it.metrics[metricKey]?.amount?.toDoubleOrNull() ?: 0.0
            }
            // Example: target 10.00 and groups summing to 9.40 give covering 0.60, which is added;
            // a shortfall of 0.004, or a negative one, returns the bucket as is.
            val covering = target - itemized
            if (covering <= RECONCILE_EPSILON) return@map bucket
            // Unit comes from the first group that carries one for this metric, else from the
            // day's total; it can still be null.
            val unit = bucket.groups.firstNotNullOfOrNull {
                it.metrics[metricKey]?.unit
            } ?: totalsByDay[day]?.unit
            // Only each group's first key is checked, and only the first matching group is
            // patched.
            val existingIndex = bucket.groups.indexOfFirst {
                it.keys.firstOrNull() == NO_RESOURCE_ID_KEY
            }
            val patchedGroups = if (existingIndex >= 0) {
                bucket.groups.mapIndexed { index, group ->
                    if (index != existingIndex) return@mapIndexed group
                    val existing = group.metrics[metricKey]?.amount?.toDoubleOrNull() ?: 0.0
                    // Adds the shortfall onto the existing amount and stores it as Double.toString
                    // text; the group's other metrics are kept.
                    val updated = group.metrics + (metricKey to CostAmount((existing + covering).toString(), unit))
                    group.copy(metrics = updated)
                }
            } else {
                // With no "NoResourceId" group, one is appended at the end that carries only this
                // metric.
                bucket.groups + CostResultGroup(
                    keys = listOf(NO_RESOURCE_ID_KEY),
                    metrics = mapOf(metricKey to CostAmount(covering.toString(), unit)),
                )
            }
            bucket.copy(groups = patchedGroups)
        }
        /**
         * Everything else in combined, including its bucket totals, is kept as it was.
         */
        return combined.copy(resultsByTime = patched)
    }

    /**
     * Builds chart buckets and a ranked summary from the groups' values for metric; with grouped
     * false, each bucket's own total becomes a single "Total" series.
     */
    fun process(
        response: GetCostAndUsageResponse,
        metric: CostMetric,
        grouped: Boolean = true,
    ): ProcessedCostData {
        val metricKey = metric.apiValue

        // No grouping: a single synthetic "Total" group per bucket.
        if (!grouped) {
            // Defaults to "USD" and is overwritten by every bucket total that reports a unit, so
            // the last one wins.
            var currency = "USD"
            val buckets = response.resultsByTime.map { bucket ->
                val amount = bucket.total[metricKey]
                amount?.unit?.let { currency = it }
                // A missing or unparseable total becomes 0.0, so the bucket still appears in the
                // chart.
                val value = amount?.amount?.toDoubleOrNull() ?: 0.0
                ProcessedCostBucket(
                    timePeriod = bucket.timePeriod,
                    total = value,
                    groups = listOf(ProcessedGroup(TOTAL_GROUP_KEY, value)),
                )
            }
            // One summary row whose value is the sum of all bucket totals.
            val summary = listOf(
                ProcessedGroup(TOTAL_GROUP_KEY, buckets.sumOf { it.total }),
            )
            return ProcessedCostData(
                buckets = buckets,
                groupTotals = summary,
                unit = currency,
            )
        }

        // Insertion-ordered, so keys with equal totals keep their first-seen order through the
        // stable sort below.
        val seriesTotals = linkedMapOf<String, Double>()
        // Per key, maps bucket index to that bucket's value, so a key missing from a bucket reads
        // as zero later.
        val seriesValues = mutableMapOf<String, MutableMap<Int, Double>>()
        var currency = "USD"

        // The bucket index ties values back to resultsByTime positions in the second pass, which
        // walks the same list.
        response.resultsByTime.forEachIndexed { index, bucket ->
            bucket.groups.forEach { group ->
                val key = group.keys.firstOrNull() ?: return@forEach
                val amount = group.metrics[metricKey]
                val value = amount?.amount?.toDoubleOrNull() ?: 0.0
                // The last unit seen across all groups becomes the currency.
                amount?.unit?.let { currency = it }
                seriesTotals[key] = (seriesTotals[key] ?: 0.0) + value
                seriesValues.getOrPut(key) { mutableMapOf() }[index] = value
            }
        }

        // Top N per window, rest into "Others".
        val ranked = seriesTotals.entries
            .sortedByDescending { it.value }
            .map { it.key }
        // Example: ten keys give seven top keys and three in restKeys; with seven or fewer keys
        // restKeys is empty and no "Others" row is made.
        val topKeys = ranked.take(TOP_GROUP_COUNT)
        val restKeys = ranked.drop(TOP_GROUP_COUNT)

        // Each bucket lists the top-N groups plus one "Others" group for the
        // remaining keys; its total is the sum of all of them.
        val buckets = response.resultsByTime.mapIndexed { index: Int, bucket: CostResultByTime ->
            var bucketTotal = 0.0
            val topGroups = mutableListOf<ProcessedGroup>()

            // Every bucket lists all top keys in the same ranked order, with 0.0 where a key has
            // no value, so stacked series line up across buckets.
            topKeys.forEach { key: String ->
                val value = seriesValues[key]?.get(index) ?: 0.0
                bucketTotal += value
                topGroups += ProcessedGroup(itemName = key, value = value)
            }

            var otherTotal = 0.0
            restKeys.forEach { key: String ->
                otherTotal += seriesValues[key]?.get(index) ?: 0.0
            }
            // "Others" is added whenever rest keys exist, even if its value in this bucket is 0.0.
            if (restKeys.isNotEmpty()) {
                topGroups += ProcessedGroup(itemName = OTHERS_LABEL, value = otherTotal)
            }

            // The total is computed from the groups, not taken from the response's bucket total.
            ProcessedCostBucket(
                timePeriod = bucket.timePeriod,
                total = bucketTotal + otherTotal,
                groups = topGroups,
            )
        }

        // Ranked summary: top N + Others = Total.
        val summary = mutableListOf<ProcessedGroup>()
        // Summary rows follow the same ranking as the bucket series, with totals over all buckets.
        topKeys.forEach { key: String ->
            summary += ProcessedGroup(
                itemName = key,
                value = seriesTotals[key] ?: 0.0,
            )
        }
        // The summary's "Others" is the sum of every rest key's total, not only the ones listed in
        // othersBreakdown.
        val summaryOthers = restKeys.sumOf { key: String -> seriesTotals[key] ?: 0.0 }
        if (restKeys.isNotEmpty()) {
            summary += ProcessedGroup(itemName = OTHERS_LABEL, value = summaryOthers)
        }

        // Keys behind "Others", capped so top N plus these stay within MAX_BREAKDOWN_ROWS.
        val allCosts = restKeys
            .take(MAX_BREAKDOWN_ROWS - TOP_GROUP_COUNT)
            .map { key: String ->
                ProcessedGroup(itemName = key, value = seriesTotals[key] ?: 0.0)
            }

        return ProcessedCostData(
            buckets = buckets,
            groupTotals = summary,
            unit = currency,
            othersBreakdown = allCosts,
            othersTruncated = ranked.size > MAX_BREAKDOWN_ROWS,
        )
    }

    /** Current UTC date of [clock]. */
    private fun today(clock: Clock): LocalDate =
        clock.now().toLocalDateTime(TimeZone.UTC).date

    /**
     * First day of the month, plus one month, minus one day; in a leap-year February this gives
     * the 29th.
     */
    private fun lastDayOfMonth(date: LocalDate): LocalDate =
        LocalDate(date.year, date.month, 1)
            .plus(DatePeriod(months = 1))
            .minus(DatePeriod(days = 1))

    /**
     * Last day of the requested window: today moved back [requestDateDelta]
     * weeks, or for past months the last day of that month.
     */
    private fun anchorDate(
        granularity: CostGranularity,
        requestDateDelta: Int,
        clock: Clock,
    ): LocalDate {
        // All windows are computed in UTC, matching the "(UTC)" caption in formatRangeSubtitle.
        val today = today(clock)
        return when (granularity) {
            // DAILY offsets count weeks: an offset of 2 moves the anchor 14 days back.
            CostGranularity.DAILY -> today.minus(DatePeriod(days = requestDateDelta * DAYS_IN_WEEK))
            CostGranularity.MONTHLY -> {
                // An offset of 1 from the 15th of a month goes to the 15th of the month before,
                // then to that month's last day.
                if (requestDateDelta > 0) {
                    lastDayOfMonth(today.minus(DatePeriod(months = requestDateDelta)))
                } else {
                    // An offset of 0, or a negative one, keeps today, so the current month runs
                    // only to date.
                    today
                }
            }
        }
    }

    /**
     * Request window for each granularity and period [requestDateDelta].
     * The end date is exclusive (anchor + 1 day).
     */
    fun buildRequestInterval(
        granularity: CostGranularity,
        requestDateDelta: Int,
        clock: Clock = Clock.System,
    ): CostDateInterval {
        // The anchor is the last day shown; despite the name, it is the window's latest day.
        val startDate = anchorDate(granularity, requestDateDelta, clock)
        // End is exclusive, so the anchor day is included.
        val tillDate = startDate.plus(DatePeriod(days = 1))

        val fromDate = when (granularity) {
            // Six days back plus the anchor gives seven inclusive days.
            CostGranularity.DAILY -> startDate.minus(DatePeriod(days = 6))
            CostGranularity.MONTHLY -> {
                // MONTHLY starts on the first of the month before the anchor's, so the window
                // holds one full past month and the anchor's month up to the anchor.
                val monthStart = LocalDate(startDate.year, startDate.month, 1)
                monthStart.minus(DatePeriod(months = 1))
            }
        }

        // LocalDate.toString gives ISO year-month-day text.
        return CostDateInterval(start = fromDate.toString(), end = tillDate.toString())
    }

    /** Start dates of the buckets expected in the requested window, oldest first. */
    fun expectedBucketStarts(
        granularity: CostGranularity,
        requestDateDelta: Int,
        clock: Clock = Clock.System,
    ): List<String> {
        val anchor = anchorDate(granularity, requestDateDelta, clock)
        return when (granularity) {
            // Seven days, oldest first, ending on the anchor, the same span as
            // buildRequestInterval's DAILY window.
            CostGranularity.DAILY ->
                (6 downTo 0).map { back ->
                    anchor.minus(DatePeriod(days = back)).toString()
                }
            CostGranularity.MONTHLY -> {
                val currentMonthStart = LocalDate(anchor.year, anchor.month, 1)
                // Starts of the previous and the anchor month, in the same order as the MONTHLY
                // window.
                listOf(currentMonthStart.minus(DatePeriod(months = 1)).toString(), currentMonthStart.toString())
            }
        }
    }

    /**
     * Combines the selected dimension values and tag/cost-category values
     * into one expression; null when nothing is selected. An empty value in
     * a two-level selection matches resources without that key.
     */
    fun buildFilterExpression(
        selections: Map<CostFilterDimension, Set<String>>,
        twoLevelSelections: Map<CostTwoLevelFilter, Map<String, Set<String>>> = emptyMap(),
    ): CostExpression? {
        // Walks the enum order instead of the map and sorts values, so the same selection always
        // yields the same expression; empty sets are skipped.
        val dimensionExpressions = CostFilterDimension.entries.mapNotNull { dimension ->
            selections[dimension]?.takeIf { it.isNotEmpty() }?.let { values ->
                CostExpression(dimensions = CostDimensionValues(dimension.apiValue, values.sorted()))
            }
        }
        // Keys are sorted within each filter type, and filter types follow enum order.
        val twoLevelExpressions = CostTwoLevelFilter.entries.flatMap { filter ->
            (twoLevelSelections[filter] ?: emptyMap()).entries
                .sortedBy { it.key }
                .mapNotNull { (key, selected) ->
                    fun wrap(values: CostKeyedValues): CostExpression =
                        when (filter) {
                            // wrap puts the keyed values in the tags or costCategories field
                            // according to filter.
                            CostTwoLevelFilter.TAG -> CostExpression(tags = values)
                            CostTwoLevelFilter.COST_CATEGORY -> CostExpression(costCategories = values)
                        }

                    // A key with an empty selection contributes nothing.
                    val values = selected.takeIf { it.isNotEmpty() } ?: return@mapNotNull null
                    // The empty sentinel is removed, so concrete holds only real values and is
                    // null when none remain.
                    val concrete = (values - NO_VALUE_FILTER_VALUE).sorted()
                        .takeIf { it.isNotEmpty() }
                        ?.let { wrap(CostKeyedValues(key, it)) }
                    // The sentinel becomes an ABSENT match on the key with no values.
                    val absent = if (NO_VALUE_FILTER_VALUE in values) {
                        wrap(CostKeyedValues(key, matchOptions = listOf(ABSENT_MATCH_OPTION)))
                    } else {
                        null
                    }
                    when {
                        // Example: key "env" with {"", "prod"} becomes OR of tag env = [prod] and
                        // tag env ABSENT.
                        concrete != null && absent != null -> CostExpression(or = listOf(concrete, absent))
                        concrete != null -> concrete
                        else -> absent
                    }
                }
        }
        val all = dimensionExpressions + twoLevelExpressions
        // No parts give null, one part is returned alone, more are ANDed.
        return when (all.size) {
            0 -> null
            1 -> all.single()
            else -> CostExpression(and = all)
        }
    }

    /** Filter on the selected resource ids of the selected services; null when none are selected. */
    fun buildResourceFilterExpression(selections: Map<String, Set<String>>): CostExpression? {
        // Services with no selected ids are dropped before anything is built.
        val nonEmpty = selections.filterValues { it.isNotEmpty() }
        if (nonEmpty.isEmpty()) return null
        // Ids from all services are merged, deduplicated and sorted.
        val resourceIds = nonEmpty.values.flatten().distinct().sorted()
        if (resourceIds.isEmpty()) return null
        // The two conditions are independent, so any selected id matches under any selected
        // service.
        return CostExpression(
            and = listOf(
                CostExpression(dimensions = CostDimensionValues("RESOURCE_ID", resourceIds)),
                CostExpression(dimensions = CostDimensionValues("SERVICE", nonEmpty.keys.sorted())),
            ),
        )
    }

    /** ANDs two optional filters, flattening existing AND lists. */
    fun combineFilters(first: CostExpression?, second: CostExpression?): CostExpression? {
        // A null side yields the other side unchanged, so two nulls give null.
        if (first == null) return second
        if (second == null) return first
        // AND lists are flattened one level: AND[a, b] with c gives AND[a, b, c].
        val parts = (first.and ?: listOf(first)) + (second.and ?: listOf(second))
        // A single part happens when one side holds an empty AND list; that part is returned
        // unwrapped.
        return if (parts.size == 1) parts.single() else CostExpression(and = parts)
    }

    fun chartAxisMax(maxValue: Double): Double {
        // Keeps an axis of 1.0 when there is no visible cost to scale to.
        if (maxValue < CENT_ROUNDING_THRESHOLD) return EMPTY_CHART_AXIS_MAX
        return niceCeiling(maxValue)
    }

    /** Rounds [value] up to a readable axis maximum split into [NICE_TICK_STEPS] ticks. */
    fun niceCeiling(value: Double): Double {
        // Non-positive input yields 0.0, unlike chartAxisMax, which never returns less than 1.0.
        if (value <= 0.0) return 0.0
        // Example: 730 gives rawStep 182.5, magnitude 100 and normalized 1.825, so step 2.0 and
        // 2.0 × 100 × 4 = 800.
        val rawStep = value / NICE_TICK_STEPS
        val magnitude = pow10(rawStep)
        val normalized = rawStep / magnitude
        // Comparisons are strict, so a value on a boundary moves up: 800 gives normalized 2.0,
        // step 2.5 and 1000; 1000 gives 2.5, step 3.0 and 1200.
        val step = when {
            normalized < 2.0 -> 2.0
            normalized < 2.5 -> 2.5
            normalized < 3.0 -> 3.0
            normalized < 4.0 -> 4.0
            normalized < 5.0 -> 5.0
            normalized < 6.0 -> 6.0
            normalized < 8.0 -> 8.0
            else -> 10.0
        }
        return step * magnitude * NICE_TICK_STEPS
    }

    /** Largest power of ten not above [value]; 1.0 for non-positive input. */
    fun pow10(value: Double): Double {
        // Non-positive input returns 1.0 so niceCeiling never divides by zero.
        if (value <= 0.0) return 1.0
        var power = 1.0
        // Grows while the next power still fits: for 182.5 it goes 1, 10, 100 and stops since 1000
        // is too large.
        while (power * 10 <= value) {
            power *= 10
        }
        // Shrinks for values below 1: 0.03 goes 1, 0.1, 0.01; repeated division means the result
        // is only as exact as the floating-point quotient.
        while (power > value) {
            power /= 10
        }
        return power
    }

    /** X-axis label for a bucket start date; unparseable dates pass through. */
    fun chartLabel(
        date: String,
        bucketIndex: Int,
        granularity: CostGranularity,
        requestDateDelta: Int,
    ): String {
        // Anything LocalDate.parse rejects, such as text with a time part, is returned unchanged.
        val parsed = runCatching { LocalDate.parse(date) }.getOrNull() ?: return date
        return when (granularity) {
            // Day is not zero-padded here, unlike monthDayYear.
            CostGranularity.DAILY -> "${US_MONTHS[parsed.monthNumber - 1]} ${parsed.dayOfMonth}"
            CostGranularity.MONTHLY -> {
                val label = "${US_MONTHS[parsed.monthNumber - 1]} ${parsed.year}"
                // Only the second bucket of the current window is month-to-date, matching the two
                // starts from expectedBucketStarts.
                if (bucketIndex == 1 && requestDateDelta == 0) "$label MTD" else label
            }
        }
    }

    /** Tooltip date for a bucket start date; unparseable dates pass through. */
    fun tooltipDate(date: String, granularity: CostGranularity): String {
        val parsed = runCatching { LocalDate.parse(date) }.getOrNull() ?: return date
        return when (granularity) {
            // Daily tooltips carry the year and a zero-padded day.
            CostGranularity.DAILY -> monthDayYear(parsed)
            CostGranularity.MONTHLY -> "${fullMonthName(parsed)} ${parsed.year}"
        }
    }

    /**
     * Indexes by monthNumber − 1, as US_MONTHS does; the list is rebuilt on each call.
     */
    private fun fullMonthName(date: LocalDate): String =
        listOf(
            "January", "February", "March", "April", "May", "June",
            "July", "August", "September", "October", "November", "December",
        )[date.monthNumber - 1]

    /**
     * Checks run in a fixed order: "Others", ungrouped, tags, services, name lookups, then
     * per-dimension "no value" keys; any key not handled is returned raw.
     */
    fun displayNameForGroup(
        key: String,
        dimension: CostGroupDimension,
        regionNames: Map<String, String> = emptyMap(),
        accountNames: Map<String, String> = emptyMap(),
    ): String {
        // Checked before the dimension, so "Others" is localized for every grouping.
        if (key == OTHERS_LABEL) return Strings.COST_EXPLORER_OTHERS.localized()
        if (dimension == CostGroupDimension.NONE) return Strings.COST_EXPLORER_TOTAL_COSTS.localized()
        if (dimension == CostGroupDimension.TAG) {
            // Tag group keys look like "tagKey$tagValue".
            val tagValue = key.substringAfter("$", "")
            if (tagValue.isEmpty()) {
                return Strings.COST_EXPLORER_NO_TAG_KEY.localized() + key.substringBefore("$")
            }
            return tagValue
        }
        // Only a leading "Amazon " is removed; other service names pass through.
        if (dimension == CostGroupDimension.SERVICE) return key.removePrefix("Amazon ")
        if (dimension == CostGroupDimension.REGION) {
            // A region missing from regionNames falls through to the raw code.
            regionNames[key]?.let { return it }
        } else if (dimension == CostGroupDimension.LINKED_ACCOUNT) {
            // A known account shows as "Name (id)"; an unknown one falls through to the raw id.
            accountNames[key]?.let { return "$it ($key)" }
        } else {
            if (dimension == CostGroupDimension.RESOURCE && key == NO_RESOURCE_ID_KEY) {
                return Strings.COST_EXPLORER_NO_RESOURCE_ID.localized()
            }
            if (dimension == CostGroupDimension.AZ && key == NO_AZ_KEY) {
                return Strings.COST_EXPLORER_NO_AVAILABILITY_ZONE.localized()
            }
            if (dimension == CostGroupDimension.PLATFORM && key == NO_OPERATING_SYSTEM_KEY) {
                return Strings.COST_EXPLORER_NO_PLATFORM.localized()
            }
            if (dimension == CostGroupDimension.DATABASE_ENGINE && key == NO_DATABASE_ENGINE_KEY) {
                return Strings.COST_EXPLORER_NO_DATABASE_ENGINE.localized()
            }
            // An empty cost category value is shown as the localized "no value" label.
            if (dimension == CostGroupDimension.COST_CATEGORY && key.isEmpty()) {
                return Strings.COST_EXPLORER_NO_COST_CATEGORY_VALUE.localized()
            }
        }
        return key
    }

    /** Linked accounts show their name with the id on a second line; other keys use [displayNameForGroup]. */
    fun groupRowLabel(
        key: String,
        dimension: CostGroupDimension,
        regionNames: Map<String, String> = emptyMap(),
        accountNames: Map<String, String> = emptyMap(),
    ): GroupRowLabel {
        // "Others" is excluded so it still goes through displayNameForGroup and gets its localized
        // label.
        if (dimension == CostGroupDimension.LINKED_ACCOUNT && key != OTHERS_LABEL) {
            // An account without a name shows its raw id on a single line.
            val name = accountNames[key] ?: return GroupRowLabel(key)
            return GroupRowLabel(name, "($key)")
        }
        return GroupRowLabel(displayNameForGroup(key, dimension, regionNames, accountNames))
    }

    /** Label of the "no value" option for [dimension], or null when it has none. */
    fun noValueLabel(dimension: CostFilterDimension): Strings? =
        when (dimension) {
            // Dimensions not listed have no "no value" option, and filterOptions adds none for
            // them.
            CostFilterDimension.REGION -> Strings.COST_EXPLORER_FILTER_NO_REGION
            CostFilterDimension.INSTANCE_TYPE -> Strings.COST_EXPLORER_FILTER_NO_INSTANCE_TYPE
            CostFilterDimension.USAGE_TYPE -> Strings.COST_EXPLORER_FILTER_NO_USAGE_TYPE
            CostFilterDimension.AZ -> Strings.COST_EXPLORER_NO_AVAILABILITY_ZONE
            CostFilterDimension.PLATFORM -> Strings.COST_EXPLORER_NO_PLATFORM
            CostFilterDimension.TENANCY -> Strings.COST_EXPLORER_FILTER_NO_TENANCY
            CostFilterDimension.DATABASE_ENGINE -> Strings.COST_EXPLORER_NO_DATABASE_ENGINE
            else -> null
        }

    /**
     * The empty value counts as the sentinel only for dimensions that have a "no value" label.
     */
    fun isNoValueSentinel(dimension: CostFilterDimension, value: String): Boolean =
        value == NO_VALUE_FILTER_VALUE && noValueLabel(dimension) != null

    /**
     * Filter options: the "no value" option (if any), then selected values
     * missing from [values], then the distinct non-blank [values].
     */
    fun filterOptions(
        dimension: CostFilterDimension,
        values: List<DimensionValue>,
        selected: Set<String>,
        regionNames: Map<String, String>,
        accountNames: Map<String, String> = emptyMap(),
    ): List<CostFilterOption> {
        // Blank values are dropped and, for duplicates, the first occurrence wins.
        val options = values
            .filter { !it.value.isBlank() }
            .distinctBy { it.value }
            .map { value ->
                val label = if (dimension == CostFilterDimension.LINKED_ACCOUNT ||
                    dimension == CostFilterDimension.PAYER_ACCOUNT
                ) {
                    // Account dimensions prefer a non-blank "description" attribute, then the
                    // account name map; the raw value is the last fallback.
                    value.attributes["description"]?.takeIf { !it.isBlank() } ?: accountNames[value.value]
                } else if (dimension == CostFilterDimension.REGION) {
                    regionNames[value.value]
                } else {
                    null
                }
                CostFilterOption(value.value, label ?: value.value)
            }
        // Values already in the fetched list, used to spot selected values that are missing from
        // it.
        val known = options.mapTo(LinkedHashSet()) { it.value }
        val noValueOption = noValueLabel(dimension)?.let {
            CostFilterOption(NO_VALUE_FILTER_VALUE, it.localized())
        }
        // Selected values absent from the fetched list are still listed, sorted, so a selection
        // stays visible; the sentinel is excluded because it has its own option.
        val missingSelected = selected
            .filter { it !in known && it != noValueOption?.value }
            .sorted()
            .map { value ->
                val label = when (dimension) {
                    CostFilterDimension.LINKED_ACCOUNT, CostFilterDimension.PAYER_ACCOUNT -> accountNames[value]
                    CostFilterDimension.REGION -> regionNames[value]
                    else -> null
                }
                CostFilterOption(value, label ?: value)
            }
        // Order is the "no value" option, then missing selections, then fetched values in their
        // original order.
        return listOfNotNull(noValueOption) + missingSelected + options
    }

    /**
     * Unlike filterOptions, blank values are kept; duplicates are removed keeping first-seen
     * order.
     */
    fun resourceIdFilterValues(values: List<DimensionValue>): List<String> =
        values.map { it.value }.distinct()

    /**
     * Null counts as no selection; the empty sentinel counts as one selected value.
     */
    fun twoLevelSelectionCount(selections: Map<String, Set<String>>?): Int =
        (selections ?: emptyMap()).values.sumOf { it.size }

    /** AWS `__type` of a JSON error body, or null. */
    fun awsErrorType(body: String): String? {
        // A body not starting with "{" after trimming is not parsed at all.
        if (!body.trim().startsWith("{")) return null
        return try {
            // A non-object body or a non-primitive "__type" throws and is caught, giving null; a
            // JSON null also gives null.
            lenientJson.parseToJsonElement(body).jsonObject["__type"]?.jsonPrimitive?.contentOrNull
        } catch (_: Throwable) {
            null
        }
    }

    /** Bare error type name, without namespace and trailing ":" details. */
    fun shortAwsErrorType(body: String): String? =
        awsErrorType(body)
            ?.substringBefore(':')
            ?.substringAfterLast('#')
            ?.substringAfterLast('.')
            ?.trim()
            ?.takeIf { it.isNotEmpty() }

    /**
     * Each failure path falls back to the raw body, so the result is never empty unless the body
     * is.
     */
    fun extractAwsErrorMessage(body: String): String {
        if (!body.trim().startsWith("{")) return body
        return try {
            val obj = lenientJson.parseToJsonElement(body).jsonObject
            // "Message" is preferred over "message" when both exist.
            val element = obj["Message"] ?: obj["message"]
            element?.jsonPrimitive?.contentOrNull ?: body
        } catch (_: Throwable) {
            body
        }
    }

    /**
     * True when the error body's `__type` names an expired token or
     * request.
     */
    fun isExpiredSessionError(errorMessage: String): Boolean {
        // Example: "ns#ExpiredTokenException" becomes "expiredtokenexception", which is in the
        // set; a body with no "__type" is never treated as expired.
        val type = awsErrorType(errorMessage) ?: return false
        return type.substringAfterLast('#').lowercase() in EXPIRED_SESSION_TYPES
    }

    /**
     * Error message with ARNs and account ids masked, trimmed and capped at
     * [maxLength] characters. Null when nothing is left.
     */
    fun redactedAwsErrorMessage(errorMessage: String, maxLength: Int = MAX_REDACTED_MESSAGE_LENGTH): String? {
        // The extracted message, or the raw body when none is found, is what gets masked.
        val extracted = extractAwsErrorMessage(errorMessage)
        // ARNs are replaced first, so account ids inside an ARN disappear with the whole ARN.
        val cleaned = extracted
            .replace(ARN, REDACTED)
            .replace(ACCOUNT_ID, REDACTED)
            .trim()
        if (cleaned.isEmpty()) return null
        // The ellipsis is added after the cut, so a truncated result is maxLength + 1 characters
        // long.
        return if (cleaned.length <= maxLength) cleaned else cleaned.take(maxLength) + "…"
    }

    /** Rounded percentage change from [compare] to [current]. */
    fun percentChange(current: Double, compare: Double): Int {
        // Amounts under one cent count as zero: both tiny give 0, only compare tiny gives 100,
        // only current tiny gives −100; otherwise 110 against 100 gives 10.
        val percent = when {
            compare < 0.01 && current < 0.01 -> 0.0
            compare < 0.01 -> 100.0
            current < 0.01 -> -100.0
            else -> ((current - compare) / compare * 100)
        }
        // +0.5 then floor rounds half up.
        return kotlin.math.floor(percent + 0.5).toInt()
    }

    /**
     * kotlin.math.round sends ties to the even integer: 0.125 gives 12.5, then 12, so 0.12.
     */
    fun roundToCents(value: Double): Double = round(value * 100) / 100.0

    /** Compact amount text with K/M/B suffixes. */
    fun shortAmount(value: Double): String =
        when {
            // Thresholds sit half a unit below the next suffix so rounding never shows "1000K":
            // 999,950 gives 0.99995M, which rounds to "1M", while 999,949 gives "999.9K".
            value >= 9.9995E08 -> shortAmountWithSuffix(value / 1_000_000_000, "B")
            value >= 999_950.0 -> shortAmountWithSuffix(value / 1_000_000, "M")
            value >= 1000.0 -> shortAmountWithSuffix(value / 1000, "K")
            value >= 1.0 -> shortAmountWithSuffix(value, "")
            // Zero and negative values all show as "0".
            value <= 0.0 -> "0"
            else -> smallAmount(value)
        }

    private fun shortAmountWithSuffix(value: Double, suffix: String): String {
        // Rounds to tenths, ties to even: 1234 as 1.234K gives 12, then "1.2K"; 2000 gives 20 with
        // no fraction, so "2K".
        val tenths = round(value * 10).toInt()
        val whole = tenths / 10
        val fraction = tenths % 10
        if (fraction == 0) return "$whole$suffix"
        return "$whole.$fraction$suffix"
    }

    /** Amounts below 1, at most three decimals. */
    private fun smallAmount(value: Double): String {
        // Example: 0.0456 gives 46, padded to "046", then "0.046"; 0.12 gives "120", then "0.12"
        // after trailing zeros are trimmed.
        val thousandths = round(value * 1000).toInt()
        if (thousandths == 0) return "0"
        // Values from 0.9995 upward round to 1000 thousandths and show as "1".
        if (thousandths >= 1000) return "1"
        return "0." + thousandths.toString().padStart(3, '0').trimEnd('0')
    }

    /** Currency text for a comma-grouped, two-decimal amount. */
    fun formatCurrency(value: Double, currencyCode: String): String {
        // The amount reaches the formatter already rounded to cents and comma-grouped.
        return CurrencyFormatter().formatCurrencyAmount(twoDecimalGrouped(value), currencyCode)
    }

    private fun twoDecimalGrouped(value: Double): String {
        val negative = value < 0
        // Works on whole cents of the absolute value: −1234567.891 gives 123456789 cents, so
        // "1,234,567" and "89", then the sign is put back.
        val cents = round(abs(value) * 100).toLong()
        val whole = cents / 100
        val frac = (cents % 100).toString().padStart(2, '0')
        // Reversing, cutting into threes and reversing back places commas from the right.
        val grouped = whole.toString().reversed().chunked(3).joinToString(",").reversed()
        return (if (negative) "-" else "") + "$grouped.$frac"
    }

    /** Range caption, e.g. "Sep 01, 2021 - Sep 07, 2021 (UTC)". */
    fun formatRangeSubtitle(
        granularity: CostGranularity,
        requestDateDelta: Int,
        clock: Clock = Clock.System,
    ): String {
        // start holds the anchor, the window's latest day; end holds its earliest, so the caption
        // reads earliest first.
        val start = anchorDate(granularity, requestDateDelta, clock)
        // The same earliest day as buildRequestInterval's start, with the anchor shown as the
        // inclusive last day.
        val end = when (granularity) {
            CostGranularity.DAILY -> start.minus(DatePeriod(days = 6))
            CostGranularity.MONTHLY -> LocalDate(start.year, start.month, 1).minus(DatePeriod(months = 1))
        }
        return "${monthDayYear(end)} - ${monthDayYear(start)} (UTC)"
    }

    /** "Jan 01, 2021" (year always shown). */
    private fun monthDayYear(date: LocalDate): String {
        // Used for captions and daily tooltips; the day is padded to two digits.
        val name = US_MONTHS[date.monthNumber - 1]
        return "$name ${date.dayOfMonth.toString().padStart(2, '0')}, ${date.year}"
    }

    /**
     * Merges paginated results by bucket start; groups with the same keys
     * have their metrics summed.
     */
    fun mergePaginatedResultsByTime(pages: List<List<CostResultByTime>>): List<CostResultByTime> {
        // Insertion-ordered, so buckets come out in first-seen order of their start.
        val byStart = linkedMapOf<String, CostResultByTime>()
        pages.flatten().forEach { bucket ->
            val existing = byStart[bucket.timePeriod.start]
            // The first bucket for a start keeps its timePeriod, total and other fields; later
            // pages add only their groups.
            byStart[bucket.timePeriod.start] = if (existing == null) {
                bucket
            } else {
                existing.copy(groups = mergeGroupsByKeys(existing.groups, bucket.groups))
            }
        }
        return byStart.values.toList()
    }

    private fun mergeGroupsByKeys(
        a: List<CostResultGroup>,
        b: List<CostResultGroup>,
    ): List<CostResultGroup> {
        // Keys are compared as whole lists, so the same values in another order form separate
        // groups.
        val merged = linkedMapOf<List<String>, CostResultGroup>()
        (a + b).forEach { group ->
            val existing = merged[group.keys]
            merged[group.keys] = if (existing == null) {
                group
            } else {
                existing.copy(metrics = sumMetrics(existing.metrics, group.metrics))
            }
        }
        return merged.values.toList()
    }

    private fun sumMetrics(
        a: Map<String, CostAmount>,
        b: Map<String, CostAmount>,
    ): Map<String, CostAmount> {
        // Covers the union of metric names; a metric on one side only is copied as is.
        return (a.keys + b.keys).associateWith { metric ->
            val first = a[metric]
            val second = b[metric]
            when {
                // A metric absent from a came from b's keys, so b has it.
                first == null -> second!!
                second == null -> first
                else -> CostAmount(
                    amount = ((first.amount?.toDoubleOrNull() ?: 0.0) +
                        (second.amount?.toDoubleOrNull() ?: 0.0)).toString(),
                    unit = first.unit ?: second.unit,
                )
            }
        }
    }
}
