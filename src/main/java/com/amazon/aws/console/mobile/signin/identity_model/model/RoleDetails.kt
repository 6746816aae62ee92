/*
 * Holds a role's alias, region, device name and color, encoded under one-letter keys.
 */
package com.amazon.aws.console.mobile.signin.identity_model.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Decoding matches these keys, so renaming a property must keep its key.
 */
@Serializable
data class RoleDetails(

    @SerialName("a")
    val alias: String,

    @SerialName("r")
    val region: String,

    @SerialName("d")
    val deviceName: String,

    @SerialName("c")
    val colorCode: String
) {
    // Uses the short serial keys as labels
    override fun toString(): String =
        "RoleDetails(a=$alias, r=$region, d=$deviceName, c=$colorCode)"
}
