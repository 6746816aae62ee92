/*
 * Callback that starts sign-in on the given activity for a fixed identity type and identity,
 * captured when the callback is created.
 */
package com.amazon.aws.console.mobile.ui

import com.amazon.aws.console.mobile.multipass.model.Identity
import com.amazon.aws.console.mobile.multipass.model.IdentityType

class IdentityLoginCallback(
    private val activity: LegacyLoginActivity,
    private val type: IdentityType,
    private val identity: Identity
) : (Boolean) -> Unit {
    /**
     * Sign-in runs for both true and false results, because the Boolean is not checked.
     */
    override fun invoke(result: Boolean) =
        LegacyLoginActivity.signInStatic(activity, type, identity)
}
