package com.amazon.aws.console.mobile.miroza_aws.actions

import kotlinx.serialization.Serializable

/**
 * How often a tooltip may be shown again: once per app session, or once per day, week, month or
 * year. [value] is the name stored with a tooltip's display count.
 */
@Serializable
enum class Frequency(val value: String) {
    SESSION("SESSION"),
    DAY("DAY"),
    WEEK("WEEK"),
    MONTH("MONTH"),
    YEAR("YEAR"),
}
