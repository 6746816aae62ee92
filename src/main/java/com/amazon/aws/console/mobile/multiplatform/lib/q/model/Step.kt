/*
 * A serializable step with an id, a label, optional content that defaults to null, and a state
 * that StepStateSerializer reads and writes instead of the default serializer.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.q.model

import com.amazon.aws.console.mobile.multiplatform.lib.q.model.enums.StepState
import com.amazon.aws.console.mobile.multiplatform.lib.q.model.serializers.StepStateSerializer
import kotlinx.serialization.Serializable

@Serializable
data class Step(
    val id: Int,
    @Serializable(with = StepStateSerializer::class)
    val state: StepState,
    val label: String,
    val content: String? = null,
)
