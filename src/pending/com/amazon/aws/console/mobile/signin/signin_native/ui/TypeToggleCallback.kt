package com.amazon.aws.console.mobile.signin.signin_native.ui

import com.amazon.aws.console.mobile.signin.identity_model.model.IdentityType

import kotlin.jvm.internal.Lambda

/***
 * Passes the toggle state on, then applies the sign-in handling for the given identity type.
 */
class TypeToggleCallback(
    private val fragment: IdentitiesFragment,
    private val type: IdentityType,
) : Lambda<Unit>(1), (Boolean) -> Unit {
    /**
     * The toggle is reported before the type's sign-in handling runs.
     */
    override operator fun invoke(isChecked: Boolean) {
        IdentitiesFragment.signInUseCaseOf(fragment).onTypeToggle(IdentitiesFragment.analyticsTrackerOf(fragment), isChecked)
        IdentitiesFragment.applySignInForType(fragment, type)
    }
}
