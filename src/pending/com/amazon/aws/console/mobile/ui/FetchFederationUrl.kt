/*
 * Asks the login activity's view model for the federation URL of the given identity and passes a
 * null result straight on.
 */
package com.amazon.aws.console.mobile.ui

import com.amazon.aws.console.mobile.multipass.model.Identity

internal class FetchFederationUrl(
    private val activity: LoginActivity,
    private val identity: Identity
) {
    suspend operator fun invoke(): String? {
        return LoginActivity.viewModelOf(activity).fetchFederationUrl(identity)
    }
}
