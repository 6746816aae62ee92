package com.amazon.aws.console.mobile.multiplatform.lib.costexplorer.model

/**
 * Cuts the start and end of the time period at the first 'T', keeping only the date part.
 */
public fun CostResultByTime.toDateOnly(): CostResultByTime =
    copy(
        timePeriod = timePeriod.copy(
            start = timePeriod.start.substringBefore('T'),
            end = timePeriod.end.substringBefore('T'),
        ),
    )
