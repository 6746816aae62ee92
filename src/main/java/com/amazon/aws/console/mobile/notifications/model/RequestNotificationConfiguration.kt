/*
 * Parcelable notification request settings; every field has a default, so an empty instance can be
 * filled through its var fields, while createTime is fixed at construction.
 */
package com.amazon.aws.console.mobile.notifications.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class RequestNotificationConfiguration(
    var service: String = "",
    var event: String = "",
    var name: String = "",
    var description: String = "",
    var subscribeToAll: Boolean = false,
    var regionId: String = "",
    val createTime: Long = 0,
    var resources: List<String> = emptyList()
) : Parcelable
