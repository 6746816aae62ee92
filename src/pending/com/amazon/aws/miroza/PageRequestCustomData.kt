package com.amazon.aws.miroza

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.b_2

/**
 * A [Serializable] data class containing maps of custom data for the target,
 * the data request and the view request.
 */
@Serializable
data class PageRequestCustomData(
    val targetCustomData: Map<String, b_2> = mapOf(),
    val dataRequestCustomData: Map<String, b_2> = mapOf(),
    val viewRequestCustomData: Map<String, b_2> = mapOf()
)
