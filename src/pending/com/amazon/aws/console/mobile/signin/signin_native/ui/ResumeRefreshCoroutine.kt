/*
 * Suspending extension that asks the fragment's shared view model to refresh.
 */
package com.amazon.aws.console.mobile.signin.signin_native.ui

suspend fun IdentitiesFragment.resumeRefreshCoroutine() {
    IdentitiesFragment.sharedViewModelOf(this).refresh()
}
