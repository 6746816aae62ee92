/*
 * Requests daily unblended cost covering the whole of last month and the current month.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.costexplorer.viewmodel

import com.amazon.aws.console.mobile.multiplatform.lib.identity.model.ACMACredentials
import kotlinx.datetime.DatePeriod
import kotlinx.datetime.LocalDate
import kotlinx.datetime.plus

/**
 * lastOfMonth is moved forward one day so the exclusive end still includes the month's final day,
 * for example the 30th becomes the following 1st.
 */
internal suspend fun CostExplorerViewModel.fetchDailyUnblendedCost(
    credentials: ACMACredentials,
    firstOfLastMonth: LocalDate,
    lastOfMonth: LocalDate
) = api.getCostAndUsage(
    credentials,
    dailyUnblendedRequest(firstOfLastMonth, lastOfMonth.plus(DatePeriod(days = 1)))
)
