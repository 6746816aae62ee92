package com.amazon.aws.console.mobile.multiplatform.lib.q.viewmodel

import com.amazon.aws.console.mobile.multiplatform.lib.q.model.support.FilePickResult
import com.amazon.aws.console.mobile.multiplatform.lib.q.model.support.SupportFilePicker

/**
 * Lets the user pick the support files to attach.
 */
internal suspend fun ObnoDorViewModel.attachSupportFilesPickResult(
    picker: SupportFilePicker,
): FilePickResult = picker.pickFiles()
