package com.amazon.aws.console.mobile.multipass.ui

import com.amazon.aws.console.mobile.comms.model.AppMessage

/** The answers to the access-key deprecation message's dialog (AppMessageDialogFragment's buttons). */
interface AccessKeyCallback {
    fun handleAppMessagePositiveResponse(appMessage: AppMessage)

    fun handleAppMessageNegativeResponse(appMessage: AppMessage)
}
