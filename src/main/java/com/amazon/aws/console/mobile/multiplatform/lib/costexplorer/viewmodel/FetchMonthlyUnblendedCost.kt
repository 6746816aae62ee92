/*
 * Requests unblended cost for a single month, given its first day and the first day of the next
 * month.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.costexplorer.viewmodel

import com.amazon.aws.console.mobile.multiplatform.lib.identity.model.ACMACredentials
import kotlinx.datetime.LocalDate

/**
 * firstOfNextMonth already works as an exclusive end, so unlike the daily and forecast fetches no
 * day is added.
 */
internal suspend fun CostExplorerViewModel.fetchMonthlyUnblendedCost(
    credentials: ACMACredentials,
    firstOfMonth: LocalDate,
    firstOfNextMonth: LocalDate
) = api.getCostAndUsage(
    credentials,
    monthlyUnblendedRequest(firstOfMonth, firstOfNextMonth)
)
