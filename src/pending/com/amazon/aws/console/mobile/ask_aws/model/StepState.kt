/*
 * Step states, serialized through StepStateSerializer instead of the generated enum serializer.
 */
package com.amazon.aws.console.mobile.ask_aws.model

import kotlinx.serialization.Serializable
import serializers.StepStateSerializer

@Serializable(with = StepStateSerializer::class)
enum class StepState {
    FAILED, SUCCEEDED, STOPPED,
    PENDING, IN_PROGRESS, LOADING, PAUSED,
}
