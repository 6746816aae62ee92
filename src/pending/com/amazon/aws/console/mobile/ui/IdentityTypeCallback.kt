/*
 * Adapts a Boolean callback into a call to LoginActivity.onIdentityTypeSelected with the stored
 * activity and identity type.
 */
package com.amazon.aws.console.mobile.ui

import com.amazon.aws.console.mobile.multipass.model.IdentityType

internal class IdentityTypeCallback(
    private val activity: LoginActivity,
    private val type: IdentityType
) : (Boolean) -> Unit {
    /**
     * The result is ignored, so the selection fires for true and false alike.
     */
    fun handleResult(result: Boolean) {
        LoginActivity.onIdentityTypeSelected(activity, type)
    }

    override fun invoke(result: Boolean) = handleResult(result)
}
