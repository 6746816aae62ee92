/*
 * Holds one alarm record as a serializable value with hand-written equality and hashing that
 * agree: each field compared in equals also feeds hashCode, so two equal instances always give the
 * same hash and can serve as the same set or map key. When decoding with kotlinx.serialization,
 * fields with defaults may be absent from the input, while the eight fields without defaults must
 * be present or decoding fails.
 */
package com.amazon.aws.console.mobile.miroza_aws.components

import kotlinx.serialization.Serializable

@Serializable
data class AlarmData(
    val alarmName: String,
    val alarmArn: String,
    val alarmDescription: String? = null,
    val alarmConfigurationUpdatedTimestamp: String? = null,
    val alarmActions: List<String>? = null,
    val alarmRule: String? = null,
    val insufficientDataActions: List<String>? = null,
    val okActions: List<String>? = null,
    val actionsEnabled: Boolean? = null,
    val stateValue: String? = null,
    val stateReason: String,
    val stateReasonData: String? = null,
    val stateUpdatedTimestamp: String? = null,
    val metricName: String,
    val namespace: String,
    val statistic: String? = null,
    val dimensions: List<DimensionValue>? = null,
    val period: Int,
    val evaluationPeriods: Int,
    val datapointsToAlarm: Int? = null,
    val threshold: Float? = null,
    val comparisonOperator: String,
    val treatMissingData: String? = null
) {
    /**
     * Hand-written equality that compares every constructor field; the three action lists follow
     * the null rule noted below.
     */
    override fun equals(other: Any?): Boolean {
        // The identity shortcut returns true before any field is read, so an instance always
        // equals itself.
        if (this === other) return true
        // Rejects null and any object whose runtime class is not AlarmData; the cast on the next
        // line relies on this check having passed.
        if (other == null || javaClass != other.javaClass) return false
        other as AlarmData
        if (alarmName != other.alarmName) return false
        if (alarmArn != other.alarmArn) return false
        if (alarmDescription != other.alarmDescription) return false
        if (alarmConfigurationUpdatedTimestamp != other.alarmConfigurationUpdatedTimestamp) return false
        if (actionsEnabled != other.actionsEnabled) return false
        // A null action list matches only a null list on the other side
        if (alarmActions != null || other.alarmActions != null) {
            // Reached when at least one side has a list; if only this side is null, the comparison
            // on the next line returns false instead.
            if (other.alarmActions == null) return false
            if (alarmActions != other.alarmActions) return false
        }
        if (alarmRule != other.alarmRule) return false
        // The same null rule applies to insufficientDataActions; two non-null lists are equal only
        // with the same size and pairwise equal elements in the same order.
        if (insufficientDataActions != null || other.insufficientDataActions != null) {
            if (other.insufficientDataActions == null) return false
            if (insufficientDataActions != other.insufficientDataActions) return false
        }
        // The same rule applies to okActions.
        if (okActions != null || other.okActions != null) {
            if (other.okActions == null) return false
            if (okActions != other.okActions) return false
        }
        if (stateValue != other.stateValue) return false
        if (stateReason != other.stateReason) return false
        if (stateReasonData != other.stateReasonData) return false
        if (stateUpdatedTimestamp != other.stateUpdatedTimestamp) return false
        if (metricName != other.metricName) return false
        if (namespace != other.namespace) return false
        if (statistic != other.statistic) return false
        // dimensions uses List equality, so the result also depends on how DimensionValue defines
        // equals.
        if (dimensions != other.dimensions) return false
        if (period != other.period) return false
        if (evaluationPeriods != other.evaluationPeriods) return false
        if (datapointsToAlarm != other.datapointsToAlarm) return false
        if (threshold != other.threshold) return false
        if (comparisonOperator != other.comparisonOperator) return false
        if (treatMissingData != other.treatMissingData) return false
        // Reached only when every field has matched.
        return true
    }

    override fun hashCode(): Int {
        // Starts from alarmName and folds in every other field with multiplier 31, where Int
        // overflow wraps silently; a null contributes 0 but still shifts the running value, so
        // field order matters. Example with two fields: alarmName hashing to 2 and alarmArn to 5
        // give 31*2+5 = 67.
        var result = alarmName.hashCode()
        result = 31 * result + alarmArn.hashCode()
        result = 31 * result + (alarmDescription?.hashCode() ?: 0)
        result = 31 * result + (alarmConfigurationUpdatedTimestamp?.hashCode() ?: 0)
        result = 31 * result + (actionsEnabled?.hashCode() ?: 0)
        result = 31 * result + (alarmActions?.hashCode() ?: 0)
        result = 31 * result + (alarmRule?.hashCode() ?: 0)
        result = 31 * result + (insufficientDataActions?.hashCode() ?: 0)
        result = 31 * result + (okActions?.hashCode() ?: 0)
        result = 31 * result + (stateValue?.hashCode() ?: 0)
        result = 31 * result + stateReason.hashCode()
        result = 31 * result + (stateReasonData?.hashCode() ?: 0)
        result = 31 * result + (stateUpdatedTimestamp?.hashCode() ?: 0)
        result = 31 * result + metricName.hashCode()
        result = 31 * result + namespace.hashCode()
        result = 31 * result + (statistic?.hashCode() ?: 0)
        result = 31 * result + (dimensions?.hashCode() ?: 0)
        // Int fields are added directly, since an Int's value is its own hash.
        result = 31 * result + period
        result = 31 * result + evaluationPeriods
        // A null datapointsToAlarm counts as 0, the same as a stored 0, so those two cases hash
        // alike even though equals tells them apart.
        result = 31 * result + (datapointsToAlarm ?: 0)
        result = 31 * result + (threshold?.hashCode() ?: 0)
        result = 31 * result + comparisonOperator.hashCode()
        result = 31 * result + (treatMissingData?.hashCode() ?: 0)
        return result
    }
}
