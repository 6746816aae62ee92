/*
 * Serializable wrapper holding the list of case details returned when describing cases.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.q.model.support

import kotlinx.serialization.Serializable

@Serializable
data class DescribeCasesResponse(
    val cases: List<CaseDetails>,
)
