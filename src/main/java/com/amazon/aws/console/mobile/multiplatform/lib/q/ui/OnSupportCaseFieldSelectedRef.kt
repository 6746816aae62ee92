/*
 * Wraps the view model as a callback taking a SupportCaseField, passing each selected field
 * unchanged to onSupportCaseFieldSelected on every invocation.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.q.ui

import com.amazon.aws.console.mobile.multiplatform.lib.assistant.ui.SupportCaseField
import com.amazon.aws.console.mobile.multiplatform.lib.q.viewmodel.ObnoDorViewModel

class OnSupportCaseFieldSelectedRef(private val viewModel: ObnoDorViewModel) : (SupportCaseField) -> Unit {
    override fun invoke(field: SupportCaseField) {
        viewModel.onSupportCaseFieldSelected(field)
    }
}
