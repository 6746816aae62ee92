/*
 * Requests a cost forecast from the given date through the end of the month.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.costexplorer.viewmodel

import com.amazon.aws.console.mobile.multiplatform.lib.identity.model.ACMACredentials
import kotlinx.datetime.DatePeriod
import kotlinx.datetime.LocalDate
import kotlinx.datetime.plus

/**
 * The day after lastOfMonth is passed because the Cost Explorer end date is exclusive, so the 31st
 * becomes the following 1st.
 */
internal suspend fun CostExplorerViewModel.fetchCostForecast(
    credentials: ACMACredentials,
    now: LocalDate,
    lastOfMonth: LocalDate
) = api.getCostForecast(
    credentials,
    forecastRequest(now, lastOfMonth.plus(DatePeriod(days = 1)))
)
