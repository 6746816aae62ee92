/*
 * Loads account names for a chart by forwarding its credentials and date interval unchanged to the
 * view model's shared loader.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.costexplorer.viewmodel

import com.amazon.aws.console.mobile.multiplatform.lib.costexplorer.model.CostDateInterval
import com.amazon.aws.console.mobile.multiplatform.lib.identity.model.ACMACredentials

/**
 * Loads the account names for the chart's interval.
 */
internal suspend fun CostExplorerViewModel.loadChartAccountNames(
    credentials: ACMACredentials,
    interval: CostDateInterval
) {
    // All the work, including any state it updates, happens in loadAccountNames.
    loadAccountNames(credentials, interval)
}
