/*
 * Every field has a default, so it builds with no arguments; name, description, regionId and
 * resources remain reassignable.
 */
package com.amazon.aws.console.mobile.model

data class ResponseNotitifcationConfiguration(
    val subscriptionId: String = "",
    val service: String = "",
    val event: String = "",
    var name: String = "",
    var description: String = "",
    val subscribeToAll: Boolean = true,
    var regionId: String = "",
    val createTime: Long = 0L,
    var resources: List<String> = arrayListOf()
)
