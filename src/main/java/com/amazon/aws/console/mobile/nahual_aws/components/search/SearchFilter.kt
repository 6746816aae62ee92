package com.amazon.aws.console.mobile.nahual_aws.components.search

import kotlinx.serialization.Serializable

/**
 * One filter choice of a search bar: the name shown to the user and the request parameters it
 * adds to the data request when selected.
 */
@Serializable
data class SearchFilter(
    val name: String,
    val parameters: List<SearchParameter> = emptyList(),
)
