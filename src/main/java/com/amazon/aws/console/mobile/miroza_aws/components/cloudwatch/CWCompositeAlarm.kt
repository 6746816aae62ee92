/*
 * Holds one composite CloudWatch alarm as a kotlinx-serializable data class; every property is
 * nullable and defaults to null, so fields missing from decoded input stay null.
 */
package com.amazon.aws.console.mobile.miroza_aws.components.cloudwatch

import kotlinx.serialization.Serializable

/**
 * Timestamps, state values and the alarm rule stay raw strings, with no parsing or validation
 * here.
 */
@Serializable
data class CWCompositeAlarm(
    val actionsEnabled: Boolean? = null,
    val alarmActions: List<String>? = null,
    val alarmArn: String? = null,
    val alarmConfigurationUpdatedTimestamp: String? = null,
    val alarmDescription: String? = null,
    val alarmName: String? = null,
    val alarmRule: String? = null,
    val insufficientDataActions: List<String>? = null,
    val okActions: List<String>? = null,
    val stateReason: String? = null,
    val stateReasonData: String? = null,
    val stateUpdatedTimestamp: String? = null,
    val stateValue: String? = null,
)
