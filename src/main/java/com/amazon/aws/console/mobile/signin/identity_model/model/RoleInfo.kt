/*
 * Serializes a name, badge and array of RoleDetails under short keys.
 */
package com.amazon.aws.console.mobile.signin.identity_model.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Input without "ba" decodes with an empty badge; generated equals compares roles by array
 * reference.
 */
@Serializable
data class RoleInfo(

    @SerialName("bn")
    val name: String,

    @SerialName("ba")
    val badge: String = "",

    @SerialName("rl")
    val roles: Array<RoleDetails>,
) {
    // Uses the short serial keys as labels
    override fun toString(): String =
        "RoleInfo(bn=$name, ba=$badge, rl=${roles.contentToString()})"
}
