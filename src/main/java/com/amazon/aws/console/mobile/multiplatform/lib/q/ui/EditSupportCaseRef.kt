/*
 * Turns the view model's edit-support-case action into a no-argument callback object that forwards
 * each invocation.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.q.ui

import com.amazon.aws.console.mobile.multiplatform.lib.q.viewmodel.ObnoDorViewModel

class EditSupportCaseRef(private val viewModel: ObnoDorViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.editSupportCase()
    }
}
