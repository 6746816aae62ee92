package com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.alarms.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Represents data output by CloudWatch regarding a Composite Alarm.
 *
 * This is raw CloudWatch data, so while the property names are moved to camel
 * case, the structure is maintained.
 */
@Serializable
public data class CompositeAlarmResponse(
    @SerialName("AlarmName") public val alarmName: String? = null,
    @SerialName("AlarmArn") public val alarmArn: String? = null,
    @SerialName("AlarmConfigurationUpdatedTimestamp") public val alarmConfigurationUpdatedTimestamp: Double? = null,
    @SerialName("ActionsEnabled") public val actionsEnabled: Boolean = true,
    @SerialName("OKActions") public val okActions: List<String> = emptyList(),
    @SerialName("AlarmActions") public val alarmActions: List<String> = emptyList(),
    @SerialName("InsufficientDataActions") public val insufficientDataActions: List<String> = emptyList(),
    @SerialName("StateValue") public val stateValue: String? = null,
    @SerialName("StateReason") public val stateReason: String? = null,
    @SerialName("StateReasonData") public val stateReasonData: String? = null,
    @SerialName("StateUpdatedTimestamp") public val stateUpdatedTimestamp: Double? = null,
    @SerialName("AlarmRule") public val alarmRule: String? = null,
    @SerialName("StateTransitionedTimestamp") public val stateTransitionedTimestamp: Double? = null,
    @SerialName("AlarmDescription") public val alarmDescription: String? = null,
    @SerialName("ActionsSuppressor") public val actionsSuppressor: String? = null,
    @SerialName("ActionsSuppressorWaitPeriod") public val actionsSuppressorWaitPeriod: Int? = null,
    @SerialName("ActionsSuppressorExtensionPeriod") public val actionsSuppressorExtensionPeriod: Int? = null,
)
