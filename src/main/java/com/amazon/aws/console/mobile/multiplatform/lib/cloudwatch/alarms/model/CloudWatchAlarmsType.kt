/*
 * Names four alarm categories; serialized by constant name, so renaming a constant changes stored
 * or sent values.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.alarms.model

import kotlinx.serialization.Serializable

@Serializable
enum class CloudWatchAlarmsType{ All, OK, InAlarm, Insufficient}
