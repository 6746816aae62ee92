/*
 * Parses a statistic type name into a StatisticType with the same first-letter title-casing as
 * LabelVariant, returning Undefined when valueOf throws.
 */
package com.amazon.aws.console.mobile.miroza_aws.components

/**
 * Below are the possible Statistic types we support.
 */
enum class StatisticType {
    Statistic,
    StatisticDisabled,
    StatisticEmphasize,
    StatisticIconStatus,
    StatisticLabels,
    StatisticStatus,
    StatisticAlarmState,
    StatisticStatusInverted,
    StatisticICMP,
    StatisticPort,
    StatisticPortRangeProtocol,
    StatisticRuleType,
    StatisticLinkType,
    Undefined;

    companion object {
        fun fromString(value: String): StatisticType {
            return try {
                var stringInput = value
                if (stringInput.isNotEmpty()) {
                    // "statisticPort" becomes "StatisticPort"; the rest stays case-sensitive, so
                    // "statisticIcmp" does not match StatisticICMP.
                    stringInput = (if (stringInput[0].isLowerCase()) stringInput[0].titlecase() else stringInput[0].toString()) + value.substring(1)
                }
                StatisticType.valueOf(stringInput)
            }  catch (ex: IllegalArgumentException){
                Undefined
            }
        }
    }
}
