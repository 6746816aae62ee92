package com.amazon.aws.console.mobile.nahual_aws.components.search

import com.amazon.aws.miroza.PathSegment
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement

/**
 * A request parameter a [SearchFilter] sets: its name and value, and optionally the path in the
 * request body under which it is inserted (the name is then the last segment).
 */
@Serializable
data class SearchParameter(
    val name: String,
    val value: JsonElement? = null,
    val insertionPath: List<PathSegment>? = null,
)
