/*
 * Pairs an arn and tab with nullable previous and next key numbers.
 */
package com.amazon.aws.console.mobile.notifications.model

import kotlinx.serialization.Serializable

@Serializable
data class NotificationConfigurationRemoteKey(
  val arn: String,
  val tab: String,
  val prevKey: Int?,
  val nextKey: Int?)
