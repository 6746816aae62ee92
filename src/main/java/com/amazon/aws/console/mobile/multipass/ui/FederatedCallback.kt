package com.amazon.aws.console.mobile.multipass.ui

/** The federated sign-in form's host: opens the identity provider's sign-in page. */
interface FederatedCallback {
    fun openFederationUrl(url: String)
}
