package com.amazon.aws.console.mobile.multiplatform.lib.resourceExplorer.viewModels

import com.amazon.aws.console.mobile.multiplatform.lib.identity.model.AWSDataParser
import com.amazon.aws.console.mobile.multiplatform.lib.resourceExplorer.model.ResourceFilter

/**
 * Uses the provided account ID directly, or extracts it from the current identity's ARN if null.
 * Falls back to loading all resources when no account ID is available.
 */
internal fun ResourcesViewModel.applyCurrentAccountFilter(knownAccountId: String? = null) {
    // An explicit ID wins; otherwise the account is parsed from the identity ARN. A missing
    // identity or ARN leaves this null.
    val accountId = knownAccountId ?: identityService.getCurrentIdentityForKMP()?.arn?.let { arn ->
        AWSDataParser.arn(arn).accountId
    }
    if (accountId != null) {
        // Recorded before the search so observers of the current account see it by the time
        // results arrive.
        _currentAccountId.value = accountId
        val filter = ResourceFilter(
            accountIdGroups = listOf(setOf(accountId)),
        )
        _activeFilters.value = filter
        // An empty query with only the account filter lists every resource in that account.
        performSearch("", filter)
    } else {
        loadResources()
    }
}
