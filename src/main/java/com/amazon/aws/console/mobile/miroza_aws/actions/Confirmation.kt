/*
 * Holds a mutable, serializable title, message and actionTitle for a confirmation.
 */
package com.amazon.aws.console.mobile.miroza_aws.actions

import kotlinx.serialization.Serializable

@Serializable
data class Confirmation(
    var title: String,
    var message: String,
    var actionTitle: String
)
