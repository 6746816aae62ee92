/*
 * Forwards a toggle's checked state, together with the fragment's analytics tracker, to the
 * sign-in use case's onToggle.
 */
package com.amazon.aws.console.mobile.signin.signin_native.ui

import kotlin.jvm.internal.Lambda

class ToggleCallback(private val fragment: IdentitiesFragment) : Lambda<Unit>(1), (Boolean) -> Unit {
    override operator fun invoke(isChecked: Boolean) {
        IdentitiesFragment.signInUseCaseOf(fragment).onToggle(IdentitiesFragment.analyticsTrackerOf(fragment), isChecked)
    }
}
