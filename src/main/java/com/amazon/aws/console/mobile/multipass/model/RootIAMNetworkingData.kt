package com.amazon.aws.console.mobile.multipass.model

import com.amazon.aws.console.mobile.multipass.networking.CookieUtils

/** A root or IAM user's console session: its mbtc credential and the session cookie header. */
data class RootIAMNetworkingData(
    val mbtc: String,
    val cookie: String
) : IdentityNetworkingData() {

    constructor(cookie: String) : this(CookieUtils.extractMbtc(cookie) ?: "", cookie)

    override fun identifier(): String = mbtc

    override fun secret(): String = cookie
}
