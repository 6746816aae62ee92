/*
 * Runs the activity's app-update check with its flag set to true.
 */
package com.amazon.aws.console.mobile.ui

internal fun LoginActivity.checkAppUpdateOnStart() {
    checkAppUpdate(true)
}
