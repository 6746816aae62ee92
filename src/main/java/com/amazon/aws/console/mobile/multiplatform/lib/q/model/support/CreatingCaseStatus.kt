/*
 * Status of creating a support case, moving from idle through creating to created or error.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.q.model.support

sealed class CreatingCaseStatus {
    data object Idle : CreatingCaseStatus()
    data object Creating : CreatingCaseStatus()
    data class Created(val displayId: String?) : CreatingCaseStatus()
    data class Error(val validationMessage: String? = null) : CreatingCaseStatus()
}
