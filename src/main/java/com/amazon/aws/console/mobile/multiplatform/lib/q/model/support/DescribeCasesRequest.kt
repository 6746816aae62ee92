package com.amazon.aws.console.mobile.multiplatform.lib.q.model.support

import kotlinx.serialization.Serializable

/**
 * Request for describing support cases by their ids.
 */
@Serializable
data class DescribeCasesRequest(
    val caseIdList: List<String>,
    val includeCommunications: Boolean = false,
    val includeResolvedCases: Boolean = true,
    val language: String = "en",
)
