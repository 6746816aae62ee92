/*
 * Serializable wrapper whose "response" field holds the list of alarm entries.
 */
package com.amazon.aws.console.mobile.miroza_aws.components

import kotlinx.serialization.Serializable

@Serializable
data class AlarmsPayload(val response: List<AlarmData>)
