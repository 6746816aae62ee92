/*
 * Stores the generated query text and clears the generating flag; when the query string is null,
 * the localized failure text is shown in its place.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.alarms.viewModel

import com.amazon.aws.console.mobile.multiplatform.lib.utils.Strings
import kotlinx.coroutines.flow.update

/**
 * Set generated query from prompt
 */
internal fun CloudWatchAlarmViewModel.setGeneratedQuery(queryString: String?) {
    _uiState.update {
        it.copy(
            queryGeneratorQuery = queryString ?: Strings.FAILED_TO_GENERATE_QUERY.localized(),
            isGeneratingQuery = false,
        )
    }
}
