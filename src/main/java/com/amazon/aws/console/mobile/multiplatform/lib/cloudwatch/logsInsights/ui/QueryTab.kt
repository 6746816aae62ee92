package com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.logsInsights.ui

import com.amazon.aws.console.mobile.multiplatform.lib.utils.Strings

/**
 * The tabs of the query picker: all queries, saved queries only, sample queries only.
 */
enum class QueryTab(val title: String) {
    Queries(Strings.QUERIES.localized()),
    Saved(Strings.SAVED_QUERIES.localized()),
    Sample(Strings.SAMPLE_QUERIES.localized()),
}
