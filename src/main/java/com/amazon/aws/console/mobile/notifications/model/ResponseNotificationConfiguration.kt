/*
 * Notification configuration that can be decoded with kotlinx.serialization and passed between
 * Android components as a Parcelable; isSubscribed defaults to false when the input omits it.
 */
package com.amazon.aws.console.mobile.notifications.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Parcelize
@Serializable
data class ResponseNotificationConfiguration(
    val arn: String,
    val aggregationDuration: String,
    val creationTime: TimeNanosSeconds,
    val description: String,
    val name: String,
    val status: String,
    val isSubscribed: Boolean = false
) : Parcelable
