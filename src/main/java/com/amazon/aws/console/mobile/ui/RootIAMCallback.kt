package com.amazon.aws.console.mobile.ui

import com.amazon.aws.console.mobile.multipass.model.Identity

/** The root/IAM sign-in form's host: told when an identity's console session is back. */
interface RootIAMCallback {
    fun identityReconnected(identity: Identity, mbtc: String, cookie: String)
}
