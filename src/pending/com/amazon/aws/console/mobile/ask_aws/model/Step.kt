/*
 * Serializable step: id, state and label are required; content defaults to null.
 */
package com.amazon.aws.console.mobile.ask_aws.model

import kotlinx.serialization.Serializable

@Serializable
data class Step(
    val id: Int,
    val state: StepState,
    val label: String,
    val content: String? = null,
)
