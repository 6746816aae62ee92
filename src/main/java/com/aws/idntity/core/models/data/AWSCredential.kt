/*
 * Holds a session's raw credential strings and renders three of them as URL-encoded cookies in one
 * header string.
 */
package com.aws.idntity.core.models.data

data class AWSCredential(
    val creds: String,
    val userInfo: String,
    val userInfoSigned: String,
    val sessionInfo: String?
) {

    fun toCookieHeader(): String {
        return "aws-creds=${creds.encode()}; aws-userInfo=${userInfo.encode()}; aws-userInfo-signed=${userInfoSigned.encode()}; "
    }

    private fun String.encode() = java.net.URLEncoder.encode(this, "utf-8")
}
