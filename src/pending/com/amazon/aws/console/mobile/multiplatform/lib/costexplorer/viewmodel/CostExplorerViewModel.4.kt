package com.amazon.aws.console.mobile.multiplatform.lib.costexplorer.viewmodel

import androidx.lifecycle.ViewModel
import com.amazon.aws.console.mobile.multiplatform.lib.costexplorer.model.CostAmount
import com.amazon.aws.console.mobile.multiplatform.lib.costexplorer.model.CostMetric
import com.amazon.aws.console.mobile.multiplatform.lib.costexplorer.model.CostSummaryCard
import com.amazon.aws.console.mobile.multiplatform.lib.costexplorer.model.GetCostAndUsageResponse
import com.amazon.aws.console.mobile.multiplatform.lib.costexplorer.model.GetCostForecastResponse
import com.amazon.aws.console.mobile.multiplatform.lib.costexplorer.util.CostExplorerUtils
import com.amazon.aws.console.mobile.multiplatform.lib.identity.model.ACMACredentials
import com.amazon.aws.console.mobile.multiplatform.lib.metrics.ACMAAPIKey
import com.amazon.aws.console.mobile.multiplatform.lib.utils.Strings
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.datetime.DatePeriod
import kotlinx.datetime.LocalDate
import kotlinx.datetime.TimeZone
import kotlinx.datetime.daysUntil
import kotlinx.datetime.minus
import kotlinx.datetime.plus
import kotlinx.datetime.toLocalDateTime
import pw.a_2

class CostExplorerViewModel : ViewModel(), a_2 {

    lateinit var dispatcher: CoroutineDispatcher
        private set

    private suspend fun fetchSummaryCards(
        credentials: ACMACredentials
    ): List<CostSummaryCard> = coroutineScope {
        val now = clock.now()
        // Month boundaries follow the UTC date, not the device's zone.
        val today = now.toLocalDateTime(TimeZone.UTC).date
        val currentMonthStart = LocalDate(today.year, today.month, 1)
        // Inclusive last day of this month. nextMonthStart is the exclusive end for the
        // month-to-date query.
        val currentMonthEnd = currentMonthStart.plus(DatePeriod(months = 1)).minus(DatePeriod(days = 1))
        val nextMonthStart = currentMonthStart.plus(DatePeriod(months = 1))
        val lastMonthStart = currentMonthStart.minus(DatePeriod(months = 1))

        val mtdDeferred = async(dispatcher) {
            loadMtdCosts(credentials, currentMonthStart, nextMonthStart)
        }
        val dailyDeferred = async(dispatcher) {
            loadDailyCosts(credentials, lastMonthStart, currentMonthEnd)
        }
        val forecastDeferred = async(dispatcher) {
            loadForecast(credentials, today, currentMonthEnd)
        }

        // All three requests run at once and are all awaited before any result is unwrapped.
        val mtdResponse = mtdDeferred.await()
        val dailyResponse = dailyDeferred.await()
        val forecastResponse = forecastDeferred.await()

        // Each response is logged before unwrapping, so failed calls are logged too.
        logApiEvent(ACMAAPIKey.COST_EXPLORER_GET_COST_AND_USAGE, mtdResponse)
        logApiEvent(ACMAAPIKey.COST_EXPLORER_GET_COST_AND_USAGE, dailyResponse)
        logApiEvent(ACMAAPIKey.COST_EXPLORER_GET_COST_FORECAST, forecastResponse)

        // A failed month-to-date or daily request fails the whole call. A failed forecast only
        // leaves that card's amount null.
        val mtdCost: GetCostAndUsageResponse = mtdResponse.getOrThrow()
        val dailyCost: GetCostAndUsageResponse = dailyResponse.getOrThrow()
        val forecast: GetCostForecastResponse? = forecastResponse.getOrNull()

        val costMetricApiValue = CostMetric.UnblendedCost.apiValue
        val mtdAmount: CostAmount? = mtdCost.resultsByTime.firstOrNull()
            ?.total?.get(costMetricApiValue)
        val mtdValue = mtdAmount?.amount?.toDoubleOrNull()
        // The forecast card also uses this unit. It falls back to "USD" when there is no
        // month-to-date amount.
        val unit = mtdAmount?.unit ?: "USD"

        // Daily costs from the start of last month through the end of this month
        val dailyCosts = dailyCost.resultsByTime.map { result ->
            result.total[costMetricApiValue]?.amount?.toDoubleOrNull() ?: 0.0
        }
        // Daily results start at lastMonthStart, so indices below this count are last month and
        // index lastMonthDays is the first of this month. Starting in March, a 29-day February
        // gives 29.
        val lastMonthDays = lastMonthStart.daysUntil(currentMonthStart)
        val todayDay = today.day
        // Last month up to the same day of month as today
        val lastMonthMtdCost = (0 until minOf(lastMonthDays, todayDay)).sumOf { dailyCosts.getOrElse(it) { 0.0 } }
        // Entries after last month's days belong to the current month
        val currentMonthMtdCost = if (todayDay == 1) {
            0.0
        } else {
            (lastMonthDays until todayDay + lastMonthDays).sumOf { dailyCosts.getOrElse(it) { 0.0 } }
        }
        // Full last-month total, used as the base for the forecast change.
        val lastMonthFullCost = (0 until lastMonthDays).sumOf { dailyCosts.getOrElse(it) { 0.0 } }

        val cards = mutableListOf<CostSummaryCard>()
        cards.add(
            CostSummaryCard(
                title = Strings.COST_SUMMARY_MTD_TITLE.localized(),
                subtitle = summarySubtitle(currentMonthStart, today),
                amount = mtdValue,
                unit = unit,
                changePercentage = CostExplorerUtils.percentChange(currentMonthMtdCost, lastMonthMtdCost),
                changeLabel = Strings.COST_SUMMARY_OVER_LAST_MONTH.localized(),
            )
        )

        // Uses the first period's mean and falls back to the forecast total.
        val forecastValue = forecast?.forecastResultsByTime?.firstOrNull()
            ?.meanValue?.toDoubleOrNull()
            ?: forecast?.total?.amount?.toDoubleOrNull()

        cards.add(
            CostSummaryCard(
                title = Strings.COST_SUMMARY_FORECAST_TITLE.localized(),
                subtitle = summarySubtitle(currentMonthStart, currentMonthEnd),
                amount = forecastValue,
                unit = unit,
                changePercentage = forecastValue?.let { CostExplorerUtils.percentChange(it, lastMonthFullCost) },
                changeLabel = Strings.COST_SUMMARY_OVER_LAST_MONTH.localized(),
            )
        )

        cards
    }
}
