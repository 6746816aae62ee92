package com.amazon.aws.console.mobile.ui

import com.amazon.aws.console.mobile.multipass.model.IdentityType

/** The identity list's host: starts a sign-in of the chosen type (null: let the user pick one). */
interface IdentityTypeCallback {
    fun signInSelected(identityType: IdentityType?)
}
