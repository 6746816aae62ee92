/*
 * Serializable snapshot of console context: URL, region, service, console pages and task name.
 * Every field defaults to null, so decoded input may leave out any of them.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.q.model

import kotlinx.serialization.Serializable

@Serializable
data class ConsoleState(
    val consoleUrl: String? = null,
    val region: String? = null,
    val serviceConsolePage: String? = null,
    val serviceId: String? = null,
    val serviceSubconsolePage: String? = null,
    val taskName: String? = null,
)
